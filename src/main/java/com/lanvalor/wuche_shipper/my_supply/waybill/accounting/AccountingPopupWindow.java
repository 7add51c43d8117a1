/*
 * Popup that shows a recalculated accounting result and lets the user edit the cash freight before
 * confirming it. setData writes into the views that initView looked up, so it only works after the
 * popup's view has been built. Cancel only closes the popup. Confirm rejects a blank cash fee,
 * closes the popup and passes the trimmed text to mClickListener.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 核算结果弹窗：显示重新计算的费用，确定时把现金运费交给页面
 */
public class AccountingPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView tv_loadQuantity, tv_unloadQuantity, tv_wastage, tv_deliveryFeePractical, tv_deliveryOilFee, tv_shipperDeliveryFee;
    private EditText et_deliveryCashFee;

    public AccountingPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_accounting;
    }

    @Override
    protected void initView(View view) {
        tv_loadQuantity = view.findViewById(R.id.tv_loadQuantity);
        tv_unloadQuantity = view.findViewById(R.id.tv_unloadQuantity);
        tv_wastage = view.findViewById(R.id.tv_wastage);
        tv_deliveryFeePractical = view.findViewById(R.id.tv_deliveryFeePractical);
        tv_deliveryOilFee = view.findViewById(R.id.tv_deliveryOilFee);
        tv_shipperDeliveryFee = view.findViewById(R.id.tv_shipperDeliveryFee);
        et_deliveryCashFee = view.findViewById(R.id.et_deliveryCashFee);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setData(AccountingBean.DataBean data) {
        // Quantities get the cargo unit name as a suffix, while the fees below get 元. For example,
        // loadQuantity 30 and unit 吨 show as 30吨.
        tv_loadQuantity.setText(data.getLoadQuantity() + data.getCoalUnitName());
        tv_unloadQuantity.setText(data.getUnloadQuantity() + data.getCoalUnitName());
        tv_wastage.setText(data.getWastage() + data.getCoalUnitName());
        tv_deliveryFeePractical.setText(data.getDeliveryFeePractical() + "元");
        tv_deliveryOilFee.setText(data.getDeliveryOilFee() + "元");
        tv_shipperDeliveryFee.setText(data.getShipperDeliveryFee() + "元");
        // Prefilled, so confirming without an edit returns the server's cash fee.
        et_deliveryCashFee.setText(data.getDeliveryCashFee());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Trimmed so that input made only of spaces counts as empty and triggers the prompt
            // below.
            String cashFee = et_deliveryCashFee.getText().toString().trim();
            if (TextUtils.isEmpty(cashFee)) {
                Toast.makeText(mContext, "请输入现金运费", Toast.LENGTH_SHORT).show();
                return;
            }
            // Closes first, then calls the listener with the fee string. If no listener is set,
            // confirm just closes the popup.
            dismiss();
            if (mClickListener != null) mClickListener.onClickListener(cashFee);
        } else {
            dismiss();
        }
    }
}
