/*
 * Fills one item_insurance_policy row for each InsurancePolicyBean.RecordsBean, setting six text
 * views from the record's fields in convert.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 保单列表的一行：保单号、订单号、运单号、货主、司机、投保时间
 */
public class InsurancePolicyAdapter extends BaseQuickAdapter<InsurancePolicyBean.RecordsBean, BaseViewHolder> {
    /**
     * data may be null; rows can be supplied later through the base adapter.
     */
    public InsurancePolicyAdapter(@Nullable List<InsurancePolicyBean.RecordsBean> data) {
        super(R.layout.item_insurance_policy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsurancePolicyBean.RecordsBean item) {
        // The setText calls chain on the same holder; openInsurePDF is not shown in the row.
        helper.setText(R.id.tv_policyNo, item.getPolicyNo())
                .setText(R.id.tv_mainOrderNumber, item.getMainOrderNumber())
                .setText(R.id.tv_orderDetailNumber, item.getOrderDetailNumber())
                .setText(R.id.tv_shipmentName, item.getShipmentName())
                .setText(R.id.tv_driverName, item.getDriverName())
                .setText(R.id.tv_gmtCreated, item.getGmtCreated());
    }
}
