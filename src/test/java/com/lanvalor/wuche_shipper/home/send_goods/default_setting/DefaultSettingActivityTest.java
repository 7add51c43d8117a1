/*
 * Robolectric tests for the default-setting form of the send-goods flow, run against the stub
 * server that TestSupport exposes. Each test signs in and fills the form through the goods,
 * car-type, picker and frequent-shipment screens. It then commits or resets, and checks both the
 * form's views and the default that storedDefault fetches over HTTP. Every test reads and writes
 * the same server store, so a test that adds a copied order removes it in a finally block, and the
 * save test ends with a reset. Within savesReloadsAndResetsTheDefault the steps must run in order,
 * because each fresh form waits for the freight price the step before it saved.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.personal_center.AccountTestSupport;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.click;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.pass;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.pick;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.release;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.row;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.text;
import static com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DefaultSettingActivityTest {

    @Before
    public void signIn() {
        // The form loads and saves the default under the signed-in shipper, and storedDefault
        // reuses that session's Authorization header.
        SendGoodsTestSupport.signIn();
    }

    /**
     * Blocks until the freight-price field shows the given value, which proves the saved default
     * has reached the form. Pass the price the previous save stored, for example "70" after the
     * first commit in savesReloadsAndResetsTheDefault.
     */
    private static DefaultSettingActivity open(String freightPrice) {
        DefaultSettingActivity d = Robolectric.buildActivity(DefaultSettingActivity.class, new Intent()).setup().get();
        TestSupport.waitFor("saved default", () -> text(d, R.id.et_freightUnitPrice).equals(freightPrice));
        return d;
    }

    /** The shipper's default as the server answers it. */
    private static String storedDefault() throws Exception {
        // Sends a GET to DEFAULT_SET_ORDER_URL plus "/default" with the header copied from
        // BasesActivity.mHeaders, so the answer belongs to the shipper signed in by signIn. The
        // tests treat a body containing "data":{} as "no default stored".
        HttpURLConnection c = (HttpURLConnection) new URL(UrlContent.DEFAULT_SET_ORDER_URL + "/default").openConnection();
        c.setRequestProperty("Authorization", BasesActivity.mHeaders.get("Authorization"));
        try (InputStream in = c.getInputStream()) {
            // With the "\\A" delimiter, Scanner returns the whole response body as a single token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Picks the goods at this row of the goods screen the form opens. */
    private static void pickGoods(DefaultSettingActivity form, int row) {
        // pass runs the lambda on the GoodsNameActivity started by the click and then returns to
        // the form; tv_right_text confirms the selected row.
        click(form, R.id.ll_layout1);
        pass(form, GoodsNameActivity.class, g -> {
            row(g, R.id.recyclerView2, row);
            click(g, R.id.tv_right_text);
        });
    }

    /** The loss units the loss-unit picker offers; the picker is closed again. */
    private static List<String> lossUnits(DefaultSettingActivity d) {
        // The dialog is dismissed after its items are read, so the next click opens a new one for
        // ShadowDialog.getLatestDialog to find. This helper is also polled inside waitFor and
        // opens one dialog per poll.
        click(d, R.id.tv_reasonableLossUnit);
        List<String> items = AccountTestSupport.dialogItems();
        ShadowDialog.getLatestDialog().dismiss();
        return items;
    }

    /** 重置 after a frequent order in 件: loss amount and insurance amount are empty, the loss units are the first unit's, a picked loss unit shows on its own label. */
    @Test
    public void resetEmptiesLossAndInsuranceAndReloadsTheFirstUnitsLossUnits() {
        // The copy keeps seeded SO0011 unchanged. Its unit fields are then switched to 件 under the
        // store's lock, the same lock the support helpers take, before the form reads it.
        SendGoodsTestSupport.copyOrder("SO0011", "SOT-DS-PIECE");
        Store store = TestSupport.server().store;
        synchronized (store) {
            JsonObject o = store.supplyOrders.get("SOT-DS-PIECE");
            o.addProperty("coalUnit", "2");
            o.addProperty("coalUnitName", "件");
            o.addProperty("limitWastageTypeName", "件");
        }
        // The finally block removes the copy even when an assertion fails, so later tests listing
        // frequent orders do not see it.
        try {
            DefaultSettingActivity d = Robolectric.buildActivity(DefaultSettingActivity.class, new Intent()).setup().get();
            // 不计 in the loss-unit label shows the form finished its first load before any picker
            // is used.
            TestSupport.waitFor("loss units", () -> text(d, R.id.tv_reasonableLossUnit).equals("不计"));
            click(d, R.id.tv_frequentShipments);
            // Row 0 is expected to be the copy just stored, and choosing it fills the loss unit 件
            // and the amount 0.5 from it.
            pass(d, FrequentShipmentsActivity.class, s -> row(s, R.id.recyclerView, 0));
            assertEquals("件", text(d, R.id.tv_reasonableLossUnit));
            assertEquals("0.5", text(d, R.id.et_reasonableLoss));
            // Loss units are fetched again for the new unit after the frequent order is chosen, so
            // they appear later and the check is polled.
            TestSupport.waitFor("件's loss units", () -> lossUnits(d).contains("件"));

            click(d, R.id.btn_reset);
            // Reset asks for confirmation in a popup window; clicking its tv_confirm carries out
            // the reset.
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
            assertEquals("", text(d, R.id.et_reasonableLoss));
            // After reset, the loss units are reloaded for the first unit, 吨.
            TestSupport.waitFor("吨's loss units", () -> lossUnits(d).contains("吨"));
            click(d, R.id.tv_reasonableLossUnit);
            // The picker item at index 2 is expected to be ‰, and choosing it shows on the
            // loss-unit label without changing tv_unitPrice.
            pick(2);
            assertEquals("‰", text(d, R.id.tv_reasonableLossUnit));
            assertEquals("元/吨", text(d, R.id.tv_unitPrice));

            pickGoods(d, 1);
            type(d, R.id.et_cargoNumber, "20");
            type(d, R.id.et_unitPriceOfGoods, "500");
            type(d, R.id.et_freightUnitPrice, "60");
            // The insurance switch is turned on but no insured amount is chosen, so commit must be
            // refused with the toast below.
            click(d, R.id.sc_switch1);
            click(d, R.id.btn_commit);
            TestSupport.waitForToast("请选择投保金额");
        } finally {
            synchronized (store) {
                store.supplyOrders.remove("SOT-DS-PIECE");
            }
        }
    }

    /** Job 8: save from the form (123, the form reloads it), reload shows it, a change is kept, a picked frequent order is kept, reset deletes it; the goods unit follows each. */
    @Test
    public void savesReloadsAndResetsTheDefault() throws Exception {
        // Assumes no default exists at the start; the reset at the end of this test keeps that
        // true for the next run.
        assertTrue(storedDefault().contains("\"data\":{}"));
        ReleaseSourceActivity a = release(new Intent());
        click(a, R.id.tv_right_text);
        // pass returns the DefaultSettingActivity after the lambda has filled and committed it, so
        // its result code can be read below.
        DefaultSettingActivity d = pass(a, DefaultSettingActivity.class, s -> {
            // 元/吨 in tv_freightUnit shows the dictionaries have loaded, so the pickers below have
            // items.
            TestSupport.waitFor("dictionaries", () -> text(s, R.id.tv_freightUnit).equals("元/吨"));
            pickGoods(s, 1);
            type(s, R.id.et_cargoNumber, "25");
            type(s, R.id.et_unitPriceOfGoods, "550");
            click(s, R.id.tv_unitPrice);
            // Choice 1 of the goods-unit picker is the unit that reloads below as 元/箱.
            pick(1);
            type(s, R.id.et_freightUnitPrice, "70");
            click(s, R.id.sc_switch1);
            click(s, R.id.tv_insuredAmount);
            // Choice 1 of the insured-amount picker reloads below as 保额20万元（保费50元）.
            pick(1);
            click(s, R.id.tv_carType);
            pass(s, CarTypeActivity.class, c -> {
                // Row 3 of the car-type list is the 厢式车 checked in the release form afterwards.
                row(c, R.id.recyclerView, 3);
                click(c, R.id.tv_right_text);
            });
            click(s, R.id.btn_commit);
            TestSupport.waitForToast("保存成功");
        });
        // Result code 123 makes the release form load the saved default again, which the waits
        // below observe.
        assertEquals(123, shadowOf(d).getResultCode());
        TestSupport.waitFor("default in the form", () -> text(a, R.id.et_freightUnitPrice).equals("70"));
        assertEquals("无烟煤", text(a, R.id.tv_goodsName));
        assertEquals("25", text(a, R.id.et_cargoNumber));
        assertEquals("厢式车", text(a, R.id.tv_carType));
        // A release form opened afterwards must pick up the stored default on its own.
        ReleaseSourceActivity n = release(new Intent());
        TestSupport.waitFor("default in a new form", () -> text(n, R.id.et_unitPriceOfGoods).equals("550"));

        DefaultSettingActivity e = open("70");
        assertEquals("无烟煤", text(e, R.id.tv_goodsName));
        assertEquals("25", text(e, R.id.et_cargoNumber));
        assertEquals("元/箱", text(e, R.id.tv_unitPrice));
        assertEquals("保额20万元（保费50元）", text(e, R.id.tv_insuredAmount));
        assertTrue(((SwitchCompat) e.findViewById(R.id.sc_switch1)).isChecked());
        type(e, R.id.et_freightUnitPrice, "72");
        // Clearing earlier toasts keeps waitForToast from matching the previous 保存成功.
        ShadowToast.reset();
        click(e, R.id.btn_commit);
        TestSupport.waitForToast("保存成功");

        // a picked frequent order fills the form; saving still replaces the saved default (PUT of its code)
        SendGoodsTestSupport.copyOrder("SO0011", "SOT-DS-PICK");
        DefaultSettingActivity f = open("72");
        click(f, R.id.tv_frequentShipments);
        pass(f, FrequentShipmentsActivity.class, s -> row(s, R.id.recyclerView, 0));
        assertEquals("元/吨", text(f, R.id.tv_unitPrice));
        ShadowToast.reset();
        click(f, R.id.btn_commit);
        TestSupport.waitForToast("保存成功");
        // The default saved from a frequent order must carry that order's values, and o is read
        // through the support helper.
        JsonObject o = SendGoodsTestSupport.order("SOT-DS-PICK"), saved = JsonUtils.GsonToBean(storedDefault(), JsonObject.class).getAsJsonObject("data");
        // Passing the key as the assertion message names the field that differs.
        for (String k : new String[]{"coalType", "coalTypeName", "coalPrice", "price", "limitWastageAmount", "isGoodsUnit"}) assertEquals(k, o.get(k), saved.get(k));

        // 45 is the freight price the picked frequent order just saved.
        DefaultSettingActivity r = open("45");
        click(r, R.id.tv_unitPrice);
        // Choosing a goods unit before reset checks that reset returns tv_unitPrice to 元/吨.
        pick(1);
        click(r, R.id.btn_reset);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        TestSupport.waitForToast("重置成功");
        assertEquals("", text(r, R.id.tv_goodsName));
        assertEquals("", text(r, R.id.et_freightUnitPrice));
        assertEquals("元/吨", text(r, R.id.tv_unitPrice));
        // The reset has also emptied the default on the server, not only the form.
        assertTrue(storedDefault().contains("\"data\":{}"));

        // a default typed after 重置 is saved with the goods unit 元/吨 ("0")
        pickGoods(r, 2);
        type(r, R.id.et_cargoNumber, "30");
        type(r, R.id.et_unitPriceOfGoods, "560");
        type(r, R.id.et_freightUnitPrice, "66");
        ShadowToast.reset();
        click(r, R.id.btn_commit);
        TestSupport.waitForToast("保存成功");
        // isGoodsUnit "0" is how the server stores the 元/吨 goods unit.
        assertEquals("0", JsonUtils.GsonToBean(storedDefault(), JsonObject.class).getAsJsonObject("data").get("isGoodsUnit").getAsString());
        // 重置 again, so no default is left for the other tests
        DefaultSettingActivity z = open("66");
        click(z, R.id.btn_reset);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        TestSupport.waitForToast("重置成功");
        assertTrue(storedDefault().contains("\"data\":{}"));
    }
}
