/*
 * Connects DefaultSettingActivity to the views in its layout and routes their clicks back to it,
 * using ButterKnife's Utils and DebouncingOnClickListener. The constructor looks up each required
 * view in source by id, casts it to the declared widget type and stores it in a field of target.
 * For eleven clickable views it also installs a debouncing listener that calls target.onClick.
 * Those eleven views are kept in private fields only so that unbind can find them again. unbind
 * must run after the constructor and only once: it clears the target's widget fields, detaches
 * every listener and drops target, and a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * The type bound lets a subclass of DefaultSettingActivity reuse this binding. Each target field
 * written below must be non-private for this class to assign it directly.
 */
public class DefaultSettingActivity_ViewBinding<T extends DefaultSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check on it is what makes a second
     * unbind fail instead of silently doing nothing.
     */
    protected T target;

    /**
     * This field and the ten like it are read only by unbind, which needs the same View instances
     * to remove their click listeners.
     */
    private View tvCargoUnitView;

    private View tvUnitPriceView;

    private View tvReasonableLossUnitView;

    private View tvFreightUnitView;

    private View tvCarTypeView;

    private View tvInsuredAmountView;

    private View tvBillingMethodView;

    private View tvFrequentShipmentsView;

    private View llLayout1View;

    private View btnCommitView;

    private View btnResetView;

    @UiThread
    public DefaultSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view; each value is copied into its own private field before
        // the local is reassigned, otherwise unbind could not reach the earlier views.
        View view;
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.et_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_cargoNumber'", EditText.class);
        // Looked up as a plain View first and cast afterwards because the same object is needed
        // both as the typed field and as the listener host. The description string names both, for
        // the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit' and method 'onClick'");
        target.tv_cargoUnit = Utils.castView(view, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
        tvCargoUnitView = view;
        // The anonymous listener captures the final target parameter. All eleven listeners call
        // the same target.onClick, so the activity must tell the sources apart by clickedView, for
        // example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_unitPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.et_unitPriceOfGoods, "field 'et_unitPriceOfGoods'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_unitPrice, "field 'tv_unitPrice' and method 'onClick'");
        target.tv_unitPrice = Utils.castView(view, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        tvUnitPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_reasonableLoss = Utils.findRequiredViewAsType(source, R.id.et_reasonableLoss, "field 'et_reasonableLoss'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit' and method 'onClick'");
        target.tv_reasonableLossUnit = Utils.castView(view, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit'", TextView.class);
        tvReasonableLossUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_freightUnitPrice, "field 'et_freightUnitPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_freightUnit, "field 'tv_freightUnit' and method 'onClick'");
        target.tv_freightUnit = Utils.castView(view, R.id.tv_freightUnit, "field 'tv_freightUnit'", TextView.class);
        tvFreightUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These two views are bound without listeners, so any reaction to the switch toggling has
        // to be set up by the activity itself.
        target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
        target.ll_insured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'll_insured'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tv_carType' and method 'onClick'");
        target.tv_carType = Utils.castView(view, R.id.tv_carType, "field 'tv_carType'", TextView.class);
        tvCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount' and method 'onClick'");
        target.tv_insuredAmount = Utils.castView(view, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
        tvInsuredAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_billingMethod, "field 'tv_billingMethod' and method 'onClick'");
        target.tv_billingMethod = Utils.castView(view, R.id.tv_billingMethod, "field 'tv_billingMethod'", TextView.class);
        tvBillingMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Unlike the other unit text views, this one is bound without a click handler.
        target.tv_highestOfferUnit = Utils.findRequiredViewAsType(source, R.id.tv_highestOfferUnit, "field 'tv_highestOfferUnit'", TextView.class);
        target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", SwitchCompat.class);
        target.ll_highestOfferLayout = Utils.findRequiredViewAsType(source, R.id.ll_highestOfferLayout, "field 'll_highestOfferLayout'", LinearLayout.class);
        target.et_highestOffer = Utils.findRequiredViewAsType(source, R.id.et_highestOffer, "field 'et_highestOffer'", EditText.class);
        target.et_coalName = Utils.findRequiredViewAsType(source, R.id.et_coalName, "field 'et_coalName'", EditText.class);
        // The resource id orderNumber differs from the field name order_number, so renaming either
        // one means changing this line by hand.
        target.order_number = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'order_number'", EditText.class);
        target.et_fang_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_fang_freightUnitPrice, "field 'et_fang_freightUnitPrice'", EditText.class);
        target.et_jian_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_jian_freightUnitPrice, "field 'et_jian_freightUnitPrice'", EditText.class);
        target.et_fang_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_fang_cargoNumber, "field 'et_fang_cargoNumber'", EditText.class);
        target.et_jian_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_jian_cargoNumber, "field 'et_jian_cargoNumber'", EditText.class);
        // ll_layout1 has no field on target; its description mentions only the method, and
        // llLayout1View is its only reference here.
        view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
        llLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_frequentShipments, "method 'onClick'");
        tvFrequentShipmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call: after the first unbind, this.target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this block, the activity's widget fields read as null, so code that runs after
        // unbind and touches them will hit NullPointerException.
        target.tv_goodsName = null;
        target.et_cargoNumber = null;
        target.tv_cargoUnit = null;
        target.et_unitPriceOfGoods = null;
        target.tv_unitPrice = null;
        target.et_reasonableLoss = null;
        target.tv_reasonableLossUnit = null;
        target.et_freightUnitPrice = null;
        target.tv_freightUnit = null;
        target.sc_switch1 = null;
        target.ll_insured = null;
        target.tv_carType = null;
        target.tv_insuredAmount = null;
        target.tv_billingMethod = null;
        target.tv_highestOfferUnit = null;
        target.sc_switch3 = null;
        target.ll_highestOfferLayout = null;
        target.et_highestOffer = null;
        target.et_coalName = null;
        target.order_number = null;
        target.et_fang_freightUnitPrice = null;
        target.et_jian_freightUnitPrice = null;
        target.et_fang_cargoNumber = null;
        target.et_jian_cargoNumber = null;

        // Each listener holds target, so leaving it on a view would keep the activity reachable
        // through that view. Listeners are removed before the field is nulled because the field is
        // the only handle on the view.
        tvCargoUnitView.setOnClickListener(null);
        tvCargoUnitView = null;
        tvUnitPriceView.setOnClickListener(null);
        tvUnitPriceView = null;
        tvReasonableLossUnitView.setOnClickListener(null);
        tvReasonableLossUnitView = null;
        tvFreightUnitView.setOnClickListener(null);
        tvFreightUnitView = null;
        tvCarTypeView.setOnClickListener(null);
        tvCarTypeView = null;
        tvInsuredAmountView.setOnClickListener(null);
        tvInsuredAmountView = null;
        tvBillingMethodView.setOnClickListener(null);
        tvBillingMethodView = null;
        llLayout1View.setOnClickListener(null);
        llLayout1View = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        tvFrequentShipmentsView.setOnClickListener(null);
        tvFrequentShipmentsView = null;

        // Done last, so the guard above rejects any later unbind call.
        this.target = null;
    }
}
