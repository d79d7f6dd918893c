/*
 * Holds a server reply whose payload is one string: a success flag, an error code and message, and
 * the result text. Values are read-only once parsed.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * result为字符串的返回
 */
public class BaseResultStringBean {
    private boolean success;
    private String errorCode;
    private String errorMessage;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    /** 成功时可能为null */
    public String getErrorCode() {
        // Mapping null to an empty string lets callers compare or show the code without a null
        // check.
        return errorCode == null ? "" : errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResult() {
        return result;
    }
}
