/*
 * Holds the data for one wakeup event as a mutable record. It covers l1 and l2 timings, scores,
 * engine and model versions, voiceprint results, the word and vendor details, before-and-after
 * mode settings, and the tip, pathway and exit details. Instances come only from create(), which
 * assigns a fresh wakeupId, or from copy(), which clones part of an existing record; both first
 * run the private constructor, which gives every field a default. After that, callers fill fields
 * through plain setters and read them back through getters, with no checks or derived values in
 * between.
 */
package com.miui.nortetra.data;

import app.audio.CommonUtil;

public class WakeupInfoBean {
    /**
     * The l1 start and end default to -1, so an unset timestamp differs from a measured 0;
     * l1WakeupTime defaults to 0 instead.
     */
    private long l1Start;
    private long l1End;
    private long l1WakeupTime;
    /**
     * The l1 scores default to -1.0 until a setter stores a real score.
     */
    private double l1VoicePrintScore;
    private double l1WakeupScore;
    /**
     * The l2 voiceprint and wakeup longs and doubles start at -1 and their version strings start
     * empty, so a stage that never reported can be told apart from one that did.
     */
    private long l2VoicePrintEnd;
    private String l2VoicePrintEngineVersion;
    private String l2VoicePrintModelVersion;
    private double l2VoicePrintScore;
    private long l2VoicePrintStart;
    private long l2WakeupAudioLength;
    private long l2WakeupEnd;
    private String l2WakeupEngineVersion;
    private String l2WakeupModelVersion;
    private long l2WakeupResultEnd;
    private long l2WakeupResultStart;
    private double l2WakeupScore;
    private long l2WakeupStart;
    /**
     * Unlike the other l2 longs, l2WakeupTime defaults to 0 rather than -1, so a check for -1 will
     * not detect that it is unset.
     */
    private long l2WakeupTime;
    /**
     * create() fills this with a new UUID, and copy() passes the same value on, so an original and
     * its copy share one id.
     */
    private String wakeupId;
    /**
     * upgradeResult through from are all strings that start empty, and copy() does not carry them
     * over, so a copy has them empty again.
     */
    private String upgradeResult;
    /**
     * The duration is kept as text, not as a number; setDuration stores whatever string it is
     * given.
     */
    private String duration;

    private String exitType;
    private String keyValue;
    private String pathwayId;
    private String position;
    private String from;

    /**
     * Defaults to false and is not carried over by copy().
     */
    private boolean isFailGuide;

    private String wakeupType;
    private String wakeupWord;
    private String wakeupVendor;
    private String vendorVersion;
    private String audioMD5;
    /**
     * The origin and target fields form before-and-after pairs for the wakeup mode, scheme and
     * voiceprint mode; all six start empty, and copy() leaves them empty.
     */
    private String originWakeupMode;
    private String originScheme;
    private String originVoiceprintMode;
    private String targetWakeupMode;
    private String targetScheme;
    private String targetVoiceprintMode;

    private String tip;

    /**
     * The l1 status defaults to -1; setL1Status accepts any int without checking its range.
     */
    private int l1Status;
    private boolean l1CaptureAvailable;
    /**
     * voicePrintSwitchOn is the only boolean that defaults to true; all other booleans start
     * false.
     */
    private boolean voicePrintSwitchOn;
    /**
     * copy() copies l2VoicePrintPass from the source but always sets l2WakeupPass to false in the
     * new record.
     */
    private boolean l2VoicePrintPass;
    private boolean l2WakeupPass;
    private boolean screenOn;
    private String nortetraVersionCode;

