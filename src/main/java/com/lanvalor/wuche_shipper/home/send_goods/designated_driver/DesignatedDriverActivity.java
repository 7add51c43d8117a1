package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
 * 指定司机或车队：点司机带回 partyCode、driverName（106），点车队带回 teamCode、teamName（125）
 */
public class DesignatedDriverActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    public static final int DRIVER_CODE = 106;
    public static final int TEAM_CODE = 125;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> mAdapter;
    private int page = 1;
    //当前指定的司机
    private String mPartyCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods_list;
    }

    @Override
    protected void initView() {
        appBar("指定司机");
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mPartyCode = getIntent().getStringExtra("partyCode");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getList(200);
    }

    private void getList(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.DRIVER_URL, mParams, mHeaders, code);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<DriverBean.RecordsBean> records = JsonUtils.GsonToBean(data, DriverBean.class).getData().getRecords();
        mAdapter = new BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder>(R.layout.item_send_goods_list, records) {
            @Override
            protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_content, item.getPhone())
                        .setText(R.id.tv_extra, "1".equals(item.getIsTeam()) ? "车队" : "司机");
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setTextColor(item.getCode().equals(mPartyCode) ? Color.BLUE : Color.BLACK);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DriverBean.RecordsBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent();
                if ("1".equals(bean.getIsTeam())) {
                    intent.putExtra("teamCode", bean.getCode());
                    intent.putExtra("teamName", bean.getName());
                    setResult(TEAM_CODE, intent);
                } else {
                    intent.putExtra("partyCode", bean.getCode());
                    intent.putExtra("driverName", bean.getName());
                    setResult(DRIVER_CODE, intent);
                }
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
        List<DriverBean.RecordsBean> records = JsonUtils.GsonToBean(data, DriverBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        List<DriverBean.RecordsBean> records = JsonUtils.GsonToBean(data, DriverBean.class).getData().getRecords();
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
