/*
 * Loads the industry list, shows one name per row and, on a tap, returns that row's industryList,
 * industryCode and industryName under result code 128 and closes. Only one industry can be picked,
 * and there is no confirm step.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 行业选择：点选带回 industryList、industryCode、industryName（128）
 */
public class IndustryActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Passed to setResult as the result code, not the request code.
     */
    public static final int INDUSTRY_CODE = 128;
    private RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initView() {
        appBar("行业选择");
        mRecyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(mRecyclerView);
        // Hidden again in success or failed.
        showDialog();
        // Cleared so that no earlier entries are sent; the request carries no parameters.
        mParams.clear();
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.INDUSTRY_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Final so that the click listener below can index the same list the adapter shows.
        final List<IndustryBean.DataBean> list = JsonUtils.GsonToBean(data, IndustryBean.class).getData();
        // Reuses the goods category row layout and writes only into its tv_name.
        BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder>(R.layout.item_goods_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getIndustryName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, because the adapter was built on that list.
                IndustryBean.DataBean bean = list.get(position);
                Intent intent = new Intent();
                // All three values are Strings, put as separate extras.
                intent.putExtra("industryList", bean.getIndustryList());
                intent.putExtra("industryCode", bean.getIndustryCode());
                intent.putExtra("industryName", bean.getIndustryName());
                // The result is set before finish, so the caller receives it when this screen
                // closes.
                setResult(INDUSTRY_CODE, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int code) {
    }

    @Override
    public void failed(String error) {
        // Only the error text is shown; the list stays empty and nothing retries.
        hideDialog();
        toastShow(error);
    }
}
