/*
 * Checks the screens the publishing form opens for a result and what each one hands back: the
 * result code, the extras and the text the form then shows. The screens covered are goods names,
 * vehicle types, designated driver or fleet, and upstream customer. pass opens each started
 * screen, lets the test act on it and returns its result to the form. The first test keeps its own
 * controller so that it can destroy the form and check that the static selections of the goods and
 * vehicle screens are emptied.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.widget.CheckBox;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

/** The screens the publishing form opens for a result, and what they hand back. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * The goods and vehicle screens keep their selections in static fields that outlive them;
     * signing in empties those fields before each test.
     */
    @Before
    public void signIn() {
        SendGoodsTestSupport.signIn();
    }

    /** Goods (101) and vehicle uses (102): the selections stay while the form lives and go when it closes. */
    @Test
    public void goodsAndVehicleUsesHandBackTheirSelection() {
        // A kept controller lets the test destroy the form at the end, which release would not
        // allow.
        ActivityController<ReleaseSourceActivity> c = Robolectric.buildActivity(ReleaseSourceActivity.class, new Intent()).setup();
        ReleaseSourceActivity a = c.get();
        click(a, R.id.ll_layout1);
        pass(a, GoodsNameActivity.class, s -> {
            // Confirming with nothing selected shows a toast and leaves the screen open.
            click(s, R.id.tv_right_text);
            assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());
            assertFalse(s.isFinishing());
            row(s, R.id.recyclerView2, 0);
            // Rows 0 and 2 give "动力煤,焦煤" once joined.
            row(s, R.id.recyclerView2, 2);
            click(s, R.id.tv_right_text);
        });
        assertEquals("动力煤,焦煤", text(a, R.id.tv_goodsName));
        click(a, R.id.ll_layout1);
        pass(a, GoodsNameActivity.class, s -> {
            // The reopened screen restores the earlier selection, so the small-type checkbox shows
            // up already checked.
            TestSupport.waitFor("small types", () -> ((CheckBox) s.findViewById(R.id.cb_name)) != null);
            assertTrue(((CheckBox) s.findViewById(R.id.cb_name)).isChecked());
            // Big-type row 1 then its small-type row 0 leave only 铁矿石, so the earlier coal picks
            // are dropped and mMap holds a single entry.
            row(s, R.id.recyclerView1, 1);
            row(s, R.id.recyclerView2, 0);
            click(s, R.id.tv_right_text);
        });
        assertEquals("铁矿石", text(a, R.id.tv_goodsName));

        click(a, R.id.tv_carType);
        pass(a, CarTypeActivity.class, s -> {
            row(s, R.id.recyclerView, 0);
            row(s, R.id.recyclerView, 2);
            click(s, R.id.tv_right_text);
        });
        assertEquals("自卸车,高栏车", text(a, R.id.tv_carType));
        click(a, R.id.tv_carType);
        pass(a, CarTypeActivity.class, s -> {
            // Tapping row 0 again unticks 自卸车, which the reopened screen had kept, leaving only
            // 高栏车.
            row(s, R.id.recyclerView, 0);
            click(s, R.id.tv_right_text);
        });
        assertEquals("高栏车", text(a, R.id.tv_carType));
        assertEquals(1, GoodsNameActivity.mMap.size());
        // Destroying the form empties the static selections of both screens.
        c.destroy();
        assertTrue(GoodsNameActivity.mMap.isEmpty());
        assertTrue(CarTypeActivity.set1.isEmpty() && CarTypeActivity.set2.isEmpty());
    }

    /** A driver hands back 106 (partyCode, driverName), a fleet 125 (teamCode, teamName). */
    @Test
    public void driverOrFleetHandBack() {
        ReleaseSourceActivity a = release(new Intent());
        click(a, R.id.ll_designatedDriver);
        // Row 1 is a driver, handed back with code 106 and partyCode D002.
        DesignatedDriverActivity d = pass(a, DesignatedDriverActivity.class, s -> row(s, R.id.recyclerView, 1));
        assertEquals(106, shadowOf(d).getResultCode());
        assertEquals("D002", shadowOf(d).getResultIntent().getStringExtra("partyCode"));
        assertEquals("李师傅", text(a, R.id.tv_designatedDriver));
        click(a, R.id.ll_designatedDriver);
        d = pass(a, DesignatedDriverActivity.class, s -> {
            // The reopened screen receives the current driver's partyCode in its intent.
            assertEquals("D002", s.getIntent().getStringExtra("partyCode"));
            // Row 4 is a fleet, handed back with code 125 and a teamCode in place of a partyCode.
            row(s, R.id.recyclerView, 4);
        });
        assertEquals(125, shadowOf(d).getResultCode());
        assertEquals("T001", shadowOf(d).getResultIntent().getStringExtra("teamCode"));
        assertEquals("顺达车队", text(a, R.id.tv_designatedDriver));
    }

    /** Upstream customers (107) for the order's goods; the receipt follows each charging type. */
    @Test
    public void upstreamCustomerSetsTheReceipt() {
        // The upstream-customer case runs with party type LOGISTICS; signIn puts back SHIPMENT for
        // later tests.
        UrlContent.PARTY_TYPE = "LOGISTICS";
        SendGoodsTestSupport.copyOrder("SO0011", "SOT-RS-UP");
        ReleaseSourceActivity a = release(new Intent());
        click(a, R.id.tv_frequentShipments);
        pass(a, FrequentShipmentsActivity.class, s -> row(s, R.id.recyclerView, 0));
        // The per-ton-km fee needs the distance, so the test waits for it before choosing
        // customers.
        TestSupport.waitFor("distance", () -> text(a, R.id.tv_distance).endsWith("公里"));
        double km = Double.parseDouble(text(a, R.id.tv_distance).replace("公里", ""));
        // 铁矿石 (0201): 冀东电力 per ton-km, 曹妃甸港务 fixed, 华北钢铁 per ton
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            final int n = i;
            click(a, R.id.ll_upstreamCustomerLayout);
            UpstreamCustomerActivity u = pass(a, UpstreamCustomerActivity.class, s -> {
                // The screen is opened for the order's goods code, 0201.
                assertEquals("0201", s.getIntent().getStringExtra("coalType"));
                row(s, R.id.recyclerView, n);
            });
            names[i] = ((UpstreamCustomerBean.RecordsBean) shadowOf(u).getResultIntent().getSerializableExtra("data")).getUpstreamCustomerName();
            assertEquals(names[i], text(a, R.id.tv_upstreamCustomer));
            // 0.2 × 300 t × km, allowing 0.5 for the rounding of the shown distance; for example,
            // 150 km gives 9000.
            if (i == 0) assertEquals(0.2 * 300 * km, Double.parseDouble(text(a, R.id.et_inFee)), 0.5);
            if (i == 1) assertEquals("5000.0", text(a, R.id.et_inFee));
            // 12000 for 300 t means 40 per ton.
            if (i == 2) assertEquals("12000.0", text(a, R.id.et_inFee));
        }
        assertEquals("冀东电力,曹妃甸港务,华北钢铁", String.join(",", names));
        type(a, R.id.et_cargoNumber, "250");
        // The per-ton fee follows the quantity: 250 t × 40 = 10000.
        assertEquals("10000.0", text(a, R.id.et_inFee));
    }
}
