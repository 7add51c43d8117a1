/*
 * Upload response whose data string is returned as is and whose msg comes from BaseBean.
 */
package com.lanvalor.wuche_shipper.image;

import com.xu.xbase.bases.BaseBean;

/**
 * 图片上传返回：data 为图片地址
 */
public class UploadBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    /**
     * Exposes the msg field inherited from BaseBean.
     */
    public String getMsg() {
        return msg;
    }
}
