package com.elriren.a1986.binary.mvvm.model.entity.bean;

/**
 * A server reply holding one object: code 1000 means success, otherwise error holds the error code.
 */
public class Bean<T> {
    /**
     * An int defaults to 0, so a reply without code reads as not 1000. data stays null when it is
     * absent.
     */
    private int code;
    private String error;
    private T data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
