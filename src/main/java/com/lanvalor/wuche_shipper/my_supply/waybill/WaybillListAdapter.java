/*
 * Fills each row of the waybill list from a WaybillListBean.RecordsBean item, using the
 * item_waybill_list layout. For every bound row, convert registers the child click targets and
 * writes the status label, driver photo, rating, vehicle and load text. It then decides which
 * action buttons are shown from the item's status and flags, plus the global switches in
 * UrlContent. Clicks on those buttons go through BaseQuickAdapter's child-click mechanism rather
 * than being handled here.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class WaybillListAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {

    /**
     * The list is handed to BaseQuickAdapter, which supplies the rows that convert receives.
     */
    public WaybillListAdapter(@Nullable List<WaybillListBean.RecordsBean> data) {
        super(R.layout.item_waybill_list, data);
    }

    /**
     * Runs for each row as it is bound, including recycled rows. Every visibility decision below
     * is therefore recomputed rather than left from a previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        // Registering these ids lets the adapter's item-child click listener receive taps on them,
        // and the listener tells the buttons apart by id. Registration happens whether or not the
        // button is visible.
        helper
                .addOnClickListener(R.id.ll_loading)
                .addOnClickListener(R.id.ll_loadConfirm)
                .addOnClickListener(R.id.ll_cancel)
                .addOnClickListener(R.id.ll_cancelConfirm)
                .addOnClickListener(R.id.ll_unload)
                .addOnClickListener(R.id.ll_unloadConfirm)
                .addOnClickListener(R.id.ll_reload)
                .addOnClickListener(R.id.ll_reUnload)
                .addOnClickListener(R.id.ll_accounting)
                .addOnClickListener(R.id.ll_invoicing)
                .addOnClickListener(R.id.ll_applyForPayment)
                .addOnClickListener(R.id.ll_evaluation)
                .addOnClickListener(R.id.ll_viewReviews)
                .addOnClickListener(R.id.ll_complaint)
                .addOnClickListener(R.id.ll_complaintRecord)
                .addOnClickListener(R.id.ll_transferOrder)
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.ll_payInAdvance);
        // 运单状态（1:已接单, 2:已装货, 3:已卸货, 4:已结算, 5:已打款）
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已接单");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已装货");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "已卸货");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_status, "已结算");
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tv_status, "已打款");
        }

        // The image is loaded asynchronously into the row's iv_headImg using the circular options
        // shared from MainActivity.
        Glide.with(mContext)
                .load(item.getDriverHeadImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_orderNumber, item.getOrderCode());
        helper.setText(R.id.tv_driverName, item.getDriverName());
        // A null or empty average falls back to 0, and any other text is parsed as a float. For
        // example, "4.5" sets the bar to 4.5 and shows "4.5", while an empty value shows "0.0".
        // Text that is not a number throws NumberFormatException.
        float ratingBarNum = TextUtils.isEmpty(item.getDriverAverage()) ? 0 : Float.parseFloat(item.getDriverAverage());
        helper.setRating(R.id.rating_bar, ratingBarNum);
        helper.setText(R.id.tv_driverScore, "" + ratingBarNum);
        // Joins the converted count and the "单" suffix. For example, a count of 12 displays as
        // "12单".
        helper.setText(R.id.tv_driverHistoryCount, String.format("%s%s", WCBaseActivity.getInt(item.getDriverHistoryCount()), "单"));
        helper.setText(R.id.tv_carNumber, item.getVehicleLicense());
        // A quantity that compares equal to zero prints as "0" in every scale. Any other value has
        // its trailing zeros stripped and is written without exponent, so 12.500 shows as "12.5"
        // and 1E+2 as "100". The unit name is then appended. A null quantity throws.
        helper.setText(R.id.tv_loadWeight, String.format("%s%s", (item.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0 ? "0" : item.getLoadQuantity().stripTrailingZeros().toPlainString()), item.getCoalUnitName()));
        // The price and the trunk name are joined as plain strings with no separator.
        helper.setText(R.id.tv_price, item.getPrice() + item.getIsTrunkName());
        // 操作列表
        helper.setGone(R.id.ll_cancel, item.getStatus() == 1 && item.getIsCancel() == 0);
        helper.setGone(R.id.ll_cancelConfirm, item.getStatus() == 1 && item.getIsCancel() == 1 && item.getCancelType() == 0);
        helper.setGone(R.id.ll_loadConfirm, item.getStatus() == 2 && item.getIsLoadingConfirm() == 0);
        helper.setGone(R.id.ll_unloadConfirm, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 0);
        // The UrlContent values are global string switches. A button gated on one appears only
        // when that switch equals "1", whatever the row's data says.
        helper.setGone(R.id.ll_reload, (item.getStatus() == 2 || item.getStatus() == 3) && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        helper.setGone(R.id.ll_reUnload, item.getStatus() == 3 && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        helper.setGone(R.id.ll_accounting, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 1 && UrlContent.INDEPENDENT_CHECKOUT.equals("1") && UrlContent.ACCOUNTING.equals("1"));
        helper.setGone(R.id.ll_invoicing, item.getStatus() == 5 && item.getInvoiceStatus() == 0);
        // A status-4 row offers payment application only when applyStatus is 0 or 2 and the
        // APPLY_FOR_MONEY switch is on.
        helper.setGone(R.id.ll_applyForPayment, item.getStatus() == 4 && (item.getApplyStatus() == 0 || item.getApplyStatus() == 2) && UrlContent.APPLY_FOR_MONEY.equals("1"));
        // For statuses 3 to 5, exactly one of evaluation and viewReviews is shown when
        // isShipmentComment is 0 or 1, and neither is shown for any other value.
        helper.setGone(R.id.ll_evaluation, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 0);
        helper.setGone(R.id.ll_viewReviews, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 1);
        // Complaint is offered for statuses 1 to 4, while the complaint record stays available
        // through status 5.
        helper.setGone(R.id.ll_complaint, (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4));
        helper.setGone(R.id.ll_complaintRecord, (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5));
        // Requires status 2 or 3, a confirmed load and a monthly-order flag equal to the string
        // "0". A null flag throws here.
        helper.setGone(R.id.ll_payInAdvance, ((item.getStatus() == 2 || item.getStatus() == 3) && item.getIsLoadingConfirm() == 1 && item.getIsMonthlyOrder().equals("0")));
    }

}
