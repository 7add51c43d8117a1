/*
 * Popup with three actions for an uploaded image: re-upload and view report to the listener held
 * by BasePopupWindow, and cancel only closes the popup.
 */
package com.lanvalor.wuche_shipper.image;

import android.content.Context;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 已上传图片的操作弹窗：重新上传回调 "0"，查看图片回调 "1"
 */
public class UploadImgPopupWindow extends BasePopupWindow implements View.OnClickListener {

    public UploadImgPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_upload_img;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_reUpload).setOnClickListener(this);
        view.findViewById(R.id.tv_look).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so every button, cancel included, closes the popup even when no
        // listener is set.
        dismiss();
        if (mClickListener == null) return;
        // tv_cancel has no case, so it reports nothing.
        switch (v.getId()) {
            case R.id.tv_reUpload:
                mClickListener.onClickListener("0");
                break;
            case R.id.tv_look:
                mClickListener.onClickListener("1");
                break;
        }
    }
}
