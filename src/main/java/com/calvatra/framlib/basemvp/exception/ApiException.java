/*
 * Checked exception that carries a numeric error code and a message meant for the user.
 * FactoryException produces it, and error listeners receive it.
 */
package com.calvatra.framlib.basemvp.exception;

/**
 * 请求异常：错误码与给用户看的提示
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;

    public ApiException(Throwable e, int code, String displayMessage) {
        // The display message is also the exception message, and the original failure is kept as
        // the cause.
        super(displayMessage, e);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
