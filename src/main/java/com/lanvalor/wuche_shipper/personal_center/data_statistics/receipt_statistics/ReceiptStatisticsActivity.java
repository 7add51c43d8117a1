package com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 收货统计
 */
public class ReceiptStatisticsActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_receipt_statistics;
    }

    @Override
    protected void initView() {
        appBar("收货统计");
    }
}
