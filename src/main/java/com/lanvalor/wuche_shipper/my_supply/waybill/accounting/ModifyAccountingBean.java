/*
 * Write-only holder for one waybill's accounting values before they are submitted. Every value is
 * a string, and the extra fees arrive already serialized as one JSON string. The class has setters
 * only, so its content leaves through field-based serialization, not through accessors.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

/**
 * 提交核算的一条运单（orderDetailDTOList 的元素）
 */
public class ModifyAccountingBean {
    private String code;
    private String loadQuantity;
    private String unloadQuantity;
    private String wastage;
    private String price;
    private String taxPrice;
    private String deliveryFeePractical;
    private String deliveryCashFee;
    private String shipperDeliveryFee;
    private String abnormalFee;
    private String extraFee;
    /**
     * Matches the field of the same name in AccountingBean.
     */
    private String gmtModified;
    /**
     * A string, not a list, so the caller must turn the fee list into JSON first, the way
     * UnloadingConfirmActivity uses JsonUtils.GsonString for its own request.
     */
    private String orderExtraFeeListStr;

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoadQuantity(String loadQuantity) {
        this.loadQuantity = loadQuantity;
    }

    public void setUnloadQuantity(String unloadQuantity) {
        this.unloadQuantity = unloadQuantity;
    }

    public void setWastage(String wastage) {
        this.wastage = wastage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setDeliveryFeePractical(String deliveryFeePractical) {
        this.deliveryFeePractical = deliveryFeePractical;
    }

    public void setDeliveryCashFee(String deliveryCashFee) {
        this.deliveryCashFee = deliveryCashFee;
    }

    public void setShipperDeliveryFee(String shipperDeliveryFee) {
        this.shipperDeliveryFee = shipperDeliveryFee;
    }

    public void setAbnormalFee(String abnormalFee) {
        this.abnormalFee = abnormalFee;
    }

    public void setExtraFee(String extraFee) {
        this.extraFee = extraFee;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setOrderExtraFeeListStr(String orderExtraFeeListStr) {
        this.orderExtraFeeListStr = orderExtraFeeListStr;
    }
}
