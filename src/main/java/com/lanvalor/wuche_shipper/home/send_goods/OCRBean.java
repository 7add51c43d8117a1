package com.lanvalor.wuche_shipper.home.send_goods;

import com.lanvalor.wuche_shipper.my_supply.SupplyBean;

/**
 * 订单图片识别结果，data 的字段与货源订单相同
 */
public class OCRBean {
    private int status;
    private String msg;
    private SupplyBean.RecordsBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public SupplyBean.RecordsBean getData() {
        return data;
    }
}
