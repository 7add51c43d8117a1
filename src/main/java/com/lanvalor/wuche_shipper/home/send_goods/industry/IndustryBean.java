/*
 * Parsed industry-list response, in which data is a flat list of entries, each with a code, a name
 * and its code path.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import java.util.List;

/**
 * 货物所属行业
 */
public class IndustryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One selectable industry; IndustryActivity passes all three fields back unchanged.
     */
    public static class DataBean {
        //从门类到本行业的编码，逗号分隔
        private String industryList;
        private String industryCode;
        private String industryName;

        public String getIndustryList() {
            return industryList;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }
    }
}
