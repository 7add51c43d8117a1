/*
 * Binds each bank card record to a row showing holder name, account, a default mark and the bank
 * name.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean.RecordsBean, BaseViewHolder> {
    public BankCardAdapter(@Nullable List<BankCardBean.RecordsBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean.RecordsBean item) {
        // Registers the delete area and the whole row as child-click targets, which
        // BankCardActivity treats as delete and set-default.
        helper.addOnClickListener(R.id.ll_right);
        helper.addOnClickListener(R.id.cl_layout);
        // E.g. name A, account 123 and isDefault 1 give "A - 123 (默认)"; any other isDefault value
        // adds no mark.
        helper.setText(R.id.tv_cardNumber, item.getName() + " - " + item.getAccount() + (item.getIsDefault() == 1 ? " (默认)" : ""));
        helper.setText(R.id.tv_bankName, item.getBankName());
    }
}
