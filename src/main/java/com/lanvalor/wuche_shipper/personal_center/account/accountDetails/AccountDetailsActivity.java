/*
 * Screen that inflates activity_account_details and passes its title to appBar, declaring no data
 * loading or click handling of its own.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 账户明细
 */
public class AccountDetailsActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initView() {
        appBar("账户明细");
    }
}
