/*
 * Tests the unloading confirmation screen on copies of seeded waybill W0016. One copy is confirmed
 * with a receipt number, an abnormal fee and other fees; another is turned down. Each outcome is
 * checked in the stored waybill. The two switches expand the receipt and abnormal sections. With
 * both switches on, save refuses first a missing receipt number, then a missing abnormal fee.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.waybillField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnloadingConfirmActivityTest {

    @Before
    public void signIn() {
        TestSupport.session();
    }

    /** The screen for a copy of seeded W0016 (unloaded, waiting for the shipper's confirmation). */
    static UnloadingConfirmActivity open(String code) {
        SupplyTestSupport.copyWaybill("W0016", code);
        UnloadingConfirmActivity a = Robolectric.buildActivity(UnloadingConfirmActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        // A non-empty driver name is the sign that the waybill has loaded.
        TestSupport.waitFor("unloading", () -> text(a, R.id.tv_driverName).length() > 0);
        return a;
    }

    /** Job 17: the unloading shown; receipt and abnormal sections by their switches; confirm or turn down. */
    @Test
    public void confirmsOrTurnsDownTheUnloading() {
        UnloadingConfirmActivity a = open("WT-UNL1");
        assertEquals("32.1吨", text(a, R.id.tv_unloadWeight));
        // The receipt section stays collapsed until its switch is turned on.
        assertFalse(a.el_layout1.isExpanded());
        a.sc_switch1.setChecked(true);
        a.sc_switch2.setChecked(true);
        assertTrue(a.el_layout1.isExpanded() && a.el_layout2.isExpanded());

        click(a.findViewById(R.id.ll_otherFee));
        Intent other = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherFeeActivity.class.getName(), other.getComponent().getClassName());
        // Feeds back the other-fee screen's 116 result, a fee list plus its sum of 60.
        shadowOf(a).receiveResult(other, 116, new Intent().putExtra("bean", SupplyTestSupport.fees("压车费", "60"))
                .putExtra("extraFee", 60.0));
        assertEquals("60.0", text(a, R.id.tv_otherFee));

        click(a.findViewById(R.id.btn_save));
        assertEquals("请输入回单号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_receiptNumber)).setText("HD-9");
        click(a.findViewById(R.id.btn_save));
        assertEquals("请输入异常费用", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_abnormalFee)).setText("20");
        ((EditText) a.findViewById(R.id.et_exceptionNotes)).setText("少卸0.4吨");
        click(a.findViewById(R.id.btn_save));
        TestSupport.waitForToast("卸货已确认");
        assertTrue(a.isFinishing());
        assertEquals("1", waybillField("WT-UNL1", "isUnloadingConfirm"));
        assertEquals("HD-9", waybillField("WT-UNL1", "receiptNumber"));
        // The fees are stored with two decimals: "20" becomes "20.00" and 60.0 becomes "60.00".
        assertEquals("20.00", waybillField("WT-UNL1", "abnormalFee"));
        assertEquals("60.00", waybillField("WT-UNL1", "extraFee"));

        // A second copy under its own code, so the turn-down starts from the unconfirmed seed
        // state rather than the state just saved.
        UnloadingConfirmActivity b = open("WT-UNL2");
        click(b.findViewById(R.id.btn_turnDown));
        TestSupport.waitForToast("卸货已驳回");
        assertTrue(b.isFinishing());
        // Turning down the unloading sets the stored status back to 2.
        assertEquals("2", waybillField("WT-UNL2", "status"));
    }
}
