/*
 * Renders one waybill record per row, using the item_shipping_statistics layout; the annotation
 * allows the list passed in to be null.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FreightStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> {


    public FreightStatisticsAdapter(@Nullable List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_shipping_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {

        // Fills the row by view id exactly as coded: shipper name into tv_consigneeName, consignee
        // name into tv_coalTypeName, delivery fee into tv_weight, and pay time into
        // tv_startGmtCreated.
        helper.setText(R.id.tv_consigneeName, item.getShipperName())
                .setText(R.id.tv_coalTypeName, item.getConsigneeName())
                .setText(R.id.tv_weight, item.getShipperDeliveryFee())
                .setText(R.id.tv_startGmtCreated, item.getPayTime());

    }
}
