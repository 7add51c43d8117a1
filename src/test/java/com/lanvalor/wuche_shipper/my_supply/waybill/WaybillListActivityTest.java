/*
 * Robolectric tests of the waybill list screen against the seeded stub store. Each test signs in
 * first. The tests open the list for one order and for all orders, then check paging, the status
 * tabs, the screens each row and button opens, and that a refused first load is retried. Expected
 * counts come from count(), which reads the same store the screen loads from, so the assertions
 * follow the seed rather than fixed numbers. row() scrolls and waits because a row's holder exists
 * only after the list has laid it out.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaybillListActivityTest {

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /** How many stored waybills have this status (and order, when one is given). */
    static int count(int status, String main) {
        // Counts while holding the store's monitor, so a writer that also locks it cannot change
        // the map partway through the stream.
        synchronized (SupplyTestSupport.store()) {
            // An empty main matches waybills of every order. Otherwise mainOrderCode must equal
            // it; for example, count(1, "SO0002") counts only status-1 waybills of that order.
            return (int) SupplyTestSupport.store().waybills.values().stream().filter(w -> w.get("status").getAsInt() == status
                    && (main.isEmpty() || main.equals(w.get("mainOrderCode").getAsString()))).count();
        }
    }

    static View row(WaybillListActivity a, int position) {
        RecyclerView rv = a.mRecyclerView;
        // Scrolling first makes the RecyclerView bind a holder for that position. The wait covers
        // the layout pass, and the holder is then looked up again because the first lookup may
        // have been null.
        rv.scrollToPosition(position);
        TestSupport.waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 14: tabs by status, paging, rows and their buttons open the waybill's screens. */
    @Test
    public void tabsPageAndOpenTheWaybillScreens() {
        // Opened for order SO0002, the first tab's list should hold exactly that order's status-1
        // waybills, as the next assertion checks.
        WaybillListActivity one = Robolectric.buildActivity(WaybillListActivity.class,
                new Intent().putExtra("mainOrderCode", "SO0002")).setup().get();
        WaybillListAdapter oneAdapter = (WaybillListAdapter) one.mRecyclerView.getAdapter();
        TestSupport.waitFor("order's list", () -> oneAdapter.getItemCount() > 0);
        assertEquals(count(1, "SO0002"), oneAdapter.getItemCount());

        WaybillListActivity a = Robolectric.buildActivity(WaybillListActivity.class, new Intent()).setup().get();
        ViewGroup tabs = (ViewGroup) a.mSlidingTabLayout.getChildAt(0);
        assertEquals("已卸货", ((TextView) tabs.getChildAt(2)).getText().toString());
        WaybillListAdapter adapter = (WaybillListAdapter) a.mRecyclerView.getAdapter();
        // A page holds 10 rows. all > 10 below guarantees that a second page exists to be fetched.
        TestSupport.waitFor("first page", () -> adapter.getItemCount() == 10);
        int all = count(1, "");
        assertTrue(all > 10);
        // Binding row 9, the last row of the first page, is what asks for the next page. The wait
        // then expects every status-1 waybill to be listed.
        row(a, 9);
        TestSupport.waitFor("second page", () -> adapter.getItemCount() == all);

        click(row(a, 0));
        assertOpened(a, WaybillInfoActivity.class, adapter.getData().get(0).getCode());

        // The third tab (index 2) is the unloaded one. The wait also checks that the first row has
        // status 3, so rows left over from the first tab cannot pass on count alone.
        click(tabs.getChildAt(2));
        assertEquals(2, a.mViewPager.getCurrentItem());
        TestSupport.waitFor("unloaded tab", () -> adapter.getItemCount() == count(3, "")
                && adapter.getData().get(0).getStatus() == 3);
        List<WaybillListBean.RecordsBean> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            View r = row(a, i);
            assertEquals("已卸货", ((TextView) r.findViewById(R.id.tv_status)).getText().toString());
            // A row whose unloading is not yet confirmed offers unload confirmation. A confirmed
            // row offers accounting instead, and each opens its screen with the row's code.
            if (rows.get(i).getIsUnloadingConfirm() == 0) {
                click(r.findViewById(R.id.ll_unloadConfirm));
                assertOpened(a, UnloadingConfirmActivity.class, rows.get(i).getCode());
            } else {
                assertEquals(View.VISIBLE, r.findViewById(R.id.ll_accounting).getVisibility());
                click(r.findViewById(R.id.ll_accounting));
                assertOpened(a, AccountingActivity.class, rows.get(i).getCode());
            }
        }
        // The phone icon starts a dial intent for the row's driver phone, not a call.
        click(row(a, 0).findViewById(R.id.iv_phone));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + rows.get(0).getDriverPhone(), dial.getDataString());
    }

    @Test
    public void aFailedLoadRefreshOrPageIsRetried() {
        // setup() runs inside refused(), so the screen's first load fails and shows the refusal
        // toast. The retry check then works on at most 20 rows.
        ActivityController<WaybillListActivity> c = Robolectric.buildActivity(WaybillListActivity.class, new Intent());
        TestSupport.refused(() -> {
            c.setup();
            TestSupport.waitForToast(TestSupport.REFUSED);
        });
        TestSupport.retriesRefusedLoads(c.get(), Math.min(20, count(1, "")));
    }

    /**
     * Each call consumes the next started intent, so calls must follow their clicks one for one
     * and in the same order.
     */
    static void assertOpened(WaybillListActivity a, Class<?> screen, String code) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(code, i.getStringExtra("code"));
    }
}
