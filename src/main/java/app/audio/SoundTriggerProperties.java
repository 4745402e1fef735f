/*
 * Reads the device's sound-trigger system properties once, when the class is first used, and
 * exposes them as static feature checks. Two static blocks fill the fields in textual order, and
 * the getters answer from these cached values, so a property changed later at runtime is not seen.
 * Record type and wakeup word are kept as raw ints, with -1 meaning unset, and the checks decode
 * bits from them. isHighRecordLevel derives from getRecordType, and getSupportLevel and
 * isNezhaPlatform combine it with the platform flag. Device checks compare Build.DEVICE against
 * fixed name sets.
 */
package app.audio;

import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import logging.Logger2;
import nortetra.core.AppEnvironment;

public abstract class SoundTriggerProperties {
    private static final boolean sva3Enabled;
    private static final boolean sva4Enabled;
    private static final boolean sva5Enabled;
    private static final boolean sva6Enabled;
    private static final boolean sva7Enabled;
    private static final boolean pangaeaEnabled;
    private static final boolean permianEnabled;
    private static final boolean xiaomiEventEnabled;
    private static final String soundTriggerVendor;
    private static final boolean lowPowerEnabled;
    private static final boolean sensitivityEnabled;
    private static final boolean mtkPangaeaEnabled;
    private static final boolean mtkVowEnabled;
    private static final boolean mtkSplitTrainingEnabled;
    private static final boolean mediatekPlatform;
    /**
     * Unset integer properties default to -1, and every decoder below tests for -1 before looking
     * at any bits.
     */
    private static int wakeupWord;
    private static int snr;
    private static int snrEnable;
    private static int recordType;
    private static String hardwareName;
    private static final Set turnerDevices;
    private static final Set jinghuDevices;
    private static final Set haotianDevices;
    private static final Set nezhaDevices;

    static {
        sva3Enabled = getIntProperty("ro.vendor.audio.soundtrigger.sva-3.0", 0) == 1;
        sva4Enabled = getIntProperty("ro.vendor.audio.soundtrigger.sva-4.0", 0) == 1;
        sva5Enabled = getIntProperty("ro.vendor.audio.soundtrigger.sva-5.0", 0) == 1;
        sva6Enabled = getIntProperty("ro.vendor.audio.soundtrigger.sva-6.0", 0) == 1;
        sva7Enabled = getIntProperty("ro.vendor.audio.soundtrigger.sva-7.0", 0) == 1;
        // This only logs; the flag keeps its property value even below API 31.
        if (sva6Enabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Logger2.error("SystemPropertyUtils", "SVA6 不能用于s版本以下！！！");
        }
    }

    static {
        boolean splitTraining = false;
        pangaeaEnabled = getIntProperty("ro.vendor.audio.soundtrigger.pangaea", 0) == 1;
        permianEnabled = getIntProperty("ro.vendor.audio.soundtrigger.permian", 0) == 1;
        xiaomiEventEnabled = getIntProperty("ro.vendor.audio.soundtrigger.xiaomievent", 0) == 1;
        soundTriggerVendor = getProperty("ro.vendor.audio.soundtrigger");
        lowPowerEnabled = getBooleanProperty("ro.vendor.audio.soundtrigger.lowpower", false);
        sensitivityEnabled = getBooleanProperty("ro.vendor.audio.soundtrigger.sensitivity", false);
        mtkPangaeaEnabled = getIntProperty("ro.vendor.audio.soundtrigger.mtk.pangaea", 0) == 1;
        mtkVowEnabled = getIntProperty("ro.vendor.audio.soundtrigger.mtk.vow", 0) == 1;
        if (getIntProperty("ro.vendor.audio.soundtrigger.mtk.split_training", 0) == 1) {
            splitTraining = true;
        }
        mtkSplitTrainingEnabled = splitTraining;
        // SystemProperties.get returns an empty string for an unset key, so this flag is true
        // whenever the property holds any value at all.
        mediatekPlatform = !getProperty("ro.vendor.mediatek.platform").isEmpty();
        wakeupWord = getIntProperty("ro.vendor.audio.soundtrigger.wakeupword", -1);
        snr = getIntProperty("ro.vendor.audio.soundtrigger.snr", -1);
        snrEnable = getIntProperty("ro.vendor.audio.soundtrigger.snr.enable", -1);
        recordType = getIntProperty("ro.vendor.audio.soundtrigger.support_record_type", -1);
        hardwareName = getProperty("ro.boot.hardware");
        Logger2.debug("SystemPropertyUtils", "IS_MEDIATEK_PLATFORM " + mediatekPlatform + ",sVENDOR_NAME:" + hardwareName);
        Logger2.debug("SystemPropertyUtils", "SUPPORT_WAKEUP_WORD " + wakeupWord);
        StringBuilder sb = new StringBuilder();
        sb.append("RECORD_TYPE ");
        sb.append(recordType);
        sb.append(" ,snr:");
        sb.append(snr);
        sb.append(",snrEnable:");
        sb.append(snrEnable);
        Logger2.debug("SystemPropertyUtils", sb.toString());
        // Names are matched by exact, case-sensitive contains against Build.DEVICE, and some names
        // appear in more than one set.
        turnerDevices = SetUtils.setOf("turner", "yili");
        jinghuDevices = new HashSet(ListUtils.listOf("jinghu"));
        haotianDevices = new HashSet<String>(Arrays.asList("haotian", "dada", "xuanyuan", "bixi", "ruyi", "muyu", "uke", "sheng", "onyx", "luming"));
        nezhaDevices = new HashSet<String>(Arrays.asList("nezha", "popsicle", "pudding", "pandora", "myron", "pixiu", "annibale", "yupei", "flute", "bixi", "luming", "onyx", "ruyi", "chenfeng", "uke", "aurora", "shennong", "houji", "goku", "manet", "zorn", "sheng", "vermeer", "ishtar", "nuwa", "fuxi", "babylon", "peridot", "shennong_t", "lhasa"));
    }

