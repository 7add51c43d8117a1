/*
 * Shows the paged list of insurance policies fetched from INSURED_LIST_URL, with pull-to-refresh,
 * a refresh icon, scroll-to-load-more and a search screen that returns filter values. initView
 * sends the first page-1 request. onRefresh blanks the filters and onActivityResult copies in the
 * ones returned by InsurancePolicySearchActivity, and both then call searchData.
 * onLoadMoreRequested asks for the next page with the same filters. The filter fields and the page
 * counter are shared state: each request rebuilds mParams from them, so an active search stays
 * applied to later pages. Responses reach success, refresh or loadMore, which parse the same JSON
 * shape and update one adapter.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class InsurancePolicyActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    
    /**
     * Request code passed to startActivityForResult for the search screen; onActivityResult
     * accepts the returned filters by matching resultCode instead.
     */
    public static final int INSURANCE_POLICY_CODE = 122;
    
    /**
     * Empty-state view, shown whenever a first-page response has no records.
     */
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    
    private BasePresenterImpl mPresenter;
    private InsurancePolicyAdapter mInsurancePolicyAdapter;
    /**
     * One-based page number sent as pageNum. searchData resets it to 1, onLoadMoreRequested
     * increments it before each request, and failed replaces it with the value from
     * pageAfterFailure.
     */
    private int page = 1;
    /**
     * Current search filters, where an empty string means the filter is not set. They are blanked
     * by onRefresh, replaced from the search result intent, and resent with every page request.
     */
    private String mainOrderNumber = "", orderDetailNumber = "", policyNo = "", gmtCreatedStart = "",
            gmtCreatedEnd = "", shipmentInfo = "", driverInfo = "";
    
    @Override
    public void others(String message, int code) {
    
    }
    
    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_policy;
    }
    
    @Override
    protected void initView() {
        appBar("保单列表");
    
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageResource(R.mipmap.search1);
    
        // The activity is the refresh listener, so a swipe calls onRefresh directly without
        // showing the loading dialog.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
    
        // The dialog opened here is closed in success, refresh or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The first load sends only pageNum with no filter keys, and uses tag 200 because no
        // adapter exists yet.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.INSURED_LIST_URL, mParams, mHeaders, 200);
    }
    
    @Override
    @OnClick({R.id.iv_refresh, R.id.iv_right_image})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_refresh:
                // The icon path shows the loading dialog before running the same onRefresh that a
                // swipe triggers.
                showDialog();
                onRefresh();
                break;
            case R.id.iv_right_image:
                // The chosen filters come back through onActivityResult.
                startActivityForResult(new Intent(InsurancePolicyActivity.this,
                        InsurancePolicySearchActivity.class), INSURANCE_POLICY_CODE);
                break;
        }
    }
    
    @Override
    public void onRefresh() {
        // A refresh discards any search: all seven filters are blanked before the page-1 query.
        mainOrderNumber = "";
        orderDetailNumber = "";
        policyNo = "";
        gmtCreatedStart = "";
        gmtCreatedEnd = "";
        shipmentInfo = "";
        driverInfo = "";
        searchData();
    }
    
    /**
     * Starts a fresh filtered query from page 1; the result goes to refresh, which replaces the
     * adapter data rather than appending, or to success while the first load has built no adapter.
     */
    private void searchData() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("mainOrderNumber", mainOrderNumber);
        mParams.put("orderDetailNumber", orderDetailNumber);
        mParams.put("policyNo", policyNo);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("shipmentInfo", shipmentInfo);
        mParams.put("driverInfo", driverInfo);
        mPresenter.getData(UrlContent.INSURED_LIST_URL, mParams, mHeaders, mInsurancePolicyAdapter == null ? 200 : 201);
    }
    
    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request, so the call after the first page asks for
        // page 2. The filter keys mirror searchData so the extra page matches the rows already
        // shown.
        page += 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("mainOrderNumber", mainOrderNumber);
        mParams.put("orderDetailNumber", orderDetailNumber);
        mParams.put("policyNo", policyNo);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("shipmentInfo", shipmentInfo);
        mParams.put("driverInfo", driverInfo);
        // Tag 202 marks this as a load-more call, distinct from the 200 and 201 used for page-1
        // queries.
        mPresenter.getData(UrlContent.INSURED_LIST_URL, mParams, mHeaders, 202);
    }
    
    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Takes data.records from the parsed response. Each call builds a new adapter and swaps it
        // into the RecyclerView, so any earlier rows are dropped.
        InsurancePolicyBean bean = JsonUtils.GsonToBean(result, InsurancePolicyBean.class);
        List<InsurancePolicyBean.RecordsBean> list = bean.getData().getRecords();
        mInsurancePolicyAdapter = new InsurancePolicyAdapter(list);
        mRecyclerView.setAdapter(mInsurancePolicyAdapter);
        // Tapping a row opens its openInsurePDF link with ACTION_VIEW, letting another app such as
        // a browser show it.
        mInsurancePolicyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsurancePolicyBean.RecordsBean recordsBean = (InsurancePolicyBean.RecordsBean)
                        adapter.getData().get(position);
                
                String openInsurePDF = recordsBean.getOpenInsurePDF();
                
                // A null or empty link only shows a toast saying the policy details cannot be
                // viewed.
                if (TextUtils.isEmpty(openInsurePDF)) {
                    toastShow("保单详情无法查看");
                } else {
                    // 浏览器打开
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(openInsurePDF));
                    startActivity(intent);
                }
            }
        });
        // The listener has to be registered on every new adapter; this activity receives the
        // resulting onLoadMoreRequested calls.
        mInsurancePolicyAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // fewer than a full page of 10 means there is nothing more to load
        if (10 > list.size()) {
            mInsurancePolicyAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        
        InsurancePolicyBean bean = JsonUtils.GsonToBean(result, InsurancePolicyBean.class);
        List<InsurancePolicyBean.RecordsBean> list = bean.getData().getRecords();
        
        // setNewData replaces the rows instead of appending, matching the page reset to 1 in
        // searchData. For example, a filtered result of 7 rows also triggers loadMoreEnd below.
        mInsurancePolicyAdapter.setNewData(list);
        if (10 > list.size()) {
            mInsurancePolicyAdapter.loadMoreEnd();
        }
        
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void loadMore(String result) {
        // Parses the response and takes its records like success and refresh. The empty view is
        // not touched, so an empty extra page leaves the existing rows visible.
        InsurancePolicyBean bean = JsonUtils.GsonToBean(result, InsurancePolicyBean.class);
        List<InsurancePolicyBean.RecordsBean> list = bean.getData().getRecords();
        
        mInsurancePolicyAdapter.addData(list);
        // Example: a page of 10 calls loadMoreComplete so further scrolling can request page+1,
        // while a page of 4 calls loadMoreEnd and stops further load-more calls.
        if (10 > list.size()) {
            mInsurancePolicyAdapter.loadMoreEnd();
        } else {
            mInsurancePolicyAdapter.loadMoreComplete();
        }
    }
    
    @Override
    public void failed(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Passes the adapter and the current page to pageAfterFailure and stores the page number
        // it returns.
        page = pageAfterFailure(mInsurancePolicyAdapter, page);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code is accepted; a back press returns RESULT_CANCELED
        // and keeps the current filters.
        if (resultCode == InsurancePolicySearchActivity.INSURANCE_POLICY_SEARCH_CODE) {
            // Blank inputs on the search screen arrive as empty strings, the same value onRefresh
            // uses for no filter.
            mainOrderNumber = data.getStringExtra("mainOrderNumber");
            orderDetailNumber = data.getStringExtra("orderDetailNumber");
            policyNo = data.getStringExtra("policyNo");
            gmtCreatedStart = data.getStringExtra("gmtCreatedStart");
            gmtCreatedEnd = data.getStringExtra("gmtCreatedEnd");
            shipmentInfo = data.getStringExtra("shipmentInfo");
            driverInfo = data.getStringExtra("driverInfo");
            
            searchData();
        }
    }
}
