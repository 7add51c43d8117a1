/*
 * Lets the user pick a province and then a city. initView requests the province list with request
 * code 200. A tap on a province stores its name and code and requests that province's cities with
 * code 201, passing parentCode. A tap on a city returns both names and both codes with result code
 * 110, then finishes. A null mProvinceCode is what marks the province step, and failed resets it
 * to null.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 选择开户城市：先选省份，再选城市，返回 110: "province","city","provinceCode","cityCode"
 */
public class SelectCityActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Passed to setResult as the result code, so callers compare resultCode, not requestCode,
     * against it.
     */
    public static final int SELECT_CITY_CODE = 110;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder> mAdapter;
    private TextView tv_title;
    /**
     * Set on the first tap; while mProvinceCode is null, a tap is treated as a province choice.
     */
    private String mProvince, mProvinceCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        appBar("选择省份");
        tv_title = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        // Starts with no data; the province and city lists each replace the whole list through
        // setNewData.
        mAdapter = new BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder>(R.layout.item_select_city, null) {
            @Override
            protected void convert(BaseViewHolder helper, RegionBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list, so position refers to a province or a city
                // depending on the step.
                RegionBean.DataBean bean = mAdapter.getData().get(position);
                if (mProvinceCode == null) {
                    // 选中省份后加载该省的城市
                    mProvince = bean.getName();
                    mProvinceCode = bean.getCode();
                    showDialog();
                    // mParams is shared with other requests, so it is cleared before parentCode is
                    // added.
                    mParams.clear();
                    mParams.put("parentCode", mProvinceCode);
                    mPresenter.getData(UrlContent.REGION_URL, mParams, mHeaders, 201);
                } else {
                    Intent data = new Intent();
                    data.putExtra("province", mProvince);
                    data.putExtra("city", bean.getName());
                    data.putExtra("provinceCode", mProvinceCode);
                    data.putExtra("cityCode", bean.getCode());
                    // All four extras travel in one Intent; for example, tapping a city after a
                    // province returns province, city, provinceCode and cityCode together.
                    setResult(SELECT_CITY_CODE, data);
                    finish();
                }
            }
        });
        // Created before the first request below; the item listener uses it only later, on a tap.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        // 200 为省份列表，201 为城市列表
        mPresenter.getData(UrlContent.REGION_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mAdapter.setNewData(JsonUtils.GsonToBean(data, RegionBean.class).getData());
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // tv_title shows the chosen province's name while the list switches to its cities.
        tv_title.setText(mProvince);
        List<RegionBean.DataBean> cities = JsonUtils.GsonToBean(data, RegionBean.class).getData();
        mAdapter.setNewData(cities);
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int code) {
    }

    @Override
    public void failed(String error) {
        // Hides the dialog opened before either request.
        hideDialog();
        // 城市加载失败时留在省份列表，可重新选择
        mProvinceCode = null;
        toastShow(error);
    }
}
