/*
 * List adapter for geocoder search results. Each Address row shows its feature name and first
 * address line. It starts with no data, and ChooseAddressActivity fills it with setNewData after
 * each search.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.location.Address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

/**
 * 地图选点的搜索结果
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public ChooseAddressAdapter() {
        super(R.layout.item_choose_address, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_placeName, item.getFeatureName())
                .setText(R.id.tv_placeAddress, item.getAddressLine(0));
    }
}
