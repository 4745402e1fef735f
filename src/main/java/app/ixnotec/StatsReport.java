/*
 * Collects the outcome of one command's upgrade: identifiers, version strings, cost, a success
 * flag, bit fields for state and step detail, extras and an extend map. Setters fill it and
 * addLastStateDetail accumulates bits; only the command id, the success flag, the state detail and
 * the version can be read back, and toString gives the full dump that is logged.
 */
package app.ixnotec;

import java.util.HashMap;
import java.util.Map;

public class StatsReport {
  private String commandId;
  private String commandPhrase;
  private String lastUpgradeTime;
  private String preVersion;
  private String version;
  private long cost;
  private boolean lastState;
  private int lastStateDetail;
  private int stepDetail;
  private String extra;
  private String oldEngineVersion;
  /**
   * Starts as an empty map; setExtend replaces it rather than merging, and a null passed in prints
   * as null in toString.
   */
  private Map extend = new HashMap();
  private int upgradeType;

  public String getCommandId() {
    return this.commandId;
  }

  public int getLastStateDetail() {
    return this.lastStateDetail;
  }

  public String getVersion() {
    return this.version;
  }

  public boolean isLastState() {
    return this.lastState;
  }

  public void setCommandId(String commandId) {
    this.commandId = commandId;
  }

  public void setCommandPhrase(String commandPhrase) {
    this.commandPhrase = commandPhrase;
  }

  public void setCost(long cost) {
    this.cost = cost;
  }

  public void setExtend(Map extend) {
    this.extend = extend;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setLastState(boolean lastState) {
    this.lastState = lastState;
  }

  /**
   * ORs the new bits into the existing ones instead of replacing them, so calls with 1 and then 4
   * leave 5; no method clears a bit once it is set.
   */
  public void addLastStateDetail(int detail) {
    this.lastStateDetail = (detail | this.lastStateDetail);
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
   * Each detail field is printed twice, in decimal and as uppercase hex, so a lastStateDetail of
   * 26 shows as 26 and as 0x1A.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("BaseEnrollUpgradeBean{");
    builder.append("commandID='");
    builder.append(this.commandId);
    builder.append('\'');
    builder.append(", commandPhrase='");
    builder.append(this.commandPhrase);
    builder.append('\'');
    builder.append(", lastUpgradeTime='");
    builder.append(this.lastUpgradeTime);
    builder.append('\'');
    builder.append(", preVersion='");
    builder.append(this.preVersion);
    builder.append('\'');
    builder.append(", version='");
    builder.append(this.version);
    builder.append('\'');
    builder.append(", cost=");
    builder.append(this.cost);
    builder.append(", lastState=");
    builder.append(this.lastState);
    builder.append(", lastStateDetail=");
    builder.append(this.lastStateDetail);
    builder.append(", lastStateDetail=0x");
    builder.append(Integer.toHexString(this.lastStateDetail).toUpperCase());
    builder.append(", stepDetail=");
    builder.append(this.stepDetail);
    builder.append(", stepDetail=0x");
    builder.append(Integer.toHexString(this.stepDetail).toUpperCase());
    builder.append(", extra='");
    builder.append(this.extra);
    builder.append('\'');
    builder.append(", oldEngineVersion=");
    builder.append(this.oldEngineVersion);
    builder.append(", extend=");
    builder.append(this.extend);
    builder.append(", upgradeType=");
    builder.append(this.upgradeType);
    builder.append('}');
    return builder.toString();
  }
}
