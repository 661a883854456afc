/*
 * Immutable event pairing a WeChat authorization code with its result code, both set only in the
 * constructor.
 */
package com.norvoria.motherandbaby.entity.login;

/**
 * 微信授权结果事件：code 为授权码（仅成功时有值），type 为 BaseResp.ErrCode
 */
public class WxInfoEvent {
    private String code;
    private int type;

    public WxInfoEvent(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
