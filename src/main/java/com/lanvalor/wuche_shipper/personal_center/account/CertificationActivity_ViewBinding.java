/*
 * Binds the certification screen's edit fields, labels, check boxes and layouts to fields of the
 * target, and routes taps on eight views to its onClick. The constructor looks up every id in
 * source and throws on the first missing one, so the layout must contain them all. Views that are
 * both fields and clickable are found once, cast, stored on the target and kept in a private
 * field. The sixteen labels tv1 to tv16 are gathered into one list field. unbind() runs once: it
 * nulls every target field and the list, detaches the eight listeners, then clears target.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null to detect a second call.
   */
  protected T target;

  /**
   * This field and the seven below hold every view given a listener, and they exist only for
   * unbind().
   */
  private View tvAccountCityView;

  private View llImage4View;

  private View clLayout1View;

  private View clLayout2View;

  private View btnSaveView;

  private View llImage1View;

  private View llImage2View;

  private View llImage3View;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_identityNumber = Utils.findRequiredViewAsType(source, R.id.et_identityNumber, "field 'et_identityNumber'", EditText.class);
    // Found with findRequiredView rather than the typed helper because the same view also needs a
    // listener. castView then checks that it is a TextView and throws if the layout declares
    // another type.
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    tvAccountCityView = view;
    // The debouncing listener drops a click that arrives before the re-enable step it posted after
    // the previous click has run. Every tap here ends in the single onClick, which must switch on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_linkName = Utils.findRequiredViewAsType(source, R.id.et_linkName, "field 'et_linkName'", EditText.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_businessLicenseImgNumber = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseImgNumber, "field 'et_businessLicenseImgNumber'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // ll_image4 is stored as a field. By contrast, ll_image1 to ll_image3 further down get only a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_image4, "field 'll_image4' and method 'onClick'");
    target.ll_image4 = Utils.castView(view, R.id.ll_image4, "field 'll_image4'", LinearLayout.class);
    llImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_legalNumber = Utils.findRequiredViewAsType(source, R.id.et_legalNumber, "field 'et_legalNumber'", EditText.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'et_branch'", EditText.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.et_prefix = Utils.findRequiredViewAsType(source, R.id.et_prefix, "field 'et_prefix'", EditText.class);
    target.tv_text1_1 = Utils.findRequiredViewAsType(source, R.id.tv_text1_1, "field 'tv_text1_1'", TextView.class);
    target.tv_text2_1 = Utils.findRequiredViewAsType(source, R.id.tv_text2_1, "field 'tv_text2_1'", TextView.class);
    target.tv_text3_1 = Utils.findRequiredViewAsType(source, R.id.tv_text3_1, "field 'tv_text3_1'", TextView.class);
    target.tv_text4_1 = Utils.findRequiredViewAsType(source, R.id.tv_text4_1, "field 'tv_text4_1'", TextView.class);
    target.tv_idTime1 = Utils.findRequiredViewAsType(source, R.id.tv_idTime1, "field 'tv_idTime1'", TextView.class);
    target.tv_idText1 = Utils.findRequiredViewAsType(source, R.id.tv_idText1, "field 'tv_idText1'", TextView.class);
    target.tv_idTime2 = Utils.findRequiredViewAsType(source, R.id.tv_idTime2, "field 'tv_idTime2'", TextView.class);
    target.tv_idText2 = Utils.findRequiredViewAsType(source, R.id.tv_idText2, "field 'tv_idText2'", TextView.class);
    // cl_layout1 and cl_layout2 are ConstraintLayouts that serve both as fields and as click
    // targets.
    view = Utils.findRequiredView(source, R.id.cl_layout1, "field 'cl_layout1' and method 'onClick'");
    target.cl_layout1 = Utils.castView(view, R.id.cl_layout1, "field 'cl_layout1'", ConstraintLayout.class);
    clLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layout2, "field 'cl_layout2' and method 'onClick'");
    target.cl_layout2 = Utils.castView(view, R.id.cl_layout2, "field 'cl_layout2'", ConstraintLayout.class);
    clLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names do not always follow ids: cbLongTerm reads cb_longTerm and linkPhone reads
    // tv_linkPhone, so renaming either side must keep this pairing.
    target.cbLongTerm = Utils.findRequiredViewAsType(source, R.id.cb_longTerm, "field 'cbLongTerm'", CheckBox.class);
    target.cbLongTerm2 = Utils.findRequiredViewAsType(source, R.id.cb_longTerm2, "field 'cbLongTerm2'", CheckBox.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkPhone, "field 'linkPhone'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // btn_save and the three image rows after it are wired for clicks only; the target has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    llImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    llImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    llImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows the arguments, so index 0 is tv1 and index 15 is tv16, and code that
    // reads tv.get(i) relies on this order. Every entry shares the label 'tv' in lookup error
    // messages, so a failure names the list rather than the single id.
    target.tv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The final step below nulls target, so any second unbind() stops here before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor filled, so the activity no longer holds views after
    // unbinding.
    target.et_identityNumber = null;
    target.tv_accountCity = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.et_address = null;
    target.et_linkName = null;
    target.tv_authStatus = null;
    target.tv_text4 = null;
    target.et_companyName = null;
    target.et_businessLicenseImgNumber = null;
    target.ll_layout = null;
    target.ll_image4 = null;
    target.et_legalName = null;
    target.et_legalNumber = null;
    target.ll_layout1 = null;
    target.et_branch = null;
    target.rl_layout = null;
    target.ll_layout2 = null;
    target.et_prefix = null;
    target.tv_text1_1 = null;
    target.tv_text2_1 = null;
    target.tv_text3_1 = null;
    target.tv_text4_1 = null;
    target.tv_idTime1 = null;
    target.tv_idText1 = null;
    target.tv_idTime2 = null;
    target.tv_idText2 = null;
    target.cl_layout1 = null;
    target.cl_layout2 = null;
    target.cbLongTerm = null;
    target.cbLongTerm2 = null;
    target.linkPhone = null;
    target.tv_link = null;
    target.tv_account = null;
    // The whole list is dropped at once; its sixteen views had no listeners to remove.
    target.tv = null;

    // Listeners are removed before the references are cleared, because each listener still
    // captures target.
    tvAccountCityView.setOnClickListener(null);
    tvAccountCityView = null;
    llImage4View.setOnClickListener(null);
    llImage4View = null;
    clLayout1View.setOnClickListener(null);
    clLayout1View = null;
    clLayout2View.setOnClickListener(null);
    clLayout2View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llImage1View.setOnClickListener(null);
    llImage1View = null;
    llImage2View.setOnClickListener(null);
    llImage2View = null;
    llImage3View.setOnClickListener(null);
    llImage3View = null;

    // Cleared last, after the rest of the cleanup has run.
    this.target = null;
  }
}
