/*
 * Screen that inflates activity_withdrawal_record and passes its title to appBar, declaring no
 * data loading or click handling of its own.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initView() {
        appBar("提现记录");
    }
}
