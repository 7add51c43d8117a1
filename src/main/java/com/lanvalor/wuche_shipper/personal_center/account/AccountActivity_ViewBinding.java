/*
 * Connects the account screen's three balance TextViews to its fields and routes taps on four rows
 * to the target's onClick through debouncing listeners. The constructor does every lookup, and a
 * missing id throws at that point. unbind() reverses this once: it nulls the fields, detaches each
 * listener and clears target, and it throws if called again.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() finishes.
   */
  protected T target;

  /**
   * These four rows are clickable only, so they are held here for unbind() rather than on the
   * target.
   */
  private View llTransactionRecordView;

  private View llAccountDetailsView;

  private View llBankBalanceView;

  private View llWithdrawalRecordView;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The balance views are found and cast in one step and get no listener.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_platformBalance = Utils.findRequiredViewAsType(source, R.id.tv_platformBalance, "field 'tv_platformBalance'", TextView.class);
    target.tv_bankBalance = Utils.findRequiredViewAsType(source, R.id.tv_bankBalance, "field 'tv_bankBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transaction_record, "method 'onClick'");
    llTransactionRecordView = view;
    // All four listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountDetails, "method 'onClick'");
    llAccountDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankBalance, "method 'onClick'");
    llBankBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawalRecord, "method 'onClick'");
    llWithdrawalRecordView = view;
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
    // target is set to null at the end of unbind(), so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_platformBalance = null;
    target.tv_bankBalance = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    llTransactionRecordView.setOnClickListener(null);
    llTransactionRecordView = null;
    llAccountDetailsView.setOnClickListener(null);
    llAccountDetailsView = null;
    llBankBalanceView.setOnClickListener(null);
    llBankBalanceView = null;
    llWithdrawalRecordView.setOnClickListener(null);
    llWithdrawalRecordView = null;

    this.target = null;
  }
}
