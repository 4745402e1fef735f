/*
 * Runs background requests one at a time on the IntentService worker thread. Each static start
 * method packs an action string and two string extras into an explicit intent for this service,
 * and onHandleIntent routes the intent to a handler by its action once the device is provisioned.
 * Most handlers send an explicit broadcast to a component in the PKG package, with the SSP_PREFIX
 * data URI and guarded by PERMISSION. The raw-file handlers parse a JSON descriptor, expose the
 * named file through this app's FileProvider, grant the receiving package read access, and forward
 * the updated JSON in a list extra.
 */
package com.miui.nortetra.service;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.baseUtils.ThreadUtil;
import com.miui.nortetra.data.BackupFilesMgr;
import com.miui.nortetra.data.NorteTraFileBean;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import app.ixnotec.EnrollUpgradeManager;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SyncIntentService extends IntentService {
    private static final String TAG = "NorteTra:intentSerVice";

    /**
     * Its handler blocks for about three seconds and then ends this app's own process.
     */
    private static final String ACTION_FOO = "com.miui.nortetra.action.FOO";
    private static final String ACTION_COPY_INTERNAL_DATA = "com.miui.nortetra.action.copyInternalData";
    private static final String ACTION_TRANSFER_ENROLL_RAW = "com.miui.nortetra.action_transfer_raw";
    private static final String ACTION_TRANSFER_CAPTURE_RAW = "com.miui.nortetra.action_transfer_capture_raw";
    private static final String ACTION_UPLOAD_RAW = "com.miui.nortetra.action_upload_raw";
    private static final String ACTION_TRANSFER_TRACK_LOG_ONE_SHOT = "com.miui.nortetra.action_transfer_track_log_one_shot";
    private static final String ACTION_TRANSFER_FEEDBACK = "com.miui.nortetra.action_transfer_feedback";
    private static final String ACTION_AUTOMATED_TEST_ENROLL_UPGRADE = "com.miui.nortetra.action_automated_test_enroll_upgrade";

    /**
     * Every start method fills both extras. Handlers that use them read the JSON or track text
     * from PARAM1, and PARAM2 is at most logged.
     */
    private static final String EXTRA_PARAM1 = "com.miui.nortetra.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.miui.nortetra.extra.PARAM2";

    /**
     * Package that receives the outgoing broadcasts and the read grants on file URIs.
     */
    private static final String PKG = "com.miui.voiceassist";
    private static final String CLS = "com.xiaomi.voiceassistant.norteTra.NorteTraReceiver";
    /**
     * Passed to sendBroadcast, so only a receiver holding this permission gets the intent.
     */
    private static final String PERMISSION = "com.miui.voiceassist.broadcast";
    /**
     * Set as the data URI on every broadcast this service sends.
     */
    private static final String SSP_PREFIX = "msg://com.miui.voiceassist.ssp";
    /**
     * Used only by the feedback handler, whose target is a different receiver class in PKG.
     */
    private static final String ACTION_DUMP_CACHED_LOG = "com.miui.core.intent.ACTION_DUMP_CACHED_LOG";

    public SyncIntentService() {
        // IntentService uses this name for its worker thread.
        super("SyncIntentService");
    }

    /**
     * Queues ACTION_FOO. Because the handler kills the process, any intents queued behind it are
     * lost.
     */
    public static void startActionReboot(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    public static void startActionCopyInternalData(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_COPY_INTERNAL_DATA);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * param1 must be a JSON object string that BackupFilesMgr can turn into a bean with a file
     * path. Otherwise the handler broadcasts an empty list.
     */
    public static void startActionTransferEnrollRaw(Context context, String param1,
            String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_TRANSFER_ENROLL_RAW);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    public static void startActionUploadRaw(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_UPLOAD_RAW);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    public static void startActionTransferCaptureRaw(Context context, String param1,
            String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_TRANSFER_CAPTURE_RAW);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * param1 is the track log text. A null or empty value makes the handler return without sending
     * anything.
     */
    public static void startActionTransferTrackLog(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_TRANSFER_TRACK_LOG_ONE_SHOT);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * The handler ignores both extras and only asks the receiver side to dump its cached log.
     */
    public static void startActionTransferFeedback(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_TRANSFER_FEEDBACK);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Both extras are ignored. The handler restarts the upgrade task on another thread.
     */
    public static void startActionAutomatedTestEnrollUpgrade(Context context,  String param1, String param2) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction(ACTION_AUTOMATED_TEST_ENROLL_UPGRADE);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }
    /**
     * A missing setting defaults to 0, so a device without the value counts as not provisioned.
     */
    private static boolean isProvisioned(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        return Settings.Global.getInt(resolver, Settings.Global.DEVICE_PROVISIONED, 0) != 0;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            // This check comes before the action is read, so every action, including the process
            // kill, is dropped until device setup finishes.
            if (!isProvisioned(this)) {
                Log.e(TAG, "isProvisioned: false");
                return;
            }
            final String action = intent.getAction();
            // An action that matches none of the branches is dropped without logging.
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionFoo(param1, param2);
            } else if (ACTION_COPY_INTERNAL_DATA.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionCopyInternalData(param1, param2);
            } else if (ACTION_TRANSFER_ENROLL_RAW.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionTransferEnrollRaw(param1, param2);
            } else if (ACTION_TRANSFER_CAPTURE_RAW.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionTransferCaptureRaw(param1, param2);
            } else if (ACTION_UPLOAD_RAW.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionUploadRaw(param1, param2);
            } else if (ACTION_TRANSFER_TRACK_LOG_ONE_SHOT.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionTransferTrackLogOneShot(param1, param2);
            } else if (ACTION_TRANSFER_FEEDBACK.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionTransferFeedBack(param1, param2);
            } else if (ACTION_AUTOMATED_TEST_ENROLL_UPGRADE.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionAutomatedTestEnrollUpgrade(param1, param2);
            }
        }
    }

    private void handleActionFoo(String param1, String param2) {
        Log.e(TAG, "android.os.Process.myPid()");
        // Object.wait needs the caller to hold the monitor; without the synchronized block it
        // would throw IllegalMonitorStateException.
        synchronized (this) {
            try {
                // The worker thread waits up to 3000 ms. A notify or an interrupt ends the wait
                // early, and the kill below still runs.
                this.wait(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Ends the whole app process, not just this service.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    private void handleActionCopyInternalData(String param1, String param2) {
    }

    private void handleActionUploadRaw(String param1, String param2) {
        // Sends no extras; the action and data URI alone carry the request.
        Log.d(TAG, "handleActionUploadRaw" + param1+param2);
        Intent intent = new Intent();
        intent.setAction(ACTION_UPLOAD_RAW);
        intent.setComponent(new ComponentName(PKG, CLS));
        intent.setData(Uri.parse(SSP_PREFIX));
        this.sendBroadcast(intent, PERMISSION);
    }
    private void handleActionTransferTrackLogOneShot(String param1, String param2) {
        Log.d(TAG, "transferTrackLogOneShot" + param1+param2);
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(param1)) {
            Log.e(TAG, "transferTrackLogOneShot null");
            return;
        }
        String track_str = param1;
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_TRANSFER_TRACK_LOG_ONE_SHOT);
            intent.setComponent(new ComponentName(PKG, CLS));
            intent.setData(Uri.parse(SSP_PREFIX));
            // The "" + prefix turns the numeric version code into a String, so the receiver reads
            // it as a string extra.
            intent.putExtra("app_version", "" + ApiUtils.getVersionCode(this, getPackageName()));
            intent.putExtra("user_agent", ApiUtils.getVoiceAssistUserAgent(NorteTraApplication.getContext()));
            intent.putExtra("track_log", track_str);

            this.sendBroadcast(intent, PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleActionTransferFeedBack(String param1, String param2) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_DUMP_CACHED_LOG);
            intent.setComponent(new ComponentName(PKG, "com.miui.nortetra.NortetraLogReceiver"));
            intent.setData(Uri.parse(SSP_PREFIX));
            this.sendBroadcast(intent, PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleActionTransferEnrollRaw(String param1, String param2) {
        Log.d(TAG, "transferEnrollRaw" + param1+param2);
        // The bean supplies the file path. If parsing yields null, getFilepath throws inside the
        // try, which leaves the list empty.
        NorteTraFileBean bean = BackupFilesMgr.getInstance().parseObject(param1);
        ArrayList<String> raw_list_new = new ArrayList<>();
        try {
            // The JSON is parsed again from the raw text so all original fields are kept and
            // fileUri is added beside them. Text that is not valid JSON raises JSONException,
            // which the catch handles.
            JSONObject jsonObject = new JSONObject(param1);
            String path = bean.getFilepath();
            File file = new File(path);
            // If the file does not exist, no entry is added.
            if (file.exists()) {
                // FileProvider needs this authority to match a declared provider. A file outside
                // that provider's configured paths makes getUriForFile throw
                // IllegalArgumentException, and the catch handles it.
                String authority = getPackageName() + ".fileprovider";
                Uri fileUri = FileProvider.getUriForFile(SyncIntentService.this, authority, file);
                jsonObject.put("fileUri", fileUri.toString());
                // Without this grant the receiving package cannot open the content URI. The grant
                // is made before the URI is queued for sending.
                grantUriPermission(PKG, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The list holds at most one entry, the descriptor with its fileUri.
                raw_list_new.add(jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The broadcast is sent even when the list is empty, so the receiver always gets a reply
        // for the request.
        Intent intent = new Intent();
        intent.setAction(ACTION_TRANSFER_ENROLL_RAW);
        intent.setComponent(new ComponentName(PKG, CLS));
        intent.setData(Uri.parse(SSP_PREFIX));
        intent.putExtra("app_version", "" + ApiUtils.getVersionCode(this, getPackageName()));
        intent.putExtra("user_agent", ApiUtils.getVoiceAssistUserAgent(NorteTraApplication.getContext()));
        intent.putStringArrayListExtra("enroll_raw_list", raw_list_new);
        this.sendBroadcast(intent, PERMISSION);
    }

    private void handleActionTransferCaptureRaw(String param1, String param2) {
        Log.d(TAG, "transferCaptureRaw" + param1+param2);
        NorteTraFileBean bean = BackupFilesMgr.getInstance().parseObject(param1);
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(param1);
            // Same steps as the enroll handler. Only the action and the list extra key differ.
            String path = bean.getFilepath();
            File file = new File(path);
            if (file.exists()) {
                String authority = getPackageName() + ".fileprovider";
                Uri fileUri = FileProvider.getUriForFile(SyncIntentService.this, authority, file);
                jsonObject.put("fileUri", fileUri.toString());
                grantUriPermission(PKG, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                stringArrayList.add(jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_TRANSFER_CAPTURE_RAW);
        intent.setComponent(new ComponentName(PKG, CLS));
        intent.setData(Uri.parse(SSP_PREFIX));
        intent.putExtra("app_version", "" + ApiUtils.getVersionCode(this, getPackageName()));
        intent.putExtra("user_agent", ApiUtils.getVoiceAssistUserAgent(NorteTraApplication.getContext()));
        // Empty when the file is missing or any step above failed.
        intent.putStringArrayListExtra("capture_sound_trigger", stringArrayList);
        this.sendBroadcast(intent, PERMISSION);
    }

    private void handleActionAutomatedTestEnrollUpgrade(String param1, String param2) {

        try {
            // Posting returns at once, so this intent counts as handled while the task keeps
            // running on the work thread.
            ThreadUtil.postOnWorkThread(new Runnable() {
                @Override public void run() {
                    // Any running task is stopped first, so the test run always starts fresh. The
                    // value 180000L is passed on unchanged.
                    EnrollUpgradeManager.getInstance().stopTask();
                    EnrollUpgradeManager.getInstance().startTaskForTest(getApplicationContext(), 180000L);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
