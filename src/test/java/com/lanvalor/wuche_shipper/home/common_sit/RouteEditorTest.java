/*
 * Each test signs in, then drives the editor through typed fields and map picks. Opened from the
 * list, it saves to the server, and the list shows the change after a pause and resume. Opened
 * from an order for a result, it returns a ReleaseSourceBean and stores nothing. With empty or bad
 * input, each save is refused with a toast naming the first failing field, and the fields are
 * checked in form order.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.home.send_goods.AddRouteActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.chooseOnMap;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.click;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.count;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.place;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.route;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.routes;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.row;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.serverRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route editor (AddRouteActivity) as the common route list and the order open it. */
@RunWith(RobolectricTestRunner.class)
public class RouteEditorTest {

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /**
     * Sets an EditText's text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills both ends, the regions and points from the map screen. */
    static void fill(Activity editor, String name1) {
        type(editor, R.id.et_name1, name1);
        type(editor, R.id.et_phone1, "13911112222");
        // The sender's map opens from tv_sit1 and the receiver's from iv_location2, so both kinds
        // of trigger are covered.
        chooseOnMap(editor, R.id.tv_sit1, place("长风街1号", 37.736, 112.559));
        type(editor, R.id.et_name2, "钱收货");
        type(editor, R.id.et_phone2, "13733334444");
        chooseOnMap(editor, R.id.iv_location2, place("坞城路2号", 37.8, 112.6));
    }

