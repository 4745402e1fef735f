/*
 * Reads and writes wakeup settings in two stores. The app's default shared preferences serve the
 * generic get/put helpers, the mix engine versions, the upgrade info and
 * NotifierControlPreference. A named private file holds the wakeup switch, command id,
 * sensitivity, last enable time and the UDK entries. Writes use commit, so they block until
 * written and return whether the write succeeded. getLocalCommandId moves a keyphrase entry into
 * the command id key the first time it reads it, and NotifierControlPreference builds per-type key
 * names and stores its flags through the generic helpers.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.miui.nortetra.NorteTraSettings;

import app.ixnotec.StatsReport;
import nortetra.core.AppEnvironment;
import nortetra.core.CommandKeywords;
import logging.Logger2;

public abstract class PreferenceUtil {

  /**
   * Save string data into SharedPreferences
   *@param context context
   *@param key preferences key
   *@param value string value
   *@return saved result force to disk
   */
  public static boolean saveString(Context context, String key, String value) {
    // Same write to the default store as putString2.
    return getDefaultPreferences(context).edit().putString(key, value).commit();
  }

  /**
   * Save boolean data into SharedPreferences
   *@param context context
   *@param key preferences key
   *@param value boolean value
   *@return saved result force to disk
   */
  public static boolean saveBoolean(Context context, String key, boolean value) {
    return getDefaultPreferences(context).edit().putBoolean(key, value).commit();
  }

  /**
   * Save upgrade info into SharedPreferences
   *@param context context
   *@param key preferences key
   *@param upgradeInfo upgrade info
   */
  public static void saveUpgradeInfo(Context context, String key, Object upgradeInfo) {
    try {
      // Any failure in serialising or writing is swallowed, so callers get no sign that the info
      // was not stored.
      String infoJson = GsonUtils.gsonString(upgradeInfo);
      // The prefixed key keeps these entries apart from plain keys; queryEnrollUpgradeInfo reads
      // the same prefixed key.
      getDefaultPreferences(context).edit().putString(innerUpgradeKey(key), infoJson).commit();
    } catch (Exception ignore) {
    }
  }

  /**
   * record时间
   *@param context context
   */
  private static void saveLastEnableTime(Context context) {
    // Stored as the string from CommonUtil.getCurrentTime and returned unchanged by
    // getLastEnableTime.
    getNorteTraPreferences(context).edit()
        .putString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_LAST_ENABLE", CommonUtil.getCurrentTime())
        .commit();
  }

  /**
   * Save command Id of wakeup, including XATX(“Xiaoai Tongxue”)
   *@param context context
   *@param commandId such as XATX(“Xiaoai Tongxue”)
   */
  public static void saveCommandId(Context context, String commandId) {
    // Goes to the named file, under the key getLocalCommandId reads first.
    getNorteTraPreferences(context).edit()
        .putString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_COMMAND_ID", commandId).commit();
  }

  /**
   * Save wakeup sensitivity to preferences
   *@param context context
   *@param key preferences key, not used
   *@param value int value
   */
  public static void saveSensitivity(Context context, String key, int value) {
    // The key parameter is ignored; every call writes one fixed key, so all callers share one
    // sensitivity value.
    getNorteTraPreferences(context).edit()
        .putInt("com.miui.nortetra.PREF_KEY_NORTETRA_SENSITIVITY", value).commit();
  }

  /**
   * Save UDK verify accuracy
   *@param context context
   *@param udkAccuracy udk accuracy
   *
   */
  public static void saveUdkAccuracy(Context context, String udkAccuracy) {
    // Kept as a string; getUdkAccuracy returns "0.0f" when nothing was saved.
    getNorteTraPreferences(context).edit()
        .putString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_UDK_ACCURACY", udkAccuracy).commit();
  }

  /**
   * Save UDK enroll result
   *@param context context
   *@param enrolled enroll result
   */
  public static void saveUdkEnrolled(Context context, boolean enrolled) {
    getNorteTraPreferences(context).edit()
        .putBoolean("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_UDK_ENROLLED", enrolled).commit();
  }

  /**
   * Save UDK keyphrase
   *@param context context
   *@param udkKeyphrase udk keyphrase
   */
  public static void saveUdkKeyphrase(Context context, String udkKeyphrase) {
    getNorteTraPreferences(context).edit()
        .putString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_UDK_KEYPHRASE", udkKeyphrase).commit();
  }

  /**
   * Set wakeup switch
   *@param context context
   *@param commandId command id, such as XATX
   *@param enable switch
   */
  public static void setNorteTraEnabled(Context context, String commandId, boolean enable) {
    // The switch is written to the named file first, then mirrored through NorteTraSettings so
    // both hold the same state.
    getNorteTraPreferences(context).edit()
        .putBoolean("com.miui.nortetra.PREF_KEY_NORTETRA_ENABLED", enable).commit();
    NorteTraSettings.setNorteTraEnabled(context, enable);
    Logger2.debug(
        "PreferenceUtil",
        "The status of " + commandId + " switch is " + (enable ? "on" : "off")
    );
    // Only enabling records the time and command id; disabling leaves the last values, so
    // getLastEnableTime still gives the previous enable time.
    if (enable) {
      saveLastEnableTime(context);
      saveCommandId(context, commandId);
    }
  }

  /**
   * Clear all of the key and value of preferences file
   *@param context context
   */
  public static void clearPreferences(Context context) {
    // A null context only logs and returns, without throwing.
    if (context == null) {
      Logger2.error("PreferenceUtil", "context == null");
      return;
    }
    // Clears the named file only; default-store entries such as upgrade info and mix engine
    // versions survive.
    getNorteTraPreferences(context).edit().clear().commit();
  }

  /**
   * getBoolean()
   *@param context context
   *@param key preferences key
   *@return boolean value
   */
  public static boolean getBoolean2(Context context, String key) {
    // A missing key gives false.
    return getDefaultPreferences(context).getBoolean(key, false);
  }

  /**
   * get方法 of SharedPreference
   *@param context context
   *@return SharedPreference
   */
  private static SharedPreferences getDefaultPreferences(Context context) {
    // The androidx PreferenceManager default file for the context's package.
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Get int data from SharedPreferences
   *@param context context
   *@param key preferences key
   *@return int data
   */
  public static int getInt2(Context context, String key) {
    // A missing key gives 0.
    return getDefaultPreferences(context).getInt(key, 0);
  }

  /**
   * Get record time from preference file
   *@param context context
   *@return record time
   */
  public static String getLastEnableTime(Context context) {
    // Empty string when no enable has been recorded.
    return getNorteTraPreferences(context).getString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_LAST_ENABLE", "");
  }

  /**
   * Get current local command id, including “XATX”(Xiaoai Tongxue)
   *@param context context
   *@return local command id，such as “XATX”(Xiaoai Tongxue)
   */
  public static String getLocalCommandId(Context context) {
    // Opens the same named file as getNorteTraPreferences.
    SharedPreferences sharedPreferences = context.getApplicationContext()
        .getSharedPreferences("com.miui.nortetra.PREF_NORTETRA", Context.MODE_PRIVATE);
    String currentCommandId = sharedPreferences
        .getString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_COMMAND_ID", null);

    // Normal case: a stored command id is returned as it is.
    if (!TextUtils.isEmpty(currentCommandId)) {
      return currentCommandId;
    }
    // Fallback: the id may instead sit under the keyphrase key of the same file.
    currentCommandId = sharedPreferences
        .getString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_KEYPHRASE", null);

    // Neither key is set: "XATX" is returned without being written, so this branch runs again on
    // every call until an id is saved.
    if (TextUtils.isEmpty(currentCommandId)) {
      currentCommandId = "XATX";
    } else {
      Logger2.warn("PreferenceUtil",
              "getLocalCommandId current id is not enrolled " + currentCommandId);
      // Copies the fallback into the command id key. Example: command id key empty and keyphrase
      // key "UDK" gives "UDK" saved as command id, keyphrase key removed and "UDK" returned.
      saveCommandId(context, currentCommandId);
      // Removing the old key makes later calls take the first branch; apply writes in the
      // background, unlike the commit in saveCommandId.
      sharedPreferences.edit()
              .remove("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_KEYPHRASE").apply();
    }
    return currentCommandId;
  }

  /**
   * Get LONG data from SharedPreferences
   *@param context context
   *@param key preferences key
   *@return long data
   */
  public static long getLong2(Context context, String key) {
    // A missing key gives 0.
    return getDefaultPreferences(context).getLong(key, 0L);
  }

  /**
   * Get mix engine version of a command id from SharedPreferences
   *@param context context
   *@param commandId command id
   *@return mix engine version
   */
  public static String getMixEngineVersion(Context context, String commandId) {
    // The key is the lower-cased command id plus a suffix, e.g. "XATX" gives
    // "xatx_mixEngineVersion"; a missing entry gives "defaultMixEngineVersion", and a null
    // commandId throws NullPointerException.
    return getString2(context,
        commandId.toLowerCase() + "_mixEngineVersion",
        "defaultMixEngineVersion");
  }

  /**
   * getNotifierControlPreference
   *@param commandId command id
   *@return NotifierControlPreference
   */
  public static NotifierControlPreference getNotifierControlPreference(String commandId) {
    // TextUtils.equals accepts null, so a null or unknown id reaches the last branch and gets
    // null; callers must check for it.
    if (TextUtils.equals(commandId, "XATX")) {
      return NotifierControlPreference.forXatx();
    } else if (TextUtils.equals(commandId, "UDK")) {
      return NotifierControlPreference.forUdk();
    } else {
      Logger2.error("PreferenceUtil", "getNotifierControlPreference: can't find NotifierControlPreference");
      return null;
    }
  }

  /**
   * Get current wakeup keyphrase, such as “XATX”(“小爱同学”)
   *@param context context
   *@return current wakeup keyphrase
   */
  public static String getWakeupKeyphrase(Context context) {
    String localCommandId = getLocalCommandId(context);
    // "XATX" maps to a fixed keyphrase; every other id, including "UDK", uses the stored UDK
    // keyphrase.
    if (TextUtils.equals(localCommandId, "XATX")) {
      return "XIAOAITONGXUE";
    }
    // getLocalCommandId can itself write to the named file, so this getter may have that side
    // effect.
    return PreferenceUtil.getUdkKeyphrase(context);
  }

  /**
   * Get wakeup sensitivity
   *@param context context
   *@param key preferences key, not used
   *@return int value
   */
  public static int getSensitivity(Context context, String key) {
    // The key parameter is ignored; reads the same fixed key as saveSensitivity, 0 when never set.
    return getNorteTraPreferences(context).getInt("com.miui.nortetra.PREF_KEY_NORTETRA_SENSITIVITY", 0);
  }

  /**
   * Get preferences key of inner upgrade
   *@param key preferences key
   *@return preferences key of inner upgrade
   */
  private static String innerUpgradeKey(String key) {
    // e.g. "enroll" gives "InnerUpgrade_enroll".
    return "InnerUpgrade_" + key;
  }

  /**
   * Get SharedPreference of com.miui.nortetra.PREF_NORTETRA
   *@param context context
   *@return SharedPreference
   */
  private static SharedPreferences getNorteTraPreferences(Context context) {
    // The named private file shared by the wakeup switch, command id, sensitivity, last enable
    // time and UDK entries.
    return context.getApplicationContext()
        .getSharedPreferences("com.miui.nortetra.PREF_NORTETRA", Context.MODE_PRIVATE);
  }

  /**
   * Get STRING data from SharedPreferences
   * @param context context
   * @param key preferences key
   * @param value default preferences string
   * @return value
   */
  public static String getString2(Context context, String key, String value) {
    // value is returned when the key is missing.
    return getDefaultPreferences(context).getString(key, value);
  }

  /**
   * getBooleanWithDefault()
   *@param context context
   *@param key preferences key
   *@param b default preferences boolean value
   *@return value
   */
  public static boolean getBooleanWithDefault(Context context, String  key, boolean b) {
    return getDefaultPreferences(context).getBoolean(key, b);
  }

  /**
   * Save boolean
   *@param context context
   *@param key preferences key
   *@param value value
   *@return saved result force to disk
   */
  public static boolean putBoolean2(Context context, String key, boolean value) {
    // Same write as saveBoolean.
    return getDefaultPreferences(context).edit().putBoolean(key, value).commit();
  }

  /**
   * Save int
   *@param context context
   *@param key preferences key
   *@param value value
   *@return saved result force to disk
   */
  public static boolean putInt2(Context context, String key, int value) {
    return getDefaultPreferences(context).edit().putInt(key, value).commit();
  }

  /**
   * Save long
   *@param context context
   *@param key preferences key
   *@param value value
   *@return saved result force to disk
   */
  public static boolean putLong2(Context context, String key, long value) {
    return getDefaultPreferences(context).edit().putLong(key, value).commit();
  }

  /**
   * Save string
   *@param context context
   *@param key preferences key
   *@param value value
   *@return saved result force to disk
   */
  public static boolean putString2(Context context, String key, String value) {
    return getDefaultPreferences(context).edit().putString(key, value).commit();
  }

  /**
   * Query upgrade into of enroll result in preference file
   *@param context context
   *@param key preferences key
   *@return StatsReport
   */
  public static StatsReport queryEnrollUpgradeInfo(Context context, String key) {
    // A missing entry gives an empty string, which is passed on to GsonUtils.gsonToObject.
    String infoJson = getDefaultPreferences(context).getString(innerUpgradeKey(key), "");
    StatsReport upgradeInfo = null;
    try {
      upgradeInfo = (StatsReport) GsonUtils.gsonToObject(infoJson, StatsReport.class);
    } catch (Exception e) {
      // A parse failure is logged and then handled like a missing entry.
      Logger2.exception("PreferenceUtil", "queryEnrollUpgradeInfo failed", e);
    }
    // Never returns null: no entry or a failed parse gives a new StatsReport.
    if (upgradeInfo == null) {
      upgradeInfo = new StatsReport();
    }
    return upgradeInfo;
  }

  /**
   * Get UDK verify accuracy from preferences
   *@param context context
   *@return UDK verify accuracy
   */
  public static String getUdkAccuracy(Context context) {
    return getNorteTraPreferences(context).getString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_UDK_ACCURACY", "0.0f");
  }

  /**
   * Get UDK enroll result from preferences
   *@param context context
   *@return enroll result
   */
  public static boolean isUdkEnrolled(Context context) {
    // false until saveUdkEnrolled(context, true) has run.
    return getNorteTraPreferences(context).getBoolean("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_UDK_ENROLLED", false);
  }

  /**
   * Get UDK keyphrase from preferences
   *@param context context
   *@return UDK keyphrase
   */
  public static String getUdkKeyphrase(Context context) {
    // Without a saved UDK keyphrase, the default is CommandKeywords' keyword for "XATX".
    return getNorteTraPreferences(context).getString("com.miui.nortetra.PREF_KEY_VOICE_TRIGGER_UDK_KEYPHRASE", CommandKeywords.getKeyword("XATX"));
  }

  /**
   * Get wakeup switch from preferences
   *@param context context
   *@return wakeup switch
   */
  public static boolean isNorteTraEnabled(Context context) {
    // false until setNorteTraEnabled writes true.
    return getNorteTraPreferences(context).getBoolean("com.miui.nortetra.PREF_KEY_NORTETRA_ENABLED", false);
  }

  /**
   * Register listener for SharePreference
   *@param context context
   *@param listener OnSharedPreferenceChangeListener
   */
  public static void registerPrefListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
    // Listens only to the default store, so changes in the named file, such as the wakeup switch,
    // are not reported. The platform holds these listeners weakly, so the caller must keep a
    // strong reference.
    getDefaultPreferences(context).registerOnSharedPreferenceChangeListener(listener);
  }

  /**
   * set MixEngine version to preference file
   *@param context context
   *@param commandId command id
   *@param mixEngineVersion mix engine version
   */
  public static void setMixEngineVersion(Context context, String commandId, String mixEngineVersion) {
    // Writes the key that getMixEngineVersion reads.
    saveString(context, commandId.toLowerCase() + "_mixEngineVersion",
            mixEngineVersion);
  }

  /**
   * NotifierControlPreference
   */
  public static class NotifierControlPreference {
    /**
     * Key names for one command type, each a fixed prefix plus the type, all kept in the default
     * store.
     */
    private final String settingOpenedKey;
    private final String upgradeCodeKey;
    private final String upgradeProgressDialogKey;
    private final String pushOrPopKey;
    private final String beforeOtaKey;

    /**
     * Private so instances come only from of, which allows just "UDK" and "XATX"; "UDK" gives keys
     * such as "isSettingOpened_UDK" and "upgrade_code_UDK".
     */
    private NotifierControlPreference(String type) {
      this.settingOpenedKey = "isSettingOpened_" + type;
      this.upgradeCodeKey = "upgrade_code_" + type;
      this.upgradeProgressDialogKey = "isUpgradeProgressDialogOpened_" + type;
      this.pushOrPopKey = "isPushOrPopShowUser_" + type;
      this.beforeOtaKey = "isBeforeOTANorteTraEnable_" + type;
    }

    public static NotifierControlPreference forUdk() {
      return NotifierControlPreference.of("UDK");
    }

    public static NotifierControlPreference forXatx() {
      return NotifierControlPreference.of("XATX");
    }

    /**
     * of
     *@param type type
     *@return NotifierControlPreference, null for an unknown type
     */
    public static NotifierControlPreference of(String type) {
      if (type != null) {
        // Case-sensitive match; "udk", any other string or null gives null.
        if ("UDK".equals(type) || "XATX".equals(type)) {
          return new NotifierControlPreference(type);
        }
      }
      return null;
    }

    /**
     * Determine whether wakeup was enabled before OTA
     *@return whether wakeup was enabled before OTA
     */
    public boolean isBeforeOtaNorteTraEnable() {
      // Every accessor uses AppEnvironment's context and the default store; a missing key reads as
      // false.
      return PreferenceUtil.getBoolean2(AppEnvironment.getContext(), this.beforeOtaKey);
    }

    /**
     * Determine whether pop window or push window has shown or not
     *@return whether pop window or push window has shown or not
     */
    public boolean isPushOrPopShown() {
      return PreferenceUtil.getBoolean2(AppEnvironment.getContext(), this.pushOrPopKey);
    }

    /**
     * Determine whether show background alert window of upgrade is showing or not
     *@return whether show background alert window of upgrade is showing or not
     */
    public boolean isUpgradeProgressDialogOpened() {
      return PreferenceUtil.getBoolean2(AppEnvironment.getContext(), this.upgradeProgressDialogKey);
    }

    /**
     * Set upgrade code to preferences
     *@param code upgrade code
     */
    public void setUpgradeCode(int code) {
      // Stored as an int through putInt2.
      PreferenceUtil.putInt2(AppEnvironment.getContext(), this.upgradeCodeKey, code);
    }

    /**
     * Set whether wakeup was enabled before OTA
     *@param enable whether wakeup was enabled before OTA
     */
    public void setBeforeOtaNorteTraEnable(boolean enable) {
      PreferenceUtil.putBoolean2(AppEnvironment.getContext(), this.beforeOtaKey, enable);
    }

    /**
     * Set the mark of upgrade progress dialog is showing
     */
    public void setUpgradeProgressDialogOpened() {
      // Always writes true.
      PreferenceUtil.putBoolean2(AppEnvironment.getContext(), this.upgradeProgressDialogKey, true);
    }

    /**
     * set whether pop window or push window has shown or not
     *@param show whether pop window or push window has shown or not
     */
    public void setPushOrPopShown(boolean show) {
      PreferenceUtil.putBoolean2(AppEnvironment.getContext(), this.pushOrPopKey, show);
    }
  }
}
