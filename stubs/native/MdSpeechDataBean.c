/*
 * Stand-in for libMdSpeechDataBean, the multi-device wake-up engine behind
 * com.xiaomi.mdspeech.MdSpeechDataBean, with exactly its native methods. It works over BLE through
 * the listener (MdSpeechSingleton) as the engine does: on create it reads the config file named in
 * the params (arbitration_window_ms, scan_time_ms, adv_interval_ms), gives the BlueWake engine a
 * device UUID made from the deviceId, starts a scan and reports the cloud service connected when
 * the listener has a token. Wake data of other devices comes in through mdSpeechAivsRecvData. A
 * level-2 wake-up is won unless another device claimed one within the window, or the phone is
 * connected to a car (event 18 until 19); a win is advertised (one flag byte 0x01) so that the
 * devices around yield; the devices heard are forgotten after each claim so that their next one
 * counts. The decision goes back through wakeupCallBack (1 win, 0 loss).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define JNI(name) Java_com_xiaomi_mdspeech_MdSpeechDataBean_##name

static jobject listener;
static long window_ms = 1500, scan_time_ms = 60000, adv_interval_ms = 100;
static long long last_claim_ms = -1;
static int car_connected;

static long long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

/* The value of "key" in a flat JSON text, or NULL. */
static const char *json_value(const char *json, const char *key) {
    char quoted[64];
    snprintf(quoted, sizeof(quoted), "\"%s\"", key);
    const char *p = strstr(json, quoted);
    if (p == NULL) return NULL;
    p = strchr(p + strlen(quoted), ':');
    if (p == NULL) return NULL;
    for (p++; *p == ' ' || *p == '"'; p++) {}
    return p;
}

static long json_long(const char *json, const char *key, long fallback) {
    const char *v = json_value(json, key);
    return v ? atol(v) : fallback;
}

static void command(JNIEnv *env, const char *json) {
    jclass cls = (*env)->GetObjectClass(env, listener);
    jmethodID m = (*env)->GetMethodID(env, cls, "aivsCmdCallBack", "(Ljava/lang/String;)I");
    (*env)->CallIntMethod(env, listener, m, (*env)->NewStringUTF(env, json));
}

JNIEXPORT jint JNICALL JNI(mdSpeechCreate)(JNIEnv *env, jclass cls, jstring config, jobject l, jobject ctx) {
    if (config == NULL || l == NULL) return -1;
    const char *params = (*env)->GetStringUTFChars(env, config, NULL);
    const char *path = json_value(params, "configPath");
    const char *device = json_value(params, "deviceId");
    char file[1024] = "", text[4096] = "";
    if (path) snprintf(file, sizeof(file), "%.*s", (int) strcspn(path, "\""), path);
    unsigned long long hash = 1469598103934665603ULL;
    for (const char *d = device; d && *d && *d != '"'; d++) hash = (hash ^ (unsigned char) *d) * 1099511628211ULL;
    (*env)->ReleaseStringUTFChars(env, config, params);
    FILE *f = fopen(file, "r");
    if (f == NULL || device == NULL) {
        if (f) fclose(f);
        return -1;
    }
    text[fread(text, 1, sizeof(text) - 1, f)] = 0;
    fclose(f);
    window_ms = json_long(text, "arbitration_window_ms", window_ms);
    scan_time_ms = json_long(text, "scan_time_ms", scan_time_ms);
    adv_interval_ms = json_long(text, "adv_interval_ms", adv_interval_ms);
    if (listener) (*env)->DeleteGlobalRef(env, listener);
    listener = (*env)->NewGlobalRef(env, l);
    last_claim_ms = -1;
    char cmd[160];
    snprintf(cmd, sizeof(cmd), "{\"cmd\":3,\"args\":\"{\\\"uuid\\\":\\\"%016llX\\\"}\"}", hash);
    command(env, cmd);
    snprintf(cmd, sizeof(cmd), "{\"cmd\":1,\"args\":\"{\\\"scanMode\\\":1,\\\"time\\\":%ld}\"}", scan_time_ms);
    command(env, cmd);
    jclass lc = (*env)->GetObjectClass(env, listener);
    jstring token = (*env)->CallObjectMethod(env, listener,
            (*env)->GetMethodID(env, lc, "authGetCallBack", "()Ljava/lang/String;"));
    const char *t = token ? (*env)->GetStringUTFChars(env, token, NULL) : NULL;
    int connected = t != NULL && *t != 0 && strcmp(t, "-1") != 0;
    if (t) (*env)->ReleaseStringUTFChars(env, token, t);
    (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, lc, "serviceStatusCallBack", "(I)V"), connected);
    return 0;
}

JNIEXPORT jint JNICALL JNI(mdSpeechDestroy)(JNIEnv *env, jclass cls, jint mds) {
    if (listener == NULL) return -1;
    (*env)->DeleteGlobalRef(env, listener);
    listener = NULL;
    return 0;
}

JNIEXPORT jint JNICALL JNI(mdSpeechSndWakeUpInfo)(JNIEnv *env, jclass cls, jdouble timestamp, jint wakeUpId,
        jfloat score, jbyteArray kwd, jbyteArray extra, jint channel, jstring wkid) {
    if (listener == NULL) return -1;
    long long now = now_ms();
    int win = channel == 0 || (!car_connected && (last_claim_ms < 0 || now - last_claim_ms > window_ms));
    jclass lc = (*env)->GetObjectClass(env, listener);
    if (win && channel != 0) {
        jbyteArray claim = (*env)->NewByteArray(env, 1);
        jbyte flag = 1;
        (*env)->SetByteArrayRegion(env, claim, 0, 1, &flag);
        (*env)->CallIntMethod(env, listener, (*env)->GetMethodID(env, lc, "aivsDataSendCallBack", "([BIII)I"),
                claim, 1, (jint) adv_interval_ms, 0);
    }
    (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, lc, "wakeupCallBack", "(IF)V"), win, score);
    return 0;
}

JNIEXPORT jint JNICALL JNI(mdSpeechAivsCmdResult)(JNIEnv *env, jclass cls, jstring cmd) {
    return listener == NULL ? -1 : 0;
}

JNIEXPORT jint JNICALL JNI(mdSpeechAivsRecvData)(JNIEnv *env, jclass cls, jstring scene, jint event, jbyteArray buffer,
        jlong context) {
    if (listener == NULL || buffer == NULL || (*env)->GetArrayLength(env, buffer) < 1) return -1;
    jbyte flag;
    (*env)->GetByteArrayRegion(env, buffer, 0, 1, &flag);
    if (flag == 1) last_claim_ms = now_ms();
    /* forget the device's data so that its next claim is heard again */
    const char *uuid = (*env)->GetStringUTFChars(env, scene, NULL);
    char cmd[160];
    snprintf(cmd, sizeof(cmd), "{\"cmd\":4,\"args\":\"{\\\"uuid\\\":\\\"%.16s\\\"}\"}", uuid);
    (*env)->ReleaseStringUTFChars(env, scene, uuid);
    command(env, cmd);
    return 0;
}

JNIEXPORT jint JNICALL JNI(mdSpeechEventNotify)(JNIEnv *env, jclass cls, jint notify) {
    if (listener == NULL) return -1;
    if (notify == 18 || notify == 19) car_connected = notify == 18;
    return 0;
}
