/*
 * Robolectric tests of the login flow against the local server that TestSupport.server() exposes,
 * whose store maps phone numbers to accounts and tokens to accounts. Each test opens
 * LoginActivity, either as MainActivity starts it or directly, and fills it through TestSupport
 * helpers. The tests then check three things: the session the app keeps (UrlContent statics, the
 * Authorization header, SPUtils entries), toasts for refused input, and pages and replies fetched
 * over HttpURLConnection. The static session fields outlive a test, so @Before clears them first.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static com.lanvalor.wuche_shipper.TestSupport.click;
import static com.lanvalor.wuche_shipper.TestSupport.fill;
import static com.lanvalor.wuche_shipper.TestSupport.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void noSession() {
        // Clears the static token and the shared header map. Without this, a session from an
        // earlier test in the same JVM would make MainActivity skip login.
        TestSupport.server();
        UrlContent.TOKEN = "";
        BasesActivity.mHeaders.clear();
    }

    @Test
    public void loginFillsSessionAndMenuShows() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no token, MainActivity must start LoginActivity. The intent is captured here rather
        // than launched, so openLogin can drive it.
        Intent toLogin = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = openLogin(toLogin);

        fill(login, "13800000001", "123456", true);
        // The login reply arrives asynchronously, and the activity only finishes after the session
        // is stored. Reading UrlContent.TOKEN before this wait could still give "".
        TestSupport.waitFor("login closes", login::isFinishing);
        String token = UrlContent.TOKEN;
        // assertSame shows the token was issued for this very account object, not just for an
        // equal one.
        assertSame(TestSupport.server().store.accounts.get("13800000001"), TestSupport.server().store.tokens.get(token));
        assertEquals("Bearer " + token, BasesActivity.mHeaders.get("Authorization"));
        assertEquals(token, SPUtils.getString(login, "wc_token"));
        assertEquals("B001", SPUtils.getString(login, "branch_code"));
        assertEquals("1", SPUtils.getString(login, "second_upload_detail_key"));
        assertEquals("P0001", UrlContent.USER_CODE);
        assertEquals("0311-66660001", UrlContent.TEL_PHONE);
        assertEquals("1", UrlContent.IS_TAX);

        // 回到首页显示菜单
        main.pause().resume();
        // Pausing and resuming lets MainActivity re-read the now-stored session.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_menu).getVisibility());
        // 服务器只认有效的令牌
        assertEquals(0, status(UrlContent.USER_INFO_URL, token));
        // No Authorization header and an unknown token both get status 401 in the JSON body.
        assertEquals(401, status(UrlContent.USER_INFO_URL, null));
        assertEquals(401, status(UrlContent.USER_INFO_URL, "bad"));
    }

    @Test
    public void wrongPasswordOrBranchIsRefusedAndLoginCanRetry() {
        LoginActivity login = openLogin(null);
        fill(login, "13800000001", "654321", true);
        TestSupport.waitForToast("手机号或密码错误");
        // A refused login re-enables the button, so the user can retry without reopening the
        // screen.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());

        // 选第二个机构：种子账号不属于它
        click(login.findViewById(R.id.ll_branch));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the second entry of the branch list; index 0 is left as the default.
        shadowOf(picker).clickOnItem(1);
        assertEquals("物车第二机构", ((TextView) login.findViewById(R.id.tv_branch)).getText().toString());
        fill(login, "13800000001", "123456", true);
        TestSupport.waitForToast("该账号不属于所选机构");
        // A refusal leaves the token empty, so no partial session is stored.
        assertEquals("", UrlContent.TOKEN);
    }

    @Test
    public void inputIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin(null);
        // A ten-digit phone number is refused locally.
        fill(login, "1380000000", "123456", true);
        assertEquals(login.getString(R.string.toast1), ShadowToast.getTextOfLatestToast());
        // The password has six characters, but the trailing space makes the app refuse it.
        fill(login, "13800000001", "12345 ", true);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The last argument false leaves privacy consent unchecked.
        fill(login, "13800000001", "123456", false);
        assertEquals("请阅读并同意《隐私政策》", ShadowToast.getTextOfLatestToast());
        // 按钮仍可用说明请求没有发出
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void privacyLinkOpensTheServedPage() throws Exception {
        LoginActivity login = openLogin(null);
        click(login.findViewById(R.id.tv_text));
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(UrlContent.PRIVACY_PROTOCOL_URL, shadowOf(webView).getLastLoadedUrl());
        // Fetches the page directly to prove the server serves HTML at that address, not only that
        // the WebView was pointed there.
        HttpURLConnection c = (HttpURLConnection) new URL(UrlContent.PRIVACY_PROTOCOL_URL).openConnection();
        assertTrue(c.getContentType().startsWith("text/html"));
        assertTrue(read(c.getInputStream()).contains("隐私政策"));
    }

    /** The reply status of a GET with the given token (none when null). */
    static int status(String url, String token) throws Exception {
        // HttpURLConnection.getInputStream throws for HTTP codes of 400 and up. So the 401 checked
        // above must come from the JSON body of a reply below 400.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        String body = read(c.getInputStream());
        // (?s) lets .* span newlines, and the greedy prefix picks the last "status": in the body.
        // For {"status":401,"msg":"x"} this yields "401". With no match, the whole body reaches
        // parseInt and it throws.
        return Integer.parseInt(body.replaceAll("(?s).*\"status\":(\\d+).*", "$1"));
    }

    static String read(InputStream in) {
        // With "\A" as delimiter, the whole stream is one token. An empty stream returns "", and
        // try-with-resources closes the stream.
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
