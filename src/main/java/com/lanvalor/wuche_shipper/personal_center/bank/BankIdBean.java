/*
 * Holds a parsed bank card recognition result: getData gives the card number and bank name, and
 * getStatus reads the status field that BaseBean declares.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.xu.xbase.bases.BaseBean;

/**
 * 银行卡识别结果：卡号和开户银行，未识别出卡号时为 "无"
 */
public class BankIdBean extends BaseBean {
    private DataBean data;

    /**
     * status is declared in BaseBean, not here; this getter only exposes it.
     */
    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankCardNumber;
        private String bankName;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
