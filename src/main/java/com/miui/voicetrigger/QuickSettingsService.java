package com.miui.voicetrigger;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.text.TextUtils;
import android.util.Log;

import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.R;
import com.miui.nortetra.TrainingActivity;
import com.miui.voicetrigger.aidl.IWakeupBeanAidlInterface;
import com.miui.voicetrigger.xiaomiHub.VoicePrintSettingsActivity;
import com.miui.nortetra.xiaomiHub.XiaoMIVoicePrintSettings;

import java.lang.ref.WeakReference;

/**
 * QuickSettingsService represents the quick settings tile in the user's Android Quick Settings menu.
 * Once the service is added to the Quick Settings menu, it is toggled like other Android Quick Settings tiles.
 * <p>
 * If the tile is turned off, the Quick Settings menu displays an unlit icon with the name of the app.
 * <p>
 * If the tile is turned on, the Quick Settings menu displays a highlighted icon.
 * <p>
 * If the user has not enrolled yet, tapping the tile opens the {@link TrainingActivity}.
 */
@TargetApi(Build.VERSION_CODES.N)
@SuppressLint("Override")
public class QuickSettingsService extends TileService {

    // Service status strings
    private static final String SERVICE_STATUS_FLAG = "serviceStatus";

    // Shared preferences
    private static final String PREFERENCES_KEY = "com.miui.voicetrigger.android_quick_settings";

    // Logging config
    private static final String TAG = "NorteTra:TileService";

    private int mWakeupStatus;
    private Messenger mService;
    private boolean mBound;
    private MessengerHandler mServiceHandler;
    private Messenger mMsgMessenger;
    private boolean enrolled = false;

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceHandler = new MessengerHandler(this);
        mMsgMessenger = new Messenger(mServiceHandler);
        bindTriggerService();
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        unbindTriggerService();
        mServiceHandler.clear();
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Called by the Android system when the user adds the tile to his / her Quick Settings.
     */
    @Override
    public void onTileAdded() {
        Log.d(TAG, "Tile added");
    }

    /**
     * Called when the Quick Settings menu first becomes visible, which is when the tile
     * starts listening for the user's touch.
     */
    @Override
    public void onStartListening() {
        Log.d(TAG, "Start listening");
        Tile tile = getQsTile();
        tile.setLabel(getResources().getString(R.string.app_name));
        sendToTriggerService(5, 0, 0, null);
        sendToTriggerService(1001, 0, 0, null);
    }

    /**
     * Request tile change
     */
    private void requestChange(boolean newStatus) {
        Tile tile = getQsTile();
        int currentState = tile.getState();
        if (currentState == Tile.STATE_UNAVAILABLE) {
            Log.e(TAG, "changeTile failed Tile.STATE_UNAVAILABLE");
            return;
        }
        changeTile(newStatus);
    }

    private void setTileUnAvailable(boolean isUnAvailable) {
        Tile tile = getQsTile();
        if (isUnAvailable) {
            tile.setState(Tile.STATE_UNAVAILABLE);
            tile.updateTile();
            return;
        }
        changeTile(getServiceStatus());
    }

