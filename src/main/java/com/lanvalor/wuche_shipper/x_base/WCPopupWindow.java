/*
 * Confirmation popup built on BasePopupWindow: the base constructor inflates popup_wc and calls
 * initView, which finds the title, content and two button views. The page fills in the text with
 * setShow. Clicking either button closes the popup and reports "1" for confirm or "0" for cancel
 * through the ClickListener.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 通用确认弹窗：确定回调 "1"，取消回调 "0"
 */
public class WCPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public WCPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_wc;
    }

    @Override
    protected void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * 按钮文字为空时用 "取消"、"确定"
     */
    public void setShow(String title, String content, String cancel, String confirm) {
        // Call after construction; the TextViews are assigned while the base constructor runs
        // initView.
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        tv_confirm.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener != null) {
            // Any click other than tv_confirm counts as cancel, and a click with no listener set
            // only closes the popup.
            mClickListener.onClickListener(v.getId() == R.id.tv_confirm ? "1" : "0");
        }
    }
}
