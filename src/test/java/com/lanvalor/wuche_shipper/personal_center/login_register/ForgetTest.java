/*
 * Tests password recovery in ForgetActivity against the stub server, without a session. upload()
 * runs the real ForgetUploadImageActivity for one image row: it writes a cache file as the picked
 * image and returns the URL the screen hands back. The first test checks the stored bytes, the
 * view popup and a refused upload with a bad signature. The second runs a full recovery that moves
 * the account to a new phone, then logs in with it. The third checks the order of local refusals,
 * then a wrong code that the server refuses, leaving the password unchanged.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.stubserver.AuthApi;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.xu.xbase.bases.BasesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetTest {

    @Before
    public void noSession() {
        // Called first so the stub server is up before any activity loads. Token and headers are
        // cleared so that requests go out without a login.
        TestSupport.server();
        UrlContent.TOKEN = "";
        BasesActivity.mHeaders.clear();
    }

    private static ForgetActivity openForget() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        TextView branch = forget.findViewById(R.id.tv_branch);
        // The branch label filling in is taken as the branch list having loaded.
        TestSupport.waitFor("branches", () -> branch.getText().length() > 0);
        return forget;
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens the upload screen from the row, picks a file there and hands its result back. */
    private static String upload(ForgetActivity forget, int row, String content) throws Exception {
        TestSupport.click(forget.findViewById(row));
        // Taken as a for-result start, so the same intent can be used below to deliver the upload
        // screen's result.
        Intent open = shadowOf(forget).getNextStartedActivityForResult().intent;
        ForgetUploadImageActivity up = Robolectric.buildActivity(ForgetUploadImageActivity.class, open).setup().get();
        TestSupport.click(up.findViewById(R.id.btn_uploadImg));
        Intent pick = shadowOf(up).getNextStartedActivityForResult().intent;
        // The name includes the row id, so each row writes its own file.
        File file = new File(up.getCacheDir(), "id" + row + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        // Fakes the system picker returning the file's Uri.
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload is taken as done once the upload screen finishes.
        TestSupport.waitFor("upload", up::isFinishing);
        assertEquals(ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, shadowOf(up).getResultCode());
        String url = shadowOf(up).getResultIntent().getStringExtra("url");
        shadowOf(forget).receiveResult(open, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        return url;
    }

    @Test
    public void uploadReturnsTheStoredImageUrl() throws Exception {
        ForgetActivity forget = openForget();
        String url = upload(forget, R.id.ll_image1, "front");
        // The last path segment of the URL is the key of the bytes in store.files.
        String id = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals("front".getBytes(StandardCharsets.UTF_8), TestSupport.server().store.files.get(id));
        assertEquals("已上传", ((TextView) forget.findViewById(R.id.tv_text1)).getText().toString());
        // 再次打开时带上已上传的地址，弹窗可查看图片
        TestSupport.click(forget.findViewById(R.id.ll_image1));
        Intent again = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals(0, again.getIntExtra("type", -1));
        assertEquals(url, again.getStringExtra("url"));
        ForgetUploadImageActivity up = Robolectric.buildActivity(ForgetUploadImageActivity.class, again).setup().get();
        TestSupport.click(up.findViewById(R.id.btn_uploadImg));
        // Once a URL exists, the upload button is expected to open a popup; its view item opens
        // the pager with that single URL.
        PopupWindow popup = shadowOf(up.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_look).performClick();
        Intent look = shadowOf(up).getNextStartedActivity();
        assertEquals(Collections.singletonList(url), look.getSerializableExtra("imageList"));
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, look).setup().get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager)).getAdapter().getCount());
        // 签名不对的上传被拒绝
        HttpURLConnection c = (HttpURLConnection) new URL(UrlContent.FORGET_UPLOAD_IMAGE_URL + "bad").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("a=b".getBytes(StandardCharsets.UTF_8));
        assertTrue(LoginTest.read(c.getInputStream()).contains("签名错误"));
    }

    @Test
    public void recoveryWithNewPhoneAndPasswordThenLogsIn() throws Exception {
        ForgetActivity forget = openForget();
        TestSupport.click(forget.findViewById(R.id.ll_branch));
        // Item 1 of the branch dialog; the login below picks the same index.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ((CheckBox) forget.findViewById(R.id.checkbox)).setChecked(true);
        text(forget, R.id.et_originalPhone, "13800000002");
        text(forget, R.id.et_newPhone, "13800000003");
        TestSupport.click(forget.findViewById(R.id.btn_getVerificationCode));
        TestSupport.waitForToast("验证码已发送");
        // The code the server sent is read from AuthApi.SMS_CODES, keyed by the new phone.
        String code = AuthApi.SMS_CODES.get("13800000003");
        assertNotNull(code);
        text(forget, R.id.et_verificationCode, code);
        text(forget, R.id.et_newPassword1, "abc12345");
        text(forget, R.id.et_newPassword2, "abc12345");
        int[] rows = {R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4};
        // All four rows must be uploaded before the reset is accepted.
        for (int row : rows) upload(forget, row, "image" + row);
        TestSupport.click(forget.findViewById(R.id.btn_resetPassword));
        TestSupport.waitForToast("密码重置成功");
        assertTrue(forget.isFinishing());

        LoginActivity login = TestSupport.openLogin(null);
        TestSupport.click(login.findViewById(R.id.ll_branch));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestSupport.fill(login, "13800000003", "abc12345", true);
        TestSupport.waitFor("login closes", login::isFinishing);
        // Logging in with the new phone gives P0002 and the old phone's entry is gone, so the
        // account itself moved.
        assertEquals("P0002", UrlContent.USER_CODE);
        assertNull(TestSupport.server().store.accounts.get("13800000002"));
    }

    @Test
    public void resetRefusals() {
        ForgetActivity forget = openForget();
        text(forget, R.id.et_newPhone, "13800000001");
        // With no verification code the form refuses before any request is sent.
        TestSupport.click(forget.findViewById(R.id.btn_resetPassword));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        text(forget, R.id.et_verificationCode, "000000");
        text(forget, R.id.et_newPassword1, "abcdef");
        text(forget, R.id.et_newPassword2, "abcdeg");
        TestSupport.click(forget.findViewById(R.id.btn_resetPassword));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((CheckBox) forget.findViewById(R.id.checkbox)).setChecked(true);
        text(forget, R.id.et_originalPhone, "13800000001");
        text(forget, R.id.et_newPassword2, "abcdef");
        TestSupport.click(forget.findViewById(R.id.btn_resetPassword));
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        // 验证码不对时服务器拒绝，密码不变
        ((CheckBox) forget.findViewById(R.id.checkbox)).setChecked(false);
        // A known code is stored, so the typed 000000 is wrong and the server must refuse it.
        AuthApi.SMS_CODES.put("13800000001", "123123");
        TestSupport.click(forget.findViewById(R.id.btn_resetPassword));
        TestSupport.waitForToast("验证码错误");
        // The stored password stays 123456 after the refused reset.
        assertEquals("123456", TestSupport.server().store.accounts.get("13800000001").password);
    }
}
