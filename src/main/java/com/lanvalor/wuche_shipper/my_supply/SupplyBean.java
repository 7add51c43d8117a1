/*
 * Parses the paged supply order list, in which data.records holds one RecordsBean per order.
 * RecordsBean carries a whole order, and most kinds of value come as a code plus a matching Name
 * text, so a form can be refilled with both. Only weight, square and piece are BigDecimal; every
 * other field is a String returned untouched. Being Serializable, a record can travel between
 * screens as an Intent extra.
 */
package com.lanvalor.wuche_shipper.my_supply;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 货源订单列表（常发货源）；RecordsBean 也是修改订单、OCR 识别回填发布页的数据
 */
public class SupplyBean {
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
     * Serializable works because every field is a String or a BigDecimal, both of which are
     * Serializable; any new field of another type must be Serializable too.
     */
    public static class RecordsBean implements Serializable {
        //货物数量、方、件
        private BigDecimal weight, square, piece;
        /**
         * All Strings stay null when the response omits a key. industryCode, industryList and
         * industryName match the three extras IndustryActivity returns, and
         * shipperSubdivisionCode, consigneeSubdivisionCode, coalType and distance share names with
         * the extras UpstreamCustomerActivity reads.
         */
        private String billingType, billingTypeName, coalBigType, coalBigTypeName, coalName, coalNumber, coalPrice, coalType, coalTypeName, coalUnit, code, colorNo,
                consigneeAddress, consigneeDetailAddress, consigneeLatitude, consigneeLongitude, consigneeName, consigneePhone, consigneeSubdivisionCode, customOrderNumber,
                demandArriveTime, distance, inFee, industryCode, industryList, industryName, insuranceAmount, insuranceCode,
                insuranceFee, insuranceFeeName, isGoodsUnit, isInsure, isQuote, isTeam, isTrunk, isTrunkName,
                lastLoadingTime, lastUnloadingTime, limitWastageAmount, limitWastageType, limitWastageTypeName, loadingInfo, maxPrice, model,
                piecePrice, price, projectOrderNumber, pushTarget, pushTargetName, pushVehicleUse, settleInterval, shipperAddress,
                shipperDetailAddress, shipperLatitude, shipperLongitude, shipperName, shipperPhone, shipperSubdivisionCode, specification, squarePrice,
                storeSize, transportType, transportTypeName, upstreamCode, upstreamName;

        public String getBillingType() {
            return billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getCoalType() {
            return coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCode() {
            return code;
        }

        public String getColorNo() {
            return colorNo;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        /**
         * Coordinates are text and must be parsed before any numeric use.
         */
        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeSubdivisionCode() {
            return consigneeSubdivisionCode;
        }

        public String getCustomOrderNumber() {
            return customOrderNumber;
        }

        public String getDemandArriveTime() {
            return demandArriveTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        /**
         * In IndustryBean this is a comma-separated chain of codes; here it is just carried as
         * text.
         */
        public String getIndustryList() {
            return industryList;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public String getIsGoodsUnit() {
            return isGoodsUnit;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLoadingInfo() {
            return loadingInfo;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getModel() {
            return model;
        }

        /**
         * piece and square are BigDecimal here but String in DetailsBean.DataBean.
         */
        public BigDecimal getPiece() {
            return piece;
        }

        public String getPiecePrice() {
            return piecePrice;
        }

        /**
         * price, maxPrice, coalPrice and the other prices stay text and must be parsed before
         * arithmetic.
         */
        public String getPrice() {
            return price;
        }

        public String getProjectOrderNumber() {
            return projectOrderNumber;
        }

        /**
         * pushTarget pairs with pushTargetName, while pushVehicleUse has no paired name.
         */
        public String getPushTarget() {
            return pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getSettleInterval() {
            return settleInterval;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getShipperSubdivisionCode() {
            return shipperSubdivisionCode;
        }

        public String getSpecification() {
            return specification;
        }

        public BigDecimal getSquare() {
            return square;
        }

        public String getSquarePrice() {
            return squarePrice;
        }

        public String getStoreSize() {
            return storeSize;
        }

        public String getTransportType() {
            return transportType;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        /**
         * upstreamCode pairs with upstreamName; UpstreamCustomerBean.RecordsBean names its code
         * field userCode instead.
         */
        public String getUpstreamCode() {
            return upstreamCode;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        /**
         * The same BigDecimal instance is returned, and since it is immutable, callers cannot
         * alter the record through it.
         */
        public BigDecimal getWeight() {
            return weight;
        }
    }
}
