/*
 * Binds the views of a ReleaseSourceActivity layout into that activity's fields and routes taps on
 * some of them to its onClick. The constructor looks up each view by resource id under the given
 * root, casts it and stores it in a field of the target. For every tappable view it also keeps the
 * View in a private field and attaches a debounced listener that forwards to the target's single
 * onClick. unbind reverses all of this: it clears every target field, detaches each stored
 * listener and finally clears target, so it has to follow the constructor and can succeed only
 * once per instance.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 *  发布货源
 */
public class ReleaseSourceActivity_ViewBinding<T extends ReleaseSourceActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It also serves as the bound flag: unbind checks it
     * first and sets it to null at the end, so a second unbind call throws instead of touching
     * views that were already cleared.
     */
    protected T target;

    /**
     * Each private View field keeps a view that received a click listener so that unbind can
     * remove that listener later. The first twelve, down to llLayoutView, are also exposed as
     * typed fields on the target.
     */
    private View tvRightText;
    private View tvCargoUnitView;
    private View tvUnitPriceView;
    private View tvReasonableLossUnitView;
    private View tvFreightUnitView;
    private View tvCarTypeView;
    private View tvInsuredAmountView;
    private View tvBillingMethodView;
    private View llAddressLayoutView;
    private View btnPlaceOrderView;
    private View tvCommentSitView;
    private View llLayoutView;
    /**
     * From here on the views are bound only for their clicks: the target has no matching field, so
     * these references are the only handle for detaching their listeners.
     */
    private View llLayout1View;
    private View llTimeLayout1View;
    private View llTimeLayout2View;
    private View llDemandArriveTimeView;
    private View rlAddRouteView;
    private View llDesignatedDriverView;
    private View llUpstreamCustomerLayoutView;
    private View tvFrequentShipmentsView;
    private View tvAgreementView;
    private View tvOcrView;
    private View llTransportTypeView;


    /**
     * Runs on the main thread, and source must be a root that contains every id looked up below.
     * Each lookup is required, so a layout that lacks any of these ids, or holds a view of another
     * class under one, makes construction fail with an exception whose message quotes the
     * description string. In that case the target keeps only the fields assigned before the
     * failure.
     */
    @UiThread
    public ReleaseSourceActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup so that unbind has something to clear. The listeners below
        // capture the final parameter instead of this field, so clearing this field alone would
        // not stop them from reaching the activity.
        this.target = target;

        target.check_other = Utils.findRequiredViewAsType(source, R.id.check_other, "field 'check_other'", CheckBox.class);
        // Field names and resource ids do not always match. Here mExpandableLayout comes from
        // expandable_layout. Renaming either side means updating the id and the quoted description
        // together.
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
        // Clickable views are fetched untyped first so that the same View object can be kept in
        // tvRightText for unbind, then cast separately into the target's typed field. The
        // description names both uses, so a failure message points at the field and the handler.
        tvRightText = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(tvRightText, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        // DebouncingOnClickListener calls doClick only while its enabled flag is set. It clears
        // the flag on each handled click and posts a task that sets it again. The flag is shared
        // by every such listener, so a rapid double tap on this or any other bound view produces
        // one onClick until the main thread runs that task.
        tvRightText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick with the
                // tapped view. That method therefore has to tell the sources apart from the View
                // it receives, for example by its id.
                target.onClick(p0);
            }
        });
        // Plain display and input views are bound with one typed lookup and get no listener. They
        // need no private field, and unbind only clears the target's reference.
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        // et_dun_cargoNumber is bound to R.id.et_cargoNumber, not to an id that shares its field
        // name. The two fields below use ids that do match their names.
        target.et_dun_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_dun_cargoNumber'", EditText.class);
        target.et_fang_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_fang_cargoNumber, "field 'et_fang_cargoNumber'", EditText.class);
        target.et_jian_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_jian_cargoNumber, "field 'et_jian_cargoNumber'", EditText.class);
        // Each clickable view follows the tv_right_text pattern. Adding one means a new private
        // field, the lookup, cast and listener here, plus the matching detach and null in unbind;
        // without them the listener outlives the binding.
        tvCargoUnitView = Utils.findRequiredView(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit' and method 'onClick'");
        target.tv_cargoUnit = Utils.castView(tvCargoUnitView, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
        tvCargoUnitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // order_number is looked up under R.id.orderNumber, another case where the field and id
        // spellings differ.
        target.order_number = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'order_number'", EditText.class);
        target.freightTotal = Utils.findRequiredViewAsType(source, R.id.freightTotal, "field 'freightTotal'", TextView.class);
        target.et_unitPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.et_unitPriceOfGoods, "field 'et_unitPriceOfGoods'", EditText.class);
        tvUnitPriceView = Utils.findRequiredView(source, R.id.tv_unitPrice, "field 'tv_unitPrice' and method 'onClick'");
        target.tv_unitPrice = Utils.castView(tvUnitPriceView, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        tvUnitPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_reasonableLoss = Utils.findRequiredViewAsType(source, R.id.et_reasonableLoss, "field 'et_reasonableLoss'", EditText.class);
        tvReasonableLossUnitView = Utils.findRequiredView(source, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit' and method 'onClick'");
        target.tv_reasonableLossUnit = Utils.castView(tvReasonableLossUnitView, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit'", TextView.class);
        tvReasonableLossUnitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_freightUnitPrice, "field 'et_freightUnitPrice'", EditText.class);
        target.et_fang_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_fang_freightUnitPrice, "field 'et_fang_freightUnitPrice'", EditText.class);
        target.et_jian_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_jian_freightUnitPrice, "field 'et_jian_freightUnitPrice'", EditText.class);
        tvFreightUnitView = Utils.findRequiredView(source, R.id.tv_freightUnit, "field 'tv_freightUnit' and method 'onClick'");
        target.tv_freightUnit = Utils.castView(tvFreightUnitView, R.id.tv_freightUnit, "field 'tv_freightUnit'", TextView.class);
        tvFreightUnitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_carNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'et_carNumber'", EditText.class);
        // The three SwitchCompat toggles are only bound here. Any checked-change listeners for
        // them have to be set by the activity itself, since this class attaches none.
        target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
        target.ll_insured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'll_insured'", LinearLayout.class);
        tvCarTypeView = Utils.findRequiredView(source, R.id.tv_carType, "field 'tv_carType' and method 'onClick'");
        target.tv_carType = Utils.castView(tvCarTypeView, R.id.tv_carType, "field 'tv_carType'", TextView.class);
        tvCarTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvInsuredAmountView = Utils.findRequiredView(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount' and method 'onClick'");
        target.tv_insuredAmount = Utils.castView(tvInsuredAmountView, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
        tvInsuredAmountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvBillingMethodView = Utils.findRequiredView(source, R.id.tv_billingMethod, "field 'tv_billingMethod' and method 'onClick'");
        target.tv_billingMethod = Utils.castView(tvBillingMethodView, R.id.tv_billingMethod, "field 'tv_billingMethod'", TextView.class);
        tvBillingMethodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
        target.tv_highestOfferUnit = Utils.findRequiredViewAsType(source, R.id.tv_highestOfferUnit, "field 'tv_highestOfferUnit'", TextView.class);
        // A LinearLayout is bound as a click source, so onClick receives this layout as its view,
        // and its id is what distinguishes it.
        llAddressLayoutView = Utils.findRequiredView(source, R.id.ll_addressLayout, "field 'll_addressLayout' and method 'onClick'");
        target.ll_addressLayout = Utils.castView(llAddressLayoutView, R.id.ll_addressLayout, "field 'll_addressLayout'", LinearLayout.class);
        llAddressLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
        target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
        target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
        target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
        target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
        target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
        target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", SwitchCompat.class);
        target.ll_highestOfferLayout = Utils.findRequiredViewAsType(source, R.id.ll_highestOfferLayout, "field 'll_highestOfferLayout'", LinearLayout.class);
        target.et_highestOffer = Utils.findRequiredViewAsType(source, R.id.et_highestOffer, "field 'et_highestOffer'", EditText.class);
        // mCheckBox comes from R.id.checkbox, which is separate from check_other bound at the top.
        // Both are CheckBox fields, and nothing here listens to either.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        target.tv_designatedDriver = Utils.findRequiredViewAsType(source, R.id.tv_designatedDriver, "field 'tv_designatedDriver'", TextView.class);
        target.tv_upstreamCustomer = Utils.findRequiredViewAsType(source, R.id.tv_upstreamCustomer, "field 'tv_upstreamCustomer'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.et_inFee = Utils.findRequiredViewAsType(source, R.id.et_inFee, "field 'et_inFee'", EditText.class);
        target.et_coalName = Utils.findRequiredViewAsType(source, R.id.et_coalName, "field 'et_coalName'", EditText.class);
        // btn_placeOrder is bound both as a typed Button field and as a click source. The shared
        // debounce described above is what keeps a quick double tap from reaching onClick twice.
        btnPlaceOrderView = Utils.findRequiredView(source, R.id.btn_placeOrder, "field 'btn_placeOrder' and method 'onClick'");
        target.btn_placeOrder = Utils.castView(btnPlaceOrderView, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
        btnPlaceOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvCommentSitView = Utils.findRequiredView(source, R.id.tv_commentSit, "field 'tv_commentSit' and method 'onClick'");
        target.tv_commentSit = Utils.castView(tvCommentSitView, R.id.tv_commentSit, "field 'tv_commentSit'", TextView.class);
        tvCommentSitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_addRoute is bound without a listener. Clicks are registered on the separate
        // rl_addRoute view further down, so onClick receives that view, not this TextView.
        target.tv_addRoute = Utils.findRequiredViewAsType(source, R.id.tv_addRoute, "field 'tv_addRoute'", TextView.class);
        target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
        target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        // ll_layout is the last view that is both a target field and a click source. ll_layout2
        // and ll_layout3 just above are fields only and take no clicks here.
        llLayoutView = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
        target.ll_layout = Utils.castView(llLayoutView, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        llLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Likewise, tv_transportType only gets a field. Its listener sits on ll_transportType at
        // the end of the constructor.
        target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
        target.zhidanren = Utils.findRequiredViewAsType(source, R.id.zhidanren, "field 'zhidanren'", TextView.class);
        target.tv_xing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tv_xing'", TextView.class);
        target.projectOrderNumber = Utils.findRequiredViewAsType(source, R.id.projectOrderNumber, "field 'projectOrderNumber'", EditText.class);
        target.storeSize = Utils.findRequiredViewAsType(source, R.id.storeSize, "field 'storeSize'", EditText.class);
        target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", EditText.class);
        target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", EditText.class);
        // tv_demandArriveTime has no listener of its own. Taps are registered on the separate
        // ll_demandArriveTime view below, so onClick sees that view, not this one.
        target.tv_demandArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_demandArriveTime, "field 'tv_demandArriveTime'", TextView.class);
        target.colorNo = Utils.findRequiredViewAsType(source, R.id.colorNo, "field 'colorNo'", EditText.class);
        target.loadingInfo = Utils.findRequiredViewAsType(source, R.id.loadingInfo, "field 'loadingInfo'", EditText.class);
        target.settleInterval = Utils.findRequiredViewAsType(source, R.id.settleInterval, "field 'settleInterval'", EditText.class);

        // Views from here to the end of the constructor have no target field, so the description
        // mentions only the method. A missing id still aborts binding because the lookup is
        // required.
        llLayout1View = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
        llLayout1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llTimeLayout1View = Utils.findRequiredView(source, R.id.ll_timeLayout1, "method 'onClick'");
        llTimeLayout1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llTimeLayout2View = Utils.findRequiredView(source, R.id.ll_timeLayout2, "method 'onClick'");
        llTimeLayout2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llDemandArriveTimeView = Utils.findRequiredView(source, R.id.ll_demandArriveTime, "method 'onClick'");
        llDemandArriveTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        rlAddRouteView = Utils.findRequiredView(source, R.id.rl_addRoute, "method 'onClick'");
        rlAddRouteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llDesignatedDriverView = Utils.findRequiredView(source, R.id.ll_designatedDriver, "method 'onClick'");
        llDesignatedDriverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llUpstreamCustomerLayoutView = Utils.findRequiredView(source, R.id.ll_upstreamCustomerLayout, "method 'onClick'");
        llUpstreamCustomerLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvFrequentShipmentsView = Utils.findRequiredView(source, R.id.tv_frequentShipments, "method 'onClick'");
        tvFrequentShipmentsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAgreementView = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        tvAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvOcrView = Utils.findRequiredView(source, R.id.tv_ocr, "method 'onClick'");
        tvOcrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last registration. Every listener set in this constructor has a matching
        // setOnClickListener(null) in unbind, and the two lists must stay in step when views are
        // added or removed.
        llTransportTypeView = Utils.findRequiredView(source, R.id.ll_transportType, "method 'onClick'");
        llTransportTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version. Without that
     * call, the activity's fields and the listeners set above would stay in place.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Read into a local so that the check and all the clears use one value. A null here means
        // unbind already ran, and throwing stops the detach steps below from calling methods on
        // View fields that are already null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every view field releases the activity's references into the view tree. After
        // this the activity must not use these fields, since each one stays null until a new
        // binding fills it.
        target.check_other = null;
        target.mExpandableLayout = null;
        target.tv_right_text = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_goodsName = null;
        target.et_dun_cargoNumber = null;
        target.et_fang_cargoNumber = null;
        target.et_jian_cargoNumber = null;
        target.tv_cargoUnit = null;
        target.order_number = null;
        target.freightTotal = null;
        target.et_unitPriceOfGoods = null;
        target.tv_unitPrice = null;
        target.et_reasonableLoss = null;
        target.tv_reasonableLossUnit = null;
        target.et_freightUnitPrice = null;
        target.et_fang_freightUnitPrice = null;
        target.et_jian_freightUnitPrice = null;
        target.tv_freightUnit = null;
        target.et_carNumber = null;
        target.sc_switch1 = null;
        target.ll_insured = null;
        target.tv_carType = null;
        target.tv_insuredAmount = null;
        target.tv_billingMethod = null;
        target.sc_switch2 = null;
        target.tv_highestOfferUnit = null;
        target.ll_addressLayout = null;
        target.tv_shipperName = null;
        target.tv_shipperPhone = null;
        target.tv_shipperAddress = null;
        target.tv_consigneeName = null;
        target.tv_consigneePhone = null;
        target.tv_consigneeAddress = null;
        target.sc_switch3 = null;
        target.ll_highestOfferLayout = null;
        target.et_highestOffer = null;
        target.mCheckBox = null;
        target.tv_designatedDriver = null;
        target.tv_upstreamCustomer = null;
        target.tv_distance = null;
        target.et_inFee = null;
        target.et_coalName = null;
        target.btn_placeOrder = null;
        target.tv_commentSit = null;
        target.tv_addRoute = null;
        target.ll_layout2 = null;
        target.ll_layout3 = null;
        target.tv_industry = null;
        target.ll_layout = null;
        target.tv_transportType = null;
        target.zhidanren = null;
        target.tv_xing = null;
        target.projectOrderNumber = null;
        target.storeSize = null;
        target.model = null;
        target.specification = null;
        target.tv_demandArriveTime = null;
        target.colorNo = null;
        target.loadingInfo = null;
        target.settleInterval = null;

        // Each stored click view loses its listener before its reference is dropped. The anonymous
        // listeners hold the constructor's final target, so a view left with its listener would
        // keep the activity reachable. It could also still call onClick on an activity whose
        // fields are now null.
        tvRightText.setOnClickListener(null);
        tvRightText = null;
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
        llAddressLayoutView.setOnClickListener(null);
        llAddressLayoutView = null;
        btnPlaceOrderView.setOnClickListener(null);
        btnPlaceOrderView = null;
        tvCommentSitView.setOnClickListener(null);
        tvCommentSitView = null;
        llLayoutView.setOnClickListener(null);
        llLayoutView = null;
        llLayout1View.setOnClickListener(null);
        llLayout1View = null;
        llTimeLayout1View.setOnClickListener(null);
        llTimeLayout1View = null;
        llTimeLayout2View.setOnClickListener(null);
        llTimeLayout2View = null;
        llDemandArriveTimeView.setOnClickListener(null);
        llDemandArriveTimeView = null;
        rlAddRouteView.setOnClickListener(null);
        rlAddRouteView = null;
        llDesignatedDriverView.setOnClickListener(null);
        llDesignatedDriverView = null;
        llUpstreamCustomerLayoutView.setOnClickListener(null);
        llUpstreamCustomerLayoutView = null;
        tvFrequentShipmentsView.setOnClickListener(null);
        tvFrequentShipmentsView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvOcrView.setOnClickListener(null);
        tvOcrView = null;
        llTransportTypeView.setOnClickListener(null);
        llTransportTypeView = null;

        // Cleared last so that the check at the top of unbind rejects any later call.
        this.target = null;
    }
}
