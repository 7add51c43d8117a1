/*
 * Holds the parsed reply of the waybill list request: a wrapper whose data holds a list of
 * records, and each record describes one waybill with its driver, vehicle, load, price and status
 * flags. The class has only getters, so values arrive through JSON deserialization and are read by
 * the list screen.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import java.math.BigDecimal;
import java.util.List;

/**
 * 运单列表（WAYBILL_LIST_URL），每页 10 条
 */
public class WaybillListBean {
    /**
     * Stays null when the reply has no "data" key, so readers should check it before calling
     * getRecords.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the key is missing and empty when the page has no waybills, so a loop over it
         * needs a null check first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        /**
         * Int fields such as this and the is* flags below read 0 when the JSON omits them, so a
         * missing value looks the same as a real 0.
         */
        private int status;
        private String driverHeadImg;
        private String orderCode;
        private String driverName;
        private String driverPhone;
        private String driverAverage;
        private String driverHistoryCount;
        private String vehicleLicense;
        /**
         * Kept as BigDecimal so decimal quantities keep their exact digits, unlike the string and
         * int fields around it.
         */
        private BigDecimal loadQuantity;
        private String coalUnitName;
        private String price;
        private String isTrunkName;
        private int isCancel;
        private int cancelType;
        private int isLoadingConfirm;
        private int isUnloadingConfirm;
        private int invoiceStatus;
        private int applyStatus;
        private int isShipmentComment;
        /**
         * A string, not an int like the other is* flags, so checks on it must compare text.
         */
        private String isMonthlyOrder;

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverAverage() {
            return driverAverage;
        }

        public String getDriverHistoryCount() {
            return driverHistoryCount;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public BigDecimal getLoadQuantity() {
            return loadQuantity;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public int getCancelType() {
            return cancelType;
        }

        public int getIsLoadingConfirm() {
            return isLoadingConfirm;
        }

        public int getIsUnloadingConfirm() {
            return isUnloadingConfirm;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getIsShipmentComment() {
            return isShipmentComment;
        }

        public String getIsMonthlyOrder() {
            return isMonthlyOrder;
        }
    }
}
