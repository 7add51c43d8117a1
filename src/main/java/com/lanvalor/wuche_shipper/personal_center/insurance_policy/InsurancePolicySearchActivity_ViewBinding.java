/*
 * Binds InsurancePolicySearchActivity's five inputs and two date fields, and sends clicks on the
 * two date fields and the search button to its onClick. The constructor assigns each field from
 * the layout and keeps the three clickable views in private fields. unbind clears the activity's
 * fields, detaches those three listeners and nulls target, so a second unbind throws.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InsurancePolicySearchActivity_ViewBinding<T extends InsurancePolicySearchActivity> implements Unbinder {
  protected T target;

  /**
   * The start date field, kept so unbind can remove its listener.
   */
  private View view2131231450;

  /**
   * The end date field, kept for the same reason.
   */
  private View view2131231449;

  /**
   * The search button, which is clickable but has no field in the activity.
   */
  private View view2131230822;

  @UiThread
  public InsurancePolicySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_mainOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_mainOrderNumber, "field 'et_mainOrderNumber'", EditText.class);
    target.et_orderDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_orderDetailNumber, "field 'et_orderDetailNumber'", EditText.class);
    target.et_policyNo = Utils.findRequiredViewAsType(source, R.id.et_policyNo, "field 'et_policyNo'", EditText.class);
    // The start date field serves as both a field and a click target, so it is found once as a
    // View, cast to TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_gmtCreatedStart, "field 'tv_gmtCreatedStart' and method 'onClick'");
    target.tv_gmtCreatedStart = Utils.castView(view, R.id.tv_gmtCreatedStart, "field 'tv_gmtCreatedStart'", TextView.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gmtCreatedEnd, "field 'tv_gmtCreatedEnd' and method 'onClick'");
    target.tv_gmtCreatedEnd = Utils.castView(view, R.id.tv_gmtCreatedEnd, "field 'tv_gmtCreatedEnd'", TextView.class);
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_shipmentInfo = Utils.findRequiredViewAsType(source, R.id.et_shipmentInfo, "field 'et_shipmentInfo'", EditText.class);
    target.et_driverInfo = Utils.findRequiredViewAsType(source, R.id.et_driverInfo, "field 'et_driverInfo'", EditText.class);
    // The search button is looked up only for its click, so the description names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131230822 = view;
    // All three listeners forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_mainOrderNumber = null;
    target.et_orderDetailNumber = null;
    target.et_policyNo = null;
    target.tv_gmtCreatedStart = null;
    target.tv_gmtCreatedEnd = null;
    target.et_shipmentInfo = null;
    target.et_driverInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;

    this.target = null;
  }
}
