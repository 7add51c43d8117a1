/*
 * Lets the user choose one top-level goods category and any number of its subcategories, then
 * hands that choice back to the calling screen. initView asks the server for the category tree,
 * and success fills a left list of categories and a right list with the shown category's
 * subcategories. Each subcategory tap runs select, which edits the static mMap; the right list is
 * then redrawn, because SmallTypeAdapter reads its ticks from that map. The confirm text returns
 * the single entry of mMap as extra "bean", and because the map is static an earlier choice shows
 * again when the screen reopens.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货物名称：选一个大类和它下面的小类（可多选），确定后带回 SelectGoodsBean
 */
public class GoodsNameActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Passed to setResult as the result code, so the caller has to look for it in resultCode
     * rather than in its request code.
     */
    public static final int GOODS_NAME_CODE = 101;
    /**
     * 已选的货物：大类编码 -> 选中的大类及小类，最多一个大类；页面关闭后保留，由发布页、默认设置页销毁时清空
     */
    public static Map<String, SelectGoodsBean> mMap = new HashMap<>();
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private TextView tv_right_text;
    private GoodsTypeAdapter mGoodsTypeAdapter;
    private SmallTypeAdapter mSmallTypeAdapter;
    //当前显示的大类
    private GoodsNameBean.RecordsBean mRecordsBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_goods_name;
    }

    @Override
    protected void initView() {
        appBar("货物名称");
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView2 = findViewById(R.id.recyclerView2);
        tv_right_text = findViewById(R.id.tv_right_text);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        // The activity itself is the listener, and onClick ignores every view except this one.
        tv_right_text.setOnClickListener(this);
        setRecycleViewLayoutManager(recyclerView1);
        setRecycleViewLayoutManager(recyclerView2);
        // Stays up until success or failed hides it.
        showDialog();
        // Cleared so that no entries put there earlier are sent; the category request carries no
        // parameters.
        mParams.clear();
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.GOODS_TYPE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View view) {
        // The base class still gets every click before the check below.
        super.onClick(view);
        if (view.getId() != R.id.tv_right_text) {
            return;
        }
        // An empty map means nothing is ticked, because select clears it when the last subcategory
        // is removed.
        if (mMap.isEmpty()) {
            toastShow("请选择货物名称");
            return;
        }
        Intent intent = new Intent();
        // mMap holds at most one entry, so the first value is the whole selection; SelectGoodsBean
        // is Serializable, which lets it travel as an extra.
        intent.putExtra("bean", mMap.values().iterator().next());
        setResult(GOODS_NAME_CODE, intent);
        finish();
    }

    @Override
    public void success(String data) {
        hideDialog();
        final List<GoodsNameBean.RecordsBean> records = JsonUtils.GsonToBean(data, GoodsNameBean.class).getData().getRecords();
        // With an empty list neither adapter is set, and both lists stay blank.
        if (records.isEmpty()) {
            return;
        }
        //先显示已选的大类
        mRecordsBean = records.get(0);
        for (GoodsNameBean.RecordsBean bean : records) {
            if (mMap.containsKey(bean.getCode())) {
                mRecordsBean = bean;
            }
        }
        mGoodsTypeAdapter = new GoodsTypeAdapter(records);
        // Set before the adapter is attached, so the first bind already highlights the shown
        // category.
        mGoodsTypeAdapter.mCode = mRecordsBean.getCode();
        recyclerView1.setAdapter(mGoodsTypeAdapter);
        // A copy, so the adapter never works on the record's own list; setNewData below also gets
        // a fresh copy.
        mSmallTypeAdapter = new SmallTypeAdapter(new ArrayList<>(mRecordsBean.getSmallTypeList()));
        recyclerView2.setAdapter(mSmallTypeAdapter);
        mGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // records is the same list the adapter was given, so position indexes it directly.
                mRecordsBean = records.get(position);
                mGoodsTypeAdapter.mCode = mRecordsBean.getCode();
                // Every row is rebound, so the old highlight is cleared and the new one is drawn.
                mGoodsTypeAdapter.notifyDataSetChanged();
                mSmallTypeAdapter.setNewData(new ArrayList<>(mRecordsBean.getSmallTypeList()));
            }
        });
        mSmallTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tick state lives in mMap, not in the row, so rows must be rebound after
                // select for the change to show.
                select(mSmallTypeAdapter.getData().get(position));
                mSmallTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 勾选或取消一个小类；换到别的大类时清掉原来的选择
     */
    private void select(GoodsNameBean.SmallTypeBean smallType) {
        // A missing key means the map is empty or holds a different category, and clearing it
        // drops those ticks so only one category is kept. Example: B has x and y ticked, the user
        // views C and taps z, and mMap becomes C -> [z].
        String code = mRecordsBean.getCode();
        if (!mMap.containsKey(code)) {
            mMap.clear();
            mMap.put(code, new SelectGoodsBean(mRecordsBean.getName(), code));
        }
        List<SelectGoodsBean.SmallType> smallTypes = mMap.get(code).getSmallTypes();
        // Toggles by subcategory code: a match is removed and the method returns, while no match
        // falls through to the add below.
        for (int i = 0; i < smallTypes.size(); i++) {
            if (smallTypes.get(i).getSmallTypeCode().equals(smallType.getCode())) {
                smallTypes.remove(i);
                // Unticking the last subcategory removes the whole category, so confirm never
                // returns an empty selection.
                if (smallTypes.isEmpty()) {
                    mMap.clear();
                }
                return;
            }
        }
        // New ticks go to the end, so the returned list keeps the order in which they were tapped.
        smallTypes.add(new SelectGoodsBean.SmallType(smallType.getName(), smallType.getCode()));
    }

    /**
     * Left empty; this screen reacts only to success and failed.
     */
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
        // Only the error text is shown as a toast, and the lists stay as they were; nothing
        // retries.
        hideDialog();
        toastShow(error);
    }
}
