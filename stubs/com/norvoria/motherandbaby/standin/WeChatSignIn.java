/*
 * Stands in for WeChat's sign-in server (api.weixin.qq.com, a sign-in service that can't be had
 * here): the one path that the app calls, sns/oauth2/access_token, which exchanges the code that
 * WeChat hands the app after the member agreed for an access token and the member's openid.
 * The openid is worked out from the app id and the code (one code, one member), the token is new
 * each time; a request without a code is answered with WeChat's error 40029 (invalid code).
 * StandInServer answers that path through it, so the app reaches it with the system property
 * motherandbaby.wechat.server set to the same address as the server stand-in.
 */
package com.norvoria.motherandbaby.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class WeChatSignIn {

    static final String TOKEN_PATH = "sns/oauth2/access_token";

    private WeChatSignIn() {
    }

    /** The JSON answer to TOKEN_PATH with the query (appid, secret, code, grant_type). */
    static String answer(Map<String, String> params) {
        JsonObject answer = new JsonObject();
        String code = params.get("code");
        if (code == null || code.isEmpty()) {
            answer.addProperty("errcode", 40029);
            answer.addProperty("errmsg", "invalid code");
            return answer.toString();
        }
        String member = params.get("appid") + "/" + code;
        answer.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("openid", "o" + UUID.nameUUIDFromBytes(member.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        return answer.toString();
    }
}
