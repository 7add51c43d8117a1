/*
 * Process-wide static holder for API endpoint addresses and session values. setHost builds each
 * *_URL field by appending a fixed path to one base address, so these fields stay null until it
 * runs. The session fields are plain statics with no persistence of their own. SplashActivity
 * copies saved values into them at startup, and screens read them when building requests and
 * headers.
 */
package com.lanvalor.wuche_shipper.common;

/**
 * 接口地址和登录后的会话信息。地址由 WCApplication 启动时用 R.string.server_url 拼出
 */
public class UrlContent {
    /**
     * Each field from here to OFFICIAL_WEBSITE_URL is null until setHost assigns it.
     */
    public static String BRANCH_CODE_URL;
    public static String LOGIN_URL;
    public static String USER_INFO_URL;
    public static String PRIVACY_PROTOCOL_URL;
    public static String TRANSFER_AGREEMENT_URL;
    public static String FORGET_UPLOAD_IMAGE_URL;
    public static String SEND_CODE_URL;
    public static String FORGET_PASSWORD_URL;
    public static String DICT_URL;
    public static String DEFAULT_SET_ORDER_URL;
    public static String PLACE_ORDER_URL;
    public static String UPLOAD_IMAGE_URL;
    public static String OCR_URL;
    public static String OCR_TEMPLATE_URL;
    public static String BASIC_OCR_URL;
    public static String GET_DISTANCE_URL;
    /**
     * The coordinate-based distance endpoint. By DistanceBean's note, its distance is in meters,
     * while GET_DISTANCE_URL returns kilometres by address.
     */
    public static String GET_DISTANCE_URL1;
    public static String GOODS_TYPE_URL;
    public static String DRIVER_URL;
    public static String UPSTREAM_CUSTOMER_URL;
    public static String INDUSTRY_URL;
    public static String COMMON_ROUTE_URL;
    public static String SUPPLY_LIST_URL;
    public static String ADJUST_PRICE_URL;
    public static String WAYBILL_LIST_URL;
    public static String ACCOUNTING_URL;
    public static String SHIPPING_BILL_ACCOUNTING_URL;
    public static String UNLOADING_CONFIRM_URL;
    public static String BALANCE_URL;
    public static String BANK_CARD_URL;
    public static String DEFAULT_CARD_URL;
    public static String REGION_URL;
    public static String CERTIFICATION_URL;
    public static String INSURED_LIST_URL;
    public static String FEEDBACK_URL;
    public static String OFFICIAL_WEBSITE_URL;

    /**
     * 找回密码上传图片的签名盐
     */
    public static final String SALT = "wuche_shipper";
    public static final String CLIENT_ID = "shipper_app";
    public static final String CLIENT_SECRET = "shipper_secret";
    /**
     * Sent as the "deviceId" request header, as SplashActivity shows.
     */
    public static String DEVICE_ID = "android";

    /**
     * An empty string means logged out. MainActivity and SplashActivity both test it with
     * TextUtils.isEmpty.
     */
    public static String TOKEN = "";
    public static String USER_CODE = "";
    public static String HUOZHUNAME = "";
    public static String BRANCH_CODE = "";
    public static String SECOND_UPLOAD_DETAIL = "";
    /**
     * Default party type, kept as a string like the other session flags below.
     */
    public static String PARTY_TYPE = "SHIPMENT";
    public static String AUTH_STATUS = "";
    public static String INDEPENDENT_CHECKOUT = "";
    public static String USER_PHONE = "";
    public static String STAFF_TYPE = "";
    public static String IS_TAX = "";
    public static String SIGN_TYPE = "";
    public static String CHOOSE_MAP = "0";
    public static String TEL_PHONE = "";
    public static String ID_EXPIRE = "";
    public static String ACCOUNTING = "1";
    public static String APPLY_FOR_MONEY = "1";
    public static String WITHDRAWAL_APPLICATION = "1";

    /**
     * 用服务器地址拼出所有接口
     */
    public static void setHost(String host) {
        // Plain concatenation, so host should have no trailing slash: each path starts with "/",
        // and host "H" gives LOGIN_URL "H/auth/oauth/token", while "H/" would give a double slash.
        // FORGET_UPLOAD_IMAGE_URL and DEFAULT_CARD_URL end in "/", so a suffix can be appended
        // directly.
        BRANCH_CODE_URL = host + "/auth/branch";
        LOGIN_URL = host + "/auth/oauth/token";
        USER_INFO_URL = host + "/user/info";
        PRIVACY_PROTOCOL_URL = host + "/page/privacy.html";
        TRANSFER_AGREEMENT_URL = host + "/page/transfer.html";
        FORGET_UPLOAD_IMAGE_URL = host + "/auth/forget/upload/";
        SEND_CODE_URL = host + "/auth/sms";
        FORGET_PASSWORD_URL = host + "/auth/forget";
        DICT_URL = host + "/dict";
        DEFAULT_SET_ORDER_URL = host + "/order/defaultSet";
        PLACE_ORDER_URL = host + "/order/supply";
        UPLOAD_IMAGE_URL = host + "/file/upload";
        OCR_URL = host + "/ocr/order";
        OCR_TEMPLATE_URL = host + "/page/ocr_template.png";
        BASIC_OCR_URL = host + "/ocr/basic";
        GET_DISTANCE_URL = host + "/map/distance";
        GET_DISTANCE_URL1 = host + "/map/distanceByPoint";
        GOODS_TYPE_URL = host + "/goods/type";
        DRIVER_URL = host + "/driver";
        UPSTREAM_CUSTOMER_URL = host + "/upstreamCustomer";
        INDUSTRY_URL = host + "/industry";
        COMMON_ROUTE_URL = host + "/route";
        SUPPLY_LIST_URL = host + "/order/supply";
        ADJUST_PRICE_URL = host + "/order/supply/price";
        WAYBILL_LIST_URL = host + "/waybill";
        ACCOUNTING_URL = host + "/waybill/accounting";
        SHIPPING_BILL_ACCOUNTING_URL = host + "/waybill/settle";
        UNLOADING_CONFIRM_URL = host + "/waybill/unloading";
        BALANCE_URL = host + "/account/balance";
        BANK_CARD_URL = host + "/bankCard";
        DEFAULT_CARD_URL = host + "/bankCard/default/";
        REGION_URL = host + "/region";
        CERTIFICATION_URL = host + "/user/certification";
        INSURED_LIST_URL = host + "/insured";
        FEEDBACK_URL = host + "/feedback";
        OFFICIAL_WEBSITE_URL = host + "/about/website.html";
    }
}
