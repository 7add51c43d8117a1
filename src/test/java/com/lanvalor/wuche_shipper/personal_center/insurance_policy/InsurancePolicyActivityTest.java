/*
 * Tests the insurance policy list against twelve policies on the stub server. It covers paging
 * from ten to twelve rows, and a row opening its PDF or showing a toast when there is none. It
 * also checks that refused loads are retried and that each filter of InsurancePolicySearchActivity
 * works. search() runs the real search screen with the intent the list started, fills it, and
 * hands the result back to the list. expect() then waits until the adapter's policy numbers match
 * exactly. It also checks that the empty image shows only for an empty list.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsurancePolicyActivityTest {
    /**
     * The last four digits of the policy numbers on page one, in the form that shown() returns.
     */
    static final String[] FIRST_PAGE = {"0001", "0002", "0003", "0004", "0005", "0006", "0007", "0008", "0009", "0010"};

    static InsurancePolicyActivity open() {
        TestSupport.session();
        InsurancePolicyActivity a = Robolectric.buildActivity(InsurancePolicyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor("first page", () -> count(rv) == 10);
        return a;
    }

    /** The policy numbers the list shows. */
    static List<String> shown(InsurancePolicyActivity a) {
        List<String> nos = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        for (Object o : ((InsurancePolicyAdapter) rv.getAdapter()).getData()) {
            // substring(6) drops the first six characters, so PB20240001 becomes 0001.
            nos.add(((InsurancePolicyBean.RecordsBean) o).getPolicyNo().substring(6));
        }
        return nos;
    }

    /** Picks a date (and time) in the dialogs the search screen's time field shows. */
    static void pickTime(InsurancePolicySearchActivity s, int field, int day, int hour) {
        click(s.findViewById(field));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 is March; the year is 2024.
        date.updateDate(2024, 2, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time dialog shows only after the date is confirmed, so it is fetched as the latest
        // dialog after that click.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Fills the search screen (field id, text pairs; times as day,hour) and hands its result to the list. */
    static void search(InsurancePolicyActivity a, Object... fields) {
        click(a.findViewById(R.id.iv_right_image));
        Intent toSearch = shadowOf(a).getNextStartedActivity();
        InsurancePolicySearchActivity s = Robolectric.buildActivity(InsurancePolicySearchActivity.class, toSearch).setup().get();
        // Arguments are read in pairs: an Integer view id, then its value. The two time fields
        // take an int[] of day and hour; every other id takes a String. An odd argument count runs
        // past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            int id = (Integer) fields[i];
            if (id == R.id.tv_gmtCreatedStart || id == R.id.tv_gmtCreatedEnd) {
                int[] dayHour = (int[]) fields[i + 1];
                pickTime(s, id, dayHour[0], dayHour[1]);
            } else {
                set(s, id, (String) fields[i + 1]);
            }
        }
        click(s.findViewById(R.id.btn_search));
        // The search screen must set its own result code before the result is forwarded to the
        // list.
        assertEquals(InsurancePolicySearchActivity.INSURANCE_POLICY_SEARCH_CODE, shadowOf(s).getResultCode());
        shadowOf(a).receiveResult(toSearch, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    static void expect(InsurancePolicyActivity a, String... nos) {
        List<String> want = Arrays.asList(nos);
        TestSupport.waitFor("policies " + want, () -> shown(a).equals(want));
        // default_img must be VISIBLE exactly when no policy is listed, and GONE otherwise.
        assertEquals(want.isEmpty() ? View.VISIBLE : View.GONE, a.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void pagesAndRowsOpenTheirPdfOrSaySoWithout() {
        InsurancePolicyActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        layoutAll(rv);
        // Laying out the whole list brings in the second page, 12 rows in all.
        TestSupport.waitFor("second page", () -> count(rv) == 12);

        click(row(rv, 0));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Row 0 has a PDF and opens a view intent for it; row 1 has none and gets the toast
        // instead.
        assertTrue(view.getDataString().endsWith("PB20240001.pdf"));
        click(row(rv, 1));
        assertEquals("保单详情无法查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadRefreshOrPageIsRetried() {
        TestSupport.session();
        ActivityController<InsurancePolicyActivity> c = Robolectric.buildActivity(InsurancePolicyActivity.class);
        TestSupport.refused(() -> {
            c.setup();
            TestSupport.waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        });
        // Twelve rows, since all policies fit in two pages.
        TestSupport.retriesRefusedLoads(c.get(), 12);
    }

    @Test
    public void eachOfTheSevenFiltersFromTheSearchScreenNarrowsTheListTheyCombineAndRefreshClearsThem() {
        InsurancePolicyActivity a = open();
        // Each search replaces the filters of the previous one. For example, the shipment phone
        // search finds nothing, yet the next search by name returns page one again.
        search(a, R.id.et_mainOrderNumber, "ZD20240002");
        expect(a, "0003", "0004");
        search(a, R.id.et_orderDetailNumber, "YD20240005");
        expect(a, "0005");
        search(a, R.id.et_policyNo, "PB20240012");
        expect(a, "0012");
        search(a, R.id.et_shipmentInfo, "13900000001");
        expect(a);
        search(a, R.id.et_shipmentInfo, "测试货主");
        expect(a, FIRST_PAGE);
        search(a, R.id.et_driverInfo, "13900000002");
        expect(a, "0002", "0005", "0008", "0011");
        search(a, R.id.tv_gmtCreatedStart, new int[]{10, 0});
        expect(a, "0010", "0011", "0012");
        // From the 3rd at 00:00 to the 5th at 12:00 gives 0003 to 0005.
        search(a, R.id.tv_gmtCreatedStart, new int[]{3, 0}, R.id.tv_gmtCreatedEnd, new int[]{5, 12});
        expect(a, "0003", "0004", "0005");
        // Two filters in one search combine: only this driver's policies from the 5th on are left.
        search(a, R.id.et_driverInfo, "张师傅", R.id.tv_gmtCreatedStart, new int[]{5, 0});
        expect(a, "0006", "0009", "0012");
        // The refresh button clears all filters and goes back to the first page.
        click(a.findViewById(R.id.iv_refresh));
        expect(a, FIRST_PAGE);
    }
}
