/*
 * The app's home menu, shown only to a logged-in user. initView registers this activity as the
 * click listener of every view in MENU_IDS. onResume shows the menu only when UrlContent.TOKEN is
 * non-empty; otherwise it opens the login screen once, and finishes if the user comes back still
 * without a token. onClick maps each menu id to the screen it opens. The static isExist is true
 * from initView until onDestroy, so other code can tell whether this screen is alive.
 */
package com.lanvalor.wuche_shipper;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyListActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.FeedbackActivity;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.bank.BankCardActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.insurance_policy.InsurancePolicyActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 首页菜单；未登录时先打开登录页
 */
public class MainActivity extends WCBaseActivity {
    /**
     * 首页是否存在，推送据此决定直接跳转还是先走启动页
     */
    public static boolean isExist;
    /**
     * 圆形头像
     */
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform();
    /**
     * initView gives each id here this activity as its click listener. A new id also needs a case
     * in onClick, or a tap only reaches super.onClick.
     */
    private static final int[] MENU_IDS = {R.id.tv_releaseSource, R.id.tv_waybill, R.id.tv_account, R.id.tv_bankCard,
            R.id.tv_dataStatistics, R.id.tv_insurancePolicy, R.id.tv_certification, R.id.tv_feedback,
            R.id.tv_aboutUs, R.id.tv_message, R.id.tv_mySupply};
    /**
     * Hidden while there is no token, so the menu entries can't be tapped before login.
     */
    private View ll_menu;
    /**
     * Set just before the login screen is opened. The next onResume without a token sees it and
     * finishes instead of opening login again, which breaks the loop between this screen and
     * login.
     */
    private boolean mLoginOpened;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        isExist = true;
        appBar(getString(R.string.app_name));
        // The home screen has no back arrow.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        ll_menu = findViewById(R.id.ll_menu);
        for (int id : MENU_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty token, such as one SplashActivity restores from preferences, counts as
        // logged in. This branch returns without touching mLoginOpened.
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            ll_menu.setVisibility(View.VISIBLE);
            return;
        }
        ll_menu.setVisibility(View.GONE);
        // 从登录页未登录返回时退出
        if (mLoginOpened) {
            finish();
            return;
        }
        // The flag is set before login opens, so returning from login without a token ends the
        // app's home screen instead of reopening login.
        mLoginOpened = true;
        openActivity(LoginActivity.class);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Ids with no case below open nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_releaseSource:
                openActivity(ReleaseSourceActivity.class);
                break;
            case R.id.tv_waybill:
                openActivity(WaybillListActivity.class);
                break;
            case R.id.tv_mySupply:
                openActivity(SupplyListActivity.class);
                break;
            case R.id.tv_account:
                openActivity(AccountActivity.class);
                break;
            case R.id.tv_bankCard:
                openActivity(BankCardActivity.class);
                break;
            case R.id.tv_dataStatistics:
                openActivity(DataStatisticsActivity.class);
                break;
            case R.id.tv_insurancePolicy:
                openActivity(InsurancePolicyActivity.class);
                break;
            case R.id.tv_certification:
                openActivity(CertificationActivity.class);
                break;
            case R.id.tv_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.tv_aboutUs:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_message:
                openActivity(MessageActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        isExist = false;
        super.onDestroy();
    }
}
