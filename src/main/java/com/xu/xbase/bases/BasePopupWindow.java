/*
 * Base popup that inflates its subclass's layout into a full-width, wrap-height, focusable window
 * that outside touches dismiss, and passes results to the page through an optional ClickListener.
 * Subclasses supply getLayoutId and initView.
 */
package com.xu.xbase.bases;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类：加载布局，点击后通过 ClickListener 把结果交给页面
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mView;
    protected ClickListener mClickListener;

    public interface ClickListener {
        void onClickListener(Object o);
    }

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent drawable leaves the inflated layout's own background visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getLayoutId and initView run inside this constructor, before the subclass constructor
        // body and field initializers, so they must not rely on state those set.
        initView(mView);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
