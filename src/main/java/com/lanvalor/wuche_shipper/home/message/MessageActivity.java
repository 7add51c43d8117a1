/*
 * Message screen that only inflates its layout and sets the title. MainActivity's menu opens it,
 * and so does SplashActivity for system pushes.
 */
package com.lanvalor.wuche_shipper.home.message;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 消息
 */
public class MessageActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("消息");
    }
}
