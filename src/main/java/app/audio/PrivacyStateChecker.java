/*
 * Static checks and requests for the privacy state that gates voice wakeup. It covers runtime
 * permissions for recording, notifications and Bluetooth, and RECORD_AUDIO for this package and
 * for the voice-assist package. It also reads an incognito flag and device provisioning from
 * secure settings, and tests whether the process runs as user 0. The wakeup path calls
 * interceptOnL2Wakeup, which combines the recording checks with the incognito check and then
 * either stops all wakeup or restarts it. The UI side opens system permission and settings pages,
 * and the only shared state is permissionCheckEnabled, written by setPermissionCheckEnabled and
 * read by isSystemUserCheckEnabled.
 */
package app.audio;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import nortetra.core.AppEnvironment;
import logging.Logger2;

public abstract class PrivacyStateChecker {
  /**
   * Starts as true, so isSystemUserCheckEnabled depends only on the user id until
   * setPermissionCheckEnabled(false) is called.
   */
  private static boolean permissionCheckEnabled = true;

  /**
   * request bluetooth permissions
   * @param context context
   * @return always true
   */
  public static boolean requestBluetoothPermissions(Context context) {
    // Below API 31 hasBluetoothPermissions always returns false, so there every call asks again
    // for the three Bluetooth permissions; the context must be an Activity because
    // ensureBluetoothPermissions casts it.
    if (!hasBluetoothPermissions(context)) {
      ensureBluetoothPermissions(context);
    }
    // The grant result arrives later in the activity's permission callback, so this true says
    // nothing about whether the permissions were granted.
    return true;
  }

