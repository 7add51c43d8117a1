/*
 * Tests the price-adjustment screen against the stub server on a copy of seeded order SO0001, so
 * the seeded price of 85 stays the same for other tests. The test checks the loaded figures,
 * refuses an empty price, stores a new one and shows it on the details screen. It then checks that
 * an unknown order code is refused both on load and on submit.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdjustPriceActivityTest {

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /** Job 13: remaining weight, cars, price; empty price refused; a new one stored and shown; unknown orders refused. */
    @Test
    public void newPriceIsStoredAndShownInTheDetails() {
        SupplyTestSupport.copyOrder("SO0001", "SOT-ADJ");
        AdjustPriceActivity a = Robolectric.buildActivity(AdjustPriceActivity.class,
                new Intent().putExtra("code", "SOT-ADJ")).setup().get();
        // 85, and the 500 and 20 below, come from the copied SO0001 once loading has finished.
        TestSupport.waitFor("order", () -> text(a, R.id.tv_freightUnitPrice).equals("85"));
        assertEquals("500", text(a, R.id.tv_remainingAmount));
        assertEquals("20", text(a, R.id.tv_remainingCar));

        // An empty price is refused with a toast, and the screen stays open.
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入调整单价", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_adjustUnitPrice)).setText("92.5");
        click(a.findViewById(R.id.btn_submit));
        TestSupport.waitForToast("调价成功");
        assertTrue(a.isFinishing());
        // The store is read under the same lock the support helpers take when they write it.
        synchronized (SupplyTestSupport.store()) {
            assertEquals("92.5", SupplyTestSupport.store().supplyOrders.get("SOT-ADJ").get("price").getAsString());
        }
        // DetailsActivityTest.open waits until the details have loaded.
        DetailsActivity d = DetailsActivityTest.open("SOT-ADJ");
        assertEquals("92.5", text(d, R.id.tv_price));

        AdjustPriceActivity u = Robolectric.buildActivity(AdjustPriceActivity.class,
                new Intent().putExtra("code", "SOT-NONE")).setup().get();
        TestSupport.waitForToast("订单不存在");
        // The load toast is cleared so the second wait needs a new toast from the submit.
        ShadowToast.reset();
        ((EditText) u.findViewById(R.id.et_adjustUnitPrice)).setText("50");
        click(u.findViewById(R.id.btn_submit));
        TestSupport.waitForToast("订单不存在");
        assertFalse(u.isFinishing());
    }
}
