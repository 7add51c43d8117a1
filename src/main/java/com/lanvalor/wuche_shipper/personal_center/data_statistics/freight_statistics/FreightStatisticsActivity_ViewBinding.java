/*
 * Connects FreightStatisticsActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view in the source view and assigns the typed fields. For the four
 * clickable views it also keeps a reference and sets a debouncing listener that forwards to
 * onClick. unbind clears the activity's fields and then the listeners, so it must follow the
 * constructor and may run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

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

public class FreightStatisticsActivity_ViewBinding<T extends FreightStatisticsActivity> implements Unbinder {
    /**
     * Holds the activity the bindings write into. It becomes null once unbind has run, which is
     * how a second unbind is detected.
     */
    protected T target;

    private View view2131231583;
    private View view2131231432;
    private View view2131231559;
    private View view2131231024;

    @UiThread
    public FreightStatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType requires the id to exist in the layout and checks the view's
        // class. It throws on either mismatch rather than leaving a null field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The start-date label is both a field and a click target, so one lookup serves both:
        // castView checks its type for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        view2131231583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        view2131231432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131231559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // The search icon is bound only for clicks, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131231024 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field the constructor set, so the views are no longer reachable through the
        // activity after unbinding.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.mLinearLayout = null;
        target.tv_right_text = null;
        target.et_content = null;
        target.tv_text = null;

        // Removes each listener before dropping the stored view, because every listener holds the
        // activity as its target.
        view2131231583.setOnClickListener(null);
        view2131231583 = null;
        view2131231432.setOnClickListener(null);
        view2131231432 = null;
        view2131231559.setOnClickListener(null);
        view2131231559 = null;
        view2131231024.setOnClickListener(null);
        view2131231024 = null;

        this.target = null;
    }
}
