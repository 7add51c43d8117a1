/*
 * Tests the other-fee editor. It starts with the fee list passed in as "bean", one row per fee in
 * ll_fees, and lets rows be added and deleted. It refuses to confirm while any name or amount is
 * empty, checking the name before the amount. On confirm it finishes with result code 116,
 * carrying the edited list and its sum. The accounting and unloading tests feed this same 116
 * result back to their screens.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherFeeActivityTest {

    static void fill(View row, String name, String fee) {
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_fee)).setText(fee);
    }

    /** The fee list handed in is edited (add, delete, empty fields refused) and handed back with its sum -> 116. */
    @SuppressWarnings("unchecked")
    @Test
    public void editsTheFeesAndHandsThemBack() {
        OtherFeeActivity a = Robolectric.buildActivity(OtherFeeActivity.class,
                new Intent().putExtra("bean", SupplyTestSupport.fees("装卸费", "100"))).setup().get();
        LinearLayout rows = a.findViewById(R.id.ll_fees);
        assertEquals(1, rows.getChildCount());
        assertEquals("装卸费", ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).getText().toString());

        // Two adds give three rows, the new ones empty, so the first confirm fails on a missing
        // name.
        a.findViewById(R.id.btn_add).performClick();
        a.findViewById(R.id.btn_add).performClick();
        assertEquals(3, rows.getChildCount());
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入费用名称", ShadowToast.getTextOfLatestToast());
        fill(rows.getChildAt(1), "过路费", "");
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入费用金额", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        fill(rows.getChildAt(1), "过路费", "35.5");
        // Deleting the still-empty third row leaves two filled rows, so the next confirm succeeds.
        rows.getChildAt(2).findViewById(R.id.tv_delete).performClick();
        assertEquals(2, rows.getChildCount());

        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
        assertEquals(116, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        ArrayList<OtherBean> back = (ArrayList<OtherBean>) result.getSerializableExtra("bean");
        assertEquals(2, back.size());
        assertEquals("35.5", back.get(1).getFee());
        // The returned sum is 100 + 35.5 = 135.5.
        assertEquals(135.5, result.getDoubleExtra("extraFee", 0), 0.001);
    }
}
