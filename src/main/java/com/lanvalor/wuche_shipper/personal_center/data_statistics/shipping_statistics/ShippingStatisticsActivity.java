package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 发货统计
 */
public class ShippingStatisticsActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_shipping_statistics;
    }

    @Override
    protected void initView() {
        appBar("发货统计");
    }
}