    @Test
    public void addsARouteThatTheListShowsOnResume() {
        ActivityController<CommonSitActivity> list = Robolectric.buildActivity(CommonSitActivity.class).setup();
        CommonSitActivity a = list.get();
        TestSupport.waitFor("first page", () -> count(a.mRecyclerView) == 10);
        // The title bar's right text opens the editor in add mode.
        click(a, R.id.tv_right_text);
        // The editor is built from the intent the list started, so it gets the list's extras.
        AddRouteActivity editor = Robolectric.buildActivity(AddRouteActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("添加路线", text(editor, R.id.tv_title));

        fill(editor, "孙新增");
        // Choosing on the map puts the region into tv_sit1 and the street into the address field.
        assertEquals("山西省太原市小店区", text(editor, R.id.tv_sit1));
        assertEquals("长风街1号", text(editor, R.id.et_address1));
        // Overwrites the filled address to show that the edited text, not the map's street, is
        // what gets saved.
        type(editor, R.id.et_address1, "长风街1号东门");
        click(editor, R.id.btn_save);
        // A finished editor marks a completed save.
        TestSupport.waitFor("saved", editor::isFinishing);

        // The new route is expected first in the server's order.
        JsonObject r = routes().get(0);
        assertEquals("孙新增", r.get("consignorName").getAsString());
        assertEquals("山西省太原市小店区", r.get("consignorAddress").getAsString());
        assertEquals("长风街1号东门", r.get("consignorDetailAddress").getAsString());
        // The county code comes with the picked place, and coordinates are stored as strings such
        // as "112.559".
        assertEquals("030000", r.get("consignorCountyCode").getAsString());
        assertEquals("112.559", r.get("shipperLongitude").getAsString());
        assertEquals("坞城路2号", r.get("consigneeDetailAddress").getAsString());
        assertEquals("37.8", r.get("consigneeLatitude").getAsString());

        // The list reloads on resume, so the new route appears without a pull.
        list.pause().resume();
        TestSupport.waitFor("list shows it", () -> CommonSitActivityTest.text(row(a.mRecyclerView, 0), R.id.tv_consignorName)
                .equals("孙新增  13911112222"));
    }

    @Test
    public void modifiesTheTappedRoute() {
        String code = serverRoute("周修改").get("code").getAsString();
        ActivityController<CommonSitActivity> list = Robolectric.buildActivity(CommonSitActivity.class).setup();
        CommonSitActivity a = list.get();
        TestSupport.waitFor("first page", () -> count(a.mRecyclerView) == 10);
        // The route from serverRoute is expected at row 0, so its modify button opens the editor
        // for that route.
        click(row(a.mRecyclerView, 0).findViewById(R.id.tv_modify));
        AddRouteActivity editor = Robolectric.buildActivity(AddRouteActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("修改路线", text(editor, R.id.tv_title));
        // The prefilled values come from the tapped route, for both the names and the regions.
        assertEquals("周修改", text(editor, R.id.et_name1));
        assertEquals(route(code).get("consigneeAddress").getAsString(), text(editor, R.id.tv_sit2));

        type(editor, R.id.et_name2, "吴改收货");
        click(editor, R.id.btn_save);
        TestSupport.waitFor("saved", editor::isFinishing);
        // Only the changed name differs; the untouched sender name must survive the save.
        assertEquals("吴改收货", route(code).get("consigneeName").getAsString());
        assertEquals("周修改", route(code).get("consignorName").getAsString());

        list.pause().resume();
        // startsWith allows for the phone that follows the name in the row.
        TestSupport.waitFor("list shows it", () -> CommonSitActivityTest.text(row(a.mRecyclerView, 0), R.id.tv_consigneeName)
                .startsWith("吴改收货"));
    }

    @Test
    public void editsTheRouteOfAnOrder() {
        ReleaseSourceActivity order = Robolectric.buildActivity(ReleaseSourceActivity.class).setup().get();
        // rl_addRoute starts the editor for a result from the order screen.
        click(order, R.id.rl_addRoute);
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        AddRouteActivity editor = Robolectric.buildActivity(AddRouteActivity.class, intent).setup().get();
        // The route count before saving, used to show that this mode stores nothing on the server.
        int stored = routes().size();

        fill(editor, "郑发货");
        type(editor, R.id.et_address2, "坞城路2号仓库");
        click(editor, R.id.btn_save);
        // No wait is needed here: in this mode the result is already set when the click returns.
        assertEquals(AddRouteActivity.ADD_ROUTE_CODE, shadowOf(editor).getResultCode());
        assertEquals(stored, routes().size());
        // The edited route travels back as a serialized ReleaseSourceBean under "bean".
        ReleaseSourceBean bean = (ReleaseSourceBean) shadowOf(editor).getResultIntent().getSerializableExtra("bean");
        assertEquals("13911112222", bean.getShipperPhone());
        assertEquals("030000", bean.getShipperSubdivisionCode());
        assertEquals("山西省太原市小店区", bean.getConsigneeAddress());
        assertEquals("37.8", bean.getConsigneeLatitude());

        // Delivers the result to the order screen as onActivityResult would.
        shadowOf(order).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("郑发货", text(order, R.id.tv_shipperName));
        // The order screen joins the region and the typed detail address.
        assertEquals("山西省太原市小店区坞城路2号仓库", text(order, R.id.tv_consigneeAddress));
    }

    static void refused(Activity editor, String toast) {
        // Resetting toasts lets each wait see the new toast even when its text repeats the
        // previous one.
        ShadowToast.reset();
        click(editor, R.id.btn_save);
        TestSupport.waitForToast(toast);
    }

    @Test
    public void refusesEmptyNamesBadPhonesAndMissingAddresses() {
        int stored = routes().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRouteActivity.class).putExtra("type", 0);
        AddRouteActivity editor = Robolectric.buildActivity(AddRouteActivity.class, intent).setup().get();
        refused(editor, "请输入发货人姓名");
        type(editor, R.id.et_name1, "王");
        // Each save stops at the first invalid field, so the fields are fixed one at a time in
        // form order.
        refused(editor, "请输入正确的发货人电话");
        // Ten digits fail the phone check, as does a number starting with 2 later on.
        type(editor, R.id.et_phone1, "1391111222");
        refused(editor, "请输入正确的发货人电话");
        type(editor, R.id.et_phone1, "13911112222");
        refused(editor, "请选择发货地址并填写详细地址");
        chooseOnMap(editor, R.id.tv_sit1, place("长风街1号", 37.736, 112.559));
        // A map pick alone is not enough: clearing the detail address is refused again.
        type(editor, R.id.et_address1, "");
        refused(editor, "请选择发货地址并填写详细地址");
        type(editor, R.id.et_address1, "长风街1号");
        refused(editor, "请输入收货人姓名");
        type(editor, R.id.et_name2, "钱收货");
        type(editor, R.id.et_phone2, "23733334444");
        refused(editor, "请输入正确的收货人电话");
        type(editor, R.id.et_phone2, "13733334444");
        refused(editor, "请选择收货地址并填写详细地址");
        // Nothing was saved: the editor stays open and the server's route count is unchanged.
        assertTrue(!editor.isFinishing());
        assertEquals(stored, routes().size());
    }
}
