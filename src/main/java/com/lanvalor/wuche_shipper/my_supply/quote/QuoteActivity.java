/*
 * Screen titled 报价列表 that only sets its layout and app-bar title; it loads no data and handles no
 * input.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 报价列表（推送打开）
 */
public class QuoteActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_quote;
    }

    @Override
    protected void initView() {
        appBar("报价列表");
    }
}
