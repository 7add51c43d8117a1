/*
 * Tests the freight statistics list against waybills in the stub store. paid() works out the
 * expected row count and fee sum straight from the store, and seedPaid() adds dated copies. The
 * first test narrows the list by start date, end date and consignee text, checking the row count
 * and the total in tv_text each time. It then covers reset, refresh, paging and opening a row. The
 * second test makes the first load fail and checks that the loading dialog closes and that loads
 * are retried.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreightStatisticsActivityTest {

    /** Paid waybills of the shipper and the sum of their shipper delivery fee. */
    static BigDecimal[] paid() {
        // The count is a BigDecimal too, so both results fit in one array; callers read it back
        // with intValue.
        BigDecimal n = BigDecimal.ZERO, sum = BigDecimal.ZERO;
        for (JsonObject w : TestSupport.server().store.waybills.values()) {
            // Only waybills with status 5 that belong to P0001 are counted; this is what the
            // screen is expected to list.
            if (w.get("status").getAsInt() == 5 && w.get("shipperCode").getAsString().equals("P0001")) {
                n = n.add(BigDecimal.ONE);
                sum = sum.add(new BigDecimal(w.get("shipperDeliveryFee").getAsString()));
            }
        }
        return new BigDecimal[]{n, sum};
    }

    static void pickDate(FreightStatisticsActivity a, int field, int day) {
        click(a.findViewById(field));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Zero-based month, so this is January 2030 on the given day.
        date.updateDate(2030, 0, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void expect(FreightStatisticsActivity a, int rows, String total) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(rows + " rows", () -> count(rv) == rows);
        // compareTo ignores scale, so 500 and 500.00 count as equal; BigDecimal.equals would not.
        assertEquals(0, new BigDecimal(total).compareTo(new BigDecimal(text(a, R.id.tv_text))));
    }

    /** Nine more paid waybills, one a day from 2030-01-01, 100 each. */
    static void seedPaid() {
        Store store = TestSupport.server().store;
        synchronized (store) {
            JsonObject seeded = null;
            // Keeps the last status-5 waybill as a template. At least one must already be in the
            // store, or deepCopy is called on null.
            for (JsonObject w : store.waybills.values()) if (w.get("status").getAsInt() == 5) seeded = w;
            // If WT1 is already there from an earlier seeding of the same store, the loop starts
            // at 10 and adds nothing. So the nine copies are added only once.
            for (int day = store.waybills.containsKey("WT1") ? 10 : 1; day <= 9; day++) {
                JsonObject w = seeded.deepCopy();
                w.addProperty("code", "WT" + day);
                w.addProperty("consigneeName", "测试收货方" + day);
                // The date has a single-digit day, which holds for days 1 to 9: 2030-01-01 to
                // 2030-01-09.
                w.addProperty("gmtCreated", "2030-01-0" + day + " 09:00:00");
                w.addProperty("shipperDeliveryFee", "100");
                store.waybills.put("WT" + day, w);
            }
        }
    }

    @Test
    public void datesSearchResetRefreshLoadMoreTotalAndRowOpensTheWaybill() {
        TestSupport.session();
        seedPaid();
        BigDecimal[] all = paid();
        FreightStatisticsActivity a = Robolectric.buildActivity(FreightStatisticsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Only ten rows show, yet the total must already be the sum over all paid waybills, not
        // over the first page.
        expect(a, 10, all[1].toPlainString());
        layoutAll(rv);
        expect(a, all[0].intValue(), all[1].toPlainString());

        pickDate(a, R.id.tv_startTime, 5);
        assertEquals("2030-01-05", text(a, R.id.tv_startTime));
        // From the 5th on, WT5 to WT9 remain: 5 rows at 100 each make 500.
        expect(a, 5, "500");
        // the end day is included: WT7 of 2030-01-07 counts
        pickDate(a, R.id.tv_endTime, 7);
        // Days 5 to 7 leave WT5, WT6 and WT7: 3 rows, 300.
        expect(a, 3, "300");
        set(a, R.id.et_content, "测试收货方6");
        click(a.findViewById(R.id.iv_search));
        // Only WT6 has this consignee, so one row of 100 is left.
        expect(a, 1, "100");

        // Reset must clear both dates and the search text, and bring back the unfiltered list.
        click(a.findViewById(R.id.tv_right_text));
        assertEquals("开始时间", text(a, R.id.tv_startTime));
        assertEquals("", text(a, R.id.et_content));
        expect(a, 10, all[1].toPlainString());
        a.onRefresh();
        expect(a, 10, all[1].toPlainString());

        click(row(rv, 0));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(WaybillInfoActivity.class.getName(), info.getComponent().getClassName());
        // The adapter's first item is the clicked row, and its code must be passed on as the
        // extra.
        Object first = ((FreightStatisticsAdapter) rv.getAdapter()).getData().get(0);
        assertEquals(((ShippingStatisticsBean.RecordsBean) first).getCode(), info.getStringExtra("code"));
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialogAndALoadRefreshOrPageIsRetried() {
        TestSupport.session();
        seedPaid();
        int paid = paid()[0].intValue();
        ActivityController<FreightStatisticsActivity> c = Robolectric.buildActivity(FreightStatisticsActivity.class, new Intent());
        TestSupport.refused(() -> {
            c.setup();
            // While requests are refused, the loading dialog must still close after the failure.
            TestSupport.waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        });
        TestSupport.retriesRefusedLoads(c.get(), Math.min(20, paid));
    }
}
