/*
 * Copies the status and result strings out of a raw Alipay result map once, at construction.
 */
package com.norvoria.motherandbaby.entity.tools.payresult;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus 为 9000 表示支付成功
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A key missing from the map leaves its field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
