/*
 * Gives the three states of the phone book access profile switch with fixed codes 1, 0 and -1,
 * which do not follow declaration order, so use getCode rather than ordinal().
 */
package com.xiaomi.ai.local.interfaces.resource_provider.phone_call;

public enum PBAPProfileState {
    OPEN(1, "打开"),
    CLOSE(0, "关闭"),
    UNAVAILABLE(-1, "不可用");

    private int code;
    private String state;

    PBAPProfileState(Integer code, String state) {
        this.code = code;
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
