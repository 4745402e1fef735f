/*
 * Carries per-intent metadata: domain, query text, score, dialog status, and optional round,
 * experiment and scenario values. The constructors with arguments set growing subsets of these
 * fields. Of these, the three-argument one is the only one that fixes dialog_status to FINISH, and
 * the seven-argument one is the only one that sets scenario. The accessors store and return each
 * field as given.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

/**
 * 意图节点的基本信息，包含域、分数以及query的文本等信息
 */
public class IntentionInfo {
    /**
     * 当前轮次对话的状态
     */
    private DialogStatus dialog_status;
    /**
     * 对话轮数
     */
    private Optional<Integer> dialog_round = Optional.empty();
    /**
     * 意图落的域信息
     */
    private String domain;
    /**
     * 询问的query
     */
    private String query;
    /**
     * 意图打分
     */
    private double score;

    /**
     * Empty unless set by the six- or seven-argument constructor or by setExperiment.
     */
    private Optional<String> experiment = Optional.empty();

    /**
     * Empty unless set by the seven-argument constructor or by setScenario.
     */
    private Optional<Boolean> scenario = Optional.empty();

    /**
     * Leaves domain, query and dialog_status null and score at 0.0; the Optional fields start
     * empty.
     */
    public IntentionInfo() {
    }

    /**
     * 同时设置域、原始query和分数
     */
    public IntentionInfo(String domain, String query, double score) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        // Defaults the status to FINISH; round, experiment and scenario stay empty.
        this.dialog_status = DialogStatus.FINISH;
    }

    /**
     * 再加上dialog状态
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus) {
        // Unlike the three-argument form, takes the status from the caller, so a null argument
        // leaves it null; the optional fields stay empty.
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
    }

    /**
     * 再加上round和实验号
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus,
                         Optional<Integer> round, Optional<String> experiment) {
        // scenario keeps its empty default here.
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = round;
        this.experiment = experiment;
    }

    /**
     * 全部参数设置
     */
    public IntentionInfo(String domain,
                         String query,
                         double score,
                         DialogStatus dialogStatus,
                         Optional<Integer> round,
                         Optional<String> experiment,
                         Optional<Boolean> scenario) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = round;
        this.experiment = experiment;
        this.scenario = scenario;
    }


    /**
     * 获取对话轮次
     */
    public Optional<Integer> getDialogRound() {
        // Returns the stored Optional itself, which is empty when no round was supplied.
        return this.dialog_round;
    }

    public DialogStatus getDialogStatus() {
        return this.dialog_status;
    }

    /**
     * 获取域名
     */
    public String getDomain() {
        return this.domain;
    }

    public Optional<String> getExperiment() {
        return this.experiment;
    }

    /**
     * 获取问询的query
     */
    public String getQuery() {
        return this.query;
    }

    public Optional<Boolean> getScenario() {
        return this.scenario;
    }

    /**
     * 获得该次意图得分
     */
    public double getScore() {
        return this.score;
    }

    public void setDialogRound(Optional<Integer> round) {
        this.dialog_round = round;
    }

    public void setDialogStatus(DialogStatus dialogStatus) {
        this.dialog_status = dialogStatus;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExperiment(Optional<String> experiment) {
        this.experiment = experiment;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScenario(Optional<Boolean> scenario) {
        this.scenario = scenario;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
