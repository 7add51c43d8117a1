package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 显示上传的订单图片，确定识别回调 "1"，取消回调 "0"
 */
public class WCOCRPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private ImageView iv_image;
    private TextView tv_cancel, tv_confirm;

    public WCOCRPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_wc_ocr;
    }

    @Override
    protected void initView(View view) {
        iv_image = view.findViewById(R.id.iv_image);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * 按钮文字为空时用 "取消"、"识别"
     */
    public void setShow(String imageUrl, String cancel, String confirm) {
        Glide.with(mContext).load(imageUrl).into(iv_image);
        tv_cancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        tv_confirm.setText(TextUtils.isEmpty(confirm) ? "识别" : confirm);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener != null) {
            mClickListener.onClickListener(v.getId() == R.id.tv_confirm ? "1" : "0");
        }
    }
}
