/*
 * Read-only payment parameters returned after an order is placed: the order id, an Alipay order
 * string and the fields of a WeChat Pay request. Gson fills them from JSON, since there are no
 * setters.
 */
package com.norvoria.motherandbaby.entity.tools.payresult;

import com.google.gson.annotations.SerializedName;

/**
 * 下单后的支付参数：订单号、支付宝订单串与微信支付参数
 */
public class PayBean {
    private String order_id;
    private String alipay_str;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field takes another name and Gson maps the JSON key onto
     * it.
     */
    @SerializedName("package")
    private String wx_package;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrder_id() {
        return order_id;
    }

    public String getAlipay_str() {
        return alipay_str;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getWx_package() {
        return wx_package;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
