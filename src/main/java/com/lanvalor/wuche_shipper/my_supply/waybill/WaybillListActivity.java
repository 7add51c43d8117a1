/*
 * Lists the waybills of one main order, taken from the "mainOrderCode" extra and filtered by a
 * status chosen from five tabs. The ViewPager holds empty placeholder pages only so that
 * SlidingTabLayout has pages to switch; selecting one sets mStatus and refreshes the single shared
 * RecyclerView. onRefresh and onLoadMoreRequested both build parameters from page, mStatus and
 * mMainOrderCode and send requests with codes 201 and 202. refresh replaces the list and loadMore
 * appends to it, and a response with fewer than 10 records ends paging. Rows open detail,
 * accounting or unload-confirm screens by waybill code.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 运单列表：每个运单状态一个标签，切换标签按该状态重新查询同一个列表
 */
public class WaybillListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Empty-state container; refresh shows it when the current status has no records.
     */
    LinearLayout mLinearLayout;
    TextView tv_right_text;

    // 运单状态（1:已接单, 2:已装货, 3:已卸货, 4:已结算, 5:已打款），第 i 个标签是状态 i + 1
    private final String[] mTitles = {"已接单", "已装货", "已卸货", "已结算", "已打款"};
    private BasePresenterImpl mPresenter;
    private WaybillListAdapter mAdapter;
    /**
     * Sent with every query, so only this order's waybills are listed.
     */
    private String mMainOrderCode;
    /**
     * Starts at 1 to match the first tab, which is selected when the screen opens.
     */
    private int mStatus = 1;
    /**
     * One-based page number; onRefresh resets it and onLoadMoreRequested advances it.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initView() {
        appBar("运单列表");
        mMainOrderCode = getStringText(getIntent().getStringExtra("mainOrderCode"));
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new WaybillListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the waybill detail, keyed by the waybill code.
                openWithCode(WaybillInfoActivity.class, mAdapter.getData().get(position).getCode());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillListBean.RecordsBean item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_accounting:
                        openWithCode(AccountingActivity.class, item.getCode());
                        break;
                    case R.id.ll_unloadConfirm:
                        openWithCode(UnloadingConfirmActivity.class, item.getCode());
                        break;
                    case R.id.iv_phone:
                        // Opens the dialer with the driver's number filled in, without placing the
                        // call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getDriverPhone())));
                        break;
                }
            }
        });
        // 标签下的页面只用来切换状态，列表共用一个
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each tab gets an empty View; the real content is the shared list outside the
                // pager.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab index 0 to 4 becomes status 1 to 5; for example, the third tab, "已卸货", gives
                // status 3.
                mStatus = position + 1;
                showDialog();
                onRefresh();
            }
        });
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // The first load uses status 1, and later reloads come from tab changes, pull-to-refresh,
        // load-more and onRestart.
        onRefresh();
    }

    /**
     * Clears the shared bundle and passes only the waybill code under "code", the key
     * WaybillInfoActivity reads from its intent.
     */
    private void openWithCode(Class<?> cls, String code) {
        mBundle.clear();
        mBundle.putString("code", code);
        openActivity(cls, mBundle);
    }

    /**
     * 从核算、卸货确认等页面回来时运单可能已变，重新查询
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is not called on first creation, so this does not duplicate the load that
        // initView starts.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // page is reset before params() reads it, so the first page is requested.
        page = 1;
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, params(), mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so on failure failed receives the page that did not
        // load.
        page = page + 1;
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, params(), mHeaders, 202);
    }

    private Map<String, Object> params() {
        // The shared map is cleared and refilled on each call, and the same instance is returned.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("status", mStatus);
        mParams.put("mainOrderCode", mMainOrderCode);
        return mParams;
    }

    @Override
    public void success(String s) {
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<WaybillListBean.RecordsBean> records = JsonUtils.GsonToBean(s, WaybillListBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        // A page of fewer than 10 records is treated as the last: 7 records stop load-more, while
        // 10 leave it open.
        if (10 > records.size()) mAdapter.loadMoreEnd();
        // Visibility of the empty state depends only on this first page.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String s) {
        List<WaybillListBean.RecordsBean> records = JsonUtils.GsonToBean(s, WaybillListBean.class).getData().getRecords();
        // Appends to the current rows and does not replace them.
        mAdapter.addData(records);
        if (10 > records.size()) mAdapter.loadMoreEnd();
        else mAdapter.loadMoreComplete();
    }

    @Override
    public void others(String s, int code) {
    }

    @Override
    public void failed(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // page is replaced by whatever pageAfterFailure returns, given the adapter and the page
        // that just failed.
        page = pageAfterFailure(mAdapter, page);
        toastShow(s);
    }
}
