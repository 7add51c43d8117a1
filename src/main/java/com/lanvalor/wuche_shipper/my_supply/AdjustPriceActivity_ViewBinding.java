/*
 * ButterKnife binding for AdjustPriceActivity. The constructor finds the three labels and the
 * price field by id and writes them into the activity's fields, then wires the submit button to
 * the activity's onClick through a debouncing listener. unbind nulls those fields, removes the
 * listener and clears target, so a second call throws.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AdjustPriceActivity_ViewBinding<T extends AdjustPriceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it attached.
     */
    private View btnSubmitView;

    @UiThread
    public AdjustPriceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_remainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmount, "field 'tv_remainingAmount'", TextView.class);
        target.tv_remainingCar = Utils.findRequiredViewAsType(source, R.id.tv_remainingCar, "field 'tv_remainingCar'", TextView.class);
        target.tv_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightUnitPrice, "field 'tv_freightUnitPrice'", TextView.class);
        target.et_adjustUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_adjustUnitPrice, "field 'et_adjustUnitPrice'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        // Rapid repeat taps on submit are collapsed, which limits duplicate PUT requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this guard rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_remainingAmount = null;
        target.tv_remainingCar = null;
        target.tv_freightUnitPrice = null;
        target.et_adjustUnitPrice = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
