/*
 * Shows the user's saved common routes in a paged list with pull-to-refresh. The user can search,
 * add, edit or delete a route, and a tapped route is returned to the caller. Every request goes
 * through mPresenter with the shared mParams map, which is cleared and refilled before each call.
 * The tag is 200 before the first adapter exists and 201 after it, 202 for later pages and 10 for
 * a delete. success builds the adapter, and refresh, loadMore and others call methods on it. A
 * delete takes two steps: the row's delete button stores mCode and mPosition and opens a
 * confirmation popup, and only confirming that popup sends the request.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.AddRouteActivity;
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

/**
 * 常用路线
 */
public class CommonSitActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.et_searchContent)
    EditText et_searchContent;

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private CommonSitAdapter mCommonSitAdapter;

    /**
     * A 1-based page number, sent as pageNum. It is reset to 1 for every fresh load and raised by
     * one for each load-more request.
     */
    private int page = 1;
    /**
     * mPosition and mCode hold the row chosen for deletion, from the delete-button tap until the
     * popup is confirmed. others removes mPosition from the adapter.
     */
    private int mPosition;
    /**
     * The current search text; an empty string means an unfiltered list. It survives onResume, so
     * a search stays applied after returning from another screen.
     */
    private String mSearchInfo = "";
    private String mCode;
    private WCPopupWindow mWCPopupWindow;

    /**
     * Result code put on the returned intent when a route is picked.
     */
    public static final int COMMON_SIT_CODE = 105;//返回路线
    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_sit;
    }

    @Override
    protected void initView() {
        appBar("常用路线");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增路线");

        mSwipeRefreshLayout.setOnRefreshListener(CommonSitActivity.this);
        setRecycleViewLayoutManager(mRecyclerView);
        mWCPopupWindow = new WCPopupWindow(CommonSitActivity.this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the object "1" sends the delete request for the stored mCode. Any other
                // value does nothing.
                if(object.equals("1")){//删除

                    showDialog();
                    mParams.clear();
                    mParams.put("codes",mCode);
                    mPresenter.deleteData(UrlContent.COMMON_ROUTE_URL,mParams,mHeaders,10);

                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_right_text,R.id.iv_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.tv_right_text://新增路线
                mBundle.clear();
                // type 0 opens AddRouteActivity for a new route. The edit path passes type 1
                // together with the route bean.
                mBundle.putInt("type",0);
                openActivity(AddRouteActivity.class,mBundle);
                break;

            case R.id.iv_search:

                mSearchInfo = getETString(et_searchContent);
                // mSearchInfo has already been overwritten with the blank text at this point. A
                // rejected search therefore makes the next onResume or load-more fetch the
                // unfiltered list.
                if(TextUtils.isEmpty(mSearchInfo)){

                    toastShow("请输入搜索内容");
                    return;
                }
                page = 1;
                mParams.clear();
                mParams.put("pageNum",page);
                mParams.put("searchInfo",mSearchInfo);
                // A search restarts at page 1. The tag is 200 while no adapter exists yet and 201
                // once one does.
                mPresenter.getData(UrlContent.COMMON_ROUTE_URL,mParams,mHeaders,mCommonSitAdapter == null ? 200 : 201);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        showDialog();
        // The presenter is rebuilt on every resume, so the list reloads after returning from
        // AddRouteActivity.
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        page = 1;
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("searchInfo",mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL,mParams,mHeaders,mCommonSitAdapter == null ? 200 : 201);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each success builds a fresh adapter and registers its listeners again, replacing any
        // list already shown.
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> records = commonSitBean.getData().getRecords();
        mCommonSitAdapter = new CommonSitAdapter(records);
        mRecyclerView.setAdapter(mCommonSitAdapter);

        mCommonSitAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //条目点击事件
        mCommonSitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read from the adapter's current data, so the position still matches
                // after removals or appended pages.
                List<CommonRouteBean> data = adapter.getData();
                Intent intent = new Intent();
                // The chosen route is sent back under "bean" with COMMON_SIT_CODE, and the screen
                // closes.
                intent.putExtra("bean", data.get(position));
                setResult(COMMON_SIT_CODE,intent);
                finish();
            }
        });

        mCommonSitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<CommonRouteBean> data = adapter.getData();
                switch (view.getId()){

                    case R.id.tv_delete://删除

                        mWCPopupWindow.setShow("","您确定要删除该条路线么？","","");
                        mWCPopupWindow.showAtLocation(tv_right_text, Gravity.CENTER,0,0);

                        // The route is only remembered here. The request is sent later, from the
                        // popup listener set in initView.
                        mCode = data.get(position).getCode();
                        mPosition = position;

                        break;

                    case R.id.tv_modify://修改
                        mBundle.clear();
                        mBundle.putSerializable("bean", data.get(position));
                        mBundle.putInt("type",1);
                        openActivity(AddRouteActivity.class,mBundle);
                        break;
                }

            }
        });

        // A page shorter than 10 rows means there are no more pages. For example, 7 rows gives 10
        // > 7, so load-more ends. Exactly 10 rows leaves load-more enabled, and the next scroll
        // asks for page 2.
        int allItemCount = 10;//每页加载的数量
        //全部加载完毕
        if (allItemCount > records.size()) {
            mCommonSitAdapter.loadMoreEnd();
        }

        // The empty-state layout is shown only when this page has no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        CommonSitBean commonSitBean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> records = commonSitBean.getData().getRecords();

        // Replaces the rows of the adapter that success created, so it depends on success having
        // run first.
        mCommonSitAdapter.setNewData(records);

        int allItemCount = 10;//每页加载的数量
        //全部加载完毕
        if (allItemCount > records.size()) {
            mCommonSitAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void loadMore(String data) {
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> records = commonSitBean.getData().getRecords();

        // Appends the new page after the rows already shown. Unlike success and refresh, it hides
        // no dialog and leaves the empty-state view alone.
        mCommonSitAdapter.addData(records);

        int allItemCount = 10;//每页加载的数量
        //全部加载完毕
        if (allItemCount > records.size()) {
            mCommonSitAdapter.loadMoreEnd();
        }else {
            // A full page of 10 rows re-arms load-more, so the next scroll requests another page.
            mCommonSitAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        page = pageAfterFailure(mCommonSitAdapter, page);
        toastShow(result);
    }

    @Override
    public void others(String other, int tag) {
        hideDialog();
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(other, BaseBean.class);
            toastShow(baseBean.msg);

            // Removes the row saved by the delete tap. A parse failure is caught and only printed,
            // so in that case no message is shown and the row stays.
            mCommonSitAdapter.remove(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops any active search and reloads page 1 of the full list.
        mSearchInfo = "";
        page = 1;
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("searchInfo",mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL,mParams,mHeaders,mCommonSitAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failed lowers it again if the request fails.
        page ++;
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("searchInfo",mSearchInfo);
        // Tag 202 is used only for next-page requests.
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL,mParams,mHeaders,202);
    }
}
