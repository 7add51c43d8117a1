/*
 * Holds a parsed list of regions, each a code and a name; SelectCityActivity uses it for both its
 * province and city lists.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 省市列表：编码和名称
 */
public class RegionBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * SelectCityActivity sends a province's code as parentCode to fetch that province's
         * cities.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
