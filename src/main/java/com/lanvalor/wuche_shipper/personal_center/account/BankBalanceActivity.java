/*
 * Sets the bank balance layout and its title. Nothing is loaded here.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 银行余额
 */
public class BankBalanceActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_balance;
    }

    @Override
    protected void initView() {
        appBar("银行余额");
    }
}
