/*
 * Holds a parsed page of insurance policies: getData gives a DataBean whose records list has one
 * RecordsBean per policy. Each record carries policy number, main order and detail numbers,
 * shipper and driver names, creation time and a PDF address.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 保单列表（分页），openInsurePDF 为保单文件地址，可能为空
 */
public class InsurancePolicyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless parsing sets it; InsurancePolicyAdapter accepts it as is because its
         * constructor takes a nullable list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String policyNo;
        private String mainOrderNumber;
        private String orderDetailNumber;
        private String shipmentName;
        private String driverName;
        private String gmtCreated;
        /**
         * Not used by InsurancePolicyAdapter; whoever opens the file has to handle an empty or
         * null value first.
         */
        private String openInsurePDF;

        public String getPolicyNo() {
            return policyNo;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getOpenInsurePDF() {
            return openInsurePDF;
        }
    }
}
