/*
 * Read-only detail screen for a supply order. initView GETs the order by the "code" extra. success
 * copies the parsed DetailsBean into the labels and hides rows whose feature is off: tax block,
 * insurance, quoting, upstream party and QR codes. The loading and unloading QR image URLs are
 * kept so that tapping an image opens QRActivity. Tapping a header expands or collapses its
 * section and flips its arrow. refresh, loadMore, others and failed are empty, so a failed request
 * leaves the screen with its layout defaults.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.math.BigDecimal;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DetailsActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_customOrderNumber)
    TextView tv_customOrderNumber;
    @BindView(R.id.tv_projectOrderNumber)
    TextView tv_projectOrderNumber;
    @BindView(R.id.tv_storeSize)
    TextView tv_storeSize;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_specification)
    TextView tv_specification;
    @BindView(R.id.tv_demandArriveTime)
    TextView tv_demandArriveTime;
    @BindView(R.id.tv_colorNo)
    TextView tv_colorNo;
    @BindView(R.id.tv_loadingInfo)
    TextView tv_loadingInfo;
    @BindView(R.id.tv_settleInterval)
    TextView tv_settleInterval;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_fang_weight)
    TextView tv_fang_weight;
    @BindView(R.id.tv_jian_weight)
    TextView tv_jian_weight;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_zhidanren)
    TextView tv_zhidanren;
    @BindView(R.id.tv_fang_price)
    TextView tv_fang_price;
    @BindView(R.id.tv_jian_price)
    TextView tv_jian_price;
    @BindView(R.id.tv_lastLoadingTime)
    TextView tv_lastLoadingTime;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_NumberOfCarsRequired)
    TextView tv_NumberOfCarsRequired;
    @BindView(R.id.tv_numberOfMissCars)
    TextView tv_numberOfMissCars;
    @BindView(R.id.tv_lastWeight)
    TextView tv_lastWeight;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_totalPriceOfGoods)
    TextView tv_totalPriceOfGoods;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_unitPriceIncludingTax)
    TextView tv_unitPriceIncludingTax;
    @BindView(R.id.tv_highestPrice)
    TextView tv_highestPrice;
    @BindView(R.id.tv_maximumTaxIncludedPrice)
    TextView tv_maximumTaxIncludedPrice;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.tv_taxFee)
    TextView tv_taxFee;
    @BindView(R.id.tv_taxPayFee)
    TextView tv_taxPayFee;
    @BindView(R.id.tv_pushTargetName)
    TextView tv_pushTargetName;
    @BindView(R.id.tv_pushVehicleUse)
    TextView tv_pushVehicleUse;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.tv_upstreamName)
    TextView tv_upstreamName;
    @BindView(R.id.tv_inFee)
    TextView tv_inFee;
    @BindView(R.id.tv_isOftenOrder)
    TextView tv_isOftenOrder;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    /**
     * This row and the five row containers below it are shown or hidden in success from flags in
     * the response.
     */
    @BindView(R.id.rl_upstreamName)
    RelativeLayout rl_upstreamName;
    @BindView(R.id.rl_inFee)
    RelativeLayout rl_inFee;
    @BindView(R.id.rl_insuredAmount)
    RelativeLayout rl_insuredAmount;
    @BindView(R.id.rl_highestPrice)
    RelativeLayout rl_highestPrice;
    @BindView(R.id.rl_maximumTaxIncludedPrice)
    RelativeLayout rl_maximumTaxIncludedPrice;
    @BindView(R.id.rl_numberOfMissCars)
    RelativeLayout rl_numberOfMissCars;

    private BasePresenterImpl mPresenter;

    /**
     * Holds the industry row. It is hidden entirely when UrlContent.IS_TAX is "0".
     */
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    /**
     * Container for both QR sections. It is shown only when the response's qrCodeOnOff is "1".
     */
    @BindView(R.id.ll_QR)
    LinearLayout ll_QR;
    @BindView(R.id.iv_unloadQR)
    ImageView iv_unloadQR;
    @BindView(R.id.iv_loadQR)
    ImageView iv_loadQR;
    /**
     * Together with el_unloadQR, these sections are toggled in onClick. Their current expanded
     * state also picks the arrow icon.
     */
    @BindView(R.id.el_loadQR)
    ExpandableLayout el_loadQR;
    @BindView(R.id.el_unloadQR)
    ExpandableLayout el_unloadQR;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.tv_price_dun)
    TextView tv_price_dun;

    /**
     * Set in success and read in onClick. They stay null until the detail response arrives, so
     * image taps before then are ignored.
     */
    private String mLoadingQr, mUnloadingQr;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        String code = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + code, mParams, mHeaders, 200);

        OkGo.get("").execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {

            }
        });

    }

    @Override
    public void success(String s) {
        DetailsBean.DataBean dataBean = JsonUtils.GsonToBean(s, DetailsBean.class).getData();
        Log.e("wwwwwww", "" + dataBean.getWeight().stripTrailingZeros().toPlainString());
        // The industry name is set only when the tax block is visible.
        if (UrlContent.IS_TAX.equals("0")) {
            rl_layout.setVisibility(View.GONE);
        } else {
            tv_industry.setText(dataBean.getIndustryName());
        }
        tv_carNumber.setText(dataBean.getMainOrderNumber());
        tv_shipperAddress.setText(dataBean.getShipperAddress() + dataBean.getShipperDetailAddress());
        tv_consigneeAddress.setText(dataBean.getConsigneeAddress() + dataBean.getConsigneeDetailAddress());
        tv_shipperName.setText(dataBean.getShipperName());
        tv_shipperPhone.setText(dataBean.getShipperPhone());
        tv_consigneeName.setText(dataBean.getConsigneeName());
        tv_consigneePhone.setText(dataBean.getConsigneePhone());
        tv_coalTypeName.setText(dataBean.getCoalTypeName());
        tv_customOrderNumber.setText(dataBean.getCustomOrderNumber());
        tv_projectOrderNumber.setText(dataBean.getProjectOrderNumber());
        tv_storeSize.setText(dataBean.getStoreSize());
        tv_model.setText(dataBean.getModel());
        tv_specification.setText(dataBean.getSpecification());
        tv_demandArriveTime.setText(dataBean.getDemandArriveTime());
        tv_colorNo.setText(dataBean.getColorNo());
        tv_loadingInfo.setText(dataBean.getLoadingInfo());
        tv_settleInterval.setText(dataBean.getSettleInterval());
        tv_weight.setText(dataBean.getWeight().stripTrailingZeros().toPlainString());
        tv_fang_weight.setText(dataBean.getSquare());
        tv_jian_weight.setText(dataBean.getPiece());
        // If the coal name is empty, a "none yet" placeholder is shown instead.
        tv_coalName.setText(TextUtils.isEmpty(getStringText(dataBean.getCoalName()))?"暂无":dataBean.getCoalName());

        String unit = dataBean.getIsGoodsUnit();
        // A unit of "1" gives the per-box suffix, "2" the per-piece suffix, and any other value
        // the per-ton suffix. For example, a coal price of "300" with unit "2" shows as 300元/件.
        String unitStr = unit.equals("1") ? "元/箱" : unit.equals("2") ? "元/件" : "元/吨";
        // The freight price title and the price labels below use getIsTrunkName as their unit
        // text.
        tv_price_dun.setText("运费单价（" + dataBean.getIsTrunkName() + ")");
        tv_coalPrice.setText(dataBean.getCoalPrice() + unitStr);
        tv_price.setText(dataBean.getPrice());
        tv_zhidanren.setText(dataBean.getCreatedByPeopleName());
        tv_fang_price.setText(dataBean.getSquarePrice());
        tv_jian_price.setText(dataBean.getPiecePrice());
        tv_lastLoadingTime.setText(dataBean.getLastLoadingTime());
        tv_lastUnloadingTime.setText(dataBean.getLastUnloadingTime());
        // When the loss type is the "not counted" label, only that label is shown. Otherwise the
        // allowed amount is followed by the type name.
        if (getStringText(dataBean.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageAmount() + dataBean.getLimitWastageTypeName());
        }
        // A count of "0" means no limit and shows the "unlimited" label. The uncollected-car count
        // on the next line follows the same rule.
        tv_NumberOfCarsRequired.setText(dataBean.getCoalNumber().equals("0") ? "不限" : dataBean.getCoalNumber());
        tv_numberOfMissCars.setText(dataBean.getNotReceivedCount().equals("0") ? "不限" : dataBean.getNotReceivedCount());
        // Same zero handling as the adjust-price screen: any zero shows "0", and 30.00 shows "30",
        // followed by the coal unit name.
        boolean isZero = dataBean.getLastWeight().compareTo(BigDecimal.ZERO) == 0;
        tv_lastWeight.setText(String.format("%s%s", isZero ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString(), dataBean.getCoalUnitName()));
        tv_distance.setText(getNumber(dataBean.getDistance()) + "公里");
        tv_totalPriceOfGoods.setText(getNumber(dataBean.getGoodsTotal()) + "元");
        // The insured-amount row is hidden when isInsure is "0". Its value and tv_insuranceFee
        // both read getInsuranceFee.
        rl_insuredAmount.setVisibility(dataBean.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuredAmount.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");
        tv_unitPriceIncludingTax.setText(dataBean.getTaxPrice() + dataBean.getIsTrunkName());
        // Both maximum-price rows depend on isQuote and are hidden when it is "0".
        rl_highestPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        tv_highestPrice.setText(dataBean.getMaxPrice() + dataBean.getIsTrunkName());
        rl_maximumTaxIncludedPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        // The ternary binds before the concatenation. An empty tax max price shows a bare "0" with
        // no unit; otherwise the price is followed by the unit name, e.g. "5.5" plus the unit.
        tv_maximumTaxIncludedPrice.setText(TextUtils.isEmpty(dataBean.getTaxMaxPrice()) ? "0" : dataBean.getTaxMaxPrice() + dataBean.getIsTrunkName());
        tv_allFee.setText(getNumber(dataBean.getAllFee()) + "元");
        tv_taxFee.setText(getNumber(dataBean.getTaxFee()) + "元");
        tv_taxPayFee.setText(getNumber(dataBean.getTaxPayFee()) + "元");
        tv_pushTargetName.setText(dataBean.getPushTargetName());
        tv_pushVehicleUse.setText(dataBean.getPushVehicleUse());
        tv_billingTypeName.setText(dataBean.getBillingTypeName());
        // Both the upstream name row and the inbound fee row are keyed on the upstream name alone.
        // The fee row hides when there is no upstream party, even if a fee is present.
        rl_upstreamName.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_upstreamName.setText(dataBean.getUpstreamName());
        rl_inFee.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_inFee.setText(getNumber(dataBean.getInFee()) + "元");
        // Any value other than "0" shows "yes".
        tv_isOftenOrder.setText(dataBean.getIsOftenOrder().equals("0") ? "否" : "是");
        tv_transportType.setText(dataBean.getTransportTypeName());
        tv_insuranceFee.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");

        // The QR images are still loaded below even when the section is hidden.
        ll_QR.setVisibility(dataBean.getQrCodeOnOff().equals("1") ? View.VISIBLE : View.GONE);
        mLoadingQr = dataBean.getLoadingQr();
        glide(mLoadingQr, iv_loadQR, mOptions);
        mUnloadingQr = dataBean.getUnloadingQr();
        glide(mUnloadingQr, iv_unloadQR, mOptions);
    }


    /**
     * Header rows toggle their sections; the images open a full-screen QR view.
     */
    @OnClick({R.id.cl_loadQR, R.id.cl_unloadQR, R.id.iv_loadQR, R.id.iv_unloadQR})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cl_loadQR: {
                // The icon is chosen from the state before the toggle. An expanded section is
                // about to collapse, so it gets the down arrow, and the reverse.
                iv_arrow1.setImageResource(el_loadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_loadQR.setExpanded(!el_loadQR.isExpanded());
                break;
            }
            case R.id.cl_unloadQR: {
                iv_arrow2.setImageResource(el_unloadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_unloadQR.setExpanded(!el_unloadQR.isExpanded());
                break;
            }
            case R.id.iv_loadQR: {
                // Nothing opens until success has stored a non-empty loading QR URL.
                if (TextUtils.isEmpty(mLoadingQr)) return;
                // mBundle is shared, so it is cleared before each launch to keep keys from an
                // earlier launch out of this one.
                mBundle.clear();
                mBundle.putString("url", mLoadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
            }
            case R.id.iv_unloadQR: {
                // Same guard as the loading QR: a tap before the response, or with an empty URL,
                // does nothing.
                if (TextUtils.isEmpty(mUnloadingQr)) return;
                mBundle.clear();
                mBundle.putString("url", mUnloadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void refresh(String s) {
    }

    @Override
    public void loadMore(String s) {
    }

    @Override
    public void others(String s, int tag) {
    }

    /**
     * Failures are ignored here. No toast is shown, and the labels keep their layout defaults.
     */
    @Override
    public void failed(String s) {
    }
}
