/*
 * Screen that inflates activity_transaction_record and passes its title to appBar, declaring no
 * data loading or click handling of its own.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");
    }
}
