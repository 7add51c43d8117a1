/*
 * Edits a waybill's extra fees as rows of views inside ll_fees. Rows come from the incoming "bean"
 * list, the add button appends an empty row, and each row's delete removes only that row. The rows
 * themselves are the only state until confirm. Confirm then checks the rows in order, turns each
 * into an OtherBean, adds up the amounts with BigDecimal, and returns the list and the total with
 * result code 116 before closing.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 其他费用：编辑运单的其他费用列表，确定后返回 116（"bean" 费用列表，"extraFee" 合计）
 */
public class OtherFeeActivity extends WCBaseActivity {
    /**
     * Sent as the result code, not a request code, and the caller tests resultCode against it.
     */
    public static final int OTHER_FEE_CODE = 116;
    private LinearLayout ll_fees;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_fee;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        appBar("其他费用");
        ll_fees = findViewById(R.id.ll_fees);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Null when the caller has no list yet, for example before the waybill has loaded; the
        // screen then starts with no rows.
        ArrayList<OtherBean> list = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        if (list != null) {
            for (OtherBean bean : list) addRow(bean.getName(), bean.getFee());
        }
    }

    /**
     * 加一行费用，行内的删除只删这一行
     */
    private void addRow(String name, String fee) {
        // Inflated with the parent but not attached, so ll_fees supplies the layout params while
        // addRow adds the row itself below.
        final View row = LayoutInflater.from(this).inflate(R.layout.item_other_fee, ll_fees, false);
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_fee)).setText(fee);
        // The listener holds this exact row, so deleting it still works after other rows have been
        // removed and the indexes have shifted.
        row.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_fees.removeView(row);
            }
        });
        ll_fees.addView(row);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add:
                addRow("", "");
                break;
            case R.id.btn_confirm:
                ArrayList<OtherBean> list = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                // Stops at the first row with an empty name or amount and returns without a
                // result, so a partial list is never sent back.
                for (int i = 0; i < ll_fees.getChildCount(); i++) {
                    View row = ll_fees.getChildAt(i);
                    String name = getETString((EditText) row.findViewById(R.id.et_name));
                    String fee = getETString((EditText) row.findViewById(R.id.et_fee));
                    if (TextUtils.isEmpty(name)) {
                        toastShow("请输入费用名称");
                        return;
                    }
                    if (TextUtils.isEmpty(fee)) {
                        toastShow("请输入费用金额");
                        return;
                    }
                    OtherBean bean = new OtherBean();
                    bean.setName(name);
                    bean.setFee(fee);
                    list.add(bean);
                    // Each amount is parsed by getDouble and added as a BigDecimal. For example,
                    // fees 0.1 and 0.2 total exactly 0.3, where adding plain doubles would give
                    // 0.30000000000000004.
                    sum = sum.add(BigDecimal.valueOf(getDouble(fee)));
                }
                Intent intent = new Intent();
                intent.putExtra("bean", list);
                // With no rows, the list is empty and extraFee is 0.0.
                intent.putExtra("extraFee", sum.doubleValue());
                setResult(OTHER_FEE_CODE, intent);
                finish();
                break;
        }
    }
}
