/*
 * Unloading confirmation screen for the waybill whose code comes in the "code" extra. initView
 * links each switch to its expandable section and loads the waybill, and success fills in the
 * driver, quantities, extra fee total and two image strips. Save checks only the sections whose
 * switches are on and submits type 1 with the receipt, exception and extra fee data. Turn-down
 * submits type 2 with only the code. The extra fee list is shared with OtherFeeActivity through
 * startActivityForResult, and the reply handled in refresh shows the server message and closes the
 * screen.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 卸货确认：显示司机的卸货信息，确认（可填回单和异常）或驳回。请求 200 加载运单，201 提交
 */
public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Request code for OtherFeeActivity. The result is recognised by that screen's result code
     * 116, not by this value.
     */
    public static final int OTHER_FEE_CODE = 120;
    TextView tv_driverName;
    TextView tv_driverPhone;
    TextView tv_carGrad;
    TextView tv_unloadWeight;
    TextView tv_lastUnloadingTime;
    SwitchCompat sc_switch1;
    ExpandableLayout el_layout1;
    SwitchCompat sc_switch2;
    ExpandableLayout el_layout2;
    EditText et_receiptNumber;
    RecyclerView recycler_receipt;
    EditText et_exceptionNotes;
    EditText et_abnormalFee;
    RecyclerView recycler_abnormal;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    TextView tv_text;
    TextView tv_quantity;
    RelativeLayout rl_layout;
    TextView tv_cargoUnit;
    TextView tv_otherFee;

    private BasePresenterImpl mPresenter;
    private String mCode;
    /**
     * Null until the load succeeds. It is replaced when OtherFeeActivity returns and is serialized
     * into the confirm request.
     */
    private ArrayList<OtherBean> mOrderExtraFeeList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");
        setEditText(et_abnormalFee, 2);
        // Used in the load URL and in both submissions, so the caller must supply it.
        mCode = getIntent().getStringExtra("code");
        // 打开开关才展开回单、异常两部分
        sc_switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                el_layout1.setExpanded(isChecked);
            }
        });
        sc_switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                el_layout2.setExpanded(isChecked);
            }
        });
        // The dialog opens before each request, and success, refresh and failed each close it
        // again.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is a shared map and is cleared so keys from an earlier request are not sent with
        // this one.
        mParams.clear();
        // The code is appended as a path segment: code W1 loads WAYBILL_LIST_URL/W1.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    /**
     * 横向图片列表，点开看大图
     */
    private void showImages(RecyclerView recyclerView, final List<String> urls) {
        // Horizontal, so each strip scrolls sideways inside one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_waybill_image, urls) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                glide(item, helper.getView(R.id.iv_image), mOptions);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBundle is cleared before reuse. The URLs are copied into an ArrayList because
                // putSerializable needs a Serializable and urls is only typed as List.
                mBundle.clear();
                mBundle.putSerializable("imageList", new ArrayList<>(urls));
                // The tapped position, so the viewer opens on the image that was touched.
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_otherFee: {
                Intent intent = new Intent(this, OtherFeeActivity.class);
                // Sends the current list, which may still be null before the load succeeds.
                intent.putExtra("bean", mOrderExtraFeeList);
                startActivityForResult(intent, OTHER_FEE_CODE);
                break;
            }
            case R.id.btn_save: {
                String receiptNumber = getETString(et_receiptNumber);
                String abnormalFee = getETString(et_abnormalFee);
                // Each check applies only while its switch is on, so a collapsed section never
                // blocks saving.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(receiptNumber)) {
                    toastShow("请输入回单号");
                    return;
                }
                if (sc_switch2.isChecked() && TextUtils.isEmpty(abnormalFee)) {
                    toastShow("请输入异常费用");
                    return;
                }
                mParams.clear();
                mParams.put("code", mCode);
                // 1 确认卸货，2 驳回
                mParams.put("type", 1);
                // With a switch off, the request sends an empty receipt, empty notes and a fee of
                // "0", whatever text is still in the hidden fields.
                mParams.put("receiptNumber", sc_switch1.isChecked() ? receiptNumber : "");
                mParams.put("exceptionNotes", sc_switch2.isChecked() ? getETString(et_exceptionNotes) : "");
                mParams.put("abnormalFee", sc_switch2.isChecked() ? abnormalFee : "0");
                mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList));
                showDialog();
                mPresenter.putData(UrlContent.UNLOADING_CONFIRM_URL, mParams, mHeaders, 201);
                break;
            }
            case R.id.btn_turnDown:
                mParams.clear();
                mParams.put("code", mCode);
                // Turn-down sends only the code and type 2, with none of the form data.
                mParams.put("type", 2);
                showDialog();
                mPresenter.putData(UrlContent.UNLOADING_CONFIRM_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    public void success(String s) {
        hideDialog();
        WaybillInfoBean.DataBean data = JsonUtils.GsonToBean(s, WaybillInfoBean.class).getData();
        String unit = getStringText(data.getCoalUnitName());
        tv_driverName.setText(data.getDriverName());
        tv_driverPhone.setText(data.getDriverPhone());
        tv_carGrad.setText(data.getVehicleLicense());
        // The unit name is appended to the unloaded quantity and shown in its own view beside the
        // loaded quantity.
        tv_unloadWeight.setText(getNumber(data.getUnloadQuantity()) + unit);
        tv_lastUnloadingTime.setText(data.getLastUnloadingTime());
        tv_quantity.setText(getNumber(data.getLoadQuantity()));
        tv_cargoUnit.setText(unit);
        // Kept so the other-fee screen and the confirm request start from the server's list until
        // the user edits it.
        mOrderExtraFeeList = data.getOrderExtraFeeList();
        tv_otherFee.setText(getNumber(data.getExtraFee()));
        showImages(recyclerView1, data.getLoadImgUrls());
        showImages(recyclerView2, data.getTicketImageUrls());
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        // Shows the msg field of the reply, then closes the screen.
        toastShow(JsonUtils.GsonToBean(s, BaseBean.class).msg);
        finish();
    }

    @Override
    public void loadMore(String s) {
    }

    @Override
    public void others(String s, int code) {
    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116: OtherFeeActivity 返回的费用列表和合计
        if (resultCode == OtherFeeActivity.OTHER_FEE_CODE) {
            mOrderExtraFeeList = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            // The total arrives as a double, so 20 is shown as 20.0.
            tv_otherFee.setText(data.getDoubleExtra("extraFee", 0) + "");
        }
    }
}
