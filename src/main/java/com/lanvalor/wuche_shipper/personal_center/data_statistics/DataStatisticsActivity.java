/*
 * Shows the data statistics menu and opens the matching screen when one of its four rows is
 * tapped. The layout id comes from getContentViewX and the title is set in initView; both are
 * hooks of the base activity.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class DataStatisticsActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_data_statistics;
    }


    @Override
    protected void initView() {
        appBar("数据统计");
    }


    @OnClick({R.id.rl_layout1, R.id.rl_layout2, R.id.rl_layout3, R.id.rl_layout4})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout1:
                openActivity(ShippingStatisticsActivity.class);
                break;
            case R.id.rl_layout2:
                openActivity(ReceiptStatisticsActivity.class);
                break;
            case R.id.rl_layout3:
                openActivity(FreightStatisticsActivity.class);
                break;
            case R.id.rl_layout4:
                openActivity(InvoiceListActivity.class);
                break;
        }
    }
}
