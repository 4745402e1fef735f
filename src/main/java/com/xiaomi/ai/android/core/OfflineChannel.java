/*
 * Connects the SDK's channel to a separate on-device service through a TransportClient. Events,
 * audio bytes and resource updates go out as Bundles; instructions, binaries, errors, token
 * requests and resource requests come back through the ResultCallback methods. startConnect builds
 * a configuration Bundle, starts the client and blocks on this object's monitor until onConnected,
 * handleError or stop sets connectWaitDone, or until the configured timeout passes. The connected
 * flag, connectWaitDone and the transportClient reference are the shared state: the send methods
 * check them first, and stop clears them after handing the old client to a background task.
 */
package com.xiaomi.ai.android.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.android.capability.ResourceCapability;
import com.xiaomi.ai.android.rpcclient.core.TransportClient;
import com.xiaomi.ai.android.rpcclient.log.LoggerHooker;
import com.xiaomi.ai.android.rpcclient.log.RLogger;
import com.xiaomi.ai.android.utils.NetworkUtils;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.Message;
import com.xiaomi.ai.auth.AuthProvider;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.Channel;
import com.xiaomi.ai.core.ChannelListener;
import com.xiaomi.ai.core.EventWrapper;
import com.xiaomi.ai.core.InstructionWrapper;
import com.xiaomi.ai.error.AivsError;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.ai.track.TrackData;
import com.xiaomi.ai.utils.NamedTask;
import com.xiaomi.ai.utils.StringUtils;
import com.xiaomi.ai.utils.ThreadPool;
import com.xiaomi.ai.utils.TraceHelper;

import java.io.IOException;

import org.json.JSONObject;

public class OfflineChannel extends Channel implements TransportClient.ResultCallback {
    /**
     * Last error returned by getError; it starts as the disconnected error, and handleError
     * replaces it with the code and message of each reported failure.
     */
    private AivsError error;
    private Context context;
    private String servicePackage;
    private TransportClient transportClient;
    private CapabilityProvider resourceProvider;
    /**
     * Volatile because isConnected and the send methods read it without the lock, while transport
     * callbacks on other threads write it.
     */
    private volatile boolean connected;
    /**
     * Guarded by this object's monitor; onConnected, stop and handleError set it so the wait in
     * startConnect ends early, whether the connection succeeded or failed.
     */
    private boolean connectWaitDone;

    /**
     * Per-attempt process record, created only when tracking is enabled. It is set to null once
     * added, so later errors cannot add it twice; handleError may write "msg" into it first, and
     * the failure paths keep that message.
     */
    private ObjectNode connectTrack;

    /**
     * Reset on stop, on errors and on non-debug event posts; fed the audio bytes by postData when
     * the log level is not debug.
     */
    private TraceHelper traceHelper;

    /**
     * Both constructors set the same initial disconnected error and resource provider, then share
     * init, so neither can skip the service-package check.
     */
    public OfflineChannel(Context context, AivsConfig aivsConfig, Settings.ClientInfo clientInfo,
                          AuthProvider authProvider, ChannelListener listener, CapabilityProvider resourceProvider) {
        super(aivsConfig, clientInfo, authProvider, listener);
        error = new AivsError(40010008, "Network disconnected");
        this.resourceProvider = resourceProvider;
        init(context);
    }

    public OfflineChannel(Context context, AivsConfig aivsConfig, Settings.ClientInfo clientInfo, int authType,
                          ChannelListener listener, CapabilityProvider resourceProvider) {
        super(aivsConfig, clientInfo, authType, listener);
        error = new AivsError(40010008, "Network disconnected");
        this.resourceProvider = resourceProvider;
        init(context);
    }

