/*
 * Covers the launch path with and without a session. The splash screen must finish at once and
 * start MainActivity. With an empty token the menu stays hidden and login is started. After a
 * sign-in and a simulated process restart, the menu shows, the session values, header and push
 * alias come back, and each menu entry starts its own screen. Static state in UrlContent,
 * BasesActivity.mHeaders and JPushInterface.alias carries over between these steps.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.FeedbackActivity;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.bank.BankCardActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.insurance_policy.InsurancePolicyActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.xu.xbase.bases.BasesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the splash screen and follows it to the menu it opens. */
    private static ActivityController<MainActivity> launch(Application app) {
        // The splash screen finishes itself; the activity it started is taken from the shadow
        // application and must be MainActivity.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The values of UrlContent but the URLs. */
    private static Map<String, Object> sessionValues() throws IllegalAccessException {
        Map<String, Object> values = new HashMap<>();
        // f.get(null) reads static fields; comparing two of these maps with equals checks every
        // non-URL value.
        for (Field f : UrlContent.class.getFields()) if (!f.getName().contains("_URL")) values.put(f.getName(), f.get(null));
        return values;
    }

    @Test
    public void startLandsOnLoginWithoutSessionAndOnTheMenuWithOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty token means there is no session, so MainActivity starts login.
        UrlContent.TOKEN = "";
        ActivityController<MainActivity> main = launch(app);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_menu).getVisibility());
        main.destroy();
        // Destroying MainActivity must clear its static isExist flag, which is set again after the
        // restart.
        assertFalse(MainActivity.isExist);

        // 保存的会话：进程重启（内存清空、偏好保留）后直接进菜单，用户信息重新获取
        TestSupport.session();
        // A snapshot of what the login replies wrote, compared after the restart.
        Map<String, Object> loggedIn = sessionValues();
        // 登录时写入的值都清空（地址和登录不改的值保留）
        for (Field f : UrlContent.class.getFields()) {
            // Final fields cannot be set, and each field reset here must accept a String value.
            if (!f.getName().matches(".*_URL.*|DEVICE_ID|PARTY_TYPE") && !Modifier.isFinal(f.getModifiers())) f.set(null, "");
        }
        // The header and push alias also live only in memory, so they are cleared to prove the
        // restart restores them.
        BasesActivity.mHeaders.clear();
        JPushInterface.alias = null;
        MainActivity menu = launch(app).get();
        // TEL_PHONE was blanked above, so its becoming non-empty marks the arrival of the
        // user-info reply.
        TestSupport.waitFor("user info", () -> !UrlContent.TEL_PHONE.isEmpty());
        // Whether read back from preferences or fetched again, every non-URL value must equal its
        // value before the restart.
        assertEquals(loggedIn, sessionValues());
        assertEquals("Bearer " + UrlContent.TOKEN, BasesActivity.mHeaders.get("Authorization"));
        // The alias is the seeded account's code.
        assertEquals("P0001", JPushInterface.alias);
        assertTrue(MainActivity.isExist);
        // With a session, no login screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_menu).getVisibility());
        menu.findViewById(R.id.tv_aboutUs).performClick();
        // The screen is built from the intent the click started, so it gets the menu's real
        // extras.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("0311-66660001", ((TextView) about.findViewById(R.id.tv_tel)).getText().toString());
        menu.findViewById(R.id.tv_releaseSource).performClick();
        Activity release = Robolectric.buildActivity(ReleaseSourceActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The order screen shows the seeded shipper's name.
        assertEquals("测试货主", ((TextView) release.findViewById(R.id.zhidanren)).getText().toString());

        // Parallel arrays: a click on ids[i] must start screens[i].
        int[] ids = {R.id.tv_releaseSource, R.id.tv_waybill, R.id.tv_account, R.id.tv_bankCard, R.id.tv_dataStatistics,
                R.id.tv_insurancePolicy, R.id.tv_certification, R.id.tv_feedback, R.id.tv_aboutUs, R.id.tv_message};
        Class<?>[] screens = {ReleaseSourceActivity.class, WaybillListActivity.class, AccountActivity.class,
                BankCardActivity.class, DataStatisticsActivity.class, InsurancePolicyActivity.class,
                CertificationActivity.class, FeedbackActivity.class, AboutUsActivity.class, MessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the start it returns, so each click is checked
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
