package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 运单统计列表（分页），sumObject 为全部符合条件运单的合计
 */
public class ShippingStatisticsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private SumObjectBean sumObject;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }
    }

    public static class SumObjectBean {
        private String shipperDeliveryFee;

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }
    }

    public static class RecordsBean {
        private String code;
        private String shipperName;
        private String consigneeName;
        private String shipperDeliveryFee;
        private String payTime;

        public String getCode() {
            return code;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
