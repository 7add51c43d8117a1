package com.lanvalor.wuche_shipper;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the splash screen and follows it to the menu it opens. */
    private static ActivityController<MainActivity> launch(Application app) {
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void startLandsOnLoginWithoutSessionAndOnTheMenuWithOne() {
        Application app = RuntimeEnvironment.getApplication();
        UrlContent.TOKEN = "";
        ActivityController<MainActivity> main = launch(app);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_menu).getVisibility());
        main.destroy();
        assertFalse(MainActivity.isExist);

        // 保存的会话：启动后直接进菜单
        TestSupport.session();
        String token = UrlContent.TOKEN;
        SPUtils.put(app, "wc_token", token);
        SPUtils.put(app, "branch_code", "B001");
        SPUtils.put(app, "second_upload_detail_key", "1");
        UrlContent.TOKEN = "";
        UrlContent.SECOND_UPLOAD_DETAIL = "";
        BasesActivity.mHeaders.clear();
        MainActivity menu = launch(app).get();
        assertEquals(token, UrlContent.TOKEN);
        assertEquals("Bearer " + token, BasesActivity.mHeaders.get("Authorization"));
        assertEquals("B001", UrlContent.BRANCH_CODE);
        assertEquals("1", UrlContent.SECOND_UPLOAD_DETAIL);
        assertTrue(MainActivity.isExist);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_menu).getVisibility());

        int[] ids = {R.id.tv_releaseSource, R.id.tv_waybill, R.id.tv_account, R.id.tv_bankCard, R.id.tv_dataStatistics,
                R.id.tv_insurancePolicy, R.id.tv_certification, R.id.tv_feedback, R.id.tv_aboutUs, R.id.tv_message};
        Class<?>[] screens = {ReleaseSourceActivity.class, WaybillListActivity.class, AccountActivity.class,
                BankCardActivity.class, DataStatisticsActivity.class, InsurancePolicyActivity.class,
                CertificationActivity.class, FeedbackActivity.class, AboutUsActivity.class, MessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
