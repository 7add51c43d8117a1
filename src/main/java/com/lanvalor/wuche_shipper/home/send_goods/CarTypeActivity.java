package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 车辆用途（数据字典 vehicleUse，可多选），确定后带回用逗号连接的名称
 */
public class CarTypeActivity extends WCBaseActivity implements BaseView<String> {
    public static final int CAR_TYPE_CODE = 102;
    /**
     * 已选车辆用途的编码和名称；页面关闭后保留，由发布页、默认设置页销毁时清空
     */
    public static Set<String> set1 = new LinkedHashSet<>();
    public static Set<String> set2 = new LinkedHashSet<>();
    private RecyclerView mRecyclerView;
    private TextView tv_right_text;
    private BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initView() {
        appBar("车辆用途");
        mRecyclerView = findViewById(R.id.recyclerView);
        tv_right_text = findViewById(R.id.tv_right_text);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        tv_right_text.setOnClickListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        showDialog();
        mParams.clear();
        mParams.put("types", "vehicleUse");
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() != R.id.tv_right_text) {
            return;
        }
        if (set2.isEmpty()) {
            toastShow("请选择车辆用途");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carType", TextUtils.join(",", set2));
        setResult(CAR_TYPE_CODE, intent);
        finish();
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<DictBean.DictListBean> dictList = JsonUtils.GsonToBean(data, DictBean.class).getData().get(0).getDictList();
        mAdapter = new BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder>(R.layout.item_small_type, dictList) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean.DictListBean item) {
                CheckBox checkBox = helper.getView(R.id.cb_name);
                checkBox.setText(item.getName());
                checkBox.setChecked(set1.contains(item.getCode()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictBean.DictListBean bean = mAdapter.getData().get(position);
                if (set1.remove(bean.getCode())) {
                    set2.remove(bean.getName());
                } else {
                    set1.add(bean.getCode());
                    set2.add(bean.getName());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int id) {
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }
}
