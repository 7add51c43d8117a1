/*
 * Drives the personal certification form end to end against the stub server. The test first
 * removes the shipper's stored certification and checks that an empty save is refused. It then
 * fills every field, including a faked city result, an expiry date and three image uploads, and
 * saves. It reads the record straight from AccountData to check what the server stored. Finally it
 * opens a second activity to see the same values loaded back.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.AccountData;
import com.lanvalor.stubserver.StubServer;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    /**
     * Builds and starts a new activity, then waits until the account field shows the phone number.
     * Callers take that as the sign that the form's load has answered before they read or edit any
     * field.
     */
    static CertificationActivity open() {
        CertificationActivity a = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TestSupport.waitFor("form loaded", () -> text(a, R.id.tv_account).equals("13800000001"));
        return a;
    }

    @Test
    public void personFormIsCheckedSavedAndLoadedBack() throws Exception {
        TestSupport.session();
        // A static field, so it has to be set before open() builds the activity for the form to
        // pick it up.
        UrlContent.PARTY_TYPE = "SHIPMENT";
        // Changed under the store's lock, the same one the bank tests take. With P0001's record
        // gone, the form opens empty and the first save is refused.
        synchronized (TestSupport.server().store) {
            AccountData.DATA.certifications.remove("P0001");
        }
        CertificationActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.rl_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_layout1).getVisibility());
        click(a.findViewById(R.id.btn_save));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());

        set(a, R.id.et_identityNumber, "140105199001011234");
        set(a, R.id.et_linkName, "王货主");
        set(a, R.id.et_address, "迎泽大街1号");
        click(a.findViewById(R.id.tv_accountCity));
        Intent toCity = shadowOf(a).getNextStartedActivity();
        // The city screen is never run here: its result is faked with the four extras the form
        // reads, under code 110.
        shadowOf(a).receiveResult(toCity, 110, new Intent().putExtra("province", "山西省").putExtra("city", "太原市")
                .putExtra("provinceCode", "140000").putExtra("cityCode", "140100"));
        click(a.findViewById(R.id.cl_layout1));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is January and the label must read 2030-01-01.
        date.updateDate(2030, 0, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2030-01-01", text(a, R.id.tv_idTime1));

        int[] images = {R.id.ll_image1, R.id.ll_image2, R.id.ll_image3};
        int[] states = {R.id.tv_text1_1, R.id.tv_text2_1, R.id.tv_text3_1};
        // Uploads go one at a time: each row's status text must change before the next row is
        // clicked.
        for (int i = 0; i < images.length; i++) {
            click(a.findViewById(images[i]));
            answerImagePick(a, "image " + i);
            int state = states[i];
            TestSupport.waitFor("upload " + i, () -> text(a, state).equals("已上传"));
        }
        click(a.findViewById(R.id.btn_save));
        TestSupport.waitFor("submitted", () -> text(a, R.id.tv_authStatus).equals("审核中"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_layout).getVisibility());

        JsonObject saved = AccountData.DATA.certifications.get("P0001");
        assertEquals("140105199001011234", saved.get("identityNumber").getAsString());
        assertEquals("140100", saved.get("cityCode").getAsString());
        assertEquals("2030-01-01", saved.get("idCardExpire").getAsString());
        assertEquals(1, saved.get("authStatus").getAsInt());
        assertTrue(saved.get("image3").getAsString().startsWith(StubServer.HOST + "/file/"));

        // A fresh instance shows that the values come back from the server, not from state left in
        // the first activity.
        CertificationActivity again = open();
        assertEquals("王货主", text(again, R.id.et_linkName));
        assertEquals("山西省太原市", text(again, R.id.tv_accountCity));
        assertEquals("已上传", text(again, R.id.tv_text3_1));
        assertEquals("审核中", text(again, R.id.tv_authStatus));
    }
}
