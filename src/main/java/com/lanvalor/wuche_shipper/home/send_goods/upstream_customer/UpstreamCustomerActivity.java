/*
 * Shows a paged list of upstream customers, filtered by the route, goods, quantity and distance
 * that the starting Intent carries, and returns the tapped record. PageListActivity supplies the
 * adapter, the page counter and the presenter, while this class provides the query in getList and
 * the parsing in records. Each row shows the name, unit price and estimated fee, and a tap puts
 * the whole record in extra "data" under result code 107 and closes.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.PageListActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 上游客商：按本次路线、货物、数量和距离列出客商及预计收款，点选带回（107）
 */
public class UpstreamCustomerActivity extends PageListActivity<UpstreamCustomerBean.RecordsBean> {
    /**
     * Passed to setResult as the result code.
     */
    public static final int UPSTREAM_CUSTOMER_CODE = 107;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods_list;
    }

    @Override
    protected void initView() {
        appBar("上游客商");
        // Built with no data; rows come from the base class once records has parsed a page.
        initList(new BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder>(R.layout.item_send_goods_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, UpstreamCustomerBean.RecordsBean item) {
                helper.setText(R.id.tv_name, item.getUpstreamCustomerName())
                        .setText(R.id.tv_content, "单价 " + item.getPrice())
                        .setText(R.id.tv_extra, "预计收款 " + item.getAllFee() + "元");
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // RecordsBean is Serializable, so the tapped record goes back whole.
                intent.putExtra("data", mAdapter.getData().get(position));
                setResult(UPSTREAM_CUSTOMER_CODE, intent);
                finish();
            }
        });
        // Loads the first page behind the progress dialog.
        showDialog();
        getList(200);
    }

    /**
     * Rebuilds the query on each call from the current page and the Intent extras; code is handed
     * to the presenter unchanged.
     */
    @Override
    protected void getList(int code) {
        // Cleared each time so that only this page's parameters go out.
        mParams.clear();
        mParams.put("pageNum", page);
        // A missing extra is put as null.
        mParams.put("shipperSubdivisionCode", getIntent().getStringExtra("shipperSubdivisionCode"));
        mParams.put("consigneeSubdivisionCode", getIntent().getStringExtra("consigneeSubdivisionCode"));
        mParams.put("weight", getIntent().getStringExtra("weight"));
        // Only distance goes through getStringText; the other extras are sent as they are.
        mParams.put("distance", getStringText(getIntent().getStringExtra("distance")));
        mParams.put("coalType", getIntent().getStringExtra("coalType"));
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, code);
    }

    @Override
    protected List<UpstreamCustomerBean.RecordsBean> records(String data) {
        return JsonUtils.GsonToBean(data, UpstreamCustomerBean.class).getData().getRecords();
    }
}
