/*
 * Mutable record of one upgrade pass for one command: ids, versions, timing, outcome flags and
 * per-step error details. Callers fill it through setters and read it through getters. toString
 * prints lastStateDetail and stepDetail in both decimal and uppercase hex so bit flags can be
 * read. lastStateDetail behaves differently from every other field: its setter ORs the argument
 * in, so flags accumulate over calls and are only reset by a new instance.
 */
package com.miui.nortetra.enrollUpgrade;

import java.util.HashMap;
import java.util.Map;

/**
 * Apart from STATE_DETAIL_NONE, each STATE_DETAIL_* constant is a single bit (4, 8, 16, 32), so
 * several can be held together in lastStateDetail.
 */
public class BaseEnrollUpgradeBean {


    /**
     * 没有任何动作
     */
    public static final int STATE_DETAIL_NONE = 0x0;
    /**
     * 训练失败
     */
    public static final int STATE_DETAIL_FAILED = 0x1 << 2;
    /**
     * 训练成功
     */
    public static final int STATE_DETAIL_PASSED = 0x1 << 3;

    /**
     * 静默升级
     */
    public static final int STATE_DETAIL_IMPROVE = 0x1 << 4;

    /**
     * 忽略本次升级
     */
    public static final int STATE_DETAIL_IGNORE = 0x1 << 5;

    /**
     * 用于参考的上次升级时间。
     */
    private String lastUpgradeTime;
    /**
     * 命令词
     */
    private String commandID;
    /**
     * 命令短语
     */
    private String commandPhrase;

    /**
     * 上次升级的前一个版本。
     */
    private String preVersion;


    /**
     * 引擎版本记录
     */
    private String oldEngineVersion;

    /**
     * 本次升级的版本号
     */
    private String version;

    /**
     * 本次升级耗时ms
     */
    private long cost;

    /**
     * True 上次升级流程正常。
     * false 上次升级由于异常而终止。
     */
    private boolean lastState;

    /**
     * 记录升级的详细结果，可以根据此结果值进行升级类型的猜测。
     * 初始时为空{@link #STATE_DETAIL_NONE}
     */
    private int lastStateDetail;

    /**
     * 每一步升级失败的信息详情。
     */
    private int stepDetail;

    /**
     * 记录额外的字符串信息。
     */
    private String extra;

    /**
     * 存储每个步骤出现的异常封装信息
     */
    private Map<String, String> extend = new HashMap<>();

    /**
     * 这次升级是什么类型的升级。
     * 而这次升级运行的模式。
     */
    private int upgradeType;

    public String getCommandID() {
        return commandID;
    }

    public String getCommandPhrase() {
        return commandPhrase;
    }

    /**
     * Zero until setCost is called.
     */
    public long getCost() {
        return cost;
    }

    /**
     * Returns the map object itself, so a caller's puts land in this bean and appear in toString.
     */
    public Map<String, String> getExtend() {
        return extend;
    }

    public String getExtra() {
        return extra;
    }

    public int getLastStateDetail() {
        return lastStateDetail;
    }

    public String getLastUpgradeTime() {
        return lastUpgradeTime;
    }

    public String getOldEngineVersion() {
        return oldEngineVersion;
    }

    public String getPreVersion() {
        return preVersion;
    }

    public int getStepDetail() {
        return stepDetail;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * False until setLastState(true) is called.
     */
    public boolean isLastState() {
        return lastState;
    }

    public void setCommandID(String commandID) {
        this.commandID = commandID;
    }

    public void setCommandPhrase(String commandPhrase) {
        this.commandPhrase = commandPhrase;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    /**
     * Replaces the whole map; passing null makes getExtend return null and toString print
     * extend=null.
     */
    public void setExtend(Map<String, String> extend) {
        this.extend = extend;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLastState(boolean lastState) {
        this.lastState = lastState;
    }

    /**
     * Example: setLastStateDetail(STATE_DETAIL_FAILED) then
     * setLastStateDetail(STATE_DETAIL_PASSED) leaves 4 | 8 = 12 (0xC); passing STATE_DETAIL_NONE
     * leaves the value unchanged, and no call can clear a bit once set.
     */
    public void setLastStateDetail(int lastStateDetail) {
        /** 做或操作，而不是直接赋值。 */
        this.lastStateDetail |= lastStateDetail;
    }

    public void setLastUpgradeTime(String lastUpgradeTime) {
        this.lastUpgradeTime = lastUpgradeTime;
    }

    public void setOldEngineVersion(String oldEngineVersion) {
        this.oldEngineVersion = oldEngineVersion;
    }

    public void setPreVersion(String preVersion) {
        this.preVersion = preVersion;
    }

    /**
     * Plain assignment, unlike setLastStateDetail: each call overwrites the earlier value.
     */
    public void setStepDetail(int stepDetail) {
        this.stepDetail = stepDetail;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Example: lastStateDetail 12 prints as lastStateDetail=12 followed by lastStateDetail=0xC.
     */
    @Override
    public String toString() {
        return "BaseEnrollUpgradeBean{" +
                "commandID='" + commandID + '\'' +
                ", commandPhrase='" + commandPhrase + '\'' +
                ", lastUpgradeTime='" + lastUpgradeTime + '\'' +
                ", preVersion='" + preVersion + '\'' +
                ", version='" + version + '\'' +
                ", cost=" + cost +
                ", lastState=" + lastState +
                ", lastStateDetail=" + lastStateDetail +
                ", lastStateDetail=0x" + Integer.toHexString(lastStateDetail).toUpperCase() +
                ", stepDetail=" + stepDetail +
                ", stepDetail=0x" + Integer.toHexString(stepDetail).toUpperCase() +
                ", extra='" + extra + '\'' +
                ", oldEngineVersion=" + oldEngineVersion +
                ", extend=" + extend +
                ", upgradeType=" + upgradeType +
                '}';
    }
}
