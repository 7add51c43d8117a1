/*
 * Connects the detail screen's layout to a DetailsActivity: the constructor looks up each view by
 * id in a root view, stores it in a matching field on the activity, and attaches click listeners
 * to four QR-related views. All four listeners forward to the activity's single onClick method, so
 * the activity tells them apart by the clicked view. The activity's fields stay usable only
 * between construction and unbind(). unbind() sets every bound field back to null, removes the
 * listeners and clears the held target, and it may run only once.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Generic in T so that any subclass of DetailsActivity can be bound with the same code. The
 * Unbinder interface lets the caller hold this object and later call unbind() to release
 * everything it set up.
 */
public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
    /**
     * Kept so that unbind() can reach the same activity to clear its fields. Once unbind() sets it
     * to null, this class counts as already cleared.
     */
    protected T target;
    /**
     * The four view references below exist only so that unbind() can remove the listeners it
     * attached. The views reached through them are the same ones the constructor looked up.
     */
    private View loadQrView;
    private View unloadQrView;
    /**
     * The two container views have no field on the activity, so these references are the only way
     * to detach their listeners later.
     */
    private View loadQrContainerView;
    private View unloadQrContainerView;

    /**
     * The source view is the root that all the ids are searched under, and the binding has to
     * happen on the UI thread. Each ButterKnife lookup fails with an exception if its id is
     * missing or the view has another type. The quoted description, such as "field 'tv_weight'",
     * names the failing binding in that error.
     */
    @UiThread
    public DetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A scratch variable reused for the four clickable views, each of which is both stored and
        // given a listener.
        View view;
        target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
        target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
        target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
        target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
        target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
        target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
        target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
        target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
        target.tv_customOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_customOrderNumber, "field 'tv_customOrderNumber'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_fang_weight = Utils.findRequiredViewAsType(source, R.id.tv_fang_weight, "field 'tv_fang_weight'", TextView.class);
        target.tv_jian_weight = Utils.findRequiredViewAsType(source, R.id.tv_jian_weight, "field 'tv_jian_weight'", TextView.class);
        target.tv_coalName = Utils.findRequiredViewAsType(source, R.id.tv_coalName, "field 'tv_coalName'", TextView.class);
        target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_dun = Utils.findRequiredViewAsType(source, R.id.tv_price_dun, "field 'tv_price_dun'", TextView.class);
        target.tv_fang_price = Utils.findRequiredViewAsType(source, R.id.tv_fang_price, "field 'tv_fang_price'", TextView.class);
        target.tv_jian_price = Utils.findRequiredViewAsType(source, R.id.tv_jian_price, "field 'tv_jian_price'", TextView.class);
        target.tv_lastLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastLoadingTime, "field 'tv_lastLoadingTime'", TextView.class);
        target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
        target.tv_limitWastageAmount = Utils.findRequiredViewAsType(source, R.id.tv_limitWastageAmount, "field 'tv_limitWastageAmount'", TextView.class);
        target.tv_NumberOfCarsRequired = Utils.findRequiredViewAsType(source, R.id.tv_NumberOfCarsRequired, "field 'tv_NumberOfCarsRequired'", TextView.class);
        target.tv_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.tv_numberOfMissCars, "field 'tv_numberOfMissCars'", TextView.class);
        target.tv_lastWeight = Utils.findRequiredViewAsType(source, R.id.tv_lastWeight, "field 'tv_lastWeight'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_totalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_totalPriceOfGoods, "field 'tv_totalPriceOfGoods'", TextView.class);
        // The rl_ entries are bound as RelativeLayout rather than TextView. If the layout used
        // another container type for these ids, the type check would fail here instead of at a
        // later use.
        target.rl_insuredAmount = Utils.findRequiredViewAsType(source, R.id.rl_insuredAmount, "field 'rl_insuredAmount'", RelativeLayout.class);
        target.tv_insuredAmount = Utils.findRequiredViewAsType(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
        target.tv_unitPriceIncludingTax = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceIncludingTax, "field 'tv_unitPriceIncludingTax'", TextView.class);
        target.rl_highestPrice = Utils.findRequiredViewAsType(source, R.id.rl_highestPrice, "field 'rl_highestPrice'", RelativeLayout.class);
        target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", TextView.class);
        target.rl_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.rl_maximumTaxIncludedPrice, "field 'rl_maximumTaxIncludedPrice'", RelativeLayout.class);
        target.tv_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.tv_maximumTaxIncludedPrice, "field 'tv_maximumTaxIncludedPrice'", TextView.class);
        target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
        target.tv_taxFee = Utils.findRequiredViewAsType(source, R.id.tv_taxFee, "field 'tv_taxFee'", TextView.class);
        target.tv_taxPayFee = Utils.findRequiredViewAsType(source, R.id.tv_taxPayFee, "field 'tv_taxPayFee'", TextView.class);
        target.tv_pushTargetName = Utils.findRequiredViewAsType(source, R.id.tv_pushTargetName, "field 'tv_pushTargetName'", TextView.class);
        target.tv_pushVehicleUse = Utils.findRequiredViewAsType(source, R.id.tv_pushVehicleUse, "field 'tv_pushVehicleUse'", TextView.class);
        target.tv_billingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_billingTypeName, "field 'tv_billingTypeName'", TextView.class);
        target.rl_upstreamName = Utils.findRequiredViewAsType(source, R.id.rl_upstreamName, "field 'rl_upstreamName'", RelativeLayout.class);
        target.tv_upstreamName = Utils.findRequiredViewAsType(source, R.id.tv_upstreamName, "field 'tv_upstreamName'", TextView.class);
        target.rl_inFee = Utils.findRequiredViewAsType(source, R.id.rl_inFee, "field 'rl_inFee'", RelativeLayout.class);
        target.tv_inFee = Utils.findRequiredViewAsType(source, R.id.tv_inFee, "field 'tv_inFee'", TextView.class);
        target.tv_isOftenOrder = Utils.findRequiredViewAsType(source, R.id.tv_isOftenOrder, "field 'tv_isOftenOrder'", TextView.class);
        target.rl_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.rl_numberOfMissCars, "field 'rl_numberOfMissCars'", RelativeLayout.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
        target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
        target.ll_QR = Utils.findRequiredViewAsType(source, R.id.ll_QR, "field 'll_QR'", LinearLayout.class);
        // ExpandableLayout comes from the net.cachapa library; the cast check requires these ids
        // to be that class in the layout.
        target.el_loadQR = Utils.findRequiredViewAsType(source, R.id.el_loadQR, "field 'el_loadQR'", ExpandableLayout.class);
        target.el_unloadQR = Utils.findRequiredViewAsType(source, R.id.el_unloadQR, "field 'el_unloadQR'", ExpandableLayout.class);
        target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
        target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
        // The lookup and the cast are split so that the one View can be cast into the activity's
        // ImageView field and also kept raw for the listener. The description mentions both the
        // field and the method, so an error message covers both uses.
        view = Utils.findRequiredView(source, R.id.iv_loadQR, "field 'iv_loadQR' and method 'onClick'");
        target.iv_loadQR = Utils.castView(view, R.id.iv_loadQR, "field 'iv_loadQR'", ImageView.class);
        loadQrView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread re-enables clicks on its next pass. A fast double tap therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view keeps a reference to the
                // activity until unbind() removes the listener. The clicked view is passed through
                // so the activity can branch on its id.
                target.onClick(p0);
            }
        });
        // Same pattern as the load QR image: store the field, keep the raw view for unbinding, and
        // forward clicks to the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_unloadQR, "field 'iv_unloadQR' and method 'onClick'");
        target.iv_unloadQR = Utils.castView(view, R.id.iv_unloadQR, "field 'iv_unloadQR'", ImageView.class);
        unloadQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_zhidanren = Utils.findRequiredViewAsType(source, R.id.tv_zhidanren, "field 'tv_zhidanren'", TextView.class);
        target.tv_projectOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_projectOrderNumber, "field 'tv_projectOrderNumber'", TextView.class);
        target.tv_storeSize = Utils.findRequiredViewAsType(source, R.id.tv_storeSize, "field 'tv_storeSize'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
        target.tv_demandArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_demandArriveTime, "field 'tv_demandArriveTime'", TextView.class);
        target.tv_colorNo = Utils.findRequiredViewAsType(source, R.id.tv_colorNo, "field 'tv_colorNo'", TextView.class);
        target.tv_loadingInfo = Utils.findRequiredViewAsType(source, R.id.tv_loadingInfo, "field 'tv_loadingInfo'", TextView.class);
        target.tv_settleInterval = Utils.findRequiredViewAsType(source, R.id.tv_settleInterval, "field 'tv_settleInterval'", TextView.class);
        // cl_loadQR gets only a listener and no field. A tap on either this container or the
        // iv_loadQR image inside the layout reaches onClick, with a different view each time.
        view = Utils.findRequiredView(source, R.id.cl_loadQR, "method 'onClick'");
        loadQrContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Mirrors cl_loadQR for the unload side. The activity receives the cl_unloadQR view as the
        // click argument.
        view = Utils.findRequiredView(source, R.id.cl_unloadQR, "method 'onClick'");
        unloadQrContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy, so the null check and all the field clears work on one reference.
        T target = this.target;
        // The second call to unbind() ends here, because the first one set target to null at the
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting every bound field to null drops the activity's references to the views. From
        // here on, any activity code that reads these fields gets null, so view access has to stop
        // before unbind().
        target.tv_carNumber = null;
        target.tv_shipperAddress = null;
        target.tv_consigneeAddress = null;
        target.tv_shipperName = null;
        target.tv_shipperPhone = null;
        target.tv_consigneeName = null;
        target.tv_consigneePhone = null;
        target.tv_coalTypeName = null;
        target.tv_customOrderNumber = null;
        target.tv_weight = null;
        target.tv_fang_weight = null;
        target.tv_jian_weight = null;
        target.tv_coalName = null;
        target.tv_coalPrice = null;
        target.tv_price = null;
        target.tv_price_dun = null;
        target.tv_fang_price = null;
        target.tv_jian_price = null;
        target.tv_lastLoadingTime = null;
        target.tv_lastUnloadingTime = null;
        target.tv_limitWastageAmount = null;
        target.tv_NumberOfCarsRequired = null;
        target.tv_numberOfMissCars = null;
        target.tv_lastWeight = null;
        target.tv_distance = null;
        target.tv_totalPriceOfGoods = null;
        target.rl_insuredAmount = null;
        target.tv_insuredAmount = null;
        target.tv_unitPriceIncludingTax = null;
        target.rl_highestPrice = null;
        target.tv_highestPrice = null;
        target.rl_maximumTaxIncludedPrice = null;
        target.tv_maximumTaxIncludedPrice = null;
        target.tv_allFee = null;
        target.tv_taxFee = null;
        target.tv_taxPayFee = null;
        target.tv_pushTargetName = null;
        target.tv_pushVehicleUse = null;
        target.tv_billingTypeName = null;
        target.rl_upstreamName = null;
        target.tv_upstreamName = null;
        target.rl_inFee = null;
        target.tv_inFee = null;
        target.tv_isOftenOrder = null;
        target.rl_numberOfMissCars = null;
        target.tv_industry = null;
        target.rl_layout = null;
        target.tv_transportType = null;
        target.tv_insuranceFee = null;
        target.ll_QR = null;
        target.el_loadQR = null;
        target.el_unloadQR = null;
        target.iv_arrow1 = null;
        target.iv_arrow2 = null;
        target.iv_loadQR = null;
        target.iv_unloadQR = null;
        target.tv_zhidanren = null;
        target.tv_projectOrderNumber = null;
        target.tv_storeSize = null;
        target.tv_model = null;
        target.tv_specification = null;
        target.tv_demandArriveTime = null;
        target.tv_colorNo = null;
        target.tv_loadingInfo = null;
        target.tv_settleInterval = null;

        // Removing each listener breaks the chain from view to listener to activity. Nulling the
        // reference afterwards ensures that this object no longer holds the view either.
        loadQrView.setOnClickListener(null);
        loadQrView = null;
        unloadQrView.setOnClickListener(null);
        unloadQrView = null;
        loadQrContainerView.setOnClickListener(null);
        loadQrContainerView = null;
        unloadQrContainerView.setOnClickListener(null);
        unloadQrContainerView = null;

        // This is done last, after all the clears have succeeded, so that the check at the top of
        // the method catches a repeated call.
        this.target = null;
    }
}
