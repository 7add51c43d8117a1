package com.lanvalor.wuche_shipper.my_supply;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 我的货源：本货主的货源订单，点条目看详情，行内调价、修改、运单
 */
public class SupplyListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mDefaultImg;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> mAdapter;
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_supply_list;
    }

    @Override
    protected void initView() {
        appBar("我的货源");
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mDefaultImg = findViewById(R.id.default_img);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mAdapter = new BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder>(R.layout.item_supply_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
                helper.setText(R.id.tv_name, getStringText(item.getShipperAddress()) + " → " + getStringText(item.getConsigneeAddress()))
                        .setText(R.id.tv_content, item.getCoalTypeName() + "  " + item.getWeight().stripTrailingZeros().toPlainString() + "吨")
                        .setText(R.id.tv_extra, item.getPrice() + getStringText(item.getIsTrunkName()))
                        .addOnClickListener(R.id.tv_adjustPrice)
                        .addOnClickListener(R.id.tv_modify)
                        .addOnClickListener(R.id.tv_waybill);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBundle.clear();
                mBundle.putString("code", mAdapter.getData().get(position).getCode());
                openActivity(DetailsActivity.class, mBundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SupplyBean.RecordsBean bean = mAdapter.getData().get(position);
                mBundle.clear();
                switch (view.getId()) {
                    case R.id.tv_adjustPrice://调价
                        mBundle.putString("code", bean.getCode());
                        openActivity(AdjustPriceActivity.class, mBundle);
                        break;
                    case R.id.tv_modify://修改订单
                        mBundle.putSerializable("bean", bean);
                        mBundle.putInt("type", 1);
                        openActivity(ReleaseSourceActivity.class, mBundle);
                        break;
                    case R.id.tv_waybill://该订单的运单
                        mBundle.putString("mainOrderCode", bean.getCode());
                        openActivity(WaybillListActivity.class, mBundle);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        showDialog();
    }

    /**
     * 调价、修改后回来重新加载第一页
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void getList(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, code);
    }

    /**
     * 首次加载也走 onResume 的刷新（201），这里不用
     */
    @Override
    public void success(String data) {
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        //每页10条
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        }
        mDefaultImg.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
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
