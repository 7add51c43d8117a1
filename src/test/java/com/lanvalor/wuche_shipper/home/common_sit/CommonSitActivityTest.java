/*
 * Tests the common-route list, with the seeded shipper signed in before each test. Pages hold ten
 * rows. The tests cover search by phone or address, paging, retries after refused loads, the
 * restart at page one on resume, deletion behind a confirm popup, and handing a tapped route back
 * to an order screen.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.click;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.count;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.route;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.routes;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.row;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.serverRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonSitActivityTest {

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /**
     * Returns only once the first ten rows are in, so callers can read rows right away; with fewer
     * than ten routes it times out.
     */
    static CommonSitActivity open(Intent intent) {
        CommonSitActivity a = Robolectric.buildActivity(CommonSitActivity.class, intent).setup().get();
        TestSupport.waitFor("first page", () -> count(a.mRecyclerView) == 10);
        return a;
    }

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSearchesAndRefreshes() {
        CommonSitActivity a = open(null);
        click(a, R.id.iv_search);
        TestSupport.waitForToast("请输入搜索内容");

        // a phone of one seeded route finds just that route
        ((EditText) a.findViewById(R.id.et_searchContent)).setText("13900000007");
        click(a, R.id.iv_search);
        TestSupport.waitFor("search", () -> count(a.mRecyclerView) == 1);
        // A row joins the consignor's name and phone with two spaces.
        assertEquals("赵发货  13900000007", text(row(a.mRecyclerView, 0), R.id.tv_consignorName));

        // an address finds the routes that start or end there
        ((EditText) a.findViewById(R.id.et_searchContent)).setText("鄂尔多斯");
        click(a, R.id.iv_search);
        TestSupport.waitFor("address search", () -> count(a.mRecyclerView) == 4);

        a.onRefresh();
        // Refresh lists page one again even though the search text is still in the box.
        TestSupport.waitFor("refresh drops the search", () -> count(a.mRecyclerView) == 10);
    }

    @Test
    public void loadsTheNextPage() {
        int total = routes().size();
        // More than ten routes are needed for a second page to exist.
        assertTrue(total > 10);
        CommonSitActivity a = open(null);
        // Row 9 is the last row of page one; reaching it is expected to load the next page.
        row(a.mRecyclerView, 9);
        // The count equals total only while every route fits in two pages of ten.
        TestSupport.waitFor("second page", () -> count(a.mRecyclerView) == total);
    }

    @Test
    public void aFailedLoadRefreshOrPageIsRetriedAndAResumeShowsThePageOneAgain() {
        int total = routes().size();
        // Built first so that setup can run inside refused while the same controller is paused and
        // resumed later.
        ActivityController<CommonSitActivity> c = Robolectric.buildActivity(CommonSitActivity.class);
        TestSupport.refused(() -> {
            c.setup();
            // The refused first load shows the server's session message as a toast.
            TestSupport.waitForToast(TestSupport.REFUSED);
        });
        CommonSitActivity a = c.get();
        // After the retried page the rows number min(20, total): 25 routes stop at 20, while 14
        // routes show all 14.
        TestSupport.retriesRefusedLoads(a, Math.min(20, total));

        // back from another screen the list starts again at page 1
        c.pause().resume();
        TestSupport.waitFor("page 1 again", () -> count(a.mRecyclerView) == 10);
        assertEquals(routes().get(0).get("consignorName").getAsString() + "  " + routes().get(0).get("consignorPhone").getAsString(),
                text(row(a.mRecyclerView, 0), R.id.tv_consignorName));
    }

    @Test
    public void deletesAfterThePopupConfirms() {
        // Row 0 is expected to be this route, and its code later tells whether the server still
        // holds it.
        JsonObject r = serverRoute("删除路线");
        String code = r.get("code").getAsString();
        CommonSitActivity a = open(null);
        int total = routes().size();
        row(a.mRecyclerView, 9);
        TestSupport.waitFor("all pages", () -> count(a.mRecyclerView) == total);
        PopupWindow popup;

        click(row(a.mRecyclerView, 0).findViewById(R.id.tv_delete));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_cancel));
        assertEquals(r, route(code));

        click(row(a.mRecyclerView, 0).findViewById(R.id.tv_delete));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        TestSupport.waitForToast("删除成功");
        // After confirm, the code is gone from the server and the list holds one row fewer.
        assertNull(route(code));
        assertEquals(total - 1, count(a.mRecyclerView));
        assertTrue(!text(row(a.mRecyclerView, 0), R.id.tv_consignorName).startsWith("删除路线"));
    }

    @Test
    public void aTappedRouteFillsTheOrder() {
        // The order screen starts the list for a result, so the list opens with that intent.
        ReleaseSourceActivity order = Robolectric.buildActivity(ReleaseSourceActivity.class).setup().get();
        click(order, R.id.tv_commentSit);
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        CommonSitActivity a = open(intent);
        JsonObject r = routes().get(0);

        click(row(a.mRecyclerView, 0));
        assertTrue(a.isFinishing());
        // The list answers with its own result code, not RESULT_OK.
        assertEquals(CommonSitActivity.COMMON_SIT_CODE, shadowOf(a).getResultCode());
        // Results are not delivered between activities built this way, so the list's result is
        // passed to the order screen by hand.
        shadowOf(order).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());

        assertEquals(r.get("consignorName").getAsString(), text(order.getWindow().getDecorView(), R.id.tv_shipperName));
        // The consignee line joins the address and the detail address with no separator.
        assertEquals(r.get("consigneeAddress").getAsString() + r.get("consigneeDetailAddress").getAsString(),
                text(order.getWindow().getDecorView(), R.id.tv_consigneeAddress));
        // The distance arrives later than the other fields, so the test waits until it ends in the
        // kilometre unit.
        TestSupport.waitFor("distance", () -> text(order.getWindow().getDecorView(), R.id.tv_distance).endsWith("公里"));
    }
}
