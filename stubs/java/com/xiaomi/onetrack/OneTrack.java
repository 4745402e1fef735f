/*
 * Stand-in for the OneTrack analytics SDK, whose service is outside this app: it records each
 * tracked event locally, one JSON line in files/onetrack/events.log with the app id, channel,
 * instance id, common properties and the event's own parameters. While the configuration asks for
 * the app's own privacy consent, nothing is recorded until that consent is given.
 */
package com.xiaomi.onetrack;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OneTrack {
    private static boolean sDebugMode;
    private final File mLog;
    private final Configuration mConfiguration;
    private boolean mPrivacyAccepted;
    private String mInstanceId;
    private final Map<String, Object> mCommonProperties = new HashMap<>();

    public enum Mode {
        APP
    }

    private OneTrack(Context context, Configuration configuration) {
        mLog = new File(context.getFilesDir(), "onetrack/events.log");
        mConfiguration = configuration;
    }

    public static OneTrack createInstance(Context context, Configuration configuration) {
        return new OneTrack(context, configuration);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public void setCustomPrivacyPolicyAccepted(boolean accepted) {
        mPrivacyAccepted = accepted;
    }

    public void setInstanceId(String instanceId) {
        mInstanceId = instanceId;
    }

    public void setCommonProperty(Map<String, ?> properties) {
        mCommonProperties.putAll(properties);
    }

    public synchronized void track(String eventName, Map<String, Object> params) {
        if (mConfiguration.useCustomPrivacyPolicy && !mPrivacyAccepted) {
            return;
        }
        try {
            JSONObject event = new JSONObject(mCommonProperties);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                event.put(param.getKey(), param.getValue());
            }
            event.put("event", eventName).put("app_id", mConfiguration.appId)
                    .put("channel", mConfiguration.channel).put("instance_id", mInstanceId);
            mLog.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(mLog, true)) {
                writer.write(event + "\n");
            }
            if (sDebugMode) {
                Log.d("OneTrack", event.toString());
            }
        } catch (Exception e) {
            Log.e("OneTrack", "track " + eventName + " failed", e);
        }
    }
}