    /**
     * Fails construction with IllegalArgumentException when no offline service package is
     * configured, so a channel never exists without a service to bind.
     */
    private void init(Context context) {
        this.context = context;
        servicePackage = mAivsConfig.getString("connection.offline_service_package");
        if (StringUtils.isEmpty(servicePackage)) {
            throw new IllegalArgumentException("servicePackage is null!");
        }

        // RLogger.setLogHooker is called on the class, so each new channel installs the hook
        // again, routing the RPC client's log output into the SDK Logger at matching levels.
        RLogger.setLogHooker(new LoggerHooker() {
            @Override
            public void d(String tag, String msg) {
                Logger.debug(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                Logger.info(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                Logger.warn(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                Logger.error(tag, msg);
            }
        });
        traceHelper = new TraceHelper("OfflineChannel");
    }

    @Override
    protected boolean startConnect(boolean autoReconnect) {
        Logger.info("OfflineChannel", "startConnect");

        if (isConnected()) {
            Logger.warn("OfflineChannel", "startConnect: already start");
            return true;
        }

        // Tracking objects exist only when "track.enable" is set; every later track call in this
        // method checks for null or goes through the base-class helpers.
        if (mAivsConfig.getBoolean("track.enable")) {
            mTrackData = new TrackData(mTrackInfo);
            mListener.onSetTrackData(this, mTrackData);
            updateTrackTimestamp("sdk.connect.start", System.currentTimeMillis());

            connectTrack = APIUtils.getObjectMapper().createObjectNode();
            connectTrack.put("type", "connect");
        }

        // Bundle keys mirror the configuration keys, so the service receives each setting under
        // the same name this side reads it from.
        Bundle bundle = new Bundle();
        bundle.putInt("aivs.env", mAivsConfig.getInt("aivs.env"));
        bundle.putInt("auth.auth_type", mAuthType);
        bundle.putString("connection.device_id", mClientInfo.getDeviceId().get());

        String userAgent = mAivsConfig.getString("connection.user_agent");
        bundle.putString("connection.user_agent", userAgent);

        String clientId = mAivsConfig.getString("auth.client_id");
        bundle.putString("auth.client_id", clientId);

        boolean onlyOffline = mAivsConfig.getBoolean("connection.speech_only_offline");
        bundle.putBoolean("connection.speech_only_offline", onlyOffline);

        int capabilityVersion = mAivsConfig.getInt("capability.version");
        bundle.putInt("capability.version", capabilityVersion);

        int logLevel = Logger.getLogLevel();
        bundle.putInt("log.level", logLevel);

        boolean debug = mAivsConfig.getBoolean("enable.debug");
        bundle.putBoolean("enable.debug", debug);

        // If the init event cannot be serialized, the error is logged and the
        // "connection.global_config" key is left out instead of aborting the connect.
        Message initEvent = getInitEvent();
        String globalConfig = null;
        try {
            globalConfig = initEvent.toJsonString();
        } catch (JsonProcessingException e) {
            Logger.error("OfflineChannel", Logger.throwableToString(e));
        }
        if (globalConfig != null) {
            bundle.putString("connection.global_config", globalConfig);
        }

        // The engine mode is passed only when it is non-empty, so the service's own default
        // applies otherwise.
        String engineType = mAivsConfig.getString("connection.engine_mode");
        if (!StringUtils.isEmpty(engineType)) {
            bundle.putString("connection.engine_mode", engineType);
        }

        // Cleared before the client starts, so a flag left from an earlier attempt cannot end this
        // wait, and a callback that fires during start still ends it.
        synchronized (this) {
            connectWaitDone = false;
        }
        // A new client is built for every attempt; stop later hands this exact instance to
        // StopTransportTask.
        transportClient = new TransportClient(context, servicePackage);
        transportClient.registerCallback(this);
        transportClient.setBundle(bundle);
        // A false return from start means the service could not be bound. The attempt is recorded
        // as failed and the method returns without waiting.
        if (!transportClient.start(mAivsConfig.getBoolean("connection.bind_service_as_user"))) {
            if (connectTrack != null) {
                connectTrack.put("result", -1);
                connectTrack.put("timestamp", System.currentTimeMillis());
                if (!connectTrack.hasNonNull("msg")) {
                    connectTrack.put("msg", "bind service error");
                }
                if (mTrackData != null
                        && !mTrackData.getJsonNode().hasNonNull("sdk.connect.error.msg")) {
                    updateTrack("sdk.connect.error.msg", "bind service error");
                }
                addTrackProcess(connectTrack);
                updateTrack("sdk.connect.error.step", "connect");
                updateTrackTimestamp("sdk.disconnect", System.currentTimeMillis());
                connectTrack = null;
            }

            connected = false;
            updateTrack("sdk.connect.result", "failed");
            if (mTrackData != null) {
                mTrackData.finishTrack();
            }
            return false;
        }

        // The timeout is in seconds and defaults to 3: with 3, the deadline is now plus 3000 ms.
        int timeout = mAivsConfig.getInt("connection.offline_connect_timeout", 3);
        long deadline = System.currentTimeMillis() + timeout * 1000L;
        synchronized (this) {
            try {
                long remaining = timeout * 1000L;
                // remaining is recomputed from the fixed deadline after each wakeup, so a spurious
                // wakeup cannot stretch the total wait. With a 3000 ms timeout and a wakeup after
                // 1200 ms, the next wait is about 1800 ms.
                while (!connected && !connectWaitDone && remaining > 0) {
                    wait(remaining);
                    remaining = deadline - System.currentTimeMillis();
                }
            } catch (InterruptedException e) {
                Logger.error("OfflineChannel", Logger.throwableToString(e));
            }
        }

        // Success records the finish timestamp and a result of 0 in the process record.
        if (connected) {
            if (connectTrack != null) {
                updateTrackTimestamp("sdk.connect.finish", System.currentTimeMillis());
                connectTrack.put("result", 0);
                connectTrack.put("timestamp", System.currentTimeMillis());
                addTrackProcess(connectTrack);
                connectTrack = null;
            }
        } else {
            Logger.error("OfflineChannel", "start failed");
            // On failure, the message keeps any code and message handleError wrote. Otherwise it
            // is "connection time out", which also covers a wait ended by stop or an interrupt.
            if (connectTrack != null) {
                connectTrack.put("result", -1);
                connectTrack.put("timestamp", System.currentTimeMillis());
                if (!connectTrack.hasNonNull("msg")) {
                    connectTrack.put("msg", "connection time out");
                }
                if (mTrackData != null
                        && !mTrackData.getJsonNode().hasNonNull("sdk.connect.error.msg")) {
                    updateTrack("sdk.connect.error.msg", "connection time out");
                }
                addTrackProcess(connectTrack);
                updateTrack("sdk.connect.error.step", "connect");
                updateTrackTimestamp("sdk.disconnect", System.currentTimeMillis());
                connectTrack = null;
            }

            // Releases the client that was started but never connected, and clears the reference
            // so isConnected stays false.
            stop();
        }

        // The overall result and finishTrack run on both the success and the timeout path; the
        // bind-failure path did the same before returning.
        updateTrack("sdk.connect.result", connected ? "success" : "failed");
        if (mTrackData != null) {
            mTrackData.finishTrack();
        }
        return connected;
    }

    @Override
    public void stop() {
        Logger.info("OfflineChannel", "stop");
        if (transportClient == null) {
            Logger.info("OfflineChannel", "stop: mTransportClient is null");
            return;
        }

        traceHelper.reset();
        ThreadPool.EXECUTOR.execute(new StopTransportTask(transportClient));
        // Wakes a startConnect still waiting, so stopping during a connect attempt returns false
        // immediately instead of waiting out the timeout.
        if (!connected) {
            synchronized (this) {
                connectWaitDone = true;
                notify();
            }
        }

        transportClient = null;
        connected = false;
    }

    @Override
    public boolean isConnected() {
        // Both conditions are needed: connected can be set by a callback while stop has already
        // cleared the client.
        return transportClient != null && connected;
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public int getFailureCode() {
        return 0;
    }

    @Override
    public AivsError getError() {
        return error;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getChannelType() {
        return "offline";
    }

    @Override
    public void onConnected() {
        if (transportClient == null) {
            Logger.error("OfflineChannel", "onConnected: mTransportClient is null");
            return;
        }

        // connected is set before notify, so startConnect sees true as soon as it wakes and takes
        // the success path.
        connected = true;
        getListener().onConnected(this);

        synchronized (this) {
            connectWaitDone = true;
            notify();
        }
    }

    @Override
    public void onDisconnected() {
        handleError(40010008, "connect fail");
    }

    @Override
    public void onMessage(Bundle bundle) {
        if (bundle == null) {
            Logger.error("OfflineChannel", "onMessage: bundle is null");
            return;
        }

        // The service sends the instruction as JSON text, with dialog and transaction ids as
        // separate string entries that override the parsed header when non-empty.
        String msg = bundle.getString("instruction");
        String dialogId = bundle.getString("dialogId");
        String tranId = bundle.getString("transactionId");

        if (StringUtils.isEmpty(msg)) {
            Logger.error("OfflineChannel", "onMessage: msg is null");
            return;
        }

        Instruction<?> instruction;
        try {
            instruction = APIUtils.readInstruction(msg);
            if (!StringUtils.isEmpty(dialogId)) {
                instruction.setDialogId(dialogId);
            }

            if (!StringUtils.isEmpty(tranId)) {
                instruction.getHeader().setTransactionId(tranId);
            }

            // For recognition results, "isFinal" arrives as a string. Boolean.parseBoolean maps
            // "true" in any case to true and every other text to false, for example "yes".
            if ("SpeechRecognizer.RecognizeResult".equals(instruction.getFullName())) {
                String isFinal = bundle.getString("isFinal");
                if (!StringUtils.isEmpty(isFinal)) {
                    SpeechRecognizer.RecognizeResult payload = (SpeechRecognizer.RecognizeResult) instruction.getPayload();
                    payload.setIsFinal(Boolean.parseBoolean(isFinal));
                }
            }
        } catch (IOException e) {
            Logger.error("OfflineChannel", Logger.throwableToString(e));
            return;
        }

        String reqId = instruction.getDialogId().isPresent() ? instruction.getDialogId().get() : "";
        Logger.info("OfflineChannel", "onInstruction: " + instruction.getFullName() + "," + reqId);
        // The listener gets both the parsed instruction and the raw JSON text.
        mListener.onInstruction(this, new InstructionWrapper(instruction, msg));
    }

    @Override
    public void onBinary(Bundle bundle) {
        if (bundle == null) {
            Logger.error("OfflineChannel", "onMessage: bundle is null");
            return;
        }

        byte[] binary = bundle.getByteArray("binary");
        Logger.info("OfflineChannel", "onBinary：" + (binary == null ? "null" : binary.length));
        mListener.onBinaryMessage(this, binary);
    }

    @Override
    public void onError(Bundle bundle) {
        if (bundle == null) {
            Logger.error("OfflineChannel", "onError: bundle is null");
            return;
        }

        traceHelper.reset();
        int code = bundle.getInt("code");
        String msg = bundle.getString("msg");
        handleError(code, msg);
    }

    @Override
    public Bundle onGetToken(Bundle bundle) {
        if (bundle == null) {
            Logger.error("OfflineChannel", "onGetToken: bundle is null");
            return null;
        }

        int type = bundle.getInt("type");
        boolean forceRefresh = bundle.getBoolean("forceRefresh");
        Logger.info("OfflineChannel", "onGetToken: authType=" + type + ", forceRefresh=" + forceRefresh);

        String token = mAuthProvider.getAuthHeader(forceRefresh, false, null);
        Bundle b = new Bundle();
        b.putString("token", token);
        return b;
    }

    @Override
    public Bundle onGetResource(Bundle bundle) {
        if (bundle == null) {
            Logger.error("OfflineChannel", "onGetResource: bundle is null");
            return null;
        }

        int type = bundle.getInt("type");
        ResourceCapability capability = resourceProvider.getCapability(ResourceCapability.class);
        if (capability == null) {
            return null;
        }

        JSONObject jsonObject = null;
        switch (type) {
            case 1:
                jsonObject = capability.onGetAppList();
                break;
            case 2:
                jsonObject = capability.onGetContactList();
                break;
            case 3:
                jsonObject = capability.onGetSkillList();
                break;
            case 4:
                jsonObject = capability.onGetTopContactList();
                break;
            case 5:
                jsonObject = capability.onGetIotData();
                break;
            default:
                Logger.error("OfflineChannel", "onGetResource: tye is unkown. type is" + type);
                break;
        }

        if (jsonObject != null) {
            Bundle result = new Bundle();
            result.putString("resource", jsonObject.toString());
            return result;
        }

        return null;
    }

    @Override
    public boolean postData(byte[] bytes) {
        if (!isConnected()) {
            Logger.info("OfflineChannel", "postData: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error("OfflineChannel", "postData1: mTransportClient is null");
                    stop();
                    return false;
                }

                // At debug level only the size is logged; at other levels the bytes go to the
                // trace helper instead.
                if (Logger.getLogLevel() == Log.DEBUG) {
                    Logger.info("OfflineChannel", "postData: " + (bytes == null ? 0 : bytes.length));
                } else {
                    traceHelper.trace(bytes);
                }

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putByteArray("binary", bytes);
                transportClient.sendBinary(bundle);
                return true;
            } catch (Exception e) {
                Logger.error("OfflineChannel", Logger.throwableToString(e));
            }
        }
        return false;
    }

    @Override
    public boolean postData(byte[] bytes, int off, int len) {
        if (!isConnected()) {
            Logger.info("OfflineChannel", "postData2: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error("OfflineChannel", "postData2: mTransportClient is null");
                    stop();
                    return false;
                }

                if (Logger.getLogLevel() == Log.DEBUG) {
                    Logger.info("OfflineChannel", "postData2: " + (bytes == null ? 0 : bytes.length));
                } else {
                    traceHelper.trace(bytes);
                }

                byte[] copy = new byte[len];
                System.arraycopy(bytes, off, copy, 0, len);
                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putByteArray("binary", copy);
                transportClient.sendBinary(bundle);
                return true;
            } catch (Exception e) {
                Logger.error("OfflineChannel", Logger.throwableToString(e));
            }
        }
        return false;
    }

    @Override
    public boolean postEvent(EventWrapper eventWrapper) {
        if (!isConnected()) {
            Logger.info("OfflineChannel", "postEvent: is not connected");
            return false;
        }

        Event event = eventWrapper.getEvent();
        if (Logger.getLogLevel() == Log.DEBUG) {
            Logger.debug("OfflineChannel", "postEvent: " + eventWrapper.getOriginal());
        } else {
            Logger.info("OfflineChannel", "postEvent: " + event.getFullName() + "," + event.getId());
            traceHelper.reset();
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error("OfflineChannel", "postEvent: mTransportClient is null");
                    stop();
                    return false;
                }

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putString("event", eventWrapper.getOriginal());
                transportClient.sendMessage(bundle);
                return true;
            } catch (Exception e) {
                Logger.error("OfflineChannel", Logger.throwableToString(e));
            }
        }
        return false;
    }

    @Override
    public boolean postEvent(Event event) {
        try {
            return postEvent(new EventWrapper(event, event.toJsonString()));
        } catch (JsonProcessingException e) {
            Logger.error("OfflineChannel", "send: event failed, required field not set");
            getListener().onError(this, new AivsError(40010002, "required field not set"));
            return false;
        }
    }

    /**
     * Pushes an updated resource string for the given type to the service, with the same connected
     * check and locking as the send methods.
     */
    public boolean updateResource(int type, String resource) {
        if (!isConnected()) {
            Logger.info("OfflineChannel", "updateResource: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error("OfflineChannel", "updateResource: mTransportClient is null");
                    stop();
                    return false;
                }

                Logger.info("OfflineChannel", "updateResource: type=" + type);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("resource", resource);
                transportClient.updateResource(bundle);
                return true;
            } catch (Exception e) {
                Logger.error("OfflineChannel", Logger.throwableToString(e));
            }
        }
        return false;
    }

