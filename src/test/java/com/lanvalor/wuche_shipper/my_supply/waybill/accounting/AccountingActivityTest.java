/*
 * Robolectric tests of the accounting screen on copies of seeded waybill W0019. Each test copies
 * it under its own code, opens the screen, and waits until the practical fee appears. Editing a
 * quantity or a fee recalculates the fee and shows a confirmation popup. Confirming the popup with
 * a cash fee settles the waybill, which the tests check through the stored fields. Popups are
 * found as the application's latest popup window, so only the most recent one can be inspected.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.waybillField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountingActivityTest {
    /**
     * Set by open(), which each test calls first.
     */
    private AccountingActivity a;

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /** Opens the screen for a copy of seeded W0019: unloaded and confirmed, 35.5 t loaded, 35.1 t unloaded, 85 元/吨. */
    private void open(String code) {
        SupplyTestSupport.copyWaybill("W0019", code);
        a = Robolectric.buildActivity(AccountingActivity.class, new Intent().putExtra("code", code)).setup().get();
        // A non-empty practical fee is the sign that the waybill has loaded into the screen.
        TestSupport.waitFor("accounting", () -> text(a, R.id.tv_deliveryFeePractical).length() > 0);
    }

    private static PopupWindow popup() {
        // The most recent popup window of the application, null before any has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void set(int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Types the cash fee into the latest popup, then taps its confirm.
     */
    private static void confirmPopup(String cash) {
        ((EditText) popup().getContentView().findViewById(R.id.et_deliveryCashFee)).setText(cash);
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    /** Job 16: load, new extra fees, an edit recalculates into the popup, its confirm settles the waybill. */
    @Test
    public void editRecalculatesAndConfirmSettles() {
        open("WT-ACC");
        assertEquals("35.1", text(a, R.id.et_unloadQuantity));
        // 85 × 35.1 = 2983.5, minus (35.5 − 35.1 − 0.2) × 600 = 120, minus 800 prepaid, gives
        // 2063.50.
        assertEquals("2063.50", text(a, R.id.tv_deliveryFeePractical));
        click(a.findViewById(R.id.tv_otherFee));
        Intent other = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherFeeActivity.class.getName(), other.getComponent().getClassName());
        // Feeds back the other-fee screen's 116 result: a fee list plus its sum of 80, which
        // becomes the shown other fee.
        shadowOf(a).receiveResult(other, 116, new Intent().putExtra("bean", SupplyTestSupport.fees("过路费", "80"))
                .putExtra("extraFee", 80.0));
        assertEquals("80.0", text(a, R.id.tv_otherFee));

        // 85 × 35 − (0.5 − 0.2) × 600 + 80 − 800 prepaid = 2075
        set(R.id.et_unloadQuantity, "35");
        // No button is tapped here: changing the quantity by itself recalculates the fee and
        // raises the popup.
        TestSupport.waitFor("popup", () -> popup() != null && popup().isShowing());
        assertEquals("2075.00元", ((TextView) popup().getContentView().findViewById(R.id.tv_deliveryFeePractical)).getText().toString());
        // With a cash fee of 1000, the stored oil fee becomes 2075 − 1000 = 1075.00, and status
        // moves from 3 to 4.
        confirmPopup("1000");
        TestSupport.waitForToast("核算成功");
        assertTrue(a.isFinishing());
        assertEquals("4", waybillField("WT-ACC", "status"));
        assertEquals("35", waybillField("WT-ACC", "unloadQuantity"));
        assertEquals("1075.00", waybillField("WT-ACC", "deliveryOilFee"));
        assertEquals("80.0", waybillField("WT-ACC", "extraFee"));
    }

    /** Empty fields refused, the number filter, no recalculation for the same number, a cash fee over the practical refused. */
    @Test
    public void inputRules() {
        open("WT-ACC2");
        set(R.id.et_abnormalFee, "");
        set(R.id.et_loadQuantity, "");
        click(a.findViewById(R.id.btn_1));
        assertEquals("装车重量不能为空", ShadowToast.getTextOfLatestToast());
        set(R.id.et_loadQuantity, "35.5");
        set(R.id.et_unloadQuantity, "");
        click(a.findViewById(R.id.btn_1));
        assertEquals("卸车重量不能为空", ShadowToast.getTextOfLatestToast());
        set(R.id.et_unloadQuantity, ".5");
        assertEquals("0.5", text(a, R.id.et_unloadQuantity));
        set(R.id.et_unloadQuantity, "35.12345");
        assertEquals("35.123", text(a, R.id.et_unloadQuantity));
        set(R.id.et_unloadQuantity, "07");
        assertEquals("0", text(a, R.id.et_unloadQuantity));
        // "0" passes the unload check, so the next refusal concerns the empty abnormal fee.
        click(a.findViewById(R.id.btn_1));
        assertEquals("异常费不能为空", ShadowToast.getTextOfLatestToast());

        set(R.id.et_unloadQuantity, "35.1");
        set(R.id.et_abnormalFee, "5");
        TestSupport.waitFor("popup", () -> popup() != null && popup().isShowing());
        // "5.00" equals the 5 just used, so no recalculation runs: neither the latest dialog nor
        // the popup is showing afterwards.
        popup().dismiss();
        set(R.id.et_abnormalFee, "5.00");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(popup().isShowing());

        set(R.id.et_abnormalFee, "10");
        TestSupport.waitFor("popup again", () -> popup().isShowing());
        // An empty cash fee is refused at once by a toast. A cash fee above the practical fee is
        // refused only after the request, hence the wait. In both cases the screen stays open and
        // status stays 3.
        confirmPopup("");
        assertEquals("请输入现金运费", ShadowToast.getTextOfLatestToast());
        confirmPopup("99999");
        TestSupport.waitForToast("现金运费不能大于实付运费");
        assertFalse(a.isFinishing());
        assertEquals("3", waybillField("WT-ACC2", "status"));
    }
}
