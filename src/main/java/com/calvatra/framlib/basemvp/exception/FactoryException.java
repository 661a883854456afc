/*
 * Maps any failure from a request chain to an ApiException with a category code and a user-facing
 * Chinese message. An existing ApiException is returned unchanged.
 */
package com.calvatra.framlib.basemvp.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转换为 ApiException
 */
public class FactoryException {

    /**
     * Distinct, consecutive category codes that ApiException.getCode returns.
     */
    public static final int HTTP_ERROR = 4097;
    public static final int UNKNOWN_ERROR = 4098;
    public static final int CONNECT_ERROR = 4099;
    public static final int PARSE_ERROR = 4100;
    public static final int TIMEOUT_ERROR = 4101;

    public static ApiException analysisExcetpion(Throwable e) {
        // Checks run top to bottom and the first match wins, so an ApiException keeps its own code
        // and message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            return new ApiException(e, HTTP_ERROR, "网络错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, CONNECT_ERROR, "连接失败");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(e, PARSE_ERROR, "解析错误");
        }
        // Anything unmatched keeps its own message, which may be null.
        return new ApiException(e, UNKNOWN_ERROR, e.getMessage());
    }
}
