package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Context;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 订单识别入口：选择图片回调 "0"，查看识别模板回调 "1"
 */
public class OCRPopupWindow extends BasePopupWindow implements View.OnClickListener {

    public OCRPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_ocr;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_template).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener == null || v.getId() == R.id.tv_cancel) {
            return;
        }
        mClickListener.onClickListener(v.getId() == R.id.tv_album ? "0" : "1");
    }
}
