package com.elriren.a1986.binary.mvvm.model.entity.bean;

/**
 * A server reply holding a list: code 1000 means success, otherwise error holds the error code.
 */
public class BeanList<T> {
    /**
     * There is no list field, so Gson drops the reply's entries and only code and error remain.
     */
    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