    public static boolean isTurnerDevice() {
        return turnerDevices.contains(Build.DEVICE);
    }

    public static String getProperty(String key) {
        return SystemProperties.get(key);
    }

    public static boolean getBooleanProperty(String key, boolean defaultValue) {
        return SystemProperties.getBoolean(key, defaultValue);
    }

    public static int getIntProperty(String key, int defaultValue) {
        return SystemProperties.getInt(key, defaultValue);
    }

    public static boolean isLowPowerEnabled() {
        return lowPowerEnabled;
    }

    public static boolean isMediatekPlatform() {
        return mediatekPlatform;
    }

    /**
     * Tests bit 8 only; 0x122 (290) gives (290 >> 8) & 1 = 1, so true. An unset value of -1 has
     * every bit set, which is why -1 is excluded first.
     */
    public static boolean isRecordTypeFlagSet() {
        int i = recordType;
        return i != -1 && ((i >> 8) & 1) == 1;
    }

    /**
     * Maps the raw value to 1, 2 or 4. Unset gives 1. The result is 4 only when both the low
     * nibble and the next nibble equal 2, so 0x22 (34) gives 4 while 0x12 (18) gives 2. Any set
     * value therefore yields at least 2.
     */
    public static int getRecordType() {
        int i = recordType;
        if (i == -1) {
            return 1;
        }
        return ((i & 15) == 2 && ((i >> 4) & 15) == 2) ? 4 : 2;
    }

    /**
     * Returns 0 whenever the record type property is set, because that makes isHighRecordLevel
     * true; only when it is unset can the platform flag produce 1.
     */
    public static int getSupportLevel() {
        return isHighRecordLevel() ? 0 : isMediatekPlatform() ? 1 : 0;
    }

    public static boolean isTablet() {
        return SystemProperties.get("ro.build.characteristics").contains("tablet");
    }

    /**
     * Settings.Secure.getInt without a default throws when the setting is absent, so a missing
     * setting or a failing context lookup ends in false; only a stored value of 1 gives true.
     */
    public static boolean isPowerCenterXiaoAiVoice() {
        int i;
        try {
            i = Settings.Secure.getInt(AppEnvironment.getContext().getContentResolver(), "power_center_xiaoai_voice");
        } catch (Exception e) {
            Logger2.error("SystemPropertyUtils", "get isPowerCenterXiaoAiVoice error");
            return false;
        }
        Logger2.info("SystemPropertyUtils", "PowerCenterXiaoAiVoice:" + i);
        return i == 1;
    }

    public static boolean isAsicPlatform() {
        // hardwareName comes from ro.boot.hardware and is an empty string when unset, which
        // matches neither prefix.
        return hardwareName.startsWith("O1_asic") || hardwareName.startsWith("xring_o3_asic");
    }

    public static boolean isNezhaPlatform() {
        // True for a listed device name, or on the vendor platform whenever the record type
        // property is set at all.
        return nezhaDevices.contains(Build.DEVICE) || (isMediatekPlatform() && isHighRecordLevel());
    }

    /**
     * Returns -1 when unset, otherwise 1 if bit 1 (mask 2) is set and 0 if not: 3 gives 3 & 2 = 2,
     * so 1, and 1 gives 0.
     */
    public static int getWakeupWordState() {
        int i = wakeupWord;
        if (i == -1) {
            return -1;
        }
        return hasBits(i, 2) ? 1 : 0;
    }

    public static boolean isWakeupWordEnabled() {
        // An unset property gives state -1, so this is false regardless of platform.
        return isMediatekPlatform() && getWakeupWordState() == 1;
    }

    public static boolean isHighRecordLevel() {
        // getRecordType returns 2 or 4 for any set value, so this is true exactly when the
        // property is not -1.
        return getRecordType() > 1;
    }

    /**
     * Any overlapping bit counts. Because the AND is compared with zero, a mask that reaches bit
     * 31 can give a negative result and read as false.
     */
    public static boolean hasBits(int value, int mask) {
        return (value & mask) > 0;
    }

    public static boolean isMtkPangaea() {
        return mtkPangaeaEnabled;
    }

    public static boolean isMtkVow() {
        return mtkVowEnabled;
    }

    public static boolean isSva3() {
        return sva3Enabled;
    }

    public static boolean isSva5() {
        return sva5Enabled;
    }

    public static boolean isSva6() {
        return sva6Enabled;
    }

    public static boolean isSva7() {
        return sva7Enabled;
    }

    public static boolean isPangaea() {
        return pangaeaEnabled;
    }

    public static boolean isPermian() {
        return permianEnabled;
    }

    public static boolean isXiaomiEvent() {
        return xiaomiEventEnabled;
    }

    public static boolean isJinghuDevice() {
        return jinghuDevices.contains(Build.DEVICE);
    }
}