    /**
     * The constructor is private, so within this class, objects are made only through create() and
     * copy(), and each starts from these defaults before anything else is set.
     */
    private WakeupInfoBean() {
        this.l2WakeupStart = -1L;
        this.l2WakeupEnd = -1L;
        this.l2WakeupResultStart = -1L;
        this.l2WakeupResultEnd = -1L;
        this.l2WakeupAudioLength = -1L;
        // The -1f float literal widens exactly to the double -1.0, so a comparison such as
        // getL2WakeupScore() == -1 is true on a fresh object.
        this.l2WakeupScore = -1f;
        this.l2WakeupEngineVersion = "";
        this.l2WakeupModelVersion = "";
        this.l2WakeupPass = false;

        this.l2VoicePrintStart = -1L;
        this.l2VoicePrintEnd = -1L;
        this.l2VoicePrintScore = -1f;
        this.l2VoicePrintEngineVersion = "";
        this.l2VoicePrintModelVersion = "";
        // Starts true, unlike the two pass flags below, which start false.
        this.voicePrintSwitchOn = true;
        this.l2VoicePrintPass = false;
        this.l2WakeupTime = 0L;

        this.l1Start = -1L;
        this.l1End = -1L;
        this.l1WakeupTime = 0L;
        this.l1CaptureAvailable = false;
        // l1Status uses -1 as its unset marker, like the l1 timestamps and scores.
        this.l1Status = -1;
        this.l1WakeupScore = -1f;
        this.l1VoicePrintScore = -1f;

        this.wakeupType = "";
        this.wakeupWord = "";
        this.wakeupVendor = "";
        this.vendorVersion = "";
        this.audioMD5 = "";
        this.wakeupId = "";
        this.screenOn = false;
        this.nortetraVersionCode = "";

        this.originWakeupMode = "";
        this.originScheme = "";
        this.originVoiceprintMode = "";

        this.targetWakeupMode = "";
        this.targetScheme = "";
        this.targetVoiceprintMode = "";

        this.upgradeResult = "";

        this.tip = "";
        this.isFailGuide = false;
        this.keyValue = "";
        this.from = "";
        this.pathwayId = "";
        this.position = "";
        this.duration = "";
        this.exitType = "";
    }

    /**
     * Use this factory for a new event: it runs the defaults and then sets only the id.
     */
    public static WakeupInfoBean create() {
        WakeupInfoBean wakeupInfoBean = new WakeupInfoBean();
        // The UUID comes from CommonUtil, and wakeupId is the only field that create() changes
        // from the defaults.
        wakeupInfoBean.setWakeupId(CommonUtil.generateUuid(false));
        return wakeupInfoBean;
    }

