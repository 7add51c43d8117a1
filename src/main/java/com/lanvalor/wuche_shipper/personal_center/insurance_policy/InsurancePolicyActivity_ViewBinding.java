/*
 * Connects the views of InsurancePolicyActivity's layout to its fields and routes clicks on the
 * search icon and the refresh icon to its onClick. The constructor looks up each required view and
 * assigns it to target, keeping the two clickable views so unbind can detach their listeners
 * later. unbind clears every field and throws if it is called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InsurancePolicyActivity_ViewBinding<T extends InsurancePolicyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search icon so unbind can remove its click listener.
   */
  private View view2131231023;

  /**
   * Holds the refresh icon, which is bound only for clicks and has no field in the activity.
   */
  private View view2131231022;

  @UiThread
  public InsurancePolicyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if the id is missing from the layout
    // or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_image, "field 'iv_right_image' and method 'onClick'");
    target.iv_right_image = Utils.castView(view, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    view2131231023 = view;
    // DebouncingOnClickListener ignores a click that follows too soon after another, then forwards
    // it to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view2131231022 = view;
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
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayout = null;
    target.iv_right_image = null;

    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;

    this.target = null;
  }
}
