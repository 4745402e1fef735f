/*
 * Generic result envelope holding a payload of type T, an error message and a status code. Each is
 * set through a chaining setter and read back unchanged, and subclasses fix T to their own data
 * class.
 */
package com.xiaomi.ai.local.interfaces.resource_provider;

public class ProviderResponse<T> {
    /**
     * Package-private, so code in this package can read it directly; code elsewhere goes through
     * getData and setData.
     */
    T data;
    private String errorMsg;
    /**
     * Boxed, so it stays null until setStdStatus is called, and unboxing it unchecked would throw.
     */
    private Integer stdStatus;

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Integer getStdStatus() {
        return stdStatus;
    }

    public ProviderResponse<T> setData(T data) {
        this.data = data;
        return this;
    }

    public ProviderResponse<T> setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public ProviderResponse<T> setStdStatus(Integer stdStatus) {
        this.stdStatus = stdStatus;
        return this;
    }

    @Override
    public String toString() {
        // Concatenates the fields, so unset ones print as null, e.g.
        // ProviderResponse{stdStatus=200, errorMsg='null', data=null} when only the status was
        // set.
        return "ProviderResponse{" +
                "stdStatus=" + stdStatus +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
