/*
 * Plain data holder for one service log record. It has string fields for switch, establish,
 * terminate, recognition, service-death, reboot and detection-stage events, plus the last user
 * operation and a map of debug entries. Every field is a string reached through a getter and
 * setter. SLogPrinter passes one instance to its parser for JSON and also writes out its toString
 * text.
 */
package com.miui.nortetra.sLog;

import java.util.HashMap;
import java.util.Map;

public class SLogBean {

    // 服务启停时关键时间点
    private String switchState;
    /**
     * Times are kept as strings, so their format is whatever the caller writes; nothing here
     * parses or checks them.
     */
    private String switchTime;
    private String establishTime;
    /**
     * Each extra and result field goes with the matching time field, and each setter overwrites,
     * so only the latest establish or terminate event is held.
     */
    private String establishExtra;
    private String establishResult;
    private String terminateTime;
    private String terminateExtra;
    private String terminateResult;
    private String onRecognitionTime;
    private String onServiceStatusChange;

    private String onServiceDiedTime;
    private String reboot;
    private String audioServiceDied;
    /**
     * Each bsp field holds only the latest value written for its stage; a new detection replaces
     * the old one.
     */
    private String bspFirstStageDetect;
    private String bspCnnDetect;
    private String bspVopDetect;
    private String bspFinalResult;

    // 用户操作
    private String userOp;
    private String userOpTime;

    // debug 日志
    private Map<String, String> debug_info = new HashMap<>();

    /**
     * Returns the live map, not a copy, so puts on the result change this bean directly.
     */
    public Map<String, String> getDebug_info() {
        return debug_info;
    }

    public String getSwitchState() {
        return switchState;
    }

    /**
     * Every setter accepts null, and toString then prints the word null inside the quotes.
     */
    public void setSwitchState(String switchState) {
        this.switchState = switchState;
    }

    public String getSwitchTime() {
        return switchTime;
    }

    public void setSwitchTime(String switchTime) {
        this.switchTime = switchTime;
    }

    public String getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    public String getEstablishExtra() {
        return establishExtra;
    }

    public void setEstablishExtra(String establishExtra) {
        this.establishExtra = establishExtra;
    }

    public String getEstablishResult() {
        return establishResult;
    }

    public void setEstablishResult(String establishResult) {
        this.establishResult = establishResult;
    }

    public String getTerminateTime() {
        return terminateTime;
    }

    public void setTerminateTime(String terminateTime) {
        this.terminateTime = terminateTime;
    }

    public String getTerminateExtra() {
        return terminateExtra;
    }

    public void setTerminateExtra(String terminateExtra) {
        this.terminateExtra = terminateExtra;
    }

    public String getTerminateResult() {
        return terminateResult;
    }

    public void setTerminateResult(String terminateResult) {
        this.terminateResult = terminateResult;
    }

    public String getOnRecognitionTime() {
        return onRecognitionTime;
    }

    public void setOnRecognitionTime(String onRecognitionTime) {
        this.onRecognitionTime = onRecognitionTime;
    }

    public String getReboot() {
        return reboot;
    }

    public void setReboot(String reboot) {
        this.reboot = reboot;
    }

    public String getAudioServiceDied() {
        return audioServiceDied;
    }

    public void setAudioServiceDied(String audioServiceDied) {
        this.audioServiceDied = audioServiceDied;
    }

    public String getBspFirstStageDetect() {
        return bspFirstStageDetect;
    }

    public void setBspFirstStageDetect(String bspFirstStageDetect) {
        this.bspFirstStageDetect = bspFirstStageDetect;
    }

    public String getBspCnnDetect() {
        return bspCnnDetect;
    }

    public void setBspCnnDetect(String bspCnnDetect) {
        this.bspCnnDetect = bspCnnDetect;
    }

    public String getBspVopDetect() {
        return bspVopDetect;
    }

    public void setBspVopDetect(String bspVopDetect) {
        this.bspVopDetect = bspVopDetect;
    }

    public String getBspFinalResult() {
        return bspFinalResult;
    }

    public void setBspFinalResult(String bspFinalResult) {
        this.bspFinalResult = bspFinalResult;
    }

    public String getUserOp() {
        return userOp;
    }

    /**
     * userOp and userOpTime are set separately, so a caller has to set both to keep the operation
     * and its time in step.
     */
    public void setUserOp(String userOp) {
        this.userOp = userOp;
    }

    public String getUserOpTime() {
        return userOpTime;
    }

    public void setUserOpTime(String userOpTime) {
        this.userOpTime = userOpTime;
    }

    public String getOnServiceDiedTime() {
        return onServiceDiedTime;
    }

    public void setOnServiceDiedTime(String onServiceDiedTime) {
        this.onServiceDiedTime = onServiceDiedTime;
    }

    public String getOnServiceStatusChange() {
        return onServiceStatusChange;
    }

    public void setOnServiceStatusChange(String onServiceStatusChange) {
        this.onServiceStatusChange = onServiceStatusChange;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every String field in quoted form for logcat and the log file;
        // debug_info is not included. For example, with only switchState set to "on", the text
        // starts SLogBean{switchState='on', switchTime='null', and onServiceDiedTime and
        // onServiceStatusChange come last.
        return "SLogBean{" +
                "switchState='" + switchState + '\'' +
                ", switchTime='" + switchTime + '\'' +
                ", establishTime='" + establishTime + '\'' +
                ", establishExtra='" + establishExtra + '\'' +
                ", establishResult='" + establishResult + '\'' +
                ", terminateTime='" + terminateTime + '\'' +
                ", terminateExtra='" + terminateExtra + '\'' +
                ", terminateResult='" + terminateResult + '\'' +
                ", onRecognitionTime='" + onRecognitionTime + '\'' +
                ", reboot='" + reboot + '\'' +
                ", audioServiceDied='" + audioServiceDied + '\'' +
                ", bspFirstStageDetect='" + bspFirstStageDetect + '\'' +
                ", bspCnnDetect='" + bspCnnDetect + '\'' +
                ", bspVopDetect='" + bspVopDetect + '\'' +
                ", bspFinalResult='" + bspFinalResult + '\'' +
                ", userOp='" + userOp + '\'' +
                ", userOpTime='" + userOpTime + '\'' +
                ", onServiceDiedTime='" + onServiceDiedTime + '\'' +
                ", onServiceStatusChange='" + onServiceStatusChange + '\'' +
                '}';
    }
}
