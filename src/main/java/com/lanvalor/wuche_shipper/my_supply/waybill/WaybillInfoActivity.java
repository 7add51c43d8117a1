/*
 * Loads one waybill using the "code" intent extra from WAYBILL_LIST_URL/{code} and fills the
 * detail screen with it. initView sets up the fee-list adapter and the checkbox that expands it,
 * then creates its own presenter and sends the request with code 200. success parses the response
 * into mData, sets every view and applies the visibility rules that depend on status. onClick uses
 * mData to open the load or unload photo gallery, the extra-fee screen or the dialer, and does
 * nothing until success has set mData. failed hides the dialog and shows the message as a toast.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 运单详情：按运单编码加载，装卸货图片、其他费用可查看，可拨打司机电话
 */
public class WaybillInfoActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Its checked state decides whether mExpandableLayout is expanded.
     */
    CheckBox checkbox;
    ExpandableLayout mExpandableLayout;
    RecyclerView mRecyclerView;
    TextView tv_orderNumber;
    ImageView iv_headImg;
    TextView tv_driverName;
    AppCompatRatingBar rating_bar;
    TextView tv_driverScore;
    TextView tv_driverHistoryCount;
    TextView tv_carNumber;
    TextView tv_shipperAddress;
    TextView tv_consigneeAddress;
    TextView tv_shipperName;
    TextView tv_shipperPhone;
    TextView tv_consigneeName;
    TextView tv_consigneePhone;
    TextView tv_coalTypeName;
    TextView tv_distance;
    TextView tv_loadQuantity;
    TextView tv_unloadQuantity;
    TextView tv_limitWastageAmount;
    TextView tv_detailGoodsTotal;
    TextView tv_insuranceFee;
    RelativeLayout rl_insuranceFee;
    TextView tv_price;
    TextView tv_deliveryFeeDeserved;
    RelativeLayout rl_extraFee;
    TextView tv_extraFee;
    RelativeLayout rl_shipperDeliveryFee;
    TextView tv_shipperDeliveryFee;
    TextView tv_gmtCreated;
    TextView tv_fillTime;
    TextView tv_signTime;
    RelativeLayout rl_settleTime;
    TextView tv_settleTime;
    RelativeLayout rl_payTime;
    TextView tv_payTime;
    TextView tv_billingTypeName;
    TextView tv_coalName;
    RelativeLayout rl_load;
    RelativeLayout rl_unload;
    ImageView iv_image;
    TextView tv_text;
    View view1;
    View view2;
    TextView tv_transportType;
    TextView tv_insuranceFee1;
    TextView tv_projectOrderNumber;
    TextView tv_storeSize;
    TextView tv_model;
    TextView tv_specification;
    TextView tv_demandArriveTime;
    TextView tv_colorNo;
    TextView tv_loadingInfo;
    TextView tv_settleInterval;

    // 运单状态（1:已接单, 2:已装货, 3:已卸货, 4:已结算, 5:已打款）
    private static final String[] STATUS = {"", "已接单", "已装货", "已卸货", "已结算", "已打款"};
    /**
     * This screen creates its own presenter in initView, and results come back through the
     * BaseView callbacks below.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Stays null until success runs; onClick checks it before reading any field.
     */
    private WaybillInfoBean.DataBean mData;
    /**
     * Holds the extra-fee rows; success replaces them with orderExtraFeeList.
     */
    private BaseQuickAdapter<OtherBean, BaseViewHolder> mFeeAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    protected void initView() {
        appBar("运单详情");
        setRecycleViewLayoutManager(mRecyclerView);
        // 其他费用明细，勾选后展开
        mFeeAdapter = new BaseQuickAdapter<OtherBean, BaseViewHolder>(R.layout.item_other_fee_info, null) {
            @Override
            protected void convert(BaseViewHolder helper, OtherBean item) {
                // Each fee row shows the name, and the fee with "元" appended.
                helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_fee, item.getFee() + "元");
            }
        };
        mRecyclerView.setAdapter(mFeeAdapter);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Expansion follows the checkbox directly: checked expands, unchecked collapses.
                mExpandableLayout.setExpanded(isChecked);
            }
        });
        // The dialog shown here is hidden again in success or in failed.
        showDialog();
        // The presenter is created after mFeeAdapter exists, because success writes into that
        // adapter.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // The code is appended as a path segment, so code "W1" requests WAYBILL_LIST_URL + "/W1";
        // mParams is cleared so that no parameters left over from other requests are sent.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + getIntent().getStringExtra("code"), mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs before the mData check, so the base class still gets the click while
        // the data is loading.
        super.onClick(view);
        // Taps that come before the response arrives, or after it fails, are ignored.
        if (mData == null) return;
        switch (view.getId()) {
            case R.id.rl_load:
                // Load photos come from loadImgUrls and unload photos from ticketImageUrls, and
                // each has its own message for when there are none.
                showImages(mData.getLoadImgUrls(), "没有装货图片");
                break;
            case R.id.rl_unload:
                showImages(mData.getTicketImageUrls(), "没有卸货图片");
                break;
            case R.id.tv_extraFee: {
                Intent intent = new Intent(this, OtherFeeActivity.class);
                // The whole fee list is sent to OtherFeeActivity as the extra "bean".
                intent.putExtra("bean", mData.getOrderExtraFeeList());
                startActivity(intent);
                break;
            }
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the driver's number filled in; the user
                // still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mData.getDriverPhone())));
                break;
        }
    }

    /**
     * For a null or empty list it shows the given message as a toast and returns; otherwise it
     * opens ViewPagerActivity with the list as "imageList", starting at page 0.
     */
    private void showImages(ArrayList<String> urls, String empty) {
        if (urls == null || urls.isEmpty()) {
            toastShow(empty);
            return;
        }
        mBundle.clear();
        mBundle.putSerializable("imageList", urls);
        mBundle.putInt("page", 0);
        openActivity(ViewPagerActivity.class, mBundle);
    }

    @Override
    public void success(String s) {
        hideDialog();
        mData = JsonUtils.GsonToBean(s, WaybillInfoBean.class).getData();
        int status = mData.getStatus();
        // Only status values 1 to 5 index STATUS; any other value, such as 0 or 6, shows empty
        // text instead of going past the array. For example, status 3 shows "已卸货".
        tv_text.setText(status >= 1 && status <= 5 ? STATUS[status] : "");
        tv_orderNumber.setText(mData.getOrderCode());
        glide(mData.getDriverHeadImg(), iv_headImg, mOptions);
        tv_driverName.setText(mData.getDriverName());
        // The string average goes through getDouble and is cast to float; the same value drives
        // the rating bar and the text, so 4.5 shows as "4.5".
        float score = (float) getDouble(mData.getDriverAverage());
        rating_bar.setRating(score);
        tv_driverScore.setText("" + score);
        tv_driverHistoryCount.setText(getInt(mData.getDriverHistoryCount()) + "单");
        tv_carNumber.setText(mData.getVehicleLicense());
        // The region and the detail address are joined with no separator between them.
        tv_shipperAddress.setText(getStringText(mData.getShipperAddress()) + getStringText(mData.getShipperDetailAddress()));
        tv_consigneeAddress.setText(getStringText(mData.getConsigneeAddress()) + getStringText(mData.getConsigneeDetailAddress()));
        tv_shipperName.setText(mData.getShipperName());
        tv_shipperPhone.setText(mData.getShipperPhone());
        tv_consigneeName.setText(mData.getConsigneeName());
        tv_consigneePhone.setText(mData.getConsigneePhone());
        tv_coalTypeName.setText(mData.getCoalTypeName());
        // An empty or null coal name is shown as "暂无".
        tv_coalName.setText(TextUtils.isEmpty(mData.getCoalName()) ? "暂无" : mData.getCoalName());
        tv_distance.setText(getNumber(mData.getDistance()) + "公里");
        // The same unit is appended to both quantities; for example, "30" with unit "吨" shows
        // "30吨".
        String unit = getStringText(mData.getCoalUnitName());
        tv_loadQuantity.setText(getNumber(mData.getLoadQuantity()) + unit);
        tv_unloadQuantity.setText(getNumber(mData.getUnloadQuantity()) + unit);
        // "不计" 只显示类型名
        String wastageType = getStringText(mData.getLimitWastageTypeName());
        // For any other type, the amount comes before the type name, so amount "0.5" and type "吨"
        // show "0.5吨".
        tv_limitWastageAmount.setText(wastageType.equals("不计") ? wastageType : getNumber(mData.getLimitWastageAmount()) + wastageType);
        tv_detailGoodsTotal.setText(getNumber(mData.getDetailGoodsTotal()) + "元");
        // Only the exact string "0" counts as not insured; any other value, including null, counts
        // as insured.
        boolean insured = !"0".equals(mData.getIsInsure());
        tv_insuranceFee1.setText(insured ? "是" : "否");
        // The fee row is hidden when the waybill is not insured, but its text is still set on the
        // next line.
        rl_insuranceFee.setVisibility(insured ? View.VISIBLE : View.GONE);
        tv_insuranceFee.setText(getNumber(mData.getInsuranceFee()) + "元/车");
        tv_price.setText(getStringText(mData.getPrice()) + getStringText(mData.getIsTrunkName()));
        tv_deliveryFeeDeserved.setText(getNumber(mData.getDeliveryFeeDeserved()) + "元");
        ArrayList<OtherBean> fees = mData.getOrderExtraFeeList();
        // The fee row is hidden when the list is null or empty, and the adapter still receives the
        // same list two lines below.
        rl_extraFee.setVisibility(fees == null || fees.isEmpty() ? View.GONE : View.VISIBLE);
        tv_extraFee.setText(getNumber(mData.getExtraFee()) + "元");
        mFeeAdapter.setNewData(fees);
        // 结算后才有货主运费和结算时间，打款后才有打款时间
        rl_shipperDeliveryFee.setVisibility(status >= 4 ? View.VISIBLE : View.GONE);
        tv_shipperDeliveryFee.setText(getNumber(mData.getShipperDeliveryFee()) + "元");
        tv_gmtCreated.setText(mData.getGmtCreated());
        tv_fillTime.setText(mData.getFillTime());
        tv_signTime.setText(mData.getSignTime());
        rl_settleTime.setVisibility(status >= 4 ? View.VISIBLE : View.GONE);
        tv_settleTime.setText(mData.getSettleTime());
        rl_payTime.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        tv_payTime.setText(mData.getPayTime());
        tv_billingTypeName.setText(mData.getBillingTypeName());
        tv_transportType.setText(mData.getTransportTypeName());
        tv_projectOrderNumber.setText(mData.getProjectOrderNumber());
        tv_storeSize.setText(mData.getStoreSize());
        tv_model.setText(mData.getModel());
        tv_specification.setText(mData.getSpecification());
        tv_demandArriveTime.setText(mData.getDemandArriveTime());
        tv_colorNo.setText(mData.getColorNo());
        tv_loadingInfo.setText(mData.getLoadingInfo());
        tv_settleInterval.setText(mData.getSettleInterval());
    }

    /**
     * This screen sends a single request, and only success and failed do anything here.
     */
    @Override
    public void refresh(String s) {
    }

    @Override
    public void loadMore(String s) {
    }

    @Override
    public void others(String s, int code) {
    }

    @Override
    public void failed(String s) {
        // Hides the dialog shown in initView; mData stays null, so clicks remain ignored.
        hideDialog();
        toastShow(s);
    }
}
