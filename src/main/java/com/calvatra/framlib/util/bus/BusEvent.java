/*
 * Carries an integer code and an optional payload so that bus subscribers can filter events by
 * code; the content is null when none is given.
 */
package com.calvatra.framlib.util.bus;

public class BusEvent<T>{

    private int code;
    private T content;

    public BusEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }


    public BusEvent(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public BusEvent() {
    }
}
