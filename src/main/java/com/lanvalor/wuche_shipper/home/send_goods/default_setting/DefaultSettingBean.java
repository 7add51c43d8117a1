/*
 * A plain mutable holder with no logic. Each accessor reads or writes one field directly, with no
 * validation, conversion or default, so an unset object field comes back as null and status comes
 * back as 0. Almost every DataBean value is a String, including prices, amounts and flags, so
 * callers parse and compare them themselves. Only weight is a BigDecimal and coalTypeList a nested
 * list. Because both classes are Serializable, an instance can travel whole through Java
 * serialization, provided the runtime list objects held in coalTypeList are serializable too.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Response wrapper for the default shipping settings. It carries a status code, a message and a
 * single DataBean payload. It and the nested DataBean are Serializable.
 */
public class DefaultSettingBean implements Serializable{

    /**
     * Null until set, for example when a response carries no payload. Callers chaining
     * getData().getX() must check for null first.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive int, so an absent status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Must be Serializable itself because DefaultSettingBean holds it in a non-transient field;
     * otherwise serializing the wrapper would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Code and display text are stored as separate fields, and setting one never updates the
         * other. The same split holds for coalBigType, coalType, coalUnit, isTrunk,
         * limitWastageType, pushTarget and insuranceFee with their Name fields.
         */
        private String billingType;
        private String billingTypeName;
        private String branchCode;
        private String coalBigType;
        private String coalBigTypeName;
        private String coalName;
        /**
         * Numeric values such as prices and amounts are kept as text. A value like "12.50" stays a
         * String here, and an empty or non-numeric value only fails when a caller converts it.
         */
        private String coalPrice;
        private String coalType;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String code;
        private String createdByName;
        private String createdByPhone;
        private String insuranceAmount;
        private String insuranceFee;
        private String insuranceNumber;
        /**
         * Flags such as isInsure, isQuote, isTrunk, isGoodsUnit and isTeam are Strings, not
         * booleans. They must be compared with equals, and null means the flag was never set.
         */
        private String isInsure;
        private String isQuote;
        private String isTrunk;
        private String isTrunkName;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String maxPrice;
        private String price;
        private String pushVehicleUse;
        private String shipmentName;
        private String shipmentPartyCode;
        private String shipmentPhone;
        /**
         * BigDecimal keeps decimal quantities exact, so 0.1 stays 0.1 rather than a binary
         * approximation. BigDecimal is also Serializable, which keeps DataBean serializable.
         */
        private BigDecimal weight;
        /**
         * Each element is itself a list of strings; nothing here fixes the inner length or
         * meaning. Serialization succeeds only if the actual outer and inner list objects are
         * serializable.
         */
        private List<List<String>> coalTypeList;
        private String isGoodsUnit;
        private String isTeam;
        private String pushTarget;
        private String pushTargetName;
        private String insuranceFeeName;
        private String insuranceCode;

        /**
         * Reads a field declared further down the class. Java allows methods to use fields
         * declared later in the class body.
         */
        public String getCustomOrderNumber() {
            return customOrderNumber;
        }

        public void setCustomOrderNumber(String customOrderNumber) {
            this.customOrderNumber = customOrderNumber;
        }

        public String getSquare() {
            return square;
        }

        public void setSquare(String square) {
            this.square = square;
        }

        public String getPiece() {
            return piece;
        }

        public void setPiece(String piece) {
            this.piece = piece;
        }

        public String getSquarePrice() {
            return squarePrice;
        }

        public void setSquarePrice(String squarePrice) {
            this.squarePrice = squarePrice;
        }

        public String getPiecePrice() {
            return piecePrice;
        }

        public void setPiecePrice(String piecePrice) {
            this.piecePrice = piecePrice;
        }

        /**
         * Five String fields in one declaration, all null by default. No relation between them is
         * enforced: square and squarePrice, or piece and piecePrice, can each be set or left null
         * independently.
         */
        private String square,piece,squarePrice,piecePrice,customOrderNumber;

        public String getIsGoodsUnit() {
            return isGoodsUnit;
        }

        public void setIsGoodsUnit(String isGoodsUnit) {
            this.isGoodsUnit = isGoodsUnit;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public void setPushTarget(String pushTarget) {
            this.pushTarget = pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public void setPushTargetName(String pushTargetName) {
            this.pushTargetName = pushTargetName;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public void setInsuranceFeeName(String insuranceFeeName) {
            this.insuranceFeeName = insuranceFeeName;
        }

        public String getBillingType() {
            return billingType;
        }

        public void setBillingType(String billingType) {
            this.billingType = billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public void setBillingTypeName(String billingTypeName) {
            this.billingTypeName = billingTypeName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public void setCoalBigType(String coalBigType) {
            this.coalBigType = coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public void setCoalBigTypeName(String coalBigTypeName) {
            this.coalBigTypeName = coalBigTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(String coalPrice) {
            this.coalPrice = coalPrice;
        }

        public String getCoalType() {
            return coalType;
        }

        public void setCoalType(String coalType) {
            this.coalType = coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public void setCoalUnit(String coalUnit) {
            this.coalUnit = coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public void setCoalUnitName(String coalUnitName) {
            this.coalUnitName = coalUnitName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedByPhone() {
            return createdByPhone;
        }

        public void setCreatedByPhone(String createdByPhone) {
            this.createdByPhone = createdByPhone;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getInsuranceNumber() {
            return insuranceNumber;
        }

        public void setInsuranceNumber(String insuranceNumber) {
            this.insuranceNumber = insuranceNumber;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public void setIsInsure(String isInsure) {
            this.isInsure = isInsure;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(String isQuote) {
            this.isQuote = isQuote;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public void setIsTrunk(String isTrunk) {
            this.isTrunk = isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public void setLimitWastageAmount(String limitWastageAmount) {
            this.limitWastageAmount = limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public void setLimitWastageType(String limitWastageType) {
            this.limitWastageType = limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public void setLimitWastageTypeName(String limitWastageTypeName) {
            this.limitWastageTypeName = limitWastageTypeName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public void setPushVehicleUse(String pushVehicleUse) {
            this.pushVehicleUse = pushVehicleUse;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getShipmentPartyCode() {
            return shipmentPartyCode;
        }

        public void setShipmentPartyCode(String shipmentPartyCode) {
            this.shipmentPartyCode = shipmentPartyCode;
        }

        public String getShipmentPhone() {
            return shipmentPhone;
        }

        public void setShipmentPhone(String shipmentPhone) {
            this.shipmentPhone = shipmentPhone;
        }

        /**
         * Returns the stored instance. BigDecimal is immutable, so callers cannot change the
         * bean's weight through it.
         */
        public BigDecimal getWeight() {
            return weight;
        }

        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        /**
         * Returns the same list reference that is stored, so adding to or removing from the result
         * changes this bean's data.
         */
        public List<List<String>> getCoalTypeList() {
            return coalTypeList;
        }

        /**
         * Stores the caller's reference as is, so later changes the caller makes to that list are
         * visible through getCoalTypeList.
         */
        public void setCoalTypeList(List<List<String>> coalTypeList) {
            this.coalTypeList = coalTypeList;
        }
    }
}