    /**
     * Called when the user taps the Voice Trigger quick settings tile. Opens the training screen
     * if not enrolled, the settings screen if a reminder has to be shown, and otherwise toggles the tile.
     */
    @Override
    public void onClick() {
        Log.d(TAG, "Tile tapped");
        if (isEnrolled()) {
            boolean needRemind =  XiaoMIVoicePrintSettings.needShowDialog(this);
            if (!getServiceStatus() && needRemind) {
                Intent intent = new Intent(this, VoicePrintSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_start_func", "func_voice_wakeup_turn_on");
                startActivityAndCollapse(intent);
            } else {
                updateTile();
            }
        } else {
            final Intent intent = new Intent(this, TrainingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityAndCollapse(intent);
        }
    }

    /**
     * Called when the Quick Settings menu is dismissed, which is when the tile stops listening for
     * a tap from the user.
     */
    @Override
    public void onStopListening() {
        Log.d(TAG, "Stop Listening");
    }

    /**
     * Called by the Android system when the user removes the tile from his / her Quick Settings.
     */
    @Override
    public void onTileRemoved() {
        Log.d(TAG, "Tile removed");
    }

    /**
     * Flips the stored service status, updates the tile and starts or stops recognition accordingly.
     */
    private void updateTile() {
        boolean requestedStatus = updateServiceStatus();
        changeTile(requestedStatus);
        if (requestedStatus) {
            NorteTraService.sendEnableIntent(this);
        } else {
            NorteTraService.sendDisableIntent(this);
        }
    }

    /**
     * Sets the tile look to the given status and stores that status
     */
    private void changeTile(boolean newStatus) {
        int newTileState;
        Icon newTileIcon;
        Tile tile = getQsTile();
        if (newStatus) {
            newTileIcon = Icon.createWithResource(getApplicationContext(), R.drawable.tile_able);
            newTileState = Tile.STATE_ACTIVE;
        } else {
            newTileIcon = Icon.createWithResource(getApplicationContext(), R.drawable.tile_unable);
            newTileState = Tile.STATE_INACTIVE;
        }

        // Change tile look
        setServiceStatus(newStatus);
        tile.setIcon(newTileIcon);
        tile.setState(newTileState);
        tile.updateTile();
    }

    /**
     * Flip service running status in SharedPreferences
     */
    private boolean updateServiceStatus() {
        SharedPreferences preferences = getApplicationContext()
                .getSharedPreferences(PREFERENCES_KEY, MODE_PRIVATE);
        boolean status = preferences.getBoolean(SERVICE_STATUS_FLAG, false);
        status = !status;
        preferences.edit().putBoolean(SERVICE_STATUS_FLAG, status).apply();
        return status;
    }

    private boolean setServiceStatus(boolean status) {
        // Store the given service status
        SharedPreferences preferences = getApplicationContext()
                .getSharedPreferences(PREFERENCES_KEY, MODE_PRIVATE);
        preferences.edit().putBoolean(SERVICE_STATUS_FLAG, status).apply();
        return status;
    }

    /**
     * Retrieve current service running status from SharedPreferences. Sets it to
     * false (no) if it isn't saved.
     */
    private boolean getServiceStatus() {
        return getApplicationContext()
                .getSharedPreferences(PREFERENCES_KEY, MODE_PRIVATE)
                .getBoolean(SERVICE_STATUS_FLAG, false);
    }

    private void bindTriggerService() {
        if (mService == null) {
            Intent intent = new Intent(this, NorteTraService.class);
            startService(intent);
            intent.putExtra("command_id", "XATX");
            mBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(TAG, "onServiceConnected");
            IWakeupBeanAidlInterface voiceBinder = IWakeupBeanAidlInterface.Stub.asInterface(service);
            try {
                IBinder WakeupBeanBinder = voiceBinder.getWakeupBean("XATX");
                mService = new Messenger(WakeupBeanBinder);
                sendToTriggerService(1, 0, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.e(TAG, "onServiceDisconnected");
            mService = null;
        }
    };

    private void unbindTriggerService() {
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        mService = null;
    }

    private void sendToTriggerService(int msgType, int arg1, int arg2, Object obj) {
        if (mService == null) {
            return;
        }
        android.os.Message msg = android.os.Message.obtain(null, msgType, arg1, arg2, obj);
        msg.replyTo = mMsgMessenger;
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    static class MessengerHandler extends Handler {
        WeakReference<QuickSettingsService> weakReference;

        private MessengerHandler(QuickSettingsService service) {
            weakReference = new WeakReference<>(service);
        }

        private void clear() {
            Log.e(TAG, "messengerHandler clear");
            removeCallbacksAndMessages(null);
            weakReference.clear();
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            QuickSettingsService quickSettingsService = weakReference.get();
            switch (msg.what) {
                case 2:
                    Log.e(TAG, "registered");
                    quickSettingsService.sendToTriggerService(5, 0, 0, null);
                    quickSettingsService.sendToTriggerService(1001, 0, 0, null);
                    break;
                case 4:
                    Log.e(TAG, "unregistered");
                    break;
                case 6:
                    Log.w(TAG, "msg_get_status_reply : " + msg.arg1);
                    boolean requestedStatus = false;
                    boolean requestEnrolled = false;
                    boolean requestUnavailable = false;
                    quickSettingsService.mWakeupStatus = msg.arg1;
                    // 0: not enrolled, 1: enrolled but off, 2: enrolled and on, 3: enrolling
                    if (quickSettingsService.mWakeupStatus == 3) {
                        requestUnavailable = true;
                    } else if (quickSettingsService.mWakeupStatus == 0) {
                        requestedStatus = false;
                        requestEnrolled = false;
                    } else if (quickSettingsService.mWakeupStatus == 1) {
                        requestedStatus = false;
                        requestEnrolled = true;
                    } else if (quickSettingsService.mWakeupStatus == 2) {
                        requestedStatus = true;
                        requestEnrolled = true;
                    }
                    quickSettingsService.setTileUnAvailable(requestUnavailable);
                    quickSettingsService.requestChange(requestedStatus);
                    quickSettingsService.setEnrolled(requestEnrolled);
                    break;
                case 1002:
                    Bundle data = (Bundle) msg.obj;
                    String keyphrase = data.getString("keyphrase", "null");
                    Log.i(TAG, "msg_get_keyphrase: " + keyphrase);
                    if (TextUtils.equals(keyphrase, "XATX")) {
                        boolean isEnrolled = data.getBoolean("XATX", false);
                        quickSettingsService.setEnrolled(isEnrolled);
                    } else if (TextUtils.equals(keyphrase, "UDK")) {
                        boolean isEnrolled = data.getBoolean("UDK", false);
                        quickSettingsService.setEnrolled(isEnrolled);
                    } else {
                        quickSettingsService.setEnrolled(false);
                    }
                    break;
            }
        }
    }
}
