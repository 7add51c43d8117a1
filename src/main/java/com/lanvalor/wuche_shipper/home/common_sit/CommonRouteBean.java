/*
 * A saved route with a shipper end and a consignee end. Each end holds a name, phone, region text,
 * detail address and county code, and the coordinates are kept as strings. It is Serializable so
 * it can travel as an intent extra, which is how AddRouteActivity receives it for editing. It has
 * getters only.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * 常用路线：发货端和收货端的联系人、电话、地址、区县编码和坐标
 */
public class CommonRouteBean implements Serializable {

    //路线编码
    private String code;
    //发货人
    private String consignorName;
    /**
     * The consignor fields map to AddRouteActivity's end 1 and to the request keys of the same
     * names.
     */
    private String consignorPhone;
    private String consignorAddress;
    private String consignorDetailAddress;
    /**
     * Filled from the picker's "code" extra through AddRouteActivity.
     */
    private String consignorCountyCode;
    //收货人
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String consigneeDetailAddress;
    private String consigneeCountyCode;
    //发货地坐标
    private String shipperLongitude;
    /**
     * The shipper coordinates use the "shipper" prefix rather than "consignor", matching the
     * request keys AddRouteActivity sends.
     */
    private String shipperLatitude;
    //收货地坐标
    private String consigneeLongitude;
    private String consigneeLatitude;

    public String getCode() {
        return code;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public String getConsignorAddress() {
        return consignorAddress;
    }

    public String getConsignorDetailAddress() {
        return consignorDetailAddress;
    }

    public String getConsignorCountyCode() {
        return consignorCountyCode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public String getConsigneeCountyCode() {
        return consigneeCountyCode;
    }

    public String getShipperLongitude() {
        return shipperLongitude;
    }

    public String getShipperLatitude() {
        return shipperLatitude;
    }

    public String getConsigneeLongitude() {
        return consigneeLongitude;
    }

    public String getConsigneeLatitude() {
        return consigneeLatitude;
    }
}
