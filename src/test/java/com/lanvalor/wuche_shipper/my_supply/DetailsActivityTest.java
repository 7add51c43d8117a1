/*
 * Tests the supply-order details screen with orders from the stub server. The first test checks
 * the seeded SO0001, its QR panels and the QR screen. The second checks how flags change rows and
 * texts. It uses an order reassigned to a second shipper, and then an order stored with only the
 * fields the publish screen writes. open is package-visible so other my_supply tests can reuse it.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /**
     * tv_carNumber shows the order's code once loaded, so waiting for it confirms the right order
     * has arrived.
     */
    static DetailsActivity open(String code) {
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        TestSupport.waitFor("order " + code, () -> text(a, R.id.tv_carNumber).equals(code));
        return a;
    }

    private static int visibility(DetailsActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Job 12: the seeded order fills the screen, the QR panels toggle, a QR opens QRActivity. */
    @Test
    public void detailsShowTheOrderAndItsQrCodes() {
        DetailsActivity a = open("SO0001");
        // The expected texts are built from the seeded SO0001, with units and two-decimal totals
        // added by the screen.
        assertEquals("600元/吨", text(a, R.id.tv_coalPrice));
        assertEquals("运费单价（元/吨)", text(a, R.id.tv_price_dun));
        assertEquals("0.2吨", text(a, R.id.tv_limitWastageAmount));
        assertEquals("42500.00元", text(a, R.id.tv_allFee));
        assertEquals("煤炭开采和洗选业", text(a, R.id.tv_industry));

        // Clicking the load-QR header expands the panel and turns the arrow up; a second click
        // turns it back down. getCreatedFromResId checks which mipmap the arrow was drawn from.
        click(a.findViewById(R.id.cl_loadQR));
        assertTrue(a.el_loadQR.isExpanded());
        assertEquals(R.mipmap.arrow_up, shadowOf(a.iv_arrow1.getDrawable()).getCreatedFromResId());
        click(a.findViewById(R.id.cl_loadQR));
        assertEquals(R.mipmap.arrow_down, shadowOf(a.iv_arrow1.getDrawable()).getCreatedFromResId());

        // Tapping the unload QR opens QRActivity with the order's stored unloadingQr as its url
        // extra.
        click(a.findViewById(R.id.iv_unloadQR));
        Intent qr = shadowOf(a).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
        String url = SupplyTestSupport.store().supplyOrders.get("SO0001").get("unloadingQr").getAsString();
        assertEquals(url, qr.getStringExtra("url"));
        assertEquals("二维码", text(Robolectric.buildActivity(QRActivity.class, qr).setup().get(), R.id.tv_title));
    }

    /** The rows and texts that depend on the order's flags and on IS_TAX (the second shipper's is "0"). */
    @Test
    public void displayRulesFollowTheFlags() {
        // The copy is reassigned to P0002 before signing in as that shipper, so the order belongs
        // to the session's account.
        SupplyTestSupport.copyOrder("SO0002", "SOT-P2").addProperty("shipperCode", "P0002");
        TestSupport.session("P0002", 1);
        DetailsActivity a = open("SOT-P2");
        // SO0002's flags turn the car counts into 不限 and the loss into 不计, hide the insurance,
        // upstream, QR and rl_layout rows, and show the highest-price row.
        assertEquals("不限", text(a, R.id.tv_NumberOfCarsRequired));
        assertEquals("不限", text(a, R.id.tv_numberOfMissCars));
        assertEquals("不计", text(a, R.id.tv_limitWastageAmount));
        assertEquals(View.GONE, visibility(a, R.id.rl_insuredAmount));
        assertEquals(View.VISIBLE, visibility(a, R.id.rl_highestPrice));
        assertEquals("3270.00元/车", text(a, R.id.tv_maximumTaxIncludedPrice));
        assertEquals(View.GONE, visibility(a, R.id.rl_upstreamName));
        assertEquals(View.GONE, visibility(a, R.id.ll_QR));
        assertEquals(View.GONE, visibility(a, R.id.rl_layout));

        // an order as the publish screen stores it: ReleaseSourceBean's names only, no flags set by the server
        JsonObject o = new Gson().fromJson("{'code':'SOT-PUB','weight':'12.500','coalPrice':'8','isGoodsUnit':'1','price':'30',"
                + "'coalNumber':'3','coalUnitName':'箱','isQuote':'0','isInsure':'1','limitWastageTypeName':'箱',"
                + "'limitWastageAmount':'1'}", JsonObject.class);
        // The order goes straight into the store because it is not a copy of a seeded row; Gson's
        // fromJson accepts the single-quoted JSON above.
        synchronized (SupplyTestSupport.store()) {
            SupplyTestSupport.store().supplyOrders.put("SOT-PUB", o);
        }
        // The default session is restored before the published order is opened.
        TestSupport.session();
        DetailsActivity p = open("SOT-PUB");
        // With isGoodsUnit "1", weights and prices use coalUnitName, so weight "12.500" shows as
        // 12.5箱 and coalPrice 8 as 8元/箱.
        assertEquals("12.5箱", text(p, R.id.tv_lastWeight));
        assertEquals("8元/箱", text(p, R.id.tv_coalPrice));
        assertEquals("3", text(p, R.id.tv_numberOfMissCars));
        assertEquals("1箱", text(p, R.id.tv_limitWastageAmount));
        // isInsure "1" shows the insurance row, and isQuote "0" hides the highest-price row.
        assertEquals(View.VISIBLE, visibility(p, R.id.rl_insuredAmount));
        assertEquals(View.GONE, visibility(p, R.id.rl_highestPrice));
        // An order without the frequent-order flag shows 否.
        assertEquals("否", text(p, R.id.tv_isOftenOrder));
        assertEquals(View.VISIBLE, visibility(p, R.id.ll_QR));
        assertEquals(View.VISIBLE, visibility(p, R.id.rl_layout));
    }
}
