/*
 * Lists top-level goods categories, colouring blue the one whose code equals mCode and the rest
 * black; GoodsNameActivity sets mCode and triggers the rebind.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * 货物大类，当前大类高亮
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsNameBean.RecordsBean, BaseViewHolder> {
    /**
     * Package-private so that GoodsNameActivity can write it; while it is null no row is
     * highlighted.
     */
    String mCode;

    public GoodsTypeAdapter(List<GoodsNameBean.RecordsBean> data) {
        super(R.layout.item_goods_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsNameBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView textView = helper.getView(R.id.tv_name);
        // Both branches set a colour, because a recycled row would otherwise keep the highlight of
        // the row it showed before.
        textView.setTextColor(item.getCode().equals(mCode) ? mContext.getResources().getColor(R.color.x_blue) : Color.BLACK);
    }
}
