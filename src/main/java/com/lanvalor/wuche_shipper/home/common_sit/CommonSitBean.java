/*
 * Paged response for the common route list. Only the "records" list inside "data" is mapped.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.util.List;

/**
 * 常用路线列表（分页）
 */
public class CommonSitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommonRouteBean> records;

        public List<CommonRouteBean> getRecords() {
            return records;
        }
    }
}
