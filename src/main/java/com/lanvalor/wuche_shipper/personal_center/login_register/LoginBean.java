/*
 * Holds the parsed login reply: a data object with the access token, the party's code and name,
 * and the branch with its config map. The fields have no setters, so they get values only through
 * reflection, as Gson's fromJson in JsonUtils does, and any key missing from the JSON leaves its
 * field null.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/**
 * 登录返回：令牌、货主信息、机构及机构配置
 */
public class LoginBean extends BaseBean {
    /**
     * Null when the reply has no data object, so check it before reading the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private PartyBean party;
        private BranchBean branch;

        public String getAccess_token() {
            return access_token;
        }

        public PartyBean getParty() {
            return party;
        }

        public BranchBean getBranch() {
            return branch;
        }
    }

    public static class PartyBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class BranchBean {
        private String code;
        private PartyGroupConfigCacheMapBean partyGroupConfigCacheMap;

        public String getCode() {
            return code;
        }

        public PartyGroupConfigCacheMapBean getPartyGroupConfigCacheMap() {
            return partyGroupConfigCacheMap;
        }
    }

    public static class PartyGroupConfigCacheMapBean {
        /**
         * Gson matches JSON keys to field names, so this name must equal the reply's key,
         * underscore included.
         */
        private ConfigBean orderDetailOperate_secondUploadDetail;

        public ConfigBean getOrderDetailOperate_secondUploadDetail() {
            return orderDetailOperate_secondUploadDetail;
        }
    }

    public static class ConfigBean {
        private String configValue;

        public String getConfigValue() {
            return configValue;
        }
    }
}
