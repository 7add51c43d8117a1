/*
 * Base for paged list screens that wires a SwipeRefreshLayout, a RecyclerView and a
 * BaseQuickAdapter to a BasePresenterImpl, which routes each reply back here by its code.
 * Subclasses call initList from initView, then fetch pages through getList using the shared page
 * counter. Pull-to-refresh resets the counter to 1, and load-more raises it before asking. success
 * and refresh replace the adapter data and loadMore appends; records parses each page. A page
 * shorter than 10 rows ends loading, and failed rolls the counter back after a load-more fails.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

import java.util.List;

/**
 * 分页列表页：首次加载（200）和下拉刷新（201）查第一页，滑到底查下一页（202）；每页10条，不足10条即到底
 */
public abstract class PageListActivity<T> extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BasePresenterImpl mPresenter;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * 1-based page for the next getList call; onRefresh resets it, onLoadMoreRequested raises it
     * and failed may lower it again.
     */
    protected int page = 1;

    /**
     * 在 initView 里调用：挂上刷新、列表和适配器
     */
    protected void initList(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // The activity serves as both the Context and the view, so replies come back to success,
        // refresh, loadMore and failed below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * 按 page 查一页，code 原样交给 presenter
     */
    protected abstract void getList(int code);

    /**
     * 一页回复里的记录
     */
    protected abstract List<T> records(String data);

    @Override
    public void success(String data) {
        // A first load sent with code 200 is handled exactly like a pull-to-refresh.
        refresh(data);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<T> records = records(data);
        mAdapter.setNewData(records);
        //每页10条
        if (records.size() < 10) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        List<T> records = records(data);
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
        // If the failed request was a load-more, page goes from e.g. 3 back to 2, so the next
        // onLoadMoreRequested asks for 3 again.
        page = pageAfterFailure(mAdapter, page);
        toastShow(error);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getList(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; failed undoes this when the request fails.
        page++;
        getList(202);
    }
}
