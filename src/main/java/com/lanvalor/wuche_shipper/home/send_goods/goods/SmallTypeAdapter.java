/*
 * Shows each subcategory as a checkbox whose tick is recomputed on every bind from the static
 * GoodsNameActivity.mMap, so the map, not the view, holds the state.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * 货物小类，勾选状态取自 GoodsNameActivity.mMap
 */
public class SmallTypeAdapter extends BaseQuickAdapter<GoodsNameBean.SmallTypeBean, BaseViewHolder> {

    public SmallTypeAdapter(List<GoodsNameBean.SmallTypeBean> data) {
        super(R.layout.item_small_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsNameBean.SmallTypeBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_name);
        checkBox.setText(item.getName());
        // Scans every selected entry and every ticked code, and |= keeps the result true after the
        // first match. Example: mMap holding B -> [x, y] ticks rows x and y only.
        boolean checked = false;
        for (SelectGoodsBean bean : GoodsNameActivity.mMap.values()) {
            for (SelectGoodsBean.SmallType smallType : bean.getSmallTypes()) {
                checked |= smallType.getSmallTypeCode().equals(item.getCode());
            }
        }
        // Set on every bind, false included, so that a recycled row does not keep an old tick.
        checkBox.setChecked(checked);
    }
}
