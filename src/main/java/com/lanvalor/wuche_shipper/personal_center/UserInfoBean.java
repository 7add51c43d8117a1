/*
 * Parses the user info reply on top of the BaseBean fields: auth status, phone, staff type, tax
 * and signing switches, branch contact, ID expiry warning, balance and a list of role
 * configuration entries. Every flag is a string, so callers compare text, and keys missing from
 * the JSON read as null.
 */
package com.lanvalor.wuche_shipper.personal_center;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 用户信息：认证状态、机构、权限配置等
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authStatus;
        private String isIndependentCheckout;
        private String phone;
        private String staffType;
        private String isTax;
        private String elecSignType;
        private String fillAndSignLimitOnOff;
        private String branchCode;
        private String branchPhone;
        private String idcardDueWarn;
        private String balance;
        /**
         * A list of key and value pairs, not a map, so finding a setting means scanning for a
         * matching configKey.
         */
        private List<AppRoleConfig> appRoleConfig;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getIsIndependentCheckout() {
            return isIndependentCheckout;
        }

        public String getPhone() {
            return phone;
        }

        public String getStaffType() {
            return staffType;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public String getFillAndSignLimitOnOff() {
            return fillAndSignLimitOnOff;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchPhone() {
            return branchPhone;
        }

        public String getIdcardDueWarn() {
            return idcardDueWarn;
        }

        public String getBalance() {
            return balance;
        }

        public List<AppRoleConfig> getAppRoleConfig() {
            return appRoleConfig;
        }
    }

    /**
     * One configuration entry. Both the key and the value stay as strings, and any parsing is left
     * to the reader.
     */
    public static class AppRoleConfig {
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }
    }
}
