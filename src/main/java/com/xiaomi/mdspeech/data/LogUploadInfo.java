/*
 * Collects the app, device, user and problem fields that describe one log upload, filled in
 * through setters and read back through matching getters. Each setter returns this same instance,
 * so calls can be chained in any order. No field is checked or derived from another.
 */
package com.xiaomi.mdspeech.data;

public class LogUploadInfo {
    /**
     * Fields are package-private, so code in this package can read them without the getters; every
     * String field without an initializer starts as null.
     */
    String appName;
    String appVersionCode;
    String appVersionName;
    /**
     * Defaults to the literal "none" rather than null, so a record whose content is never set
     * still carries a non-null value; setContent(null) replaces it with null.
     */
    String content = "none";
    String deviceName;
    /**
     * Has the same "none" default as content; setImeiSha2 stores exactly the string it is given
     * and does no hashing itself.
     */
    String imeiSha2 = "none";
    String language;
    String miVersion;
    String model;
    String osVersion;
    String packageName;
    /**
     * platform has no initializer, so it reads as 0 until setPlatform is called, the same value
     * problemClass and problemType start with explicitly.
     */
    int platform;
    int problemClass = 0;
    int problemType = 0;
    String userid;

    public LogUploadInfo setPlatform(int i) {
        this.platform = i;
        return this;
    }

    public int getPlatform() {
        return this.platform;
    }

    public LogUploadInfo setAppName(String str) {
        this.appName = str;
        return this;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersionCode() {
        return this.appVersionCode;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    public LogUploadInfo setContent(String str) {
        this.content = str;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public LogUploadInfo setDeviceName(String str) {
        this.deviceName = str;
        return this;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public LogUploadInfo setImeiSha2(String str) {
        this.imeiSha2 = str;
        return this;
    }

    public String getImeiSha2() {
        return this.imeiSha2;
    }

    public LogUploadInfo setLanguage(String str) {
        this.language = str;
        return this;
    }

    public String getLanguage() {
        return this.language;
    }

    public LogUploadInfo setMiVersion(String str) {
        this.miVersion = str;
        return this;
    }

    public String getMiVersion() {
        return this.miVersion;
    }

    public LogUploadInfo setModel(String str) {
        this.model = str;
        return this;
    }

    public String getModel() {
        return this.model;
    }

    public LogUploadInfo setOsVersion(String str) {
        this.osVersion = str;
        return this;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public LogUploadInfo setProblemClass(int i) {
        this.problemClass = i;
        return this;
    }

    public int getProblemClass() {
        return this.problemClass;
    }

    public LogUploadInfo setProblemType(int i) {
        this.problemType = i;
        return this;
    }

    public int getProblemType() {
        return this.problemType;
    }

    public LogUploadInfo setUserid(String str) {
        this.userid = str;
        return this;
    }

    public String getUserid() {
        return this.userid;
    }

    public LogUploadInfo setPackageName(String str) {
        this.packageName = str;
        return this;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public LogUploadInfo setAppVersionCode(String str) {
        this.appVersionCode = str;
        return this;
    }

    public LogUploadInfo setAppVersionName(String str) {
        this.appVersionName = str;
        return this;
    }
}
