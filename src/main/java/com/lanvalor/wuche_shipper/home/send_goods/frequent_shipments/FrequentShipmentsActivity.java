package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.PageListActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 常发货源：本货主标为常发的货源订单，点选带回订单回填发布页（124）
 */
public class FrequentShipmentsActivity extends PageListActivity<SupplyBean.RecordsBean> {
    public static final int FREQUENT_SHIPMENTS_CODE = 124;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods_list;
    }

    @Override
    protected void initView() {
        appBar("常发货源");
        initList(new BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder>(R.layout.item_send_goods_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
                helper.setText(R.id.tv_name, getStringText(item.getShipperAddress()) + " → " + getStringText(item.getConsigneeAddress()))
                        .setText(R.id.tv_content, item.getCoalTypeName() + "  " + item.getWeight().stripTrailingZeros().toPlainString() + "吨")
                        .setText(R.id.tv_extra, item.getPrice() + getStringText(item.getIsTrunkName()));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", mAdapter.getData().get(position));
                setResult(FREQUENT_SHIPMENTS_CODE, intent);
                finish();
            }
        });
        showDialog();
        getList(200);
    }

    @Override
    protected void getList(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isOftenOrder", 1);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, code);
    }

    @Override
    protected List<SupplyBean.RecordsBean> records(String data) {
        return JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
    }
}
