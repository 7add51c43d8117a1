/*
 * Attaches the waybill detail screen's views to the fields of a WaybillInfoActivity and routes
 * clicks on six views to that activity's single onClick method, using ButterKnife's helpers. The
 * constructor looks up every view under the given root, and the activity can read its fields only
 * after it has run. Each listener-bearing view is also kept in a private field of this binding.
 * unbind later nulls the activity's fields, detaches those six listeners and clears the target.
 * After that, a second unbind call throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Typed on the activity subclass T, so the same binding also serves subclasses of
 * WaybillInfoActivity. unbind relies on target being non-null to detect that it is the first call.
 */
public class WaybillInfoActivity_ViewBinding<T extends WaybillInfoActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled at the end of unbind. A null value here is what marks
   * the binding as already cleared.
   */
  protected T target;

  /**
   * This field and the five below each hold one view that received a click listener. They are the
   * only references the binding keeps, so that unbind can remove exactly those listeners.
   */
  private View view2131231435;

  private View view2131231249;

  private View view2131231259;

  private View view2131231018;

  private View view2131231258;

  private View view2131231261;

  /**
   * Must run on the UI thread with source as the root of the inflated layout. Each Utils lookup
   * throws if its id is absent under source or the view is not of the requested class. This means
   * the layout has to contain every id used below, or construction fails partway through.
   */
  @UiThread
  public WaybillInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, or only a listener,
    // before it is copied into its dedicated private field.
    View view;
    // Each findRequiredViewAsType call finds the view by id and casts it in one step. The quoted
    // description only feeds the exception message when the lookup fails.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", AppCompatRatingBar.class);
    target.tv_driverScore = Utils.findRequiredViewAsType(source, R.id.tv_driverScore, "field 'tv_driverScore'", TextView.class);
    target.tv_driverHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_driverHistoryCount, "field 'tv_driverHistoryCount'", TextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
    target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
    target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
    target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
    target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
    target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
    target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_loadQuantity = Utils.findRequiredViewAsType(source, R.id.tv_loadQuantity, "field 'tv_loadQuantity'", TextView.class);
    target.tv_unloadQuantity = Utils.findRequiredViewAsType(source, R.id.tv_unloadQuantity, "field 'tv_unloadQuantity'", TextView.class);
    target.tv_limitWastageAmount = Utils.findRequiredViewAsType(source, R.id.tv_limitWastageAmount, "field 'tv_limitWastageAmount'", TextView.class);
    target.tv_detailGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_detailGoodsTotal, "field 'tv_detailGoodsTotal'", TextView.class);
    target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
    target.rl_insuranceFee = Utils.findRequiredViewAsType(source, R.id.rl_insuranceFee, "field 'rl_insuranceFee'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_deliveryFeeDeserved = Utils.findRequiredViewAsType(source, R.id.tv_deliveryFeeDeserved, "field 'tv_deliveryFeeDeserved'", TextView.class);
    target.rl_extraFee = Utils.findRequiredViewAsType(source, R.id.rl_extraFee, "field 'rl_extraFee'", RelativeLayout.class);
    // The lookup is split into findRequiredView and castView so that the same View object can be
    // stored in tv_extraFee and also given a listener. The description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_extraFee, "field 'tv_extraFee' and method 'onClick'");
    target.tv_extraFee = Utils.castView(view, R.id.tv_extraFee, "field 'tv_extraFee'", TextView.class);
    view2131231435 = view;
    // The anonymous listener captures the final target parameter and passes the clicked view
    // through. All six listeners call the same onClick, so the activity must tell them apart by
    // the view's id. DebouncingOnClickListener drops a click that arrives before an earlier one
    // from any view using it has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_shipperDeliveryFee = Utils.findRequiredViewAsType(source, R.id.rl_shipperDeliveryFee, "field 'rl_shipperDeliveryFee'", RelativeLayout.class);
    target.tv_shipperDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_shipperDeliveryFee, "field 'tv_shipperDeliveryFee'", TextView.class);
    target.tv_gmtCreated = Utils.findRequiredViewAsType(source, R.id.tv_gmtCreated, "field 'tv_gmtCreated'", TextView.class);
    target.tv_fillTime = Utils.findRequiredViewAsType(source, R.id.tv_fillTime, "field 'tv_fillTime'", TextView.class);
    target.tv_signTime = Utils.findRequiredViewAsType(source, R.id.tv_signTime, "field 'tv_signTime'", TextView.class);
    target.rl_settleTime = Utils.findRequiredViewAsType(source, R.id.rl_settleTime, "field 'rl_settleTime'", RelativeLayout.class);
    target.tv_settleTime = Utils.findRequiredViewAsType(source, R.id.tv_settleTime, "field 'tv_settleTime'", TextView.class);
    target.rl_payTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rl_payTime'", RelativeLayout.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
    target.tv_billingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_billingTypeName, "field 'tv_billingTypeName'", TextView.class);
    target.tv_coalName = Utils.findRequiredViewAsType(source, R.id.tv_coalName, "field 'tv_coalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load, "field 'rl_load' and method 'onClick'");
    target.rl_load = Utils.castView(view, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unload, "field 'rl_unload' and method 'onClick'");
    target.rl_unload = Utils.castView(view, R.id.rl_unload, "field 'rl_unload'", RelativeLayout.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // view1 and view2 are bound as plain View, so no cast is done and any view type with these ids
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
    target.tv_insuranceFee1 = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee1, "field 'tv_insuranceFee1'", TextView.class);
    target.tv_projectOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_projectOrderNumber, "field 'tv_projectOrderNumber'", TextView.class);
    target.tv_storeSize = Utils.findRequiredViewAsType(source, R.id.tv_storeSize, "field 'tv_storeSize'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
    target.tv_demandArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_demandArriveTime, "field 'tv_demandArriveTime'", TextView.class);
    target.tv_colorNo = Utils.findRequiredViewAsType(source, R.id.tv_colorNo, "field 'tv_colorNo'", TextView.class);
    target.tv_loadingInfo = Utils.findRequiredViewAsType(source, R.id.tv_loadingInfo, "field 'tv_loadingInfo'", TextView.class);
    target.tv_settleInterval = Utils.findRequiredViewAsType(source, R.id.tv_settleInterval, "field 'tv_settleInterval'", TextView.class);
    // iv_phone is not stored in any activity field. This private field is the binding's only
    // handle on it, which is why unbind can still detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like iv_phone, rl_transportationTrack and rl_vehicleTrajectory below exist here only to
    // deliver clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_transportationTrack, "method 'onClick'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vehicleTrajectory, "method 'onClick'");
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached. Subclasses overriding it must call super,
   * because the annotation says so.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the null check and every write below act on one
    // reference before the field itself is cleared.
    T target = this.target;
    // A second call, or a call after the target was cleared, ends here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so they are not reachable
    // through it after unbinding.
    target.checkbox = null;
    target.mExpandableLayout = null;
    target.mRecyclerView = null;
    target.tv_orderNumber = null;
    target.iv_headImg = null;
    target.tv_driverName = null;
    target.rating_bar = null;
    target.tv_driverScore = null;
    target.tv_driverHistoryCount = null;
    target.tv_carNumber = null;
    target.tv_shipperAddress = null;
    target.tv_consigneeAddress = null;
    target.tv_shipperName = null;
    target.tv_shipperPhone = null;
    target.tv_consigneeName = null;
    target.tv_consigneePhone = null;
    target.tv_coalTypeName = null;
    target.tv_distance = null;
    target.tv_loadQuantity = null;
    target.tv_unloadQuantity = null;
    target.tv_limitWastageAmount = null;
    target.tv_detailGoodsTotal = null;
    target.tv_insuranceFee = null;
    target.rl_insuranceFee = null;
    target.tv_price = null;
    target.tv_deliveryFeeDeserved = null;
    target.rl_extraFee = null;
    target.tv_extraFee = null;
    target.rl_shipperDeliveryFee = null;
    target.tv_shipperDeliveryFee = null;
    target.tv_gmtCreated = null;
    target.tv_fillTime = null;
    target.tv_signTime = null;
    target.rl_settleTime = null;
    target.tv_settleTime = null;
    target.rl_payTime = null;
    target.tv_payTime = null;
    target.tv_billingTypeName = null;
    target.tv_coalName = null;
    target.rl_load = null;
    target.rl_unload = null;
    target.iv_image = null;
    target.tv_text = null;
    target.view1 = null;
    target.view2 = null;
    target.tv_transportType = null;
    target.tv_insuranceFee1 = null;
    target.tv_projectOrderNumber = null;
    target.tv_storeSize = null;
    target.tv_model = null;
    target.tv_specification = null;
    target.tv_demandArriveTime = null;
    target.tv_colorNo = null;
    target.tv_loadingInfo = null;
    target.tv_settleInterval = null;

    // Removing the listeners matters because each one captures target. Without this step, any view
    // that outlives the screen would keep the activity reachable. The field is nulled right after
    // its listener is detached.
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;

    // Cleared last, after all the work that needs the target is done. This arms the check above
    // for any later call.
    this.target = null;
  }
}
