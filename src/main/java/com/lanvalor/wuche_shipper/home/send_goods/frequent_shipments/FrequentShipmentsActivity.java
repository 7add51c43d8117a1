package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 常发货源：本货主标为常发的货源订单，点选带回订单回填发布页（124）
 */
public class FrequentShipmentsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    public static final int FREQUENT_SHIPMENTS_CODE = 124;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> mAdapter;
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods_list;
    }

    @Override
    protected void initView() {
        appBar("常发货源");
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
        mParams.put("isOftenOrder", 1);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, code);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
        mAdapter = new BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder>(R.layout.item_send_goods_list, records) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
                helper.setText(R.id.tv_name, getStringText(item.getShipperAddress()) + " → " + getStringText(item.getConsigneeAddress()))
                        .setText(R.id.tv_content, item.getCoalTypeName() + "  " + item.getWeight().stripTrailingZeros().toPlainString() + "吨")
                        .setText(R.id.tv_extra, item.getPrice() + getStringText(item.getIsTrunkName()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", mAdapter.getData().get(position));
                setResult(FREQUENT_SHIPMENTS_CODE, intent);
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
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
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
