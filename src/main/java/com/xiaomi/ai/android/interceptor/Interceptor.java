/*
 * Lets a local executor rewrite the answers to tracked requests before they reach the engine's
 * dispatcher. Instructions whose dialog or transaction id matches a request seen in interceptEvent
 * are buffered, together with TTS audio from interceptTts, until Nlp.FinishAnswer or Dialog.Finish
 * arrives. The buffer and merged contexts then go to the executor, whose instructions are
 * dispatched instead, and the cached audio is played or dropped depending on whether speech
 * changed. Internal-namespace events go to the executor through a callback. A dispatched
 * Dialog.Finish uploads dialog state or the offline session and resets per-request state.
 */
package com.xiaomi.ai.android.interceptor;

import android.text.TextUtils;

import com.xiaomi.ai.android.core.EngineCore;
import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.Internal;
import com.xiaomi.ai.api.Nlp;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionHeader;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.ai.core.InstructionWrapper;
import com.xiaomi.ai.local.interfaces.LocalEventRequest;
import com.xiaomi.ai.local.interfaces.LocalEventRequestPayload;
import com.xiaomi.ai.local.interfaces.LocalEventRequestProps;
import com.xiaomi.ai.local.interfaces.LocalEventResponse;
import com.xiaomi.ai.local.interfaces.LocalEventResponsePayload;
import com.xiaomi.ai.local.interfaces.LocalExecutor;
import com.xiaomi.ai.local.interfaces.LocalSkillRequest;
import com.xiaomi.ai.local.interfaces.LocalSkillRequestPayload;
import com.xiaomi.ai.local.interfaces.LocalSkillRequestProps;
import com.xiaomi.ai.local.interfaces.LocalSkillResponsePayload;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class Interceptor {
    private final EngineCore core;
    /**
     * The global instance holds contexts set by General.UpdateGlobalContexts and the temporary one
     * holds those of the current request; both see every event that passes the early checks in
     * interceptEvent.
     */
    private final EngineContext globalContext = new EngineContext(true);
    private final EngineContext tempContext = new EngineContext(false);
    private final LocalExecutor localExecutor;
    /**
     * Server instructions held back for the current request until the local executor runs; cleared
     * by resetState and after each local run.
     */
    private final List<Instruction<? extends InstructionPayload>> instructions = new ArrayList<>();
    /**
     * Server TTS audio held in arrival order while local processing has not started; it is played
     * after the local Speak only if speech was not changed.
     */
    private final LinkedList<byte[]> ttsCache = new LinkedList<>();
    private final OfflineSessionManager session = new OfflineSessionManager();
    /**
     * Events that still update contexts and session but are then let through without being
     * registered as requests.
     */
    private final Set<String> forwardEvents = new HashSet<>();
    /**
     * Events that end a dialog return early, before any context or session update.
     */
    private final Set<String> endEvents = new HashSet<>();
    /**
     * Instructions passed on at once even for a tracked request, never buffered.
     */
    private final Set<String> skipInstructions = new HashSet<>();
    /**
     * Ids of the requests whose instructions are intercepted; a concurrent set because
     * interceptInstruction reads it without holding the lock.
     */
    private final Set<String> requestIds = new ConcurrentSkipListSet<>();
    /**
     * Set once the executor has run for the current request; after that, server instructions and
     * audio are forwarded rather than buffered.
     */
    private boolean localProcessing;
    /**
     * True when the executor's answer replaces the speech, so server audio and FinishSpeakStream
     * are dropped.
     */
    private boolean ttsChanged;
    private boolean duplexStarted;
    /**
     * Id of the DuplexRecognizeStarted event, reused as the id of the offline session upload.
     */
    private String duplexEventId;
    private boolean dialogStateChanged;
    private String query;
    /**
     * Set when an instruction carries an id not in requestIds, so interceptTts passes audio
     * straight through.
     */
    private boolean unsupportedRequest = false;

    public Interceptor(EngineCore core, LocalExecutor localExecutor) {
        this.core = core;
        this.localExecutor = localExecutor;
        this.forwardEvents.add("SpeechRecognizer.Cancel");
        this.forwardEvents.add("System.Ack");
        this.forwardEvents.add("Settings.GlobalConfig");
        this.forwardEvents.add("System.ClientPing");
        this.forwardEvents.add("Nlp.UploadDialogState");
        this.forwardEvents.add("General.UpdateGlobalContexts");
        this.forwardEvents.add("General.ContextUpdate");
        this.endEvents.add("SpeechRecognizer.RecognizeStreamFinished");
        this.endEvents.add("SpeechRecognizer.DuplexRecognizeFinished");
        this.skipInstructions.add("SpeechRecognizer.StopCapture");
        this.skipInstructions.add("General.Push");
        this.skipInstructions.add("System.Pong");
        this.skipInstructions.add("System.Heartbeat");
        this.skipInstructions.add("Nlp.EventACK");
        // Instructions the executor pushes on its own skip the buffer and go straight to dispatch.
        localExecutor.setInstructionService((instruction) -> {
            pushInstruction(instruction);
        });
    }

    private LocalSkillResponsePayload requestLocalSkill(String requestId) {
        LocalSkillRequest localSkillRequest = new LocalSkillRequest();
        LocalSkillRequestProps props = new LocalSkillRequestProps();
        props.setRequestId(requestId);
        props.setClientInfo(this.core.getClientInfo());
        props.setContexts(collectContexts());
        LocalSkillRequestProps.DeviceInfo deviceInfo = new LocalSkillRequestProps.DeviceInfo();
        deviceInfo.setAppId(this.core.getConfig().getString("auth.client_id"));
        deviceInfo.setUserAgent(this.core.getConfig().getString("connection.user_agent"));
        props.setDeviceInfo(Optional.of(deviceInfo));
        localSkillRequest.setProps(props);
        LocalSkillRequestPayload payload = new LocalSkillRequestPayload();
        payload.setDialogState(Optional.of(new dialog.DialogState()));
        // The query comes from the Nlp.Request payload or from the last final recognition result.
        payload.setQuery(this.query);
        payload.setInstructions(this.instructions);
        String lang = this.core.getConfig().getString("locale.lang");
        if (!TextUtils.isEmpty(lang)) {
            Logger.debug("Interceptor", "set lang " + lang);
            payload.setLocale(Optional.of(lang));
        }
        localSkillRequest.setPayload(payload);
        // On any executor failure, the buffered server instructions are returned in a new list
        // with both change flags false, so the server's answer is dispatched as received.
        try {
            return this.localExecutor.process(localSkillRequest).getPayload();
        } catch (Exception e) {
            Logger.error("Interceptor", "local executor execute failed: " + Logger.throwableToString(e));
            LocalSkillResponsePayload skillResponsePayload = new LocalSkillResponsePayload();
            skillResponsePayload.setInstructions(new ArrayList<>(this.instructions));
            skillResponsePayload.setTtsChanged(false);
            skillResponsePayload.setDialogStateChanged(false);
            return skillResponsePayload;
        }
    }

    private synchronized List<Context<ContextPayload>> collectContexts() {
        // Temporary entries win over global ones on equal keys; the session context, when there is
        // one, is added last.
        List<Context<ContextPayload>> mergeContext = this.globalContext.mergeContext(this.tempContext);
        if (this.session.buildSessionContext() != null) {
            mergeContext.add(this.session.buildSessionContext());
        }
        Logger.debug("Interceptor", "getContextList:" + mergeContext);
        return mergeContext;
    }

    /**
     * Only per-request buffers and flags are reset; query, requestIds and the duplex fields
     * persist.
     */
    private synchronized void resetState() {
        Logger.debug("Interceptor", "clearStats");
        this.instructions.clear();
        this.ttsCache.clear();
        Logger.debug("Interceptor", "clearStats done");
        this.localProcessing = false;
        this.ttsChanged = false;
        this.dialogStateChanged = false;
        this.unsupportedRequest = false;
    }

    private void processInternalEvent(Event event) {
        Logger.info("Interceptor", "processInternalEvent: " + event.getId());
        LocalEventRequest localEventRequest = new LocalEventRequest();
        LocalEventRequestPayload payload = new LocalEventRequestPayload();
        LocalEventRequestProps props = new LocalEventRequestProps();
        payload.setEvent(event);
        String lang = this.core.getConfig().getString("locale.lang");
        if (!TextUtils.isEmpty(lang)) {
            payload.setLocale(Optional.of(lang));
        }
        // Only the first dialog state held by the session is sent with the event.
        Nlp.UploadDialogState uploadDialogState = this.session.getUploadDialogState();
        if (uploadDialogState != null) {
            if (uploadDialogState.getDialogStates() == null || uploadDialogState.getDialogStates().isEmpty()) {
                Logger.info("Interceptor", "dialogState is empty");
            } else {
                Logger.info("Interceptor", "processInternalEvent: get dialog state from session:" + uploadDialogState);
                payload.setDialogState(Optional.of(uploadDialogState.getDialogStates().get(0)));
            }
        } else {
            Logger.info("Interceptor", "dialogState == null");
        }
        props.setRequestId(event.getId());
        props.setClientInfo(this.core.getClientInfo());
        props.setContexts(collectContexts());
        localEventRequest.setPayload(payload);
        localEventRequest.setProps(props);
        // The result is handled in onEventResponse when the executor calls back.
        this.localExecutor.eventAsyncProcess(localEventRequest, (localEventResponse) -> {
            onEventResponse(event, localEventResponse);
        });
    }

    private void onEventResponse(Event event, LocalEventResponse localEventResponse) {
        Logger.info("Interceptor", "eventAsyncProcess: requestId=" + localEventResponse.getRequestId() + ", stdStatus=" + localEventResponse.getStdStatus());
        LocalEventResponsePayload payload = localEventResponse.getPayload();
        dialog.DialogState dialogState = null;
        if (payload.getDialogState().isPresent()) {
            dialogState = payload.getDialogState().get();
        }
        this.dialogStateChanged = payload.getDialogStateChanged();
        // If a Dialog.Finish is dispatched below, it already uploads the state and clears the
        // flag, so the check after the loop then does nothing.
        this.session.updateSession(event.getId(), payload.getInstructions(), dialogState, this.dialogStateChanged);
        synchronized (this) {
            Logger.debug("Interceptor", "processInternalEvent: dispatch instruction");
            for (Instruction instruction : payload.getInstructions()) {
                dispatchInstruction(instruction, false);
            }
        }
        if (this.dialogStateChanged) {
            uploadDialogState();
        }
    }

    private void pushInstruction(Instruction instruction) {
        Logger.debug("Interceptor", "pushInstructions:" + instruction);
        dispatchInstruction(instruction, false);
    }

    /**
     * Decides for each instruction whether to pass it on, buffer it or start the local executor.
     * The checks run in this order: executor present, dialog id present, id tracked, skip list,
     * local processing started, recognition result, then buffering.
     */
    public void interceptInstruction(Instruction instruction) {
        if (this.localExecutor == null) {
            Logger.error("Interceptor", "interceptInstruction: mLocalExecutor is not set");
            dispatchInstruction(instruction, false);
            return;
        }
        Optional<String> dialogId = instruction.getDialogId();
        if (!dialogId.isPresent()) {
            dispatchInstruction(instruction, false);
            return;
        }
        String str = dialogId.get();
        // An instruction is tracked when its dialog id, or else its transaction id, is in
        // requestIds; an untracked one is passed on and marks the request unsupported so that its
        // audio is not cached.
        if (!this.requestIds.contains(str)) {
            Optional<String> transactionId = ((InstructionHeader) instruction.getHeader()).getTransactionId();
            if (!transactionId.isPresent() || !this.requestIds.contains(transactionId.get())) {
                Logger.debug("Interceptor", "interceptInstruction: skip unknown instruction: " + instruction);
                dispatchInstruction(instruction, false);
                this.unsupportedRequest = true;
                return;
            }
        }
        this.unsupportedRequest = false;
        if (this.skipInstructions.contains(instruction.getFullName())) {
            Logger.debug("Interceptor", "interceptInstruction: skip " + instruction.getFullName() + ", " + str);
            dispatchInstruction(instruction, false);
            return;
        }
        Logger.debug("Interceptor", "interceptInstruction:" + instruction.getFullName() + ", " + str);
        // Once the executor has run, the server's later instructions pass through, except
        // FinishSpeakStream when the executor replaced the speech.
        if (this.localProcessing) {
            if (this.ttsChanged && "SpeechSynthesizer.FinishSpeakStream".equals(instruction.getFullName())) {
                Logger.info("Interceptor", "ignore FinishSpeakStream because tts changed");
                return;
            }
            Logger.debug("Interceptor", "interceptInstruction: forward " + instruction.getFullName() + ", " + str);
            dispatchInstruction(instruction, false);
            return;
        }
        if ("SpeechRecognizer.RecognizeResult".equals(instruction.getFullName())) {
            SpeechRecognizer.RecognizeResult payload = (SpeechRecognizer.RecognizeResult) instruction.getPayload();
            // Only a final result with at least one entry sets the query, taken from the first
            // entry's text.
            if (payload.isFinal() && !payload.getResults().isEmpty()) {
                this.query = payload.getResults().get(0).getText();
            }
            dispatchInstruction(instruction, false);
            return;
        }
        synchronized (this) {
            this.instructions.add(instruction);
        }
        // Runs the executor synchronously on the calling thread; the finishing instruction itself
        // is already in the buffer sent to it.
        if ("Nlp.FinishAnswer".equals(instruction.getFullName()) || "Dialog.Finish".equals(instruction.getFullName())) {
            this.localProcessing = true;
            Logger.info("Interceptor", "start to process instructions with local executor, " + str);
            onSkillResponse(str, requestLocalSkill(str));
        }
    }

    private void dispatchInstruction(Instruction instruction, boolean ttsChanged) {
        if ("Dialog.Finish".equals(instruction.getFullName())) {
            InstructionHeader header = (InstructionHeader) instruction.getHeader();
            // The offline flag counts only when the optional is present and true; a null or empty
            // flag leads to the dialog state upload instead.
            if ((header.getIsOffline() == null || !header.getIsOffline().isPresent()) ? false : header.getIsOffline().get()) {
                uploadOfflineSession();
            } else {
                uploadDialogState();
            }
            // Reset happens before the dispatch below, so the next request starts with empty
            // buffers and localProcessing false.
            resetState();
        }
        // Every instruction, Dialog.Finish included, is dispatched, and the ttsChanged argument is
        // passed on unchanged.
        this.core.getDispatcher().dispatchInstruction(new InstructionWrapper(instruction, instruction.toString()), ttsChanged);
    }

    private synchronized void onSkillResponse(String str, LocalSkillResponsePayload localSkillResponsePayload) {
        dialog.DialogState dialogState = null;
        if (localSkillResponsePayload.getDialogState().isPresent()) {
            dialogState = localSkillResponsePayload.getDialogState().get();
        }
        this.dialogStateChanged = localSkillResponsePayload.getDialogStateChanged();
        this.session.updateSession(str, localSkillResponsePayload.getInstructions(), dialogState, this.dialogStateChanged);
        // A true flag on the response wins. Only when it is false can an Internal.OfflineExecution
        // instruction set it, and if several do, the last one with the field present decides.
        this.ttsChanged = localSkillResponsePayload.getTtsChanged();
        if (!this.ttsChanged) {
            for (Instruction instruction : localSkillResponsePayload.getInstructions()) {
                if ("Internal.OfflineExecution".equals(instruction.getFullName())) {
                    Internal.OfflineExecution payload = (Internal.OfflineExecution) instruction.getPayload();
                    if (payload.getTtsChanged().isPresent()) {
                        this.ttsChanged = payload.getTtsChanged().get().isTtsChanged();
                        Logger.info("Interceptor", "get mTtsChanged=" + this.ttsChanged + " from Internal.OfflineExecution");
                    }
                }
            }
        }
        Logger.info("Interceptor", "end to process instructions with local executor, mTtsChanged=" + this.ttsChanged);
        for (Instruction instruction2 : localSkillResponsePayload.getInstructions()) {
            Logger.info("Interceptor", "interceptInstruction: dispatch local executor result " + instruction2.getFullName());
            if ("SpeechSynthesizer.Speak".equals(instruction2.getFullName())) {
                dispatchInstruction(instruction2, this.ttsChanged);
                if (!this.ttsChanged) {
                    // Cached server audio is played right after the local Speak, oldest first, and
                    // only when speech was not changed.
                    while (!this.ttsCache.isEmpty()) {
                        byte[] poll = this.ttsCache.poll();
                        Logger.info("Interceptor", "interceptInstruction: process tts, size=" + poll.length);
                        this.core.getDispatcher().dispatchTts(poll);
                    }
                }
            } else if (!this.ttsChanged || !"SpeechSynthesizer.FinishSpeakStream".equals(instruction2.getFullName())) {
                dispatchInstruction(instruction2, this.ttsChanged);
            } else {
                Logger.info("Interceptor", "ignore FinishSpeakStream because tts changed");
            }
        }
        Logger.info("Interceptor", "clear tts and instruction");
        // Anything still cached, such as server audio when speech changed, is dropped here.
        this.ttsCache.clear();
        this.instructions.clear();
    }

    /**
     * Audio passes through when there is no executor or the request is untracked. After local
     * processing it passes through only if speech was not changed, and in every other case it is
     * cached.
     */
    public synchronized void interceptTts(byte[] data) {
        if (this.localExecutor == null || this.unsupportedRequest) {
            Logger.error("Interceptor", "interceptTts: mLocalExecutor is not set or mUnsupportedRequest=" + this.unsupportedRequest);
            this.core.getDispatcher().dispatchTts(data);
        } else if (this.localProcessing) {
            Logger.debug("Interceptor", "interceptTts: forward tts, mTtsChanged=" + this.ttsChanged);
            if (!this.ttsChanged) {
                this.core.getDispatcher().dispatchTts(data);
            }
        } else {
            Logger.debug("Interceptor", "interceptTts: cache tts, size=" + data.length);
            this.ttsCache.add(data);
        }
    }

    /**
     * Returns true only for events in the Internal namespace, which are handed to the executor;
     * their failures are logged and swallowed. All other paths return false.
     */
    public synchronized boolean interceptEvent(Event event) {
        if (this.localExecutor == null) {
            Logger.error("Interceptor", "interceptEvent: mLocalExecutor is not set");
            return false;
        } else if ("Internal".equals(event.getNamespace())) {
            try {
                processInternalEvent(event);
            } catch (Exception e) {
                Logger.info("Interceptor", "interceptEvent: failed " + event.getFullName());
            }
            return true;
        } else if (this.endEvents.contains(event.getFullName())) {
            Logger.debug("Interceptor", "interceptEvent: end of dialog " + event.getFullName() + ", " + event.getId());
            return false;
        } else {
            // Both context sets and the session see the event before the forward check, so
            // forwarded context events still update local state.
            this.globalContext.handleEvent(event);
            this.tempContext.handleEvent(event);
            this.session.resetOnRenewSession(event);
            if (this.forwardEvents.contains(event.getFullName())) {
                Logger.debug("Interceptor", "interceptEvent: forward " + event.getFullName() + ", " + event.getId());
                return false;
            }
            Logger.debug("Interceptor", "interceptEvent: intercept " + event.getFullName() + ", " + event.getId());
            if ("Nlp.Request".equals(event.getFullName())) {
                this.query = ((Nlp.Request) event.getPayload()).getQuery();
            }
            // Request-start events register their id and reset per-request state. A duplex start
            // clears earlier ids and records the duplex id, and Recognize clears earlier ids,
            // while Nlp.Request keeps them, so instructions for an earlier request remain tracked.
            if ("Nlp.Request".equals(event.getFullName())
                    || "SpeechRecognizer.Recognize".equals(event.getFullName())
                    || "SpeechRecognizer.DuplexRecognizeStarted".equals(event.getFullName())) {
                if ("SpeechRecognizer.DuplexRecognizeStarted".equals(event.getFullName())) {
                    this.duplexStarted = true;
                    this.duplexEventId = event.getId();
                    this.requestIds.clear();
                } else {
                    this.duplexStarted = false;
                    // The session context is attached to non-duplex requests only.
                    Context<ContextPayload> buildSessionContext = this.session.buildSessionContext();
                    if (buildSessionContext != null) {
                        Logger.debug("Interceptor", "add session context: " + buildSessionContext);
                        event.addContext(buildSessionContext);
                    }
                    if ("SpeechRecognizer.Recognize".equals(event.getFullName())) {
                        this.requestIds.clear();
                    }
                }
                this.requestIds.add(event.getId());
                resetState();
            }
            return false;
        }
    }

    private void uploadOfflineSession() {
        // Offline sessions are uploaded only during a duplex session, and only the first data
        // item's dialog states are checked.
        if (!this.duplexStarted) {
            return;
        }
        Logger.info("Interceptor", "prepare to upload OfflineSession");
        Nlp.OfflineSession offlineSession = this.session.getOfflineSession();
        if (offlineSession.getData() == null || offlineSession.getData().isEmpty()) {
            return;
        }
        Nlp.OfflineSessionItemInfo offlineSessionItemInfo = (Nlp.OfflineSessionItemInfo) offlineSession.getData().get(0);
        // Nothing is sent when the dialog states optional is absent or empty. Otherwise the whole
        // offline session, stamped with the current time, goes out as one context in an
        // incremental ContextUpdate under the duplex event id.
        if (offlineSessionItemInfo.getDialogStates().isPresent()) {
            if (offlineSessionItemInfo.getDialogStates().get().isEmpty()) {
                Logger.info("Interceptor", "updateDuplexContext: no dialog state");
                return;
            }
            General.ContextUpdate contextUpdate = new General.ContextUpdate();
            contextUpdate.setEnableIncrementalUpdate(true);
            List<Context> arrayList = new ArrayList<>();
            offlineSession.setClientTimestamp(System.currentTimeMillis());
            arrayList.add(APIUtils.buildContext(offlineSession));
            this.core.postEvent(APIUtils.buildEvent(contextUpdate, arrayList, this.duplexEventId));
        }
    }

    private void uploadDialogState() {
        if (!this.dialogStateChanged) {
            Logger.debug("Interceptor", "uploadDialogState: dialog state not changed");
            return;
        }
        Nlp.UploadDialogState uploadDialogState = this.session.getUploadDialogState();
        Logger.info("Interceptor", "prepare to upload uploadDialogState");
        if (uploadDialogState != null) {
            this.core.postEvent(APIUtils.buildEvent(uploadDialogState));
        }
        // The flag is cleared even when the session has no state to upload, so the upload is not
        // retried.
        this.dialogStateChanged = false;
    }
}
