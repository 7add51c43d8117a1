/*
 * Connects an AddRouteActivity's layout to its fields and click handling using ButterKnife
 * helpers. The constructor looks up each required view under source and assigns it to the
 * activity's field. It also routes clicks on five views to the activity's single onClick method.
 * Those five clickable views are kept in this object's fields so that unbind can later detach
 * their listeners. Unbind may run only once, after which the activity's view fields are null.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddRouteActivity_ViewBinding<T extends AddRouteActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the tv_sit1 view so unbind can clear its listener; the next four fields do the same for
   * tv_sit2, iv_location1, iv_location2 and btn_save.
   */
  private View view2131231576;

  private View view2131231577;

  private View view2131231015;

  private View view2131231016;

  private View view2131230821;

  @UiThread
  public AddRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
    // A single lookup serves both the field and the listener, so the view is found once and then
    // cast; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sit1, "field 'tv_sit1' and method 'onClick'");
    target.tv_sit1 = Utils.castView(view, R.id.tv_sit1, "field 'tv_sit1'", TextView.class);
    view2131231576 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another and passes the
    // rest to doClick. All five listeners call the same target.onClick, which must tell the views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sit2, "field 'tv_sit2' and method 'onClick'");
    target.tv_sit2 = Utils.castView(view, R.id.tv_sit2, "field 'tv_sit2'", TextView.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
    target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_location1, "field 'iv_location1' and method 'onClick'");
    target.iv_location1 = Utils.castView(view, R.id.iv_location1, "field 'iv_location1'", ImageView.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location2, "field 'iv_location2' and method 'onClick'");
    target.iv_location2 = Utils.castView(view, R.id.iv_location2, "field 'iv_location2'", ImageView.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    // btn_save has no field in the activity, so only its listener is attached, and the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name1 = null;
    target.et_name2 = null;
    target.et_phone1 = null;
    target.et_phone2 = null;
    target.tv_sit1 = null;
    target.tv_sit2 = null;
    target.et_address1 = null;
    target.et_address2 = null;
    target.iv_location1 = null;
    target.iv_location2 = null;
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener, which captures target.
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
