/*
 * Binds each CommonRouteBean row. Name and phone are joined by two spaces, and the region text is
 * followed directly by the detail address. The delete and modify views are registered as child
 * click targets, so the hosting screen handles them through the adapter's child click listener and
 * not the row click.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * 常用路线列表
 */
public class CommonSitAdapter extends BaseQuickAdapter<CommonRouteBean, BaseViewHolder> {

    public CommonSitAdapter(List<CommonRouteBean> data) {
        super(R.layout.item_common_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean item) {
        helper.setText(R.id.tv_consignorName, item.getConsignorName() + "  " + item.getConsignorPhone())
                .setText(R.id.tv_consignorAddress, item.getConsignorAddress() + item.getConsignorDetailAddress())
                .setText(R.id.tv_consigneeName, item.getConsigneeName() + "  " + item.getConsigneePhone())
                .setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress())
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_modify);
    }
}
