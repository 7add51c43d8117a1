/*
 * Connects AddBankCardActivity's fields to views found under a root view, routes clicks from five
 * of them to its onClick, and undoes all of this in unbind. Each required lookup names the field
 * or method in its message, so a missing or wrongly typed view fails with a clear description.
 * Clicks go through DebouncingOnClickListener, which suppresses rapid repeat clicks. The clickable
 * views are kept in their own fields so that unbind can detach their listeners.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131231368;

  private View view2131231007;

  private View view2131230821;

  private View view2131231356;

  private View view2131231353;

  @UiThread
  public AddBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // tv_bank is both bound to a field and made clickable, so one lookup serves both and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountType, "field 'tv_accountType' and method 'onClick'");
    target.tv_accountType = Utils.castView(view, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit texts are only bound to fields, with no click handling.
    target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
    target.et_accountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountHolderName, "field 'et_accountHolderName'", EditText.class);
    target.et_reservedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reservedPhoneNumber, "field 'et_reservedPhoneNumber'", EditText.class);
    target.et_accountOpening = Utils.findRequiredViewAsType(source, R.id.et_accountOpening, "field 'et_accountOpening'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // btn_save and iv_image have no fields in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    view2131231007 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.tv_bank = null;
    target.tv_accountType = null;
    target.et_bankCardNumber = null;
    target.et_accountHolderName = null;
    target.et_reservedPhoneNumber = null;
    target.et_accountOpening = null;
    target.tv_accountCity = null;
    target.tv_name = null;

    // Listeners are removed before the view references are cleared, so the detached views no
    // longer call into the activity.
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;

    this.target = null;
  }
}
