/*
 * Fixed set of provider result statuses, each pairing a numeric code with a Chinese description
 * that getCode and getDesc return.
 */
package com.xiaomi.ai.local.interfaces.resource_provider;

public enum ProviderResponseStatus {
    OK(200, "正常返回"),
    ERR_NETWORK(400, "网络异常"),
    ERR_TIMEOUT(500, "请求超时");

    /**
     * The Integer code is unboxed into the int field.
     */
    ProviderResponseStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
