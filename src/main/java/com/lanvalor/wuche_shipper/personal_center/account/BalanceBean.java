/*
 * Parses the account balance reply: the bank balance and platform balance strings inside data,
 * alongside the BaseBean fields.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 账户余额：银行余额和平台余额
 */
public class BalanceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as sent by the server and null when the key is absent.
         */
        private String mybankBalance;
        private String platformBalance;

        public String getMybankBalance() {
            return mybankBalance;
        }

        public String getPlatformBalance() {
            return platformBalance;
        }
    }
}
