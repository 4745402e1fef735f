/*
 * Records what one offline-handled request produced, and keeps only the latest request.
 * updateSession collects the request's instructions and takes intent and dialog states from any
 * Nlp.IntentsWithRelation instruction. It serializes the instructions and replaces the session
 * list with that single item. It also saves the current dialog state for upload when the caller
 * says the state changed. resetOnRenewSession empties the list when an event carries a
 * General.RenewSession context. buildSessionContext returns null until updateSession has stored an
 * item, and again after such a reset.
 */
package com.xiaomi.ai.android.interceptor;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.xiaomi.ai.api.Nlp;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.Message;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线会话管理器
 */
public class OfflineSessionManager {
    /**
     * This field is final, so getOfflineSession always returns this same object. Only its data
     * list is replaced or cleared.
     */
    private final Nlp.OfflineSession offlineSession = new Nlp.OfflineSession();

    /**
     * Null until an update with dialogStateChanged true, and overwritten by each later such
     * update.
     */
    private Nlp.UploadDialogState uploadDialogState;

    public Nlp.UploadDialogState getUploadDialogState() {
        return uploadDialogState;
    }

    /**
     * 事件中带有RenewSession上下文时，重置会话列表
     */
    public void resetOnRenewSession(Event<?> event) {
        // Each matching context installs a fresh empty list, so repeated RenewSession contexts
        // give the same result.
        for (Context context : event.getContexts()) {
            if ("General.RenewSession".equals(context.getFullName())) {
                List<Nlp.OfflineSessionItemInfo> data = new ArrayList<>();
                offlineSession.setData(data);
            }
        }
    }

    /**
     * 使用本次请求更新会话信息
     *
     * @param requestId          请求Id
     * @param instructions       指令列表
     * @param dialogState        当前轮次的三元组
     * @param dialogStateChanged 多轮状态是否变化过
     */
    public void updateSession(String requestId, List<Instruction<? extends InstructionPayload>> instructions, dialog.DialogState dialogState, boolean dialogStateChanged) {
        // instructions must not be null, because size() is called before anything else.
        Logger.info("EngineSession", "updateSession: instructions size=" + instructions.size() + ", dialogState=" + dialogState + ", dialogStateChanged=" + dialogStateChanged);
        Nlp.OfflineSessionItemInfo sessionItemInfo = new Nlp.OfflineSessionItemInfo();

        // 收集离线会话信息
        List<Message> toArchive = new ArrayList<>();
        // Records whether a relation instruction supplied dialog states, so the step below can
        // keep them when no current state is given.
        boolean relationDialogStatesSet = false;
        for (Instruction<? extends InstructionPayload> instruction : instructions) {
            // If there are several relation instructions, the last one sets the intent and states.
            if ("Nlp.IntentsWithRelation".equals(instruction.getFullName())) {
                Nlp.IntentsWithRelation relation = (Nlp.IntentsWithRelation) instruction.getPayload();
                sessionItemInfo.setIntention(relation.getIntent());
                Optional<List<dialog.DialogState>> dialogStates = relation.getDialogStates();
                if (dialogStates.isPresent()) {
                    sessionItemInfo.setDialogStates(dialogStates.get());
                    relationDialogStatesSet = true;
                }
                Optional<List<dialog.DialogState>> parserScoreDialogStates = relation.getParserScoreDialogStates();
                if (parserScoreDialogStates.isPresent()) {
                    sessionItemInfo.setParserScoreDialogStates(parserScoreDialogStates.get());
                }
            }
            // Every instruction is archived, not only relation ones.
            toArchive.add(instruction);
        }

        List<dialog.DialogState> dialogStates = new ArrayList<>();
        if (dialogState != null) {
            dialogStates.add(dialogState);
            Logger.info("EngineSession", "set dialogState of " + requestId);
        } else {
            Logger.info("EngineSession", "dialogState is null " + requestId);
        }
        // If the state changed but dialogState is null, the saved upload state carries an empty
        // list.
        if (dialogStateChanged) {
            uploadDialogState = new Nlp.UploadDialogState();
            uploadDialogState.setLastRequestId(requestId);
            uploadDialogState.setDialogStates(dialogStates);
            Logger.info("EngineSession", "save dialog state for online result " + requestId);
        }
        try {
            // If serialization fails, the method returns before the session list is touched, so
            // the previous item stays. uploadDialogState may already have been replaced.
            sessionItemInfo.setInstructions(APIUtils.writeInstructions(toArchive));
        } catch (Exception e) {
            Logger.error("EngineSession", Logger.throwableToString(e));
            return;
        }
        sessionItemInfo.setTimestamp(System.currentTimeMillis());
        // For example, if relation states were set and dialogState is null, the relation states
        // are kept. In every other case the zero- or one-element list overwrites them.
        if (!relationDialogStatesSet || dialogState != null) {
            sessionItemInfo.setDialogStates(dialogStates);
        }
        sessionItemInfo.setRequestId(requestId);
        sessionItemInfo.setSourceType(Nlp.SourceType.OFFLINE_ASR_OFFLINE_NLP);
        // answer设为空的ArrayNode
        sessionItemInfo.setAnswer(JsonNodeFactory.instance.arrayNode());

        // Update session: 清空旧数据，只保留本次会话
        List<Nlp.OfflineSessionItemInfo> sessionData = offlineSession.getData();
        if (sessionData == null) {
            sessionData = new ArrayList<>();
        } else {
            // Removes items from the end until the list is empty, reusing the same list. The list
            // therefore always ends with exactly one item.
            while (sessionData.size() >= 1) {
                sessionData.remove(sessionData.size() - 1);
            }
        }
        sessionData.add(0, sessionItemInfo);
        offlineSession.setData(sessionData);
    }

    /**
     * 获取离线会话信息
     *
     * @return 离线会话信息
     */
    public Nlp.OfflineSession getOfflineSession() {
        return offlineSession;
    }

    /**
     * 构建一个通用会话格式
     *
     * @return 会话信息
     */
    public Context buildSessionContext() {
        // An empty list, such as after a RenewSession reset, yields null rather than an empty
        // context.
        if (offlineSession.getData() == null || offlineSession.getData().isEmpty()) {
            return null;
        }
        return APIUtils.buildContext(offlineSession);
    }
}
