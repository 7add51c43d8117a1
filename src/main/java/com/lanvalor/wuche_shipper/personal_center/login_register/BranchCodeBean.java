/*
 * Holds a parsed list of branches, each a code and a group name; ForgetActivity shows the names in
 * a picker and sends the chosen code as branchCode.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 机构列表
 */
public class BranchCodeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String groupName;

        public String getCode() {
            return code;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
