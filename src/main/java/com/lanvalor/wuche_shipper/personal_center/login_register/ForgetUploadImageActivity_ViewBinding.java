/*
 * Binds the upload-image screen's two views, iv_image and btn_uploadImg, to
 * ForgetUploadImageActivity's fields and sends clicks on either one through a debounced listener
 * to its onClick. The binding keeps both views so that unbind can clear the fields, detach the
 * listeners and drop the target, and a second unbind throws.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ForgetUploadImageActivity_ViewBinding<T extends ForgetUploadImageActivity> implements Unbinder {
  protected T target;

  private View ivImageView;

  private View btnUploadImgView;

  @UiThread
  public ForgetUploadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming the field, if the id is missing or the view is not an ImageView;
    // the button below is checked the same way.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uploadImg, "field 'btn_uploadImg' and method 'onClick'");
    target.btn_uploadImg = Utils.castView(view, R.id.btn_uploadImg, "field 'btn_uploadImg'", Button.class);
    btnUploadImgView = view;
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

    target.iv_image = null;
    target.btn_uploadImg = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listener.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    btnUploadImgView.setOnClickListener(null);
    btnUploadImgView = null;

    this.target = null;
  }
}
