/*
 * Registration page that only supplies its layout and title; BasesActivity.onCreate calls
 * getContentViewX first and initView after it.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 注册
 */
public class RegisterActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        appBar("注册");
    }
}
