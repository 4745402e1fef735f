/*
 * A mutable record of one property value, addressed by property id and area id. It also carries
 * the read status, the operation performed and failure details. The integer constants give the
 * values expected in the status, exception-type and exception-code fields, but the setters accept
 * any int.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

public class Signal {
    public final static int STATUS_AVAILABLE = 0;
    public final static int STATUS_UNAVAILABLE = 1;
    public final static int STATUS_ERROR = 2;
    public final static int STD_STATUS_COMMUNICATION_SUCCESS = 0;
    public final static int STD_STATUS_COMMUNICATION_ERROR = -1;
    public static final int EXCEPTION_TYPE_NONE = 0; // 无异常
    public static final int EXCEPTION_TYPE_DEVICE_BUSY = 1; // 设备忙碌
    public static final int EXCEPTION_TYPE_ACTION_INTERRUPT = 2; // 操作中断
    public static final int EXCEPTION_TYPE_HARDWARE = 3; // 硬件故障
    public static final int EXCEPTION_TYPE_UNKOWN = 4; // 未知异常
    public static final int EXCEPTION_TYPE_NOT_CARE = 5; // 不关心是否修改成功
    /**
     * All int fields start at 0, so a fresh Signal already reads as STATUS_AVAILABLE,
     * EXCEPTION_TYPE_NONE and STD_STATUS_COMMUNICATION_SUCCESS until a setter changes them. Only
     * mValue starts as null.
     */
    private int mStatus; // 信号状态
    private int mPropId; // 属性id
    private int mAreaId; // 区域id
    /**
     * Held as a Number, so either an integer or a floating value fits, and callers pick intValue()
     * or floatValue() to match the property. Calling either on an unset value throws
     * NullPointerException.
     */
    private Number mValue; // 信号值
    private int mOperation; //服务的操作类型：0: UNSPECIFIED，1: SET，2: GET
    private int mExceptionType; // 异常类型：1. 设备忙碌；2.操作中断；3.硬件；4.未定义异常
    private int mExceptionCode;  // 通讯异常码:0:无异常;-1:通讯失败;其他正值表示异常码之一
    private boolean mNeedCheckSignal; // 是否需要检查信号
    public int getStatus() {
        return mStatus;
    }

    public Signal setStatus(int status) {
        this.mStatus = status;
        return this;
    }

    public int getPropId() {
        return mPropId;
    }

    public Signal setPropId(int propId) {
        this.mPropId = propId;
        return this;
    }

    public int getAreaId() {
        return mAreaId;
    }

    public Signal setAreaId(int areaId) {
        this.mAreaId = areaId;
        return this;
    }

    public Number getValue() {
        return mValue;
    }

    public Signal setValue(Number value) {
        this.mValue = value;
        return this;
    }

    public int getExceptionCode() {
        return mExceptionCode;
    }

    public Signal setExceptionCode(int exceptionCode) {
        this.mExceptionCode = exceptionCode;
        return this;
    }


    public int getOperation() {
        return mOperation;
    }

    /**
     * From here on the setters return void, unlike the earlier ones, so they cannot be chained.
     */
    public void setOperation(int mOperation) {
        this.mOperation = mOperation;
    }

    public int getExceptionType() {
        return mExceptionType;
    }

    public void setExceptionType(int mExceptionType) {
        this.mExceptionType = mExceptionType;
    }

    public boolean isNeedCheckSignal() {
        return mNeedCheckSignal;
    }

    public void setNeedCheckSignal(boolean mNeedCheckSignal) {
        this.mNeedCheckSignal = mNeedCheckSignal;
    }

    /**
     * Lists every field except mNeedCheckSignal.
     */
    @Override
    public String toString() {
        return "Signal{" +
                "mStatus=" + mStatus +
                ", mPropId=" + mPropId +
                ", mAreaId=" + mAreaId +
                ", mValue=" + mValue +
                ", mOperation=" + mOperation +
                ", mExceptionType=" + mExceptionType +
                ", mExceptionCode=" + mExceptionCode +
                '}';
    }
}