    // Copies the wakeup and voiceprint data only; l2WakeupPass is reset, the other fields keep their defaults.
    public WakeupInfoBean copy() {
        // Starting from the private constructor means that the fields not assigned below keep
        // their constructor defaults ("" or false) and are never null. This covers the origin and
        // target modes, upgradeResult, tip, isFailGuide, keyValue, from, pathwayId, position,
        // duration and exitType. The l1 fields, wakeup word, type, vendor, MD5, screen state and
        // version code are copied.
        WakeupInfoBean wakeupInfoBean = new WakeupInfoBean();
        wakeupInfoBean.l2WakeupStart = l2WakeupStart;
        wakeupInfoBean.l2WakeupEnd = l2WakeupEnd;
        wakeupInfoBean.l2WakeupResultStart = l2WakeupResultStart;
        wakeupInfoBean.l2WakeupResultEnd = l2WakeupResultEnd;
        wakeupInfoBean.l2WakeupAudioLength = l2WakeupAudioLength;
        wakeupInfoBean.l2WakeupScore = l2WakeupScore;
        // String fields are assigned by reference; since Java strings are immutable, later setter
        // calls on either object do not affect the other.
        wakeupInfoBean.l2WakeupEngineVersion = l2WakeupEngineVersion;
        wakeupInfoBean.l2WakeupModelVersion = l2WakeupModelVersion;
        // Whatever the source held, the copy's l2WakeupPass is false until setL2WakeupPass(true)
        // is called on it.
        wakeupInfoBean.l2WakeupPass = false;

        wakeupInfoBean.l2VoicePrintStart = l2VoicePrintStart;
        wakeupInfoBean.l2VoicePrintEnd = l2VoicePrintEnd;
        wakeupInfoBean.l2VoicePrintScore = l2VoicePrintScore;
        wakeupInfoBean.l2VoicePrintEngineVersion = l2VoicePrintEngineVersion;
        wakeupInfoBean.l2VoicePrintModelVersion = l2VoicePrintModelVersion;
        wakeupInfoBean.voicePrintSwitchOn = voicePrintSwitchOn;
        wakeupInfoBean.l2VoicePrintPass = l2VoicePrintPass;
        wakeupInfoBean.l2WakeupTime = l2WakeupTime;

        wakeupInfoBean.l1Start = l1Start;
        wakeupInfoBean.l1End = l1End;
        wakeupInfoBean.l1WakeupTime = l1WakeupTime;
        wakeupInfoBean.l1CaptureAvailable = l1CaptureAvailable;
        wakeupInfoBean.l1Status = l1Status;
        wakeupInfoBean.l1WakeupScore = l1WakeupScore;
        wakeupInfoBean.l1VoicePrintScore = l1VoicePrintScore;
        wakeupInfoBean.wakeupType = wakeupType;
        wakeupInfoBean.wakeupWord = wakeupWord;
        wakeupInfoBean.wakeupVendor = wakeupVendor;
        wakeupInfoBean.vendorVersion = vendorVersion;
        wakeupInfoBean.audioMD5 = audioMD5;
        // The id is copied rather than newly generated. For example, if the source's id is X, the
        // copy's getWakeupId() also returns X.
        wakeupInfoBean.wakeupId = wakeupId;
        wakeupInfoBean.screenOn = screenOn;
        wakeupInfoBean.nortetraVersionCode = nortetraVersionCode;
        return wakeupInfoBean;
    }

    /**
     * Each getter returns its field as stored. A string getter returns "" until its setter runs,
     * or null if a setter was given null.
     */
    public String getAudioMD5() {
        return audioMD5;
    }

    public String getDuration() {
        return duration;
    }

    public String getExitType() {
        return exitType;
    }

