package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 上游客商：按本次路线、货物、数量和距离列出客商及预计收款，点选带回（107）
 */
public class UpstreamCustomerActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    public static final int UPSTREAM_CUSTOMER_CODE = 107;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder> mAdapter;
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods_list;
    }

    @Override
    protected void initView() {
        appBar("上游客商");
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getList(200);
    }

    private void getList(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("shipperSubdivisionCode", getIntent().getStringExtra("shipperSubdivisionCode"));
        mParams.put("consigneeSubdivisionCode", getIntent().getStringExtra("consigneeSubdivisionCode"));
        mParams.put("weight", getIntent().getStringExtra("weight"));
        mParams.put("distance", getStringText(getIntent().getStringExtra("distance")));
        mParams.put("coalType", getIntent().getStringExtra("coalType"));
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, code);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class).getData().getRecords();
        mAdapter = new BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder>(R.layout.item_send_goods_list, records) {
            @Override
            protected void convert(BaseViewHolder helper, UpstreamCustomerBean.RecordsBean item) {
                helper.setText(R.id.tv_name, item.getUpstreamCustomerName())
                        .setText(R.id.tv_content, "单价 " + item.getPrice())
                        .setText(R.id.tv_extra, "预计收款 " + item.getAllFee() + "元");
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("data", mAdapter.getData().get(position));
                setResult(UPSTREAM_CUSTOMER_CODE, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //每页10条
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class).getData().getRecords();
        mAdapter.addData(records);
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String data, int code) {
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(error);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getList(201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getList(202);
    }
}
