/*
 * Lists the user's bank cards in pages of ten with pull-to-refresh and load-more, and lets a card
 * be deleted or made the default after a confirmation popup. The first load builds the adapter in
 * success, later full reloads replace its data in refresh, and further pages are appended in
 * loadMore; the request code chosen by the caller of getData decides which of these handles the
 * reply. A tapped row stores its position, code and action in mPosition, mCode and type, and the
 * popup's confirm reads them to send a delete or set-default request whose reply lands in others.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class BankCardActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BasePresenterImpl mPresenter;
    private BankCardAdapter mBankCardAdapter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * page is the page number sent as pageNum; type tells the popup's confirm which action the
     * tapped row asked for.
     */
    private int page = 1, mPosition, type = 0;//0=删除  1=设为默认
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        appBar("银行卡");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Only the confirm choice "1" sends a request; any other value sends nothing.
                if (o.equals("1")) {
                    showDialogCancelable();
                    mParams.clear();
                    if (type == 0) {
                        mParams.put("codes", mCode);
                        // The delete passes the row position as its request code, so others
                        // receives it and can remove that row.
                        mPresenter.deleteData(UrlContent.BANK_CARD_URL, mParams, mHeaders, mPosition);
                    } else {
                        // Set-default uses code 100; on success, others reloads the whole list
                        // because the default mark moves between rows.
                        mPresenter.putData(UrlContent.DEFAULT_CARD_URL + mCode, mParams, mHeaders, 100);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Runs on each return to the screen, e.g. after adding a card, reloading from page 1: code
        // 200 before any adapter exists so success creates one, 201 afterwards so refresh reuses
        // it.
        getData(mBankCardAdapter != null ? 201 : 200);
    }

    private void getData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, requestCode);
    }

    @Override
    @OnClick(R.id.btn_addBank)
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_addBank) {
            openActivity(AddBankCardActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(mBankCardAdapter != null ? 201 : 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request. failed() rolls it back if the load more fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        BankCardBean bankCardBean = JsonUtils.GsonToBean(data, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();

        // Builds a fresh adapter each time and binds the load-more and row-click listeners to it.
        mBankCardAdapter = new BankCardAdapter(records);
        mRecyclerView.setAdapter(mBankCardAdapter);
        mBankCardAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mBankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardBean.RecordsBean> data = adapter.getData();
                mPosition = position;
                // Position and code are saved before the popup shows, because the confirm callback
                // runs later and reads them.
                mCode = data.get(mPosition).getCode();
                switch (view.getId()) {
                    case R.id.cl_layout:
                        type = 1;
                        mWCPopupWindow.setShow("操作提醒", "确定要设置此银行卡为默认银行卡吗？", "", "");
                        break;
                    case R.id.ll_right:
                        type = 0;
                        mWCPopupWindow.setShow("操作提醒", "确定要删除银行卡吗？", "", "");
                        break;
                }
                mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
            }
        });

        // 不足一页时不再加载更多
        if (10 > records.size()) {
            mBankCardAdapter.loadMoreEnd();
        }

        // An empty first page shows the placeholder layout instead of the list.
        if (records.isEmpty()) {
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }

        hideDialogCancelable();
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);

        BankCardBean bankCardBean = JsonUtils.GsonToBean(data, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        // Replaces all rows, so a reload after a change drops rows no longer on the server.
        mBankCardAdapter.setNewData(records);
        if (10 > records.size()) {
            mBankCardAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        BankCardBean bankCardBean = JsonUtils.GsonToBean(data, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        // A full page of ten keeps load-more open for the next page; a short one, e.g. 4 rows,
        // ends it.
        mBankCardAdapter.addData(records);
        if (10 > records.size()) {
            mBankCardAdapter.loadMoreEnd();
        } else {
            mBankCardAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String failed) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        page = pageAfterFailure(mBankCardAdapter, page);
        toastShow(failed);
    }

    @Override
    public void others(String data, int position) {
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
            toastShow(baseBean.msg);

            // Only a status 0 reply changes the list; otherwise the server message is still shown.
            if (baseBean.status == 0) {
                if (type == 0) {
                    // position is the tapped row's index, passed in as the delete's request code.
                    mBankCardAdapter.remove(position);
                } else {
                    // Reloads from page 1 with code 201 after a card becomes the default.
                    onResume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the dialog closes even when the reply did not parse.
        hideDialogCancelable();
    }
}
