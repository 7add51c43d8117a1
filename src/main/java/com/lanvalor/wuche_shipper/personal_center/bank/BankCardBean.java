/*
 * Holds a parsed bank card page: getData gives a DataBean whose records list has one RecordsBean
 * per card, with code, holder name, account, bank name and an isDefault flag.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 银行卡列表（分页）
 */
public class BankCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless parsing sets it, so callers check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String name;
        private String account;
        private String bankName;
        private int isDefault;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getBankName() {
            return bankName;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
