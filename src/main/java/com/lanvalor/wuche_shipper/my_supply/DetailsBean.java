/*
 * Holds one order's detail response, read-only: data has getters but no setters, so values only
 * arrive by parsing. The quantities weight and lastWeight are BigDecimal, while every other field,
 * including prices, fees, distance and yes/no flags, is a String that callers must parse or
 * compare as text. Unlike SupplyBean.RecordsBean it is not Serializable and carries only display
 * names, not the type codes, so it cannot be passed as a Serializable extra or used to recover
 * codes.
 */
package com.lanvalor.wuche_shipper.my_supply;

import java.math.BigDecimal;

/**
 * 货源订单详情（SUPPLY_LIST_URL/{code}），订单详情和调价页面读取
 */
public class DetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field stays null when the response omits its key.
     */
    public static class DataBean {
        /**
         * Compare with compareTo, not equals: BigDecimal.equals also compares scale, so 30.0 and
         * 30.00 are not equal.
         */
        private BigDecimal weight;
        private String industryName;
        private String mainOrderNumber;
        private String shipperAddress;
        /**
         * Each side has a general address and a separate detail line, and the bean does not join
         * them.
         */
        private String shipperDetailAddress;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String shipperName;
        private String shipperPhone;
        private String consigneeName;
        private String consigneePhone;
        /**
         * Names only; the matching codes that SupplyBean.RecordsBean has, such as coalType, are
         * absent here.
         */
        private String coalTypeName;
        private String customOrderNumber;
        private String projectOrderNumber;
        private String storeSize;
        private String model;
        private String specification;
        private String demandArriveTime;
        private String colorNo;
        private String loadingInfo;
        private String settleInterval;
        /**
         * square and piece are Strings here but BigDecimal in SupplyBean.RecordsBean, so values
         * moved between the two need converting.
         */
        private String square;
        private String piece;
        private String coalName;
        /**
         * The flag fields (isGoodsUnit, isInsure, isQuote, isOftenOrder, qrCodeOnOff) are text, so
         * checks have to compare strings and handle null.
         */
        private String isGoodsUnit;
        private String isTrunkName;
        /**
         * Prices and fees from here on are text; parsing a non-numeric value with new BigDecimal
         * or Double.parseDouble throws NumberFormatException.
         */
        private String coalPrice;
        private String price;
        private String createdByPeopleName;
        private String squarePrice;
        private String piecePrice;
        private String lastLoadingTime;
        private String lastUnloadingTime;
        /**
         * Only the wastage type's display name is kept, with the amount as text.
         */
        private String limitWastageTypeName;
        private String limitWastageAmount;
        private String coalNumber;
        /**
         * A count held as a String, to be parsed before any arithmetic.
         */
        private String notReceivedCount;
        /**
         * The same compareTo rule as for weight applies.
         */
        private BigDecimal lastWeight;
        private String coalUnitName;
        /**
         * Text, as in SupplyBean.RecordsBean.
         */
        private String distance;
        private String goodsTotal;
        private String isInsure;
        private String insuranceFee;
        private String taxPrice;
        private String isQuote;
        private String maxPrice;
        private String taxMaxPrice;
        private String allFee;
        private String taxFee;
        private String taxPayFee;
        private String pushTargetName;
        private String pushVehicleUse;
        private String billingTypeName;
        private String upstreamName;
        private String inFee;
        private String isOftenOrder;
        private String transportTypeName;
        private String qrCodeOnOff;
        /**
         * Kept as opaque strings; nothing here checks or builds them.
         */
        private String loadingQr;
        private String unloadingQr;

        /**
         * BigDecimal is immutable, so handing out the field cannot change the bean.
         */
        public BigDecimal getWeight() {
            return weight;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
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

        public String getCustomOrderNumber() {
            return customOrderNumber;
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

        public String getSquare() {
            return square;
        }

        public String getPiece() {
            return piece;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getIsGoodsUnit() {
            return isGoodsUnit;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getCreatedByPeopleName() {
            return createdByPeopleName;
        }

        public String getSquarePrice() {
            return squarePrice;
        }

        public String getPiecePrice() {
            return piecePrice;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public BigDecimal getLastWeight() {
            return lastWeight;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getDistance() {
            return distance;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getTaxMaxPrice() {
            return taxMaxPrice;
        }

        public String getAllFee() {
            return allFee;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getTaxPayFee() {
            return taxPayFee;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIsOftenOrder() {
            return isOftenOrder;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public String getQrCodeOnOff() {
            return qrCodeOnOff;
        }

        public String getLoadingQr() {
            return loadingQr;
        }

        public String getUnloadingQr() {
            return unloadingQr;
        }
    }
}
