package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.PageListActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 指定司机或车队：点司机带回 partyCode、driverName（106），点车队带回 teamCode、teamName（125）
 */
public class DesignatedDriverActivity extends PageListActivity<DriverBean.RecordsBean> {
    public static final int DRIVER_CODE = 106;
    public static final int TEAM_CODE = 125;
    //当前指定的司机
    private String mPartyCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods_list;
    }

    @Override
    protected void initView() {
        appBar("指定司机");
        mPartyCode = getIntent().getStringExtra("partyCode");
        initList(new BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder>(R.layout.item_send_goods_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_content, item.getPhone())
                        .setText(R.id.tv_extra, "1".equals(item.getIsTeam()) ? "车队" : "司机");
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setTextColor(item.getCode().equals(mPartyCode) ? Color.BLUE : Color.BLACK);
            }
        });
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
        showDialog();
        getList(200);
    }

    @Override
    protected void getList(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.DRIVER_URL, mParams, mHeaders, code);
    }

    @Override
    protected List<DriverBean.RecordsBean> records(String data) {
        return JsonUtils.GsonToBean(data, DriverBean.class).getData().getRecords();
    }
}
