/*
 * Instruction header that extends MessageHeader with an id and four optional fields: dependence,
 * dialog id, offline flag and transaction id. Each optional field is stored as an Optional that
 * stays null until its setter runs. Each getter turns that state into an Optional, which is empty
 * when the field is unset. Most setters return this so calls can be chained; setDependence returns
 * nothing.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionHeader extends MessageHeader<InstructionHeader> {
    private Optional<InstructionDependence> dependence;
    /**
     * 对话id，用于标识哪些 instruction 属于同一会话
     */
    private Optional<String> dialog_id;
    private String id;
    /**
     * 判断指令是离线的还是在线的。false: 在线， true: 离线
     */
    private Optional<Boolean> is_offline;
    /**
     * 事务id,用于标识是否为同一个请求
     */
    private Optional<String> transaction_id;

    public InstructionHeader() {
    }

    public InstructionHeader(String namespace, String name) {
        super(namespace, name);
    }

    /**
     * Same pattern as every Optional getter here: a null field and an empty Optional both give an
     * empty result, so callers can test presence without a null check.
     */
    public Optional<InstructionDependence> getDependence() {
        return Optional.ofNullable(this.dependence != null && this.dependence.isPresent() ? this.dependence.get() : null);
    }

    public Optional<String> getDialogId() {
        return Optional.ofNullable(this.dialog_id != null && this.dialog_id.isPresent() ? this.dialog_id.get() : null);
    }

    public String getId() {
        return this.id;
    }

    public Optional<Boolean> getIsOffline() {
        return Optional.ofNullable(this.is_offline != null && this.is_offline.isPresent() ? this.is_offline.get() : null);
    }

    public Optional<String> getTransactionId() {
        return Optional.ofNullable(this.transaction_id != null && this.transaction_id.isPresent() ? this.transaction_id.get() : null);
    }

    public void setDependence(InstructionDependence dependence) {
        // ofNullable maps a null dependence to an empty Optional instead of leaving the field
        // null.
        this.dependence = Optional.ofNullable(dependence);
    }

    public InstructionHeader setDialogId(String dialogId) {
        this.dialog_id = Optional.ofNullable(dialogId);
        return this;
    }

    public InstructionHeader setId(String id) {
        this.id = id;
        return this;
    }

    public InstructionHeader setIsOffline(Boolean offline) {
        // Uses of rather than ofNullable, which the other setters use, so a null argument is
        // handed to of as is.
        this.is_offline = Optional.of(offline);
        return this;
    }

    public InstructionHeader setTransactionId(String transactionId) {
        this.transaction_id = Optional.ofNullable(transactionId);
        return this;
    }
}
