package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 开票列表
 */
public class InvoiceListActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initView() {
        appBar("开票列表");
    }
}
