/*
 * Connects the four menu rows to the activity's onClick. The constructor looks up each row in the
 * given source view, keeps it in a field and sets a debouncing listener that passes the tapped
 * view on to the activity. unbind removes those listeners and drops every reference. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class DataStatisticsActivity_ViewBinding<T extends DataStatisticsActivity> implements Unbinder {
    protected T target;

    private View view2131231245;
    private View view2131231246;
    private View view2131231247;
    private View view2131231248;

    @UiThread
    public DataStatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks this id, and the message string names the
        // method that needed it. A missing row therefore fails when the views are bound, not on
        // the first tap.
        view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
        view2131231245 = view;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still
        // pending, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
        view2131231246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
        view2131231247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout4, "method 'onClick'");
        view2131231248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here, before it can touch the view fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131231246.setOnClickListener(null);
        view2131231246 = null;
        view2131231247.setOnClickListener(null);
        view2131231247 = null;
        view2131231248.setOnClickListener(null);
        view2131231248 = null;

        this.target = null;
    }
}
