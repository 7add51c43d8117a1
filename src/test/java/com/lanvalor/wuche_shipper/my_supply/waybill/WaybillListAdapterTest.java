/*
 * Binds a single waybill row built from a JSON fragment and compares its visible action buttons
 * with the expected ids, under two sessions whose shipper settings give different buttons. shown()
 * fills in the fields the bean needs, creates and binds one holder, and keeps the row so that
 * text() can read its labels afterwards. Expected ids must be listed in ACTIONS order, because
 * shown() collects them in that order.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The row's texts and which action buttons show for a waybill's status and flags. */
@RunWith(RobolectricTestRunner.class)
public class WaybillListAdapterTest {

    /**
     * Short aliases for the complaint and complaint-record buttons, which appear in almost every
     * expectation.
     */
    private static final int C = R.id.ll_complaint, CR = R.id.ll_complaintRecord;
    /**
     * This order decides the order of the ids that shown() returns, so each check must list its
     * ids in the same order.
     */
    private static final int[] ACTIONS = {R.id.ll_cancel, R.id.ll_cancelConfirm, R.id.ll_loadConfirm, R.id.ll_unloadConfirm,
            R.id.ll_reload, R.id.ll_reUnload, R.id.ll_accounting, R.id.ll_invoicing, R.id.ll_applyForPayment, R.id.ll_evaluation,
            R.id.ll_viewReviews, C, CR, R.id.ll_payInAdvance};

    /**
     * The last bound row, set by shown() and read by text().
     */
    private View row;

    /** Binds one row and returns the ids of the action buttons it shows. */
    private List<Integer> shown(String json) {
        // The fragment is wrapped in braces. Its single-quoted names and values are accepted by
        // Gson's lenient parsing.
        JsonObject o = new Gson().fromJson("{" + json + "}", JsonObject.class);
        // Fills loadQuantity (0) and isMonthlyOrder ("0") only when the fragment lacks them. The
        // unit is always set, so a bare row shows "0吨" as its load weight.
        if (!o.has("loadQuantity")) o.addProperty("loadQuantity", 0);
        if (!o.has("isMonthlyOrder")) o.addProperty("isMonthlyOrder", "0");
        o.addProperty("coalUnitName", "吨");
        WaybillListBean.RecordsBean item = new Gson().fromJson(o, WaybillListBean.RecordsBean.class);
        // An Activity gives the adapter a themed context to inflate the row layout in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaybillListAdapter adapter = new WaybillListAdapter(new ArrayList<>(asList(item)));
        // Creates the holder under a throwaway parent and binds position 0, the only item.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        row = holder.itemView;
        List<Integer> ids = new ArrayList<>();
        // An action counts as shown only when it is VISIBLE; GONE and INVISIBLE buttons are both
        // left out.
        for (int id : ACTIONS) if (holder.getView(id).getVisibility() == View.VISIBLE) ids.add(id);
        return ids;
    }

    private void check(String json, Integer... ids) {
        assertEquals(asList(ids), shown(json));
    }

    private String text(int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void actionsFollowStatusAndFlags() {
        // 第二个货主：机构不二次上传，不独立核算
        TestSupport.session("P0002", 1);
        check("'status':1,'isCancel':0", R.id.ll_cancel, C, CR);
        assertEquals("已接单", text(R.id.tv_status));
        assertEquals("0吨", text(R.id.tv_loadWeight));
        check("'status':1,'isCancel':1,'cancelType':0", R.id.ll_cancelConfirm, C, CR);
        check("'status':1,'isCancel':1,'cancelType':1", C, CR);
        check("'status':2,'isLoadingConfirm':0", R.id.ll_loadConfirm, C, CR);
        // loadQuantity 32.500 is shown as "32.5吨" and driverAverage '4' as "4.0". Pay in advance
        // appears only for a confirmed, non-monthly load; the monthly case follows.
        check("'status':2,'isLoadingConfirm':1,'loadQuantity':32.500,'driverAverage':'4'", C, CR, R.id.ll_payInAdvance);
        assertEquals("32.5吨", text(R.id.tv_loadWeight));
        assertEquals("4.0", text(R.id.tv_driverScore));
        check("'status':2,'isLoadingConfirm':1,'isMonthlyOrder':'1'", C, CR);
        check("'status':3,'isUnloadingConfirm':0", R.id.ll_unloadConfirm, R.id.ll_evaluation, C, CR);
        check("'status':3,'isUnloadingConfirm':1,'isShipmentComment':1", R.id.ll_viewReviews, C, CR);
        // With the default session, a confirmed unloading adds reload, re-unload and accounting,
        // and a monthly confirmed load gains reload.
        TestSupport.session();
        check("'status':3,'isUnloadingConfirm':1", R.id.ll_reload, R.id.ll_reUnload, R.id.ll_accounting, R.id.ll_evaluation, C, CR);
        check("'status':2,'isLoadingConfirm':1,'isMonthlyOrder':'1'", R.id.ll_reload, C, CR);
        check("'status':4,'applyStatus':2", R.id.ll_applyForPayment, R.id.ll_evaluation, C, CR);
        check("'status':4,'applyStatus':1", R.id.ll_evaluation, C, CR);
        // At status 5 ("已打款") the complaint button is gone and only the complaint record remains.
        check("'status':5,'invoiceStatus':0,'isShipmentComment':1", R.id.ll_invoicing, R.id.ll_viewReviews, R.id.ll_complaintRecord);
        assertEquals("已打款", text(R.id.tv_status));
    }
}