  /**
   * request permissions for voice trigger
   * @param activity activity
   */
  public static void requestAudioPermissions(Activity activity) {
    // Collects only permissions not yet granted, so the dialog never asks again for ones already
    // held.
    List mNeedReqPermission = new ArrayList();
    if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO")
        != PackageManager.PERMISSION_GRANTED) {
      mNeedReqPermission.add("android.permission.RECORD_AUDIO");
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is checked only there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS);
      if (result != PackageManager.PERMISSION_GRANTED) {
        mNeedReqPermission.add(Manifest.permission.POST_NOTIFICATIONS);
      }
    }
    // Skips the request entirely when every permission is already held.
    if (mNeedReqPermission.size() == 0) {
      return;
    }
    Logger2.info("PermissionsUtils", "request permissions " + mNeedReqPermission);
    // Request code 0 identifies this request in the activity's onRequestPermissionsResult.
    ActivityCompat.requestPermissions(activity, (String[]) mNeedReqPermission.toArray(new String[0]), 0);
  }

  /**
   * Check whether bluetooth permission on or not
   * @param context context
   * @return true if has bluetooth permission otherwise false
   */
  public static boolean hasBluetoothPermissions(Context context) {
    // The scan, advertise and connect runtime permissions exist only from API 31, so earlier
    // versions always report false here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      return false;
    }
    Logger2.warn("PermissionsUtils", "BlueWakeSDK version:" + Build.VERSION.SDK_INT + ", greater than 31");
    // All three must be granted; any one missing gives false.
    if (context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED
        || context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED
        || context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
      return false;
    }
    return true;
  }

  /**
   * Get user id of specific uid
   * @param uid uid
   * @return user id
   */
  public static int getUserId(int uid) {
    // UserHandle.getUserId is reached by reflection through ReflectUtils, which uses
    // getDeclaredMethod and setAccessible.
    try {
      Class[] paramsTypeList = new Class[]{int.class};
      Object[] params = new Object[]{uid};
      return (int) ReflectUtils.invokeStaticMethod(UserHandle.class, "getUserId", paramsTypeList, params);
    } catch (Exception ignore) {
      // Any failure maps to user 0, which isSystemUser then reads as the system user.
      return 0;
    }
  }

  /**
   * has bluetooth scan and advertise permissions
   * @param context context
   * @return result
   */
  public static boolean hasBluetoothScanAndAdvertise(Context context) {
    // Unlike hasBluetoothPermissions there is no API level guard, and BLUETOOTH_CONNECT is not
    // required.
    if (context.checkSelfPermission("android.permission.BLUETOOTH_SCAN")
        != PackageManager.PERMISSION_GRANTED
        || context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE)
        != PackageManager.PERMISSION_GRANTED) {
      return false;
    }
    return true;
  }

  /**
   * check If bluetooth adapter exists, check whether it is enabled or not
   * if not exist return true directly
   * @return result
   */
  public static boolean isBluetoothEnabled() {
    // getDefaultAdapter returns null on a device without Bluetooth.
    BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
    // A missing adapter counts as enabled, so a device without Bluetooth never fails this check.
    return blueAdapter == null || blueAdapter.isEnabled();
  }

  /**
   * check whether incognito mode is on or not
   * @param context context
   * @return result
   */
  public static boolean isIncognitoModeOn(Context context) {
    ContentResolver contentResolver = context.getContentResolver();
    // Only the exact value 1 counts as on; a missing setting reads as 0 and gives false.
    boolean incognitoModeOn = Settings.Secure.getInt(contentResolver, "key_invisible_mode_state", 0) == 1;
    Logger2.info("PermissionsUtils", "Current incognito mode:" + incognitoModeOn);
    return incognitoModeOn;
  }

  /**
   * stop all wakeup if recording permission is missing, restart wakeup if incognito mode is on
   * @param context context
   * @return true if the wakeup was intercepted, otherwise return false
   */
  public static boolean interceptOnL2Wakeup(Context context) {
    // Both this package and the voice-assist package must hold RECORD_AUDIO; missing either one
    // stops all wakeup through the service below.
    if (!hasNorteTraRecordPermission(context) || !hasVoiceAssistRecordPermission(context)) {
      Logger2.error("PermissionsUtils", "InterceptOnL2Wakeup ,No recording permission!");
      Intent intent = new Intent();
      // Explicit component so the stop action reaches that service by class name.
      intent.setClassName("com.miui.nortetra", "com.miui.nortetra.NorteTraService");
      intent.setAction("com.miui.nortetra.ACTION_STOP_ALL_WAKEUP");
      context.startService(intent);
      return true;
    } else if (isIncognitoModeOn(context)) {
      Logger2.error("PermissionsUtils", "InterceptOnL2Wakeup , isIncognitoMode !");
      try {
        // The proxy manager is reached by reflection: getInstance gives the instance, then
        // restartWakeup is called on it.
        Class<?> proxyMgrClass = Class.forName("com.miui.nortetra.wakeup.VoiceWakeupProxyMgr");
        Object wakeupInstance = proxyMgrClass.getMethod("getInstance").invoke(null);
        proxyMgrClass.getMethod("restartWakeup").invoke(wakeupInstance);
      } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        // Reflection failures are only logged; the method still returns true, so the wakeup counts
        // as intercepted even when no restart happened.
        Logger2.exception("PermissionsUtils", "restart qcom error", e);
      }
      return true;
    } else {
      // false means recording is allowed and incognito is off, so the caller may go on with the
      // wakeup.
      return false;
    }
  }

  /**
   * check whether recording is allowed or not
   * @param context context
   * @return result
   */
  public static boolean isRecordingAllowedNotIncognito(Context context) {
    // Same three conditions as interceptOnL2Wakeup, but it only reads state and never stops or
    // restarts wakeup.
    if (hasNorteTraRecordPermission(context)
        && hasVoiceAssistRecordPermission(context)
        && !isIncognitoModeOn(context)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Check whether the user has accepted the privacy terms, either in the voice-assist app or in
   * this app's own dialog
   * @return result
   */
  public static boolean isPrivacyAccepted() {
    Context context = AppEnvironment.getContext();
    return CtaStatusUtils.hasCtaStatus(context)
        || PreferenceUtil.getBooleanWithDefault(context, "voice_trigger_cta", false);
  }

  /**
   * Check Whether the system is initialized or not
   * @return result
   */
  public static boolean isDeviceProvisioned() {
    // Reads through AppEnvironment's context, not a caller's context.
    Context context = AppEnvironment.getContext();
    ContentResolver contentResolver = context.getContentResolver();
    // Any non-zero value counts as provisioned; a missing setting reads as 0 and gives false.
    return Settings.Secure.getInt(contentResolver,"device_provisioned", 0) != 0;
  }

  /**
   * Check whether the record permissions on or not
   * @param context context
   * @return true if recording permission on otherwise false
   */
  public static boolean hasRecordPermissions(Context context) {
    // Same pair of permission checks as interceptOnL2Wakeup, without the incognito condition.
    if (!hasNorteTraRecordPermission(context) || !hasVoiceAssistRecordPermission(context)) {
      return false;
    }
    return true;
  }

  /**
   * check whether the use is system user or not
   * @return result
   */
  public static boolean isSystemUser() {
    // Process.myUid is this process's uid; user 0 is the system user.
    int userId = getUserId(Process.myUid());
    Logger2.info("PermissionsUtils",
            "SecurityCenterHelper.isSystemUser:" + (userId == 0 ? "true" : "false")
    );
    return userId == 0;
  }

  /**
   * check whether the check flag is set and the current user is the system user
   * @return result
   */
  public static boolean isSystemUserCheckEnabled() {
    // Both conditions must hold; with the flag off this is false for every user.
    return permissionCheckEnabled && isSystemUser();
  }

  /**
   * check whether side kick record permission on
   * @param context context
   * @return result
   */
  public static boolean hasVoiceAssistRecordPermission(Context context) {
    PackageManager packageManager = context.getPackageManager();
    // PackageManager.checkPermission takes a package name, so it can check another package from
    // this process.
    boolean hasRecordPermission = packageManager
            .checkPermission("android.permission.RECORD_AUDIO", "com.miui.voiceassist")
            == PackageManager.PERMISSION_GRANTED;
    Logger2.info("PermissionsUtils",
            "Current VoiceAssist Record Permissions enable = " + hasRecordPermission
    );
    return hasRecordPermission;
  }

  /**
   * check whether voice trigger record permission on or not
   * @param context context
   * @return result
   */
  public static boolean hasNorteTraRecordPermission(Context context) {
    PackageManager packageManager = context.getPackageManager();
    // Uses the context's own package name, so the result is about this app.
    boolean hasRecordPermission = packageManager
            .checkPermission("android.permission.RECORD_AUDIO", context.getPackageName())
            == PackageManager.PERMISSION_GRANTED;
    Logger2.info("PermissionsUtils",
            "Current NorteTra Record Permissions enable:" + hasRecordPermission
    );
    return hasRecordPermission;
  }

  /**
   * launch request enable bluetooth activity
   * @param activity activity
   */
  public static void requestBluetoothEnable(Activity activity) {
    BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
    // No prompt when Bluetooth is absent or already on.
    if (blueAdapter != null && !blueAdapter.isEnabled()) {
      Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      // Request code 3 identifies the result in the activity's onActivityResult.
      activity.startActivityForResult(intent, 3);
    }
  }

  /**
   * request permissions of bluetooth
   * @param context context
   */
  public static void ensureBluetoothPermissions(Context context) {
    // The cast throws ClassCastException when context is not an Activity, such as an application
    // or service context; request code 1 tags the permission result.
    ActivityCompat.requestPermissions(
            ((Activity) context),
            new String[] {
                    "android.permission.BLUETOOTH_SCAN",
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
            },
            1
    );
  }

  /**
   * set permission enabled flag
   */
  public static void setPermissionCheckEnabled(boolean enabled) {
    // Read only by isSystemUserCheckEnabled.
    permissionCheckEnabled = enabled;
  }

  /**
   * open incognito mode settings
   * @param context context
   */
  public static void startIncognitoSettings(Context context) {
    Intent intent = new Intent("com.miui.securitycenter.action.INVISIBLE_SETTING");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * open permission page: 2 = incognito settings, 1 = voice assist, otherwise this app
   * @param context context
   * @param pType page type
   */
  public static void startPermissionDetail(Context context, byte pType) {
    // Example: pType 2 opens the incognito page, 1 opens the permission editor for the
    // voice-assist package, and 0 or any other value opens it for this package.
    if (pType == 2) {
      Logger2.info("PermissionsUtils", "startPermissionDetail: IncognitoMode");
      startIncognitoSettings(context);
    } else {
      String pkgName = context.getPackageName();
      if (pType == 1) {
        Logger2.info("PermissionsUtils", "startPermissionDetail: sideKick");
        pkgName = "com.miui.voiceassist";
      } else {
        Logger2.info("PermissionsUtils", "startPermissionDetail: norteTra");
      }
      Intent startIntent = new Intent("miui.intent.action.APP_PERM_EDITOR_PRIVATE");
      startIntent.putExtra("extra_pkgname", pkgName);
      // Limits the editor intent to the security-center package so only that package resolves it.
      startIntent.setPackage("com.miui.securitycenter");
      startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(startIntent);
    }
  }

  /**
   * start activity of permission detail
   *@param activity activity
   */
  public static void startNorteTraPermissionDetail(Activity activity) {
    // Same editor intent as startPermissionDetail with another type, but the package name comes
    // from AppEnvironment and the activity is started for a result with request code 1.
    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR_PRIVATE");
    intent.putExtra("extra_pkgname", AppEnvironment.getPackageName());
    intent.setPackage("com.miui.securitycenter");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivityForResult(intent, 1);
  }
}
