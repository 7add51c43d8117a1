/*
 * Shows the app name and version from PackageManager and the service phone and website from
 * UrlContent. The phone row opens the dialer, and the website, privacy policy and logistics
 * agreement rows each open WebActivity with a title and a URL.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 关于我们：应用名称和版本、机构客服电话、官方网站、隐私政策和物流协议
 */
public class AboutUsActivity extends WCBaseActivity {
    TextView tv_version;
    ImageView iv_logo;
    TextView tv_appName;
    TextView tv_url;
    TextView tv_tel;
    TextView tv_text;
    TextView tv_text1;
    TextView tv_versionNumber;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        PackageManager pm = getPackageManager();
        try {
            // Reads this app's own package with flags 0. If the lookup throws, the three text
            // views keep their layout text.
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            tv_appName.setText(info.applicationInfo.loadLabel(pm));
            // With versionName 1.2.0, the two views show "版本 1.2.0" and "v1.2.0".
            tv_version.setText(String.format("版本 %s", info.versionName));
            tv_versionNumber.setText(String.format("v%s", info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_tel.setText(UrlContent.TEL_PHONE);
        tv_url.setText(UrlContent.OFFICIAL_WEBSITE_URL);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout://客服电话
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so it needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UrlContent.TEL_PHONE)));
                break;
            case R.id.ll_layout1://官方网站
                openWeb("官方网站", UrlContent.OFFICIAL_WEBSITE_URL);
                break;
            case R.id.tv_text2://隐私政策
                openWeb("隐私政策", UrlContent.PRIVACY_PROTOCOL_URL);
                break;
            case R.id.tv_text3://物流协议
                openWeb("物流协议", UrlContent.TRANSFER_AGREEMENT_URL);
                break;
        }
    }

    /**
     * mBundle is shared and is cleared first, so the page gets only this title and url.
     */
    private void openWeb(String title, String url) {
        mBundle.clear();
        mBundle.putString("title", title);
        mBundle.putString("url", url);
        openActivity(WebActivity.class, mBundle);
    }
}
