package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The row's texts and which action buttons show for a waybill's status and flags. */
@RunWith(RobolectricTestRunner.class)
public class WaybillListAdapterTest {

    private static final int[] ACTIONS = {R.id.ll_cancel, R.id.ll_cancelConfirm, R.id.ll_loadConfirm, R.id.ll_unloadConfirm,
            R.id.ll_reload, R.id.ll_reUnload, R.id.ll_accounting, R.id.ll_invoicing, R.id.ll_applyForPayment, R.id.ll_evaluation,
            R.id.ll_viewReviews, R.id.ll_complaint, R.id.ll_complaintRecord, R.id.ll_payInAdvance};

    @After
    public void resetFlags() {
        UrlContent.SECOND_UPLOAD_DETAIL = "";
        UrlContent.INDEPENDENT_CHECKOUT = "";
    }

    /** Binds one row and returns the ids of the action buttons it shows. */
    private static List<Integer> shown(View[] row, String json) {
        JsonObject o = new Gson().fromJson("{" + json + "}", JsonObject.class);
        if (!o.has("loadQuantity")) o.addProperty("loadQuantity", 0);
        if (!o.has("isMonthlyOrder")) o.addProperty("isMonthlyOrder", "0");
        o.addProperty("coalUnitName", "吨");
        WaybillListBean.RecordsBean item = new Gson().fromJson(o, WaybillListBean.RecordsBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaybillListAdapter adapter = new WaybillListAdapter(new ArrayList<>(Arrays.asList(item)));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        row[0] = holder.itemView;
        List<Integer> ids = new ArrayList<>();
        for (int id : ACTIONS) if (holder.getView(id).getVisibility() == View.VISIBLE) ids.add(id);
        return ids;
    }

    private static List<Integer> ids(int... ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) list.add(id);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void actionsFollowStatusAndFlags() {
        View[] row = new View[1];
        UrlContent.SECOND_UPLOAD_DETAIL = "0";
        UrlContent.INDEPENDENT_CHECKOUT = "1";
        UrlContent.ACCOUNTING = "1";
        UrlContent.APPLY_FOR_MONEY = "1";
        assertEquals(ids(R.id.ll_cancel, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":1,\"isCancel\":0"));
        assertEquals("已接单", text(row[0], R.id.tv_status));
        assertEquals("0吨", text(row[0], R.id.tv_loadWeight));
        assertEquals(ids(R.id.ll_cancelConfirm, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":1,\"isCancel\":1,\"cancelType\":0"));
        assertEquals(ids(R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":1,\"isCancel\":1,\"cancelType\":1"));
        assertEquals(ids(R.id.ll_loadConfirm, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":2,\"isLoadingConfirm\":0"));
        assertEquals(ids(R.id.ll_complaint, R.id.ll_complaintRecord, R.id.ll_payInAdvance),
                shown(row, "\"status\":2,\"isLoadingConfirm\":1,\"loadQuantity\":32.500,\"driverAverage\":\"4\""));
        assertEquals("32.5吨", text(row[0], R.id.tv_loadWeight));
        assertEquals("4.0", text(row[0], R.id.tv_driverScore));
        assertEquals(ids(R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":2,\"isLoadingConfirm\":1,\"isMonthlyOrder\":\"1\""));
        assertEquals(ids(R.id.ll_unloadConfirm, R.id.ll_evaluation, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":3,\"isLoadingConfirm\":0,\"isUnloadingConfirm\":0"));
        assertEquals(ids(R.id.ll_accounting, R.id.ll_viewReviews, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":3,\"isLoadingConfirm\":0,\"isUnloadingConfirm\":1,\"isShipmentComment\":1"));
        UrlContent.INDEPENDENT_CHECKOUT = "0";
        UrlContent.SECOND_UPLOAD_DETAIL = "1";
        assertEquals(ids(R.id.ll_reload, R.id.ll_reUnload, R.id.ll_evaluation, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":3,\"isLoadingConfirm\":0,\"isUnloadingConfirm\":1"));
        assertEquals(ids(R.id.ll_reload, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":2,\"isLoadingConfirm\":1,\"isMonthlyOrder\":\"1\""));
        assertEquals(ids(R.id.ll_applyForPayment, R.id.ll_evaluation, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":4,\"applyStatus\":2"));
        assertEquals(ids(R.id.ll_evaluation, R.id.ll_complaint, R.id.ll_complaintRecord),
                shown(row, "\"status\":4,\"applyStatus\":1"));
        assertEquals(ids(R.id.ll_invoicing, R.id.ll_viewReviews, R.id.ll_complaintRecord),
                shown(row, "\"status\":5,\"invoiceStatus\":0,\"isShipmentComment\":1"));
        assertEquals("已打款", text(row[0], R.id.tv_status));
    }
}
