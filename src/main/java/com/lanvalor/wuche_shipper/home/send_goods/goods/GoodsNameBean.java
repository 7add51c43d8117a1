/*
 * Holds the parsed goods-category response, in which data.records lists top-level categories, each
 * with its code, name and subcategories; there are no setters, so values only arrive by parsing.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.util.List;

/**
 * 货物类型：大类及其小类
 */
public class GoodsNameBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * One top-level category; its code is the key of GoodsNameActivity.mMap and the value
     * GoodsTypeAdapter compares to decide the highlight.
     */
    public static class RecordsBean {
        private String code;
        private String name;
        private List<SmallTypeBean> smallTypeList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<SmallTypeBean> getSmallTypeList() {
            return smallTypeList;
        }
    }

    /**
     * One subcategory; its code is matched against SelectGoodsBean.SmallType codes to tick, untick
     * and draw checkboxes.
     */
    public static class SmallTypeBean {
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