    public String getFrom() {
        return from;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public long getL1End() {
        return l1End;
    }

    public long getL1Start() {
        return l1Start;
    }

    public int getL1Status() {
        return l1Status;
    }

    /**
     * Returns -1.0 until setL1VoicePrintScore is called.
     */
    public double getL1VoicePrintScore() {
        return l1VoicePrintScore;
    }

    public double getL1WakeupScore() {
        return l1WakeupScore;
    }

    public long getL1WakeupTime() {
        return l1WakeupTime;
    }

    public long getL2VoicePrintEnd() {
        return l2VoicePrintEnd;
    }

    public String getL2VoicePrintEngineVersion() {
        return l2VoicePrintEngineVersion;
    }

    public String getL2VoicePrintModelVersion() {
        return l2VoicePrintModelVersion;
    }

    public double getL2VoicePrintScore() {
        return l2VoicePrintScore;
    }

    public long getL2VoicePrintStart() {
        return l2VoicePrintStart;
    }

    public long getL2WakeupAudioLength() {
        return l2WakeupAudioLength;
    }

    public long getL2WakeupEnd() {
        return l2WakeupEnd;
    }

    public String getL2WakeupEngineVersion() {
        return l2WakeupEngineVersion;
    }

    public String getL2WakeupModelVersion() {
        return l2WakeupModelVersion;
    }

    public long getL2WakeupResultEnd() {
        return l2WakeupResultEnd;
    }

    public long getL2WakeupResultStart() {
        return l2WakeupResultStart;
    }

    public double getL2WakeupScore() {
        return l2WakeupScore;
    }

    public long getL2WakeupStart() {
        return l2WakeupStart;
    }

    /**
     * Returns 0 on a fresh or copied-from-fresh object, not -1.
     */
    public long getL2WakeupTime() {
        return l2WakeupTime;
    }

    public String getOriginScheme() {
        return originScheme;
    }

    public String getOriginVoiceprintMode() {
        return originVoiceprintMode;
    }

    public String getOriginWakeupMode() {
        return originWakeupMode;
    }

    public String getPathwayId() {
        return pathwayId;
    }

    public String getPosition() {
        return position;
    }

    public String getTargetScheme() {
        return targetScheme;
    }

    public String getTargetVoiceprintMode() {
        return targetVoiceprintMode;
    }

    public String getTargetWakeupMode() {
        return targetWakeupMode;
    }

    public String getTip() {
        return tip;
    }

    public String getUpgradeResult() {
        return upgradeResult;
    }

    public String getVendorVersion() {
        return vendorVersion;
    }

    public String getNortetraVersionCode() {
        return nortetraVersionCode;
    }

    /**
     * After create() this is never empty, but setWakeupId can replace it with any value, including
     * an empty string or null.
     */
    public String getWakeupId() {
        return wakeupId;
    }

    public String getWakeupType() {
        return wakeupType;
    }

    public String getWakeupVendor() {
        return wakeupVendor;
    }

    public String getWakeupWord() {
        return wakeupWord;
    }

    /**
     * The getter keeps the field's is-prefix, which gives the doubled name isIsFailGuide; it pairs
     * with setIsFailGuide.
     */
    public boolean isIsFailGuide() {
        return isFailGuide;
    }

    public boolean isL1CaptureAvailable() {
        return l1CaptureAvailable;
    }

    public boolean isL2VoicePrintPass() {
        return l2VoicePrintPass;
    }

    /**
     * On any object returned by copy(), this is false until setL2WakeupPass is called.
     */
    public boolean isL2WakeupPass() {
        return l2WakeupPass;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public boolean isVoicePrintSwitchOn() {
        return voicePrintSwitchOn;
    }

    /**
     * Setters store their argument without any check, so null is accepted and replaces the ""
     * default.
     */
    public void setAudioMD5(String audioMD5) {
        this.audioMD5 = audioMD5;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * isFailGuide is not carried by copy(), so it must be set again on a copy if needed.
     */
    public void setIsFailGuide(boolean isFailGuide) {
        this.isFailGuide = isFailGuide;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setL1CaptureAvailable(boolean l1CaptureAvailable) {
        this.l1CaptureAvailable = l1CaptureAvailable;
    }

    public void setL1End(long l1End) {
        this.l1End = l1End;
    }

    public void setL1Start(long l1Start) {
        this.l1Start = l1Start;
    }

    /**
     * Any int is accepted; -1 is also the constructor's unset value, so storing -1 cannot be told
     * apart from never setting it.
     */
    public void setL1Status(int l1Status) {
        this.l1Status = l1Status;
    }

    public void setL1VoicePrintScore(double l1VoicePrintScore) {
        this.l1VoicePrintScore = l1VoicePrintScore;
    }

    public void setL1WakeupScore(double l1WakeupScore) {
        this.l1WakeupScore = l1WakeupScore;
    }

    public void setL1WakeupTime(long l1WakeupTime) {
        this.l1WakeupTime = l1WakeupTime;
    }

    public void setL2VoicePrintEnd(long l2VoicePrintEnd) {
        this.l2VoicePrintEnd = l2VoicePrintEnd;
    }

    public void setL2VoicePrintEngineVersion(String l2VoicePrintEngineVersion) {
        this.l2VoicePrintEngineVersion = l2VoicePrintEngineVersion;
    }

    public void setL2VoicePrintModelVersion(String l2VoicePrintModelVersion) {
        this.l2VoicePrintModelVersion = l2VoicePrintModelVersion;
    }

    public void setL2VoicePrintPass(boolean l2VoicePrintPass) {
        this.l2VoicePrintPass = l2VoicePrintPass;
    }

    public void setL2VoicePrintScore(double l2VoicePrintScore) {
        this.l2VoicePrintScore = l2VoicePrintScore;
    }

    public void setL2VoicePrintStart(long l2VoicePrintStart) {
        this.l2VoicePrintStart = l2VoicePrintStart;
    }

    public void setL2WakeupAudioLength(long l2WakeupAudioLength) {
        this.l2WakeupAudioLength = l2WakeupAudioLength;
    }

    public void setL2WakeupEnd(long l2WakeupEnd) {
        this.l2WakeupEnd = l2WakeupEnd;
    }

    public void setL2WakeupEngineVersion(String l2WakeupEngineVersion) {
        this.l2WakeupEngineVersion = l2WakeupEngineVersion;
    }

    public void setL2WakeupModelVersion(String l2WakeupModelVersion) {
        this.l2WakeupModelVersion = l2WakeupModelVersion;
    }

    /**
     * This is the only way to record an l2 wakeup pass after copy(), because copy() always clears
     * this flag.
     */
    public void setL2WakeupPass(boolean l2WakeupPass) {
        this.l2WakeupPass = l2WakeupPass;
    }

    public void setL2WakeupResultEnd(long l2WakeupResultEnd) {
        this.l2WakeupResultEnd = l2WakeupResultEnd;
    }

    public void setL2WakeupResultStart(long l2WakeupResultStart) {
        this.l2WakeupResultStart = l2WakeupResultStart;
    }

    /**
     * Storing -1.0 here makes the score look unset to any check against the constructor default.
     */
    public void setL2WakeupScore(double l2WakeupScore) {
        this.l2WakeupScore = l2WakeupScore;
    }

    public void setL2WakeupStart(long l2WakeupStart) {
        this.l2WakeupStart = l2WakeupStart;
    }

    public void setL2WakeupTime(long l2WakeupTime) {
        this.l2WakeupTime = l2WakeupTime;
    }

    public void setOriginScheme(String originScheme) {
        this.originScheme = originScheme;
    }

    public void setOriginVoiceprintMode(String originVoiceprintMode) {
        this.originVoiceprintMode = originVoiceprintMode;
    }

    public void setOriginWakeupMode(String originWakeupMode) {
        this.originWakeupMode = originWakeupMode;
    }

    public void setPathwayId(String pathwayId) {
        this.pathwayId = pathwayId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public void setTargetScheme(String targetScheme) {
        this.targetScheme = targetScheme;
    }

    public void setTargetVoiceprintMode(String targetVoiceprintMode) {
        this.targetVoiceprintMode = targetVoiceprintMode;
    }

    public void setTargetWakeupMode(String targetWakeupMode) {
        this.targetWakeupMode = targetWakeupMode;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUpgradeResult(String upgradeResult) {
        this.upgradeResult = upgradeResult;
    }

    public void setVendorVersion(String vendorVersion) {
        this.vendorVersion = vendorVersion;
    }

    /**
     * Switching this off does not change l2VoicePrintPass or the voiceprint scores; each field is
     * independent.
     */
    public void setVoicePrintSwitchOn(boolean voicePrintSwitchOn) {
        this.voicePrintSwitchOn = voicePrintSwitchOn;
    }

    public void setNortetraVersionCode(String nortetraVersionCode) {
        this.nortetraVersionCode = nortetraVersionCode;
    }

    /**
     * This overwrites the UUID that create() assigned; copy() then passes along whatever value is
     * stored here.
     */
    public void setWakeupId(String wakeupId) {
        this.wakeupId = wakeupId;
    }

    public void setWakeupType(String wakeupType) {
        this.wakeupType = wakeupType;
    }

    public void setWakeupVendor(String wakeupVendor) {
        this.wakeupVendor = wakeupVendor;
    }

    /**
     * The word is carried over by copy(), unlike the tip and the mode fields.
     */
    public void setWakeupWord(String wakeupWord) {
        this.wakeupWord = wakeupWord;
    }
}
