/*
 * Wraps a wake-word trigger manager for one command id and exposes its state to remote clients
 * over a Messenger. The constructor resolves which command to use, builds the manager from the
 * params bundle and records whether its model is running; initMessenger must be called before any
 * handler use, because callbacks and setTrainingState post to the handler. The manager reports
 * back through wakeupCallback: state changes are broadcast to clients, state 2 starts or stops
 * wakeup depending on the stopped flag, errors 2 and 3 schedule a delayed restart, and
 * recognitions launch the voice assistant either directly or after an MdSpeechManager second stage
 * that SpeechListener finishes. Enable state, sensitivity and command id persist through
 * PreferenceUtil.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.NorteTraSettings;
import com.xiaomi.mdspeech.MdSpeechListener;
import com.xiaomi.mdspeech.MdSpeechManager;

import nortetra.core.AppEnvironment;
import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;
import nortetra.core.VendorVoiceCommand;

import app.audio.FileUtils;
import app.audio.PreferenceUtil;
import app.audio.PrivacyStateChecker;
import app.audio.TimeCostTracker;
import app.audio.TraceUtils;
import app.audio.VoiceAssistStarter;

import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VoiceWakeupBean {
    private final Bundle params;
    private boolean training;
    /**
     * Registered reply messengers; created by initMessenger and touched only under clientsLock.
     */
    private ArrayList clients;
    private Messenger messenger;
    BaseNorteTraManager wakeupManager;
    protected String commandId = "XATX";
    Context context;
    private boolean pausedWakeup;
    /**
     * Set from the onPrepare and onInitResult callbacks; startWakeup skips a second init while
     * initializing is true.
     */
    private volatile boolean initialized = false;
    private volatile boolean initializing = false;
    /**
     * When true, the next state-2 callback disables instead of enabling; set by initStopWakeup,
     * cleared by startWakeup and restartWakeup.
     */
    private boolean stopped = false;
    private WakeupHandler handler;
    /**
     * restartWakeupWithCommand waits on this for up to 300 ms after switching command, and
     * stopWakeup's notifyAll ends that wait early.
     */
    private final Object lock = new Object();
    SpeechListener speechListener;
    private ScheduledFuture restartTask;
    private final Object clientsLock = new Object();
    private BaseNorteTraManager.Listener wakeupCallback = new BaseNorteTraManager.Listener() {
        @Override
        public void onInitResult(boolean success) {
            initializing = false;
            initialized = success;
            Logger2.debug("VoiceWakeupBean", "VoiceWakeupBean onInit");
        }

        @Override
        public void onResult(Bundle bundle) {
            if (PrivacyStateChecker.isDeviceProvisioned() && PrivacyStateChecker.isSystemUserCheckEnabled()) {
                String keyword = CommandKeywords.getKeyword(commandId);
                if (keyword == null) {
                    Logger2.error("VoiceWakeupBean", "Invalid keyWord ");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("intent_type", "service");
                bundle2.putString("wakeup_word", keyword);
                bundle2.putString("vendor_version", VendorVoiceCommand.getInstance().getVendorName());
                bundle2.putString("voice_assist_start_from_key", "wake_up");
                // putAll runs last, so keys in the recognition bundle override the defaults set
                // above.
                bundle2.putAll(bundle);
                // The two-stage path runs only when MdSpeechManager is loaded and the stored local
                // command is not UDK; the final start then comes from
                // SpeechListener.onWakeupResult with the pending bundle, and when MdSpeechManager
                // is not enabled the service is also started right away.
                if (MdSpeechManager.getInstance().isLoaded() && !"UDK".equals(PreferenceUtil.getLocalCommandId(AppEnvironment.getContext()))) {
                    if (!MdSpeechManager.getInstance().getEnable()) {
                        VoiceAssistStarter.INSTANCE.startVoiceService(context, bundle2);
                    }
                    TraceUtils.beginSection("v5.app.wakeup.near.awaken.begin");
                    TimeCostTracker.getInstance().reset("VoiceWakeupBean", "FLAG_RECOGNISE_TIME", "onRecognition MdSpeechManager");
                    MdSpeechManager.getInstance().setSpeechListener(speechListener);
                    bundle2.putLong("v5.app.wakeup.near.awaken.begin", System.currentTimeMillis());
                    speechListener.setPendingBundle(bundle2);
                    MdSpeechManager.getInstance().notifyLevel2Wakeup(bundle2.getString("request_id"));
                    NorteTraService.notifyCoreWakeup();
                    TraceUtils.endSection();
                } else {
                    VoiceAssistStarter.INSTANCE.startVoiceService(context, bundle2);
                }
            } else {
                Logger2.warn("VoiceWakeupBean", "isProvisioned : " + PrivacyStateChecker.isDeviceProvisioned() +
                        " isSystemUser: " + PrivacyStateChecker.isSystemUserCheckEnabled());
            }
        }

        @Override
        public void onStateChanged(int state) {
            // Messages from obtainMessage carry no replyTo, so the handler broadcasts the
            // voiceprint status and status bundle to every client.
            VoiceWakeupBean.this.handler.obtainMessage(5, state, 0).sendToTarget();
            handler.obtainMessage(1001, state, 0).sendToTarget();
            Logger2.debug("VoiceWakeupBean", "onStateChange: " + state);
            // After initStopWakeup has set stopped, an init that ends in state 2 disables wakeup
            // instead of enabling it.
            if (state == 2) {
                if (stopped) {
                    stopWakeup();
                } else {
                    startWakeup();
                }
            }
        }

        @Override
        public void onPrepare() {
            Logger2.debug("VoiceWakeupBean", "VoiceWakeupBean onInitStart");
            initializing = true;
        }

        @Override
        public void onStopped() {
            Logger2.debug("VoiceWakeupBean", "VoiceWakeupBean onReleased");
        }

        @Override
        public void onError(int errCode) {
            Logger2.warn("VoiceWakeupBean", "onError errCode = " + errCode);
            if (errCode == 2 || errCode == 3) {
                tryRestartWakeupDelay();
            }
        }
    };

    private void tryRestartWakeupDelay() {
        Logger2.debug("VoiceWakeupBean", "tryRestartWakeupDelay");
        // At most one delayed restart is pending: a new one is scheduled only when none exists or
        // the last has finished, and restartWakeupAfterDelay clears the field when it runs.
        if (restartTask == null || restartTask.isDone()) {
            restartTask = Executors.newScheduledThreadPool(0).schedule(() -> restartWakeupAfterDelay(),3000, TimeUnit.MILLISECONDS);
        }
    }

    VoiceWakeupBean(Context context, Bundle params2) {
        this.context = context;
        this.params = params2;
        // Replaced by applyCommand below, once the command id, keyword and sensitivity have been
        // resolved into params.
        wakeupManager = WakeupLauncher.createWakeupManager(context, params2);
        speechListener = new SpeechListener();
        applyCommand(context);
    }

    private static class WakeupHandler extends Handler{

        /**
         * Held weakly so the handler does not keep the bean alive; messages arriving after it is
         * collected are dropped.
         */
        private WeakReference ownerRef;

        public WakeupHandler(VoiceWakeupBean owner) {
            this.ownerRef = new WeakReference(owner);
        }

        // Sends to every client, or only to the given one when it is not null.
        private void sendToClients(VoiceWakeupBean owner, Messenger target, int type, int arg1, int arg2, Object obj) {
            synchronized (owner.getClientsLock()) {
                Messenger client;
                Iterator iterator = owner.getClients().iterator();
                while (iterator.hasNext()) {
                    client = (Messenger) iterator.next();
                    if (target == null || client.equals(target)) {
                        try {
                            // Send failures are ignored and leave the client registered; with a
                            // target, the loop stops after the first match.
                            client.send(Message.obtain(null, type, arg1, arg2, obj));
                        } catch (RemoteException e) {
                        }
                        if (target != null) {
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            VoiceWakeupBean owner = (VoiceWakeupBean) this.ownerRef.get();
            if (owner == null) {
                return;
            }
            Messenger replyTo = msg.replyTo;
            Logger2.debug("VoiceWakeupBean", "handleMessage what:" + msg.what);

            // Protocol: 1 registers replyTo and answers 2, 3 answers 4 then unregisters, 5 answers
            // 6 with the voiceprint status in arg1, 7 enables when arg1 is nonzero and disables
            // otherwise, 8 answers 9 with the sensitivity, 1001 answers 1002 with the status
            // bundle.
            switch (msg.what) {
            case 1:
                synchronized (owner.getClientsLock()) {
                    // Added before replying so the new client is in the list sendToClients
                    // searches; the nested lock on the same object is reentrant.
                    owner.getClients().add(replyTo);
                    sendToClients(owner, replyTo, 2, 0, 0, null);
                }
                return;
            case 3:
                synchronized (owner.getClientsLock()) {
                    sendToClients(owner, replyTo, 4, 0, 0, null);
                    owner.getClients().remove(replyTo);
                }
                return;
            case 5:
                sendToClients(owner, replyTo, 6, owner.getVoiceprintStatus(), 0, null);
                return;
            case 7:
                boolean z = msg.arg1 != 0;
                if (z) {
                    owner.startWakeup();
                } else {
                    owner.stopWakeup();
                }
                Logger2.debug("VoiceWakeupBean", "MSG_ENABLE_TRIGGER enable: " + z);
                return;
            case 1001:
                Bundle bundle = owner.getStatusBundle();
                if (null == bundle) {
                    bundle = new Bundle();
                }
                sendToClients(owner, replyTo, 1002, 0, 0, bundle);
                return;
            case 8:
                sendToClients(owner, replyTo, 9, owner.getSensitivity(), 0, null);
                return;
            case 10:
                int newSensitivity = msg.arg1;
                // Only a changed value is saved, and message 11 is debounced: two changes 400 ms
                // apart cancel the first pending 11, so one restart check runs 1000 ms after the
                // last change.
                if (newSensitivity != owner.getSensitivity()) {
                    owner.setSensitivity(newSensitivity);
                    removeMessages(11);
                    sendEmptyMessageDelayed(11, 1000L);
                    return;
                }
                return;
            case 11:
                owner.restartIfNeeded();
                return;
            }
        }
    }

    private class SpeechListener implements MdSpeechListener {
        Bundle pendingBundle;

        public void setPendingBundle(Bundle bundle) {
            pendingBundle = bundle;
        }

        @Override
        public void onWakeupResult(boolean success) {
            TraceUtils.beginSection("v5.app.wakeup.near.awaken.end");
            Logger2.info("VoiceWakeupBean", "MdSpeechListener onWakeupResult :" + success);
            if (context == null) {
                Logger2.error("VoiceWakeupBean", "startVoiceService null .");
                return;
            }
            // A missing bundle, e.g. after an earlier result consumed it, is replaced with an
            // empty one so the service still starts with the end time and other_device_response =
            // !success.
            if (pendingBundle == null) {
                pendingBundle = new Bundle();
            }
            pendingBundle.putLong("v5.app.wakeup.near.awaken.end", System.currentTimeMillis());
            pendingBundle.putBoolean("other_device_response", !success);
            TraceUtils.endSection();
            VoiceAssistStarter.INSTANCE.startVoiceService(context, pendingBundle);
            // Cleared so a later result does not reuse this request's bundle.
            pendingBundle = null;
        }
    }

    private ArrayList getClients() {
        return clients;
    }

    private Object getClientsLock() {
        return clientsLock;
    }

    private String getLocalCommandId(Context context) {
        String localCommandId = PreferenceUtil.getLocalCommandId(context);
        if (isModelAvailable(localCommandId)) {
            return localCommandId;
        }
        Logger2.debug("VoiceWakeupBean", "getLocalCommandId current id is not enrolled " + localCommandId);
        // Falls back in order: the stored id if its model is available, then the other of XATX and
        // UDK (any id other than XATX maps to XATX), then XATX; e.g. stored UDK with no UDK model
        // but an XATX model gives XATX.
        String target = TextUtils.equals("XATX", localCommandId) ?
                "UDK" : "XATX";
        if (isModelAvailable(target)) {
            return target;
        }
        Logger2.info("VoiceWakeupBean", "getLocalCommandId get default XATX");
        return "XATX";
    }

    private void restartWakeupAfterDelay() {
        // Runs on the scheduler thread 3000 ms after the error and restarts only if canStartWakeup
        // still holds then.
        Thread.currentThread().setName("tryRestartWakeup");
        if (canStartWakeup()) {
            restartWakeup();
        } else {
            Logger2.error("VoiceWakeupBean", "notify start error , no need start ");
        }
        restartTask = null;
    }

    private void applyCommand(Context context) {
        params.putInt("command_sensitivity", getSensitivity());
        commandId = getLocalCommandId(context);
        params.putString("command_id", commandId);
        params.putString("command_keyword", getCommandKeyword());
        wakeupManager = WakeupLauncher.createWakeupManager(context, params);
        // The rebuilt manager's isRunning is taken as the enrolled state and stored via
        // setVoiceAssistCompleted.
        boolean isEnrolled = wakeupManager.isRunning();
        Logger2.debug("VoiceWakeupBean", new StringBuilder().append("The model of ").append(commandId).append(" is ")
                .append(isEnrolled ? "available." : "unavailable.").append(" The status of ").append(commandId)
                .append(" switch is ").append(isWakeupEnabled() ? "on." : "off.").toString());
        NorteTraSettings.setVoiceAssistCompleted(context, isEnrolled ? 1 : 0);
    }

    public void onResume() {
        // Re-enables only when onPause disabled a running wakeup and it is still initialized and
        // enabled; the paused flag is cleared either way.
        if (pausedWakeup && initialized && isWakeupEnabled()) {
            wakeupManager.enable();
        }
        pausedWakeup = false;
    }

    public void setTrainingState(boolean isTraining) {
        training = isTraining;
        // The handler ignores arg1 for message 5 and broadcasts a freshly computed status, which
        // reports 3 while training unless the model is missing or wakeup is enabled.
        handler.obtainMessage(5, -1, 0).sendToTarget();
    }

    public boolean isWakeupEnabled() {
        return PreferenceUtil.isNorteTraEnabled(context);
    }

    public void restartWakeup() {
        stopped = false;
        Logger2.info("VoiceWakeupBean", "restartWakeup");
        // Cleared so startWakeup re-inits rather than enables until onInitResult reports success.
        initialized = false;
        wakeupManager.reInit(context, wakeupCallback);
        storeEnableState(true);
    }

    public void restartWakeupWithCommand(String str) {
        Logger2.info("VoiceWakeupBean", "restartWakeupWrapper");
        synchronized (lock) {
            setCommandId(str);
            try {
                // wait releases lock while it waits, so stopWakeup can enter and notify; after at
                // most 300 ms the manager built for the new command is restarted.
                lock.wait(300);
            } catch (InterruptedException e) {
                Logger2.error("VoiceWakeupBean", "restartWakeupWrapper interrupted:" + e);
                Thread.currentThread().interrupt();
            }
            restartWakeup();
        }
    }

    public void startWakeup() {
        stopped = false;
        // Not initialized: start init unless one is already running, and a later state-2 callback
        // calls this again to enable; initialized: enable directly. The enabled preference is
        // stored true in every case.
        if (!initialized) {
            if (!initializing) {
                Logger2.info("VoiceWakeupBean", "NorteTraManager needs to be initialized");
                wakeupManager.init(wakeupCallback);
            }
        } else {
            Logger2.info("VoiceWakeupBean", "NorteTraManager needs to be enabled");
            wakeupManager.enable();
        }
        storeEnableState(true);
    }

    public void stopWakeup() {
        Logger2.info("VoiceWakeupBean", "stopWakeup");
        wakeupManager.disable();
        storeEnableState(false);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void setSensitivity(int sensitivity) {
        // Saved both in params and in the preference for the current commandId; message 11
        // afterwards restarts wakeup if it can start.
        params.putInt("command_sensitivity", sensitivity);
        PreferenceUtil.saveSensitivity(context, commandId, sensitivity);
    }

    public void storeEnableState(boolean enable){
        PreferenceUtil.setNorteTraEnabled(context, commandId, enable);
    }

    public final void tryStartWakeup(boolean defaultOff) {
        Logger2.debug("VoiceWakeupBean", "tryStartWakeup");
        // When the model is not running, the vendor lacks support or wakeup is off, defaultOff
        // writes false for this command; otherwise the failure is only logged.
        if (canStartWakeup()) {
            startWakeup();
        } else if (defaultOff) {
            Logger2.info("VoiceWakeupBean", "onStart checkShouldStartUp false storeNorteTraEnable");
            storeEnableState(false);
        } else {
            Logger2.warn("VoiceWakeupBean", "start wakeup failed. model may not generated now.");
        }
    }

    public boolean canStartWakeup() {
        return wakeupManager.isRunning() && VendorVoiceCommand.getInstance().isSupported() && isWakeupEnabled();
    }

    public String getCommandId() {
        return commandId;
    }

    public String getCommandKeyword() {
        return CommandKeywords.getKeyword(commandId);
    }

    public Bundle getStatusBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("commandID", this.commandId);
        // Resolved local id, which can differ from commandID when the stored command has no model.
        bundle.putString("keyphrase", this.getLocalCommandId(this.context));
        bundle.putBoolean("XATX", isModelAvailable("XATX"));
        bundle.putBoolean("UDK", isModelAvailable("UDK"));
        return bundle;
    }

    public String getVendorInfo() {
        return PreferenceUtil.getLastEnableTime(context);
    }

    public int getSensitivity() {
        return PreferenceUtil.getSensitivity(context, commandId);
    }

    public final int getVoiceprintStatus() {
        // Checks run in order, so an enabled model reports 2 even while training; 3 appears only
        // when the model runs, wakeup is off and training is set.
        if (!wakeupManager.isRunning()) {
            Logger2.info("VoiceWakeupBean", "Invalid voiceprint model");
            return 0;
        } else if (isWakeupEnabled()) {
            Logger2.info("VoiceWakeupBean", "Voiceprint model has been generated");
            return 2;
        } else if (training) {
            Logger2.info("VoiceWakeupBean", "Voiceprint model is training");
            return 3;
        } else {
            Logger2.info("VoiceWakeupBean", "Voiceprint model is not generated");
            return 1;
        }
    }

    public void initStopWakeup() {
        Logger2.debug("VoiceWakeupBean", "initStopWakeup. init:" + initialized);
        // With stopped set, an uninitialized manager is initialized and its state-2 callback then
        // disables it. If wakeup was on, it is switched off in preferences and this command's
        // notifier preference is flagged, which UpgradeNotifyStrategy.startNotify later checks.
        stopped = true;
        boolean wasEnabled = isWakeupEnabled();
        if (!initialized) {
            Logger2.info("VoiceWakeupBean", "initStopWakeup: NorteTraManager needs to be initialized");
            wakeupManager.init(wakeupCallback);
        } else {
            stopWakeup();
        }
        if (wasEnabled) {
            storeEnableState(false);
            PreferenceUtil.NotifierControlPreference preference = PreferenceUtil.getNotifierControlPreference(getCommandId());
            if (preference != null) {
                preference.setBeforeOtaNorteTraEnable(true);
            }
        }
    }

    public boolean isModelAvailable(String counmandId) {
        // For manufacturer "xiaomi", availability means the temp model file exists; otherwise a
        // throwaway manager built with only command_id is asked whether it is running.
        if (VendorVoiceCommand.getInstance().getManufacturer().equals("xiaomi")) {
            String wakeWordModelPath = ResourcePaths.getTempModelPath(counmandId, 0);
            boolean isAvailable =FileUtils.isFileExists(wakeWordModelPath);
            Logger2.info("VoiceWakeupBean", counmandId + " isModelAvailable = " + wakeWordModelPath + ":" + isAvailable);
            return isAvailable;
        }

        Bundle param = new Bundle();
        param.putString("command_id", counmandId);
        return WakeupLauncher.createWakeupManager(context, param).isRunning();
    }

    public void setCommandId(String counmandId) {
        Logger2.verbose("VoiceWakeupBean", "modify commandId from " + this.commandId + " to " + counmandId);
        this.commandId = counmandId;
        PreferenceUtil.saveCommandId(context, counmandId);
        // The old manager is refreshed and marked uninitialized before applyCommand replaces it
        // with one for the new id.
        resetWakeup();
        applyCommand(context);
    }

    public final IBinder getBinder() {
        return this.messenger.getBinder();
    }

    /**
     * Must run before any handler or binder use, since handler, messenger and clients start out
     * null.
     */
    public final void initMessenger() {
        this.handler = new WakeupHandler(this);
        this.messenger = new Messenger(this.handler);
        this.clients = new ArrayList();
    }

    public final void resetWakeup() {
        initialized = false;
        wakeupManager.refresh();
    }

    public void onPause() {
        Logger2.debug("VoiceWakeupBean", "onPause");
        if (initialized && isWakeupEnabled()) {
            // pausedWakeup is set only when this call actually disabled wakeup, so onResume never
            // enables one that was off.
            wakeupManager.disable();
            pausedWakeup = true;
        }
    }

    public void restartIfNeeded() {
        if (canStartWakeup()) {
            restartWakeup();
        }
    }
}
