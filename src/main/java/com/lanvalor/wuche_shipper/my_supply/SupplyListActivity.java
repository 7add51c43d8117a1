/*
 * Shows the shipper's own supply orders as a paged list, fetched from SUPPLY_LIST_URL through the
 * base class presenter with only the page number as a parameter. initView builds the row adapter.
 * It wires a row tap to the details screen and three in-row buttons to price adjustment, order
 * editing and the order's waybill list, each passing its extras through the shared mBundle. Every
 * return to the screen calls onRefresh. records unwraps the JSON into the rows the base class
 * pages over, and refresh toggles the empty-state image after the base class has handled the
 * response.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.PageListActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 我的货源：本货主的货源订单，点条目看详情，行内调价、修改、运单
 */
public class SupplyListActivity extends PageListActivity<SupplyBean.RecordsBean> {
    /**
     * Empty-state view; refresh makes it visible only when the adapter holds no rows.
     */
    private View mDefaultImg;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_supply_list;
    }

    @Override
    protected void initView() {
        appBar("我的货源");
        mDefaultImg = findViewById(R.id.default_img);
        // The three addOnClickListener registrations are what send taps on those child views to
        // onItemChildClick instead of the row's onItemClick.
        initList(new BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder>(R.layout.item_supply_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
                // The weight goes through stripTrailingZeros().toPlainString(), so 30.500 shows as
                // "30.5吨" and 30.00 shows as "30吨" rather than "3E+1吨".
                helper.setText(R.id.tv_name, getStringText(item.getShipperAddress()) + " → " + getStringText(item.getConsigneeAddress()))
                        .setText(R.id.tv_content, item.getCoalTypeName() + "  " + item.getWeight().stripTrailingZeros().toPlainString() + "吨")
                        .setText(R.id.tv_extra, item.getPrice() + getStringText(item.getIsTrunkName()))
                        .addOnClickListener(R.id.tv_adjustPrice)
                        .addOnClickListener(R.id.tv_modify)
                        .addOnClickListener(R.id.tv_waybill);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBundle is shared by both listeners, so it is cleared first; otherwise extras
                // from an earlier tap, such as "bean" from an edit, would be sent along too.
                mBundle.clear();
                // The details screen is given only the order code, under the key "code".
                mBundle.putString("code", mAdapter.getData().get(position).getCode());
                openActivity(DetailsActivity.class, mBundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is looked up by position in the adapter's data at the moment of the
                // tap.
                SupplyBean.RecordsBean bean = mAdapter.getData().get(position);
                mBundle.clear();
                switch (view.getId()) {
                    case R.id.tv_adjustPrice://调价
                        mBundle.putString("code", bean.getCode());
                        openActivity(AdjustPriceActivity.class, mBundle);
                        break;
                    case R.id.tv_modify://修改订单
                        // Editing sends the whole record as a serializable extra together with
                        // type 1, while the other two actions send only the code.
                        mBundle.putSerializable("bean", bean);
                        mBundle.putInt("type", 1);
                        openActivity(ReleaseSourceActivity.class, mBundle);
                        break;
                    case R.id.tv_waybill://该订单的运单
                        // The code goes under "mainOrderCode", the key WaybillListActivity reads
                        // to restrict its query to this order.
                        mBundle.putString("mainOrderCode", bean.getCode());
                        openActivity(WaybillListActivity.class, mBundle);
                        break;
                }
            }
        });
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

    @Override
    protected void getList(int code) {
        // mParams is shared, so it is cleared and only pageNum is sent; the request code is passed
        // to the presenter unchanged.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, code);
    }

    @Override
    protected List<SupplyBean.RecordsBean> records(String data) {
        // Unwraps the response in three steps: response object, then data, then records.
        return JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
    }

    /**
     * 首次加载也走 onResume 的刷新（201）；没有货源时显示空页
     */
    @Override
    public void refresh(String data) {
        super.refresh(data);
        // This runs after super.refresh, so it checks whatever data the base class has just left
        // in the adapter.
        mDefaultImg.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
