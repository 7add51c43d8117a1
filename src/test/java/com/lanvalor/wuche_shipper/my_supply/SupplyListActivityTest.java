/*
 * Tests the "my supply" list reached from the main menu. It opens SupplyListActivity from the
 * intent the menu click started and checks the first page against the orders the store holds for
 * P0001. Every action on the first row is then checked: adjusting the price and returning with the
 * list refreshed, and opening the modify, waybill and details screens with that order. The
 * controller is kept so the list can be paused and resumed after the price change.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonPrimitive;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.SendGoodsTestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplyListActivityTest {

    /** Job 29: the menu row lists the orders; 调价 comes back with the new price; 修改, 运单 and a tap open that order. */
    @Test
    public void listOpensTheScreensOfTheTappedOrder() {
        TestSupport.session();
        SendGoodsTestSupport.copyOrder("SO0001", "SOT-SL");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_mySupply));
        ActivityController<SupplyListActivity> c =
                Robolectric.buildActivity(SupplyListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SupplyListActivity a = c.get();
        assertEquals("我的货源", text(a, R.id.tv_title));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rows arrive from the server after setup, so the test polls until the RecyclerView has
        // children.
        TestSupport.waitFor("rows", () -> list.getChildCount() > 0);
        assertEquals("85元/吨", rowText(list, R.id.tv_extra));
        @SuppressWarnings("unchecked")
        List<SupplyBean.RecordsBean> rows = ((BaseQuickAdapter<SupplyBean.RecordsBean, ?>) list.getAdapter()).getData();
        // The expected row count is the number of stored orders whose shipperCode is P0001,
        // counted under the store lock. The copied SOT-SL keeps SO0001's shipper, so it is
        // included.
        long mine;
        synchronized (SupplyTestSupport.store()) {
            mine = SupplyTestSupport.store().supplyOrders.values().stream().filter(o -> new JsonPrimitive("P0001").equals(o.get("shipperCode"))).count();
        }
        assertEquals("SOT-SL", rows.get(0).getCode());
        // The list shows at most 10 rows on its first page, so 14 stored orders would give 10 rows
        // and 3 would give 3.
        assertEquals(Math.min(10, mine), rows.size());

        click(list.getChildAt(0).findViewById(R.id.tv_adjustPrice));
        AdjustPriceActivity p = Robolectric.buildActivity(AdjustPriceActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        TestSupport.waitFor("price", () -> text(p, R.id.tv_freightUnitPrice).equals("85"));
        ((EditText) p.findViewById(R.id.et_adjustUnitPrice)).setText("92.5");
        click(p.findViewById(R.id.btn_submit));
        TestSupport.waitFor("adjusted", p::isFinishing);
        // Pausing and resuming the list makes it load again, which brings in the adjusted price.
        c.pause().resume();
        TestSupport.waitFor("new price", () -> "92.5元/吨".equals(rowText(list, R.id.tv_extra)));

        click(list.getChildAt(0).findViewById(R.id.tv_modify));
        Intent modify = shadowOf(a).getNextStartedActivity();
        assertEquals(ReleaseSourceActivity.class.getName(), modify.getComponent().getClassName());
        // type 1 together with the serialized row as "bean" opens the release form in modify mode,
        // and its button reads 修改.
        assertEquals(1, modify.getIntExtra("type", 0));
        assertEquals("SOT-SL", ((SupplyBean.RecordsBean) modify.getSerializableExtra("bean")).getCode());
        assertEquals("修改", text(SendGoodsTestSupport.release(modify), R.id.btn_placeOrder));

        click(list.getChildAt(0).findViewById(R.id.tv_waybill));
        Intent waybills = shadowOf(a).getNextStartedActivity();
        assertEquals(WaybillListActivity.class.getName(), waybills.getComponent().getClassName());
        // The waybill list is opened for this order through the mainOrderCode extra.
        assertEquals("SOT-SL", waybills.getStringExtra("mainOrderCode"));

        click(list.getChildAt(0));
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        TestSupport.waitFor("details", () -> text(d, R.id.tv_carNumber).equals("SOT-SL"));
    }

    /**
     * Returns "" while there is no first row, so it can be polled inside waitFor before the list
     * fills.
     */
    private static String rowText(RecyclerView list, int id) {
        View row = list.getChildAt(0);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
