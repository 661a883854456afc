/*
 * Unchecked exception that carries an error code along with its message.
 */
package com.calvatra.framlib.basemvp.exception;

/**
 * 请求超时等带错误码的运行时异常
 */
public class HttpTimeException extends RuntimeException {

    private final int code;

    public HttpTimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
