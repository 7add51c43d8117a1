/*
 * Drives the publishing form under Robolectric against the stub server and checks both what the
 * form shows and what the server's store ends up holding. Each test signs in, opens the form with
 * release, walks the screens it starts with pass, then types into fields and clicks. orders()
 * snapshots the stored supply orders, so a test can compare the store before and after a submit.
 * The tests depend on seeded data: shipper P0001, orders SO0011 and SO0012, and the route, goods
 * and industry lists. They also depend on copyOrder putting its copy first in the
 * frequent-shipments list.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.click;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.pass;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.release;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.row;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.text;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseSourceActivityTest {

    /**
     * Resets the party type and empties the static selections of GoodsNameActivity and
     * CarTypeActivity, so every test starts as the seeded shipper with nothing pre-selected.
     */
    @Before
    public void signIn() {
        SendGoodsTestSupport.signIn();
    }

    static List<JsonObject> orders() {
        Store store = TestSupport.server().store;
        // The copy is taken under the store's lock, so it is a snapshot that later server writes
        // do not change; tests compare two snapshots with removeAll or equals.
        synchronized (store) {
            return new ArrayList<>(store.supplyOrders.values());
        }
    }

    /** Job 7: route, goods, industry, quantities, prices, a picked time and the agreement make a stored order. */
    @Test
    public void publishesANewOrder() {
        // An Intent with neither "bean" nor "type" opens the form for a new order; release returns
        // only after the dictionaries have loaded.
        ReleaseSourceActivity a = release(new Intent());
        click(a, R.id.tv_commentSit);
        // pass asserts that the started screen is CommonSitActivity, taps its first route and
        // feeds the result back; the route is read from the "bean" extra so its fields can be
        // compared with the form and, later, with the stored order.
        CommonRouteBean route = (CommonRouteBean) shadowOf(pass(a, CommonSitActivity.class, s -> row(s, R.id.recyclerView, 0)))
                .getResultIntent().getSerializableExtra("bean");
        assertEquals(route.getConsignorName(), text(a, R.id.tv_shipperName));
        click(a, R.id.ll_layout1);
        // Two small types are ticked and confirmed; the form joins their names with a comma, and
        // the stored order later carries their codes as "0101,0102".
        pass(a, GoodsNameActivity.class, s -> {
            row(s, R.id.recyclerView2, 0);
            row(s, R.id.recyclerView2, 1);
            click(s, R.id.tv_right_text);
        });
        assertEquals("动力煤,无烟煤", text(a, R.id.tv_goodsName));
        click(a, R.id.ll_layout);
        pass(a, IndustryActivity.class, s -> row(s, R.id.recyclerView, 0));
        assertEquals("煤炭开采和洗选业", text(a, R.id.tv_industry));
        type(a, R.id.et_cargoNumber, "30");
        type(a, R.id.et_unitPriceOfGoods, "600");
        type(a, R.id.et_freightUnitPrice, "85");
        // 30 × 85 = 2550, shown as a double; the goods unit price of 600 plays no part in the
        // freight total.
        assertEquals("2550.0", text(a, R.id.freightTotal));
        // unloading time: tomorrow 18:30 through the date and time pickers
        Calendar c = Calendar.getInstance();
        // Tomorrow keeps the unloading time in the future; Calendar rolls over month and year
        // ends.
        c.add(Calendar.DAY_OF_MONTH, 1);
        click(a, R.id.ll_timeLayout2);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time picker, and idling the main looper lets that posted
        // step run before the latest dialog is read.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Built in the same yyyy-MM-dd HH:mm:ss form that both the text view and the stored order
        // use.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 18:30:00";
        assertEquals(end, text(a, R.id.tv_endTime));

        List<JsonObject> before = orders();
        // The agreement box must be ticked, because the agreement is the last check before the
        // request goes out.
        click(a, R.id.checkbox);
        click(a, R.id.btn_placeOrder);
        TestSupport.waitForToast("发布成功");
        assertTrue(a.isFinishing());
        List<JsonObject> added = orders();
        // JsonObject compares by content, so removeAll leaves only the orders this submit created,
        // and exactly one must be left.
        added.removeAll(before);
        assertEquals(1, added.size());
        JsonObject o = added.get(0);
        // P0001 is the seeded signed-in shipper's code, which the form sends along with the order.
        assertEquals("P0001", o.get("shipperCode").getAsString());
        assertEquals(route.getConsignorCountyCode(), o.get("shipperSubdivisionCode").getAsString());
        assertEquals(route.getConsigneeName(), o.get("consigneeName").getAsString());
        // The stored order keeps codes rather than the names the form shows, such as "B06" for the
        // industry.
        assertEquals("0101,0102", o.get("coalType").getAsString());
        assertEquals("B06", o.get("industryCode").getAsString());
        assertEquals(30, o.get("weight").getAsInt());
        assertEquals("600", o.get("coalPrice").getAsString());
        assertEquals("85", o.get("price").getAsString());
        assertEquals(end, o.get("lastUnloadingTime").getAsString());
        assertEquals("公路运输", o.get("transportTypeName").getAsString());
    }

    /** Job 7: a frequent order picked fills the form; opened with a stored order (type 1) it saves by PUT. */
    @Test
    public void modifiesAStoredOrder() {
        // The copy's gmtCreated is later than every seeded order, which makes it row 0 of the
        // frequent-shipments list.
        SendGoodsTestSupport.copyOrder("SO0011", "SOT-RS-EDIT");
        ReleaseSourceActivity a = release(new Intent());
        click(a, R.id.tv_frequentShipments);
        FrequentShipmentsActivity f = pass(a, FrequentShipmentsActivity.class, s -> {
            row(s, R.id.recyclerView, 0);
            List<String> codes = new ArrayList<>();
            // Reads the adapter's data rather than the views, so the check covers every record and
            // not only the rows on screen.
            for (Object r : ((BaseQuickAdapter) ((RecyclerView) s.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
                codes.add(((SupplyBean.RecordsBean) r).getCode());
            }
            assertTrue(codes.contains("SO0011"));
            assertFalse(codes.contains("SO0012"));
        });
        // Row 0 is the copy, and the screen hands it back as the "bean" extra.
        SupplyBean.RecordsBean bean = (SupplyBean.RecordsBean) shadowOf(f).getResultIntent().getSerializableExtra("bean");
        assertEquals("SOT-RS-EDIT", bean.getCode());
        assertEquals("铁矿石", text(a, R.id.tv_goodsName));
        // Filling the form from a frequent order still publishes a new order, so the button keeps
        // its publish label.
        assertEquals("发布", text(a, R.id.btn_placeOrder));

        // Passing the same record together with type 1 opens the form in edit mode, and the button
        // then reads "修改".
        ReleaseSourceActivity e = release(new Intent().putExtra("bean", bean).putExtra("type", 1));
        // The distance arrives after the record has loaded; the pattern waits for a three-digit
        // kilometre value starting with 1, such as "152.3公里".
        TestSupport.waitFor("distance", () -> text(e, R.id.tv_distance).matches("1\\d\\d(\\.\\d+)?公里"));
        assertEquals("修改", text(e, R.id.btn_placeOrder));
        assertEquals("300", text(e, R.id.et_cargoNumber));
        assertEquals("吴主任", text(e, R.id.tv_consigneeName));
        // The count is taken before saving, and the final assertion shows that the edit updated
        // SOT-RS-EDIT in place instead of adding an order.
        int count = orders().size();
        type(e, R.id.et_freightUnitPrice, "99");
        click(e, R.id.checkbox);
        click(e, R.id.btn_placeOrder);
        TestSupport.waitForToast("修改成功");
        JsonObject o = SendGoodsTestSupport.order("SOT-RS-EDIT");
        assertEquals("99", o.get("price").getAsString());
        assertEquals(300, o.get("weight").getAsInt());
        // "0201" is the code behind 铁矿石, carried over unchanged from the copied order.
        assertEquals("0201", o.get("coalType").getAsString());
        assertEquals(count, orders().size());
    }

    /** Job 7: an uploaded order picture is read by the server and fills the form; publishing stays a new order. */
    @Test
    public void ocrFillsTheForm() throws Exception {
        ReleaseSourceActivity a = release(new Intent());
        // The OCR button shows a chooser popup, and its album option starts a picker for a result.
        click(a, R.id.tv_ocr);
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(choose.getContentView().findViewById(R.id.tv_album));
        File file = new File(a.getCacheDir(), "order.png");
        // The file holds UTF-8 key=value lines rather than image data; the assertions below expect
        // these values back in the form.
        Files.write(file.toPath(), ("shipperName=赵发货\nshipperAddress=山西省大同市云州区\nshipperSubdivisionCode=140215\n"
                + "consigneeName=钱收货\nconsigneeAddress=河北省唐山市曹妃甸区\nconsigneeSubdivisionCode=130209\n"
                + "coalBigType=01\ncoalType=0101\ncoalTypeName=动力煤\ncoalUnit=0\nweight=45.50\nprice=88\n"
                + "isTrunk=0\nisTrunkName=元/吨\nlastUnloadingTime=2030-01-02 10:00:00\n").getBytes(StandardCharsets.UTF_8));
        // Hands the picker's file Uri back to the form with RESULT_OK, as the platform would after
        // a pick.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // A new popup replacing the chooser means the upload has finished; its confirm button
        // starts recognition.
        TestSupport.waitFor("uploaded picture", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != choose);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        TestSupport.waitFor("recognised order", () -> text(a, R.id.tv_goodsName).equals("动力煤"));
        assertEquals("赵发货", text(a, R.id.tv_shipperName));
        assertEquals("钱收货", text(a, R.id.tv_consigneeName));
        // weight=45.50 comes back as 45.5, so the quantity is shown as a parsed number and not as
        // the raw text.
        assertEquals("45.5", text(a, R.id.et_cargoNumber));
        assertEquals("88", text(a, R.id.et_freightUnitPrice));
        assertEquals("2030-01-02 10:00:00", text(a, R.id.tv_endTime));
        // The recognised data fills a new order, so the form stays in publish mode.
        assertEquals("发布", text(a, R.id.btn_placeOrder));
    }

    /** The submit checks refuse in the code's order, each before any request. */
    @Test
    public void refusesInOrderBeforeAnyRequest() throws InterruptedException {
        // The copy becomes row 0 of frequent shipments, so the form fills from a known order.
        SendGoodsTestSupport.copyOrder("SO0011", "SOT-RS-CHECK");
        List<JsonObject> before = orders();
        ReleaseSourceActivity a = release(new Intent());
        // With nothing filled in, the route is the first check to refuse.
        click(a, R.id.btn_placeOrder);
        assertEquals("请选择配送路线", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_frequentShipments);
        pass(a, FrequentShipmentsActivity.class, s -> row(s, R.id.recyclerView, 0));
        // The three fields are emptied so that each of their checks can fire in turn.
        type(a, R.id.et_cargoNumber, "");
        type(a, R.id.et_unitPriceOfGoods, "");
        type(a, R.id.et_freightUnitPrice, "");
        // The steps below expect the insured-amount and highest-offer refusals only after these
        // two switches have been clicked.
        click(a, R.id.sc_switch1);
        click(a, R.id.sc_switch3);
        // Each step holds the expected toast, the id name of the field that satisfies it (empty
        // means pick an insured amount instead) and the value to type; a highest offer of "0" is
        // still refused with the same message, and only "70" passes.
        String[][] steps = {{"请输入货物数量", "et_cargoNumber", "20"}, {"请输入货物单价", "et_unitPriceOfGoods", "500"},
                {"请输入运费单价", "et_freightUnitPrice", "60"}, {"请填写车数", "et_carNumber", "2"},
                {"请选择投保金额", "", ""}, {"请输入最高价", "et_highestOffer", "0"}, {"请输入最高价", "et_highestOffer", "70"}};
        for (String[] step : steps) {
            // The car-count check applies to the per-car unit, which is option 1 of the
            // freight-unit picker, so the unit is switched before that submit.
            if (step[0].equals("请填写车数")) {
                click(a, R.id.tv_freightUnit);
                SendGoodsTestSupport.pick(1);
            }
            click(a, R.id.btn_placeOrder);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1].isEmpty()) {
                click(a, R.id.tv_insuredAmount);
                SendGoodsTestSupport.pick(0);
            } else {
                // Looks up the view id from its resource name, which lets the steps table list
                // fields as strings.
                type(a, a.getResources().getIdentifier(step[1], "id", a.getPackageName()), step[2]);
            }
        }
        click(a, R.id.btn_placeOrder);
        assertEquals("请阅读并同意《物流协议》", ShadowToast.getTextOfLatestToast());
        // The pause gives any stray request time to reach the stub server; equal snapshots
        // afterwards mean that no refusal wrote an order.
        Thread.sleep(300);
        assertEquals(before, orders());
        assertFalse(a.isFinishing());
    }

    /** The freight total: weight x price, or cars x price for the per-car unit; a cleared field keeps its last value. */
    @Test
    public void freightTotalFollowsTheFormula() {
        ReleaseSourceActivity a = release(new Intent());
        type(a, R.id.et_cargoNumber, "10");
        type(a, R.id.et_freightUnitPrice, "5.5");
        // 10 × 5.5 = 55.0.
        assertEquals("55.0", text(a, R.id.freightTotal));
        type(a, R.id.et_freightUnitPrice, "");
        // Clearing the price leaves 55.0, because the calculation keeps the last value it parsed.
        assertEquals("55.0", text(a, R.id.freightTotal));
        click(a, R.id.tv_freightUnit);
        SendGoodsTestSupport.pick(1);
        assertEquals("元/车", text(a, R.id.tv_freightUnit));
        // The per-car unit multiplies the car count, which is still empty here, so the total is
        // 0.0.
        assertEquals("0.0", text(a, R.id.freightTotal));
        type(a, R.id.et_carNumber, "3");
        // 3 cars × 5.5 = 16.5; the cleared price still counts at its last value of 5.5.
        assertEquals("16.5", text(a, R.id.freightTotal));
        click(a, R.id.tv_freightUnit);
        SendGoodsTestSupport.pick(0);
        // Back on the per-ton unit, the total returns to 10 × 5.5 = 55.0.
        assertEquals("55.0", text(a, R.id.freightTotal));
    }
}
