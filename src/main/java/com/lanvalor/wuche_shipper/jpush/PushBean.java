/*
 * Extra fields of a push message, all kept as text; each getter returns null for a field that the
 * payload lacks.
 */
package com.lanvalor.wuche_shipper.jpush;

/**
 * 推送附加字段：isSystem 为 "1" 是系统消息；type 为跳转类型；params 形如 "code=xxx"
 */
public class PushBean {
    private String isSystem;
    private String type;
    private String params;

    public String getIsSystem() {
        return isSystem;
    }

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }
}
