/*
 * Collects one upgrade result through chained setters, and build turns it into a
 * BaseEnrollUpgradeBean. build derives the last-state flag from bit 4 of the accumulated detail
 * and the cost from the time the builder was created. Detail bits only accumulate, so each builder
 * carries the bits of every setLastStateDetail call since it was created.
 */
package com.miui.nortetra.enrollUpgrade;

import java.util.Map;

class UpgradeBeanBuilder {

    private String preVersion;
    private String commandPhrase;
    private String version;
    private String extra;
    private String commandID;
    private String oldEngineVersion;
    private Map<String, String> extend;
    private String lastUpgradeTime;
    /**
     * Captured when the builder is created; build subtracts it from the current time, so a builder
     * created at 1000 ms and built at 4500 ms gives a cost of 3500.
     */
    private long  startSession = System.currentTimeMillis();
    private int stepDetail;
    private int lastStateDetail;
    private int upgradeType;

    public BaseEnrollUpgradeBean build() {
        BaseEnrollUpgradeBean upgradeBean = new BaseEnrollUpgradeBean();
        upgradeBean.setPreVersion(preVersion);
        upgradeBean.setCommandPhrase(commandPhrase);
        upgradeBean.setVersion(version);
        upgradeBean.setLastUpgradeTime(lastUpgradeTime);
        upgradeBean.setExtra(extra);
        upgradeBean.setCommandID(commandID);
        upgradeBean.setLastStateDetail(lastStateDetail);
        upgradeBean.setStepDetail(stepDetail);
        // The last state is true when bit 4 is clear: detail 3 gives true and detail 6 gives
        // false; isLastState applies the same test before build.
        upgradeBean.setLastState(((lastStateDetail & 4) == 0));
        upgradeBean.setCost(System.currentTimeMillis() - startSession);
        upgradeBean.setOldEngineVersion(oldEngineVersion);
        upgradeBean.setExtend(extend);
        upgradeBean.setUpgradeType(upgradeType);
        return upgradeBean;
    }

    public boolean isLastState() {
        return (lastStateDetail & 4) == 0;
    }

    public UpgradeBeanBuilder setCommandID(String commandID) {
        this.commandID = commandID;
        return this;
    }

    public UpgradeBeanBuilder setCommandPhrase(String commandPhrase) {
        this.commandPhrase = commandPhrase;
        return this;
    }

    public UpgradeBeanBuilder setExtend(Map<String, String> extend) {
        this.extend = extend;
        return this;
    }

    public UpgradeBeanBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public UpgradeBeanBuilder setLastStateDetail(int lastStateDetail) {
        // ORs into the stored value instead of replacing it, so bits can't be cleared:
        // setLastStateDetail(1) then setLastStateDetail(4) leaves 5, which makes isLastState
        // false.
        this.lastStateDetail = lastStateDetail | this.lastStateDetail;
        return this;
    }

    public UpgradeBeanBuilder setLastUpgradeTime(String lastUpgradeTime) {
        this.lastUpgradeTime = lastUpgradeTime;
        return this;
    }

    public UpgradeBeanBuilder setOldEngineVersion(String oldEngineVersion) {
        this.oldEngineVersion = oldEngineVersion;
        return this;
    }

    public UpgradeBeanBuilder setPreVersion(String preVersion) {
        this.preVersion = preVersion;
        return this;
    }

    public UpgradeBeanBuilder setStepDetail(int stepDetail) {
        this.stepDetail = stepDetail;
        return this;
    }

    public UpgradeBeanBuilder setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
        return this;
    }

    public UpgradeBeanBuilder setVersion(String version) {
        this.version = version;
        return this;
    }
}
