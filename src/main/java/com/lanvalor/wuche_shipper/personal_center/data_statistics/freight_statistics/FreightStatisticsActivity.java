/*
 * Shows a paged list of waybills, requested with status 5 and filtered by an optional date range
 * and search text, along with a fee total from the reply. initView sends the first request and
 * builds the date picker. The picker, the reset and search taps and pull-to-refresh all go through
 * refreshData, while reaching the end of the list calls onLoadMoreRequested. Replies arrive in
 * success, refresh, loadMore or failed, which share the page counter, the filters and the adapter.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.Date;
import java.util.List;

public class FreightStatisticsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private BasePresenterImpl mPresenter;
    private TimePickerView mPvTime;
    /**
     * Selects which label the shared picker fills: 0 means the start date and any other value
     * means the end date. onClick sets it just before the picker is shown.
     */
    private int time;
    /**
     * An empty string sends no date bound. A picked start becomes "<date> 00:00:00" and a picked
     * end "<date> 23:59:59", so the end day is included.
     */
    private String gmtCreatedStart = "", gmtCreatedEnd = "";
    /**
     * Holds the number of the last requested page, starting at 1. refreshData resets it and
     * onLoadMoreRequested advances it before the reply arrives.
     */
    private int page = 1;
    private String mSearchInfo = "";
    /**
     * Stays null until success() first builds it. refreshData checks it to choose the request
     * code, and refresh() and loadMore() use it directly.
     */
    private FreightStatisticsAdapter mFreightStatisticsAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_statistics;
    }


    @Override
    protected void initView() {
        appBar("运费统计");

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The loading dialog is closed in success(), refresh() or failed().
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is one map reused for every request, so it is cleared first to drop keys left
        // over from an earlier call.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        // Request code 200 is the first load, 201 a reload (200 again while no list is built yet)
        // and 202 the next page. The first load sends no searchInfo; reloads do.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, 200);

        // One picker serves both date labels, and any pick reloads the list from page 1 with the
        // new bound. The setType flags show only the year, month and day columns.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    tv_startTime.setText(WCBaseActivity.getTime(date));
                    gmtCreatedStart = WCBaseActivity.getTime(date) + " 00:00:00";
                } else {
                    tv_endTime.setText(WCBaseActivity.getTime(date));
                    gmtCreatedEnd = WCBaseActivity.getTime(date) + " 23:59:59";
                }
                refreshData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }


    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_right_text, R.id.iv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_startTime:
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_endTime:
                time = 1;
                mPvTime.show();
                break;
            // Reset clears both bounds and the search text, restores the placeholder labels and
            // reloads page 1, without showing the loading dialog.
            case R.id.tv_right_text:
                gmtCreatedStart = "";
                gmtCreatedEnd = "";
                mSearchInfo = "";
                tv_startTime.setText("开始时间");
                tv_endTime.setText("结束时间");
                et_content.setText("");
                refreshData();
                break;
            case R.id.iv_search:
                // The search text is read only when the search icon is tapped; typing alone
                // changes nothing that is sent.
                mSearchInfo = getETString(et_content);
                showDialog();
                refreshData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void refreshData() {
        // Every filter change restarts at page 1 and resends all filters, so the reply replaces
        // the list instead of adding to it.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, mFreightStatisticsAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so it already holds the new number if the reply
        // fails; failed() then passes it to pageAfterFailure.
        page = page + 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(data, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = bean.getData().getRecords();
        // Each success builds a new adapter and attaches it, which replaces any earlier list and
        // its listeners.
        mFreightStatisticsAdapter = new FreightStatisticsAdapter(records);
        mRecyclerView.setAdapter(mFreightStatisticsAdapter);
        mFreightStatisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is read from the adapter at tap time, not from this reply's records, so
                // after refresh() or loadMore() the position still maps to the row on screen.
                List<ShippingStatisticsBean.RecordsBean> records = adapter.getData();
                // mBundle is a static bundle shared across activities, so it is cleared before the
                // waybill code goes in to keep earlier keys out.
                BasesActivity.mBundle.clear();
                BasesActivity.mBundle.putString("code", records.get(position).getCode());
                openActivity(WaybillInfoActivity.class, BasesActivity.mBundle);
            }
        });
        mFreightStatisticsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page of fewer than 10 records is treated as the last one. For example, 7 records end
        // load-more, while 10 leave it open for the next page.
        if (10 > records.size()) mFreightStatisticsAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // The total is read from the reply's summary object rather than summed from the rows
        // shown.
        tv_text.setText(bean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter is still null if no list was ever built; pageAfterFailure receives it
        // together with the page that just failed.
        page = pageAfterFailure(mFreightStatisticsAdapter, page);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(data, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = bean.getData().getRecords();
        // setNewData keeps the adapter and its listeners and swaps only the rows, so it needs the
        // adapter that success() built.
        mFreightStatisticsAdapter.setNewData(records);
        if (10 > records.size()) mFreightStatisticsAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        tv_text.setText(bean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void loadMore(String data) {
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(data, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = bean.getData().getRecords();
        // Appends this page and leaves the placeholder as it is. With fewer than 10 records it
        // ends load-more; otherwise it marks this load done so the next one can start.
        mFreightStatisticsAdapter.addData(records);
        if (10 > records.size()) mFreightStatisticsAdapter.loadMoreEnd();
        else mFreightStatisticsAdapter.loadMoreComplete();
        tv_text.setText(bean.getData().getSumObject().getShipperDeliveryFee());
    }
}
