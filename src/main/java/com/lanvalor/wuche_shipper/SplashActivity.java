/*
 * Startup screen that restores the saved token, branch code and upload setting from
 * SharedPreferences into UrlContent, then rebuilds the Authorization and deviceId headers. When a
 * token exists, it also restores the user code and name, registers the push alias and tags, and
 * requests the user info, which loadMore applies through LoginActivity.setUserInfo. It then opens
 * MainActivity and, if the launching intent carries a "notificationExtras" payload, routes it to
 * the matching screen. Everything happens in initView, which ends by finishing the splash.
 */
package com.lanvalor.wuche_shipper;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * 启动页：恢复保存的登录信息并重新获取用户信息，打开首页；由推送打开时再跳到推送对应的页面
 */
public class SplashActivity extends WCBaseActivity implements BaseView<String> {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // These three values are restored whether or not a token is present.
        UrlContent.TOKEN = SPUtils.getString(this, "wc_token");
        UrlContent.BRANCH_CODE = SPUtils.getString(this, "branch_code");
        UrlContent.SECOND_UPLOAD_DETAIL = SPUtils.getString(this, "second_upload_detail_key");
        // 请求头与登录成功时一致
        mHeaders.clear();
        // The headers are rebuilt from the restored token before the user info request below uses
        // them.
        mHeaders.put("Authorization", "Bearer " + UrlContent.TOKEN);
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            UrlContent.USER_CODE = SPUtils.getString(this, "user_code");
            UrlContent.HUOZHUNAME = SPUtils.getString(this, "huozhu_name");
            setALiasAndTags();
            mParams.clear();
            // The response is handled by the BaseView callbacks below, and loadMore is the one
            // that applies user info.
            new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 202);
        }
        // Home is opened first, so a screen opened by route lands on top of it and back leads
        // home.
        openActivity(MainActivity.class);
        String extra = getIntent().getStringExtra("notificationExtras");
        if (!TextUtils.isEmpty(extra)) {
            route(extra);
        }
        finish();
    }

    /**
     * 用户信息，与登录后相同
     */
    @Override
    public void loadMore(String result) {
        // Applies the user-info response in the same way as after a fresh login.
        LoginActivity.setUserInfo(result);
    }

    @Override
    public void success(String result) {
    }

    @Override
    public void refresh(String result) {
    }

    @Override
    public void others(String data, int flag) {
    }

    @Override
    public void failed(String errorMessage) {
        // Only failures are reported. The success, refresh and others callbacks do nothing here.
        toastShow(errorMessage);
    }

    /**
     * 与 MyReceiver 在首页存在时的跳转相同
     */
    private void route(String extra) {
        // Parses the push payload as a PushBean and returns silently if that fails. A system
        // message ("1") opens the message list. Otherwise params must be "key=value", and the part
        // after the first "=" is used: "code=A1" gives "A1". Type 2001 opens the waybill detail
        // and 2003 the quote list, both with extra "code", while 2002 opens the waybill list with
        // "mainOrderCode". Any other type, or params without "=", opens nothing.
        PushBean bean;
        try {
            bean = JsonUtils.GsonToBean(extra, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if ("1".equals(bean.getIsSystem())) {
            openActivity(MessageActivity.class);
            return;
        }
        String[] arrs = bean.getParams().split("=");
        if (arrs.length < 2) {
            return;
        }
        Intent intent;
        switch (bean.getType()) {
            case "2001"://物流运单详情
                intent = new Intent(this, WaybillInfoActivity.class);
                intent.putExtra("code", arrs[1]);
                break;
            case "2003"://报价列表
                intent = new Intent(this, QuoteActivity.class);
                intent.putExtra("code", arrs[1]);
                break;
            case "2002"://运单列表
                intent = new Intent(this, WaybillListActivity.class);
                intent.putExtra("mainOrderCode", arrs[1]);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
