/*
 * Connects the about screen's views to fields of the target activity and routes taps on six views
 * to its single onClick. The constructor looks up every id in source and throws on the first one
 * that is missing. Views that are both fields and clickable are found once, cast, stored on the
 * target and kept in a private field. unbind() reverses this once: it nulls the target's fields,
 * detaches each listener and clears target, and a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * This field and the five View fields below are kept only so unbind() can remove the click
   * listeners attached in the constructor.
   */
  private View tvVersionView;

  private View ivLogoView;

  private View llLayoutView;

  private View llLayout1View;

  private View tvText3View;

  private View tvText2View;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message includes the
    // description string. A layout without tv_version therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onClick'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    tvVersionView = view;
    // Each listener forwards to the single onClick on the target, which must tell the views apart
    // by id. The debouncing base drops a click that arrives before the re-enable step it posted
    // after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call. They need no private reference,
    // since unbind() only has to null the target field.
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_versionNumber = Utils.findRequiredViewAsType(source, R.id.tv_versionNumber, "field 'tv_versionNumber'", TextView.class);
    // ll_layout and the three views after it get a listener but no target field.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    llLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "method 'onClick'");
    tvText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "method 'onClick'");
    tvText2View = view;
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
    // The last step of unbind() sets target to null, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;
    target.iv_logo = null;
    target.tv_appName = null;
    target.tv_url = null;
    target.tv_tel = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.tv_versionNumber = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    tvText3View.setOnClickListener(null);
    tvText3View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;

    this.target = null;
  }
}
