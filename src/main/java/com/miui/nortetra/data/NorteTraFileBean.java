package com.miui.nortetra.data;

import com.miui.nortetra.baseUtils.ApiUtils;

public class NorteTraFileBean {
    private long fileTimestamps;

    private String userAgent;
    private String model_version;

    /**
     * 录音文件格式
     */
    private String fileSuffix;

    /**
     * 录音文件模型目录
     */
    private String fileModel;

    /**
     * 录音文件原始路径
     */
    private String fileOrigin;

    /**
     * 备份录音文件路径
     */
    private String filepath;

    private String requestId;
    private String queryOrigin;


    private String sva_solution;

    private String backupTimestamps;//备份时间

    private String wakeupType;
    private String wakeupWord;

    private String extraString;

    private String fileUri;

    public NorteTraFileBean(){
        fileTimestamps = System.currentTimeMillis();
        requestId = ApiUtils.randomRequestId(false);
    }

    public String getBackupTimestamps() {
        return backupTimestamps;
    }

    public void setBackupTimestamps(String backupTimestamps) {
        this.backupTimestamps = backupTimestamps;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getSva_solution() {
        return sva_solution;
    }

    public void setSva_solution(String sva_solution) {
        this.sva_solution = sva_solution;
    }

    public String getModel_version() {
        return model_version;
    }

    public void setModel_version(String model_version) {
        this.model_version = model_version;
    }

    public String getFileModel() {
        return fileModel;
    }

    public void setFileModel(String fileModel) {
        this.fileModel = fileModel;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public long getFileTimestamps() {
        return fileTimestamps;
    }

    public void setFileTimestamps(long fileTimestamps) {
        this.fileTimestamps = fileTimestamps;
    }

    public String getFileOrigin() {
        return fileOrigin;
    }

    public void setFileOrigin(String fileOrigin) {
        this.fileOrigin = fileOrigin;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getQueryOrigin() {
        return queryOrigin;
    }

    public void setQueryOrigin(String queryOrigin) {
        this.queryOrigin = queryOrigin;
    }

    public String getWakeupType() {
        return wakeupType;
    }

    public void setWakeupType(String wakeupType) {
        this.wakeupType = wakeupType;
    }

    public String getWakeupWord() {
        return wakeupWord;
    }

    public void setWakeupWord(String wakeupWord) {
        this.wakeupWord = wakeupWord;
    }

    public String getExtraString() {
        return extraString;
    }

    public void setExtraString(String extraString) {
        this.extraString = extraString;
    }
}
