/*
 * Holds the parsed waybill detail response, an outer object whose one data field carries a
 * DataBean. JsonUtils.GsonToBean fills it from JSON, and the class exposes only getters. Most
 * values are kept as strings, including numbers, counts and times, and the screens that read them
 * do their own formatting. status is an int, so a response without it reads as 0. The two lists
 * hold the extra-fee entries and the photo URLs.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;

import java.util.ArrayList;

/**
 * 运单详情（WAYBILL_LIST_URL/{code}），运单详情和卸货确认页面读取
 */
public class WaybillInfoBean {
    /**
     * Stays null if the response has no "data" object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The waybill's own code, separate from orderCode, which the detail screen shows as the
         * order number.
         */
        private String code;
        /**
         * As an int this defaults to 0 when it is missing; the detail screen only maps values 1 to
         * 5 to a label.
         */
        private int status;
        private String orderCode;
        private String driverHeadImg;
        private String driverName;
        private String driverPhone;
        /**
         * Kept as a string; the detail screen converts it with getDouble before setting the
         * rating.
         */
        private String driverAverage;
        /**
         * Kept as a string; the detail screen passes it through getInt and appends "单".
         */
        private String driverHistoryCount;
        private String vehicleLicense;
        private String shipperAddress;
        /**
         * The detail screen appends this directly after shipperAddress to form one line.
         */
        private String shipperDetailAddress;
        private String consigneeAddress;
        /**
         * The detail screen appends this directly after consigneeAddress, just like the shipper
         * address.
         */
        private String consigneeDetailAddress;
        private String shipperName;
        private String shipperPhone;
        private String consigneeName;
        private String consigneePhone;
        private String coalTypeName;
        private String coalName;
        /**
         * Kept as a string; the detail screen formats it with getNumber and appends "公里".
         */
        private String distance;
        /**
         * Load and unload quantities are strings, and both get the coalUnitName suffix on screen.
         */
        private String loadQuantity;
        private String unloadQuantity;
        private String coalUnitName;
        /**
         * The amount is shown only when limitWastageTypeName is not "不计".
         */
        private String limitWastageAmount;
        private String limitWastageTypeName;
        private String detailGoodsTotal;
        /**
         * The detail screen compares this with "0"; any other value, null included, counts as
         * insured.
         */
        private String isInsure;
        /**
         * The detail screen shows this as a per-vehicle amount, but only when the waybill counts
         * as insured.
         */
        private String insuranceFee;
        private String price;
        private String isTrunkName;
        private String deliveryFeeDeserved;
        private String extraFee;
        /**
         * Declared as an ArrayList so the same object can go both into the fee adapter and into an
         * Intent extra.
         */
        private ArrayList<OtherBean> orderExtraFeeList;
        /**
         * The detail screen shows this only when status is 4 or higher.
         */
        private String shipperDeliveryFee;
        private String gmtCreated;
        private String fillTime;
        private String signTime;
        /**
         * The detail screen shows settleTime when status is 4 or higher, and payTime only when
         * status is 5.
         */
        private String settleTime;
        private String payTime;
        private String lastUnloadingTime;
        private String billingTypeName;
        private String transportTypeName;
        private String projectOrderNumber;
        private String storeSize;
        private String model;
        private String specification;
        private String demandArriveTime;
        private String colorNo;
        private String loadingInfo;
        private String settleInterval;
        /**
         * When this is null or empty, the detail screen shows a toast instead of opening the
         * gallery.
         */
        private ArrayList<String> loadImgUrls;
        /**
         * The unload photos, opened from the unload row of the detail screen.
         */
        private ArrayList<String> ticketImageUrls;

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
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

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getDistance() {
            return distance;
        }

        public String getLoadQuantity() {
            return loadQuantity;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getDetailGoodsTotal() {
            return detailGoodsTotal;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getDeliveryFeeDeserved() {
            return deliveryFeeDeserved;
        }

        public String getExtraFee() {
            return extraFee;
        }

        public ArrayList<OtherBean> getOrderExtraFeeList() {
            return orderExtraFeeList;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getFillTime() {
            return fillTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public String getProjectOrderNumber() {
            return projectOrderNumber;
        }

        public String getStoreSize() {
            return storeSize;
        }

        public String getModel() {
            return model;
        }

        public String getSpecification() {
            return specification;
        }

        public String getDemandArriveTime() {
            return demandArriveTime;
        }

        public String getColorNo() {
            return colorNo;
        }

        public String getLoadingInfo() {
            return loadingInfo;
        }

        public String getSettleInterval() {
            return settleInterval;
        }

        public ArrayList<String> getLoadImgUrls() {
            return loadImgUrls;
        }

        public ArrayList<String> getTicketImageUrls() {
            return ticketImageUrls;
        }
    }
}
