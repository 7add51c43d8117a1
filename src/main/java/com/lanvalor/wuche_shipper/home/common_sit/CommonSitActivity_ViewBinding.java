/*
 * Binds CommonSitActivity's five annotated fields to views in its layout. Clicks on the add-route
 * text and the search icon are routed to the activity's onClick. unbind detaches both listeners,
 * clears the fields and the target, and can be called only once.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CommonSitActivity_ViewBinding<T extends CommonSitActivity> implements Unbinder {
  protected T target;

  private View tvRightTextView;

  private View ivSearchView;

  @UiThread
  public CommonSitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_right_text is both a field and a click target, so it is looked up once as a plain View
    // for the listener. It is then cast to TextView for the field, and a view of the wrong type
    // fails at that cast.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    // The search icon has no field on the activity, so only this binding keeps a reference to it,
    // which unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tv_right_text = null;
    target.mSwipeRefreshLayout = null;
    target.et_searchContent = null;
    target.mLinearLayout = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Cleared last, so that a repeat call is caught by the check above.
    this.target = null;
  }
}