    /**
     * Stores "code=..., msg=..." in both tracking records, so a failing connect attempt reports
     * this cause instead of the generic timeout text.
     */
    private void handleError(int code, String message) {
        if (connectTrack != null) {
            connectTrack.put("msg", "code=" + code + ", msg=" + message);
        }
        if (mTrackData != null) {
            mTrackData.set("sdk.connect.error.msg", "code=" + code + ", msg=" + message);
        }

        Logger.error("OfflineChannel", "onError: code=" + code + ", msg=" + message);

        // Only while connected are codes 801 to 803 and 820 remapped by network availability, and
        // the listener told of the disconnect; any other code is kept as is.
        if (connected) {
            // Remap connection failure codes depending on whether the network is available
            switch (code) {
                case 801:
                case 802:
                case 803:
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        code = AivsError.ERROR_OFFLINE_NETWORK_TIMEOUT;
                    } else {
                        code = AivsError.ERROR_OFFLINE_TEMP_DISABLE;
                    }
                    break;
                case 820:
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        code = AivsError.ERROR_OFFLINE_OCCUR_PROBLEM;
                    } else {
                        code = AivsError.ERROR_OFFLINE_TEMP_DISABLE;
                    }
                    break;
            }
            error = new AivsError(code, message);
            getListener().onDisconnected(this);
        } else {
            error = new AivsError(code, message);
        }

        // A failure before connecting wakes startConnect, which then fails and runs stop itself. A
        // failure after connecting calls stop here, after the listener has seen onDisconnected.
        if (!connected) {
            synchronized (this) {
                connectWaitDone = true;
                notifyAll();
            }
        } else {
            stop();
        }
    }

    /**
     * Holds the client captured when stop ran, so the field can be cleared at once while the
     * possibly slow client stop runs on a pool thread; exceptions from it are only logged.
     */
    private class StopTransportTask extends NamedTask {
        private TransportClient client;

        public StopTransportTask(TransportClient client) {
            super("OfflineChannel");
            this.client = client;
        }

        @Override
        protected void execute() {
            try {
                if (client != null) {
                    client.stop();
                }
            } catch (Exception e) {
                Logger.error("OfflineChannel", Logger.throwableToString(e));
            }
        }
    }
}
