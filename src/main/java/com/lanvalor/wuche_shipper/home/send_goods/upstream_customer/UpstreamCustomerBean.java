/*
 * Parsed paged response for the upstream customer list, in which data.records holds one entry per
 * customer with its price, charging type and estimated fee.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import java.io.Serializable;
import java.util.List;

/**
 * 上游客商列表（分页），带按本次路线、货物、数量算出的预计收款
 */
public class UpstreamCustomerBean {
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
     * Serializable so that UpstreamCustomerActivity can return a record as an Intent extra.
     */
    public static class RecordsBean implements Serializable {
        private String userCode;
        private String upstreamCustomerName;
        //单价
        private double price;
        //计费方式 0:单价×数量；1:单价×数量×公里数；2:固定金额
        private int chargingType;
        //预计收款
        private double allFee;

        public String getUserCode() {
            return userCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public double getPrice() {
            return price;
        }

        public int getChargingType() {
            return chargingType;
        }

        public double getAllFee() {
            return allFee;
        }
    }
}
