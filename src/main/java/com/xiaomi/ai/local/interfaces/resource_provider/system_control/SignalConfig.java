/*
 * Addresses one property by a property id plus an area id and is returned by getSignalConfig. Both
 * ints default to 0, and the setters chain.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

public class SignalConfig {
    private int mPropId; // 属性id
    private int mAreaId; // 区域id

    public int getPropId() {
        return mPropId;
    }

    public SignalConfig setPropId(int propId) {
        this.mPropId = propId;
        return this;
    }

    public int getAreaId() {
        return mAreaId;
    }

    public SignalConfig setAreaId(int areaId) {
        this.mAreaId = areaId;
        return this;
    }
}
