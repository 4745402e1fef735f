/*
 * Stand-in for libxiaoai-wakeup, the vendor engine that spots the fixed wake word, with the
 * native methods of com.miui.nortetra.jni.XATXWakeupImpl. Spotting is the level-based one of
 * kws.h, against the threshold given at init; the version is the first line of the model file.
 */
#include "kws.h"

#define JNI(name) Java_com_miui_nortetra_jni_XATXWakeupImpl_##name

static int xanza_switch;

JNIEXPORT jlong JNICALL JNI(createPaddyEngine)(JNIEnv *env, jobject obj) {
    return (jlong) (intptr_t) calloc(1, sizeof(kws_engine));
}

JNIEXPORT jint JNICALL JNI(wakeupInit)(JNIEnv *env, jobject obj, jlong decoder, jstring keyWord, jfloat threshold) {
    kws_engine *e = (kws_engine *) (intptr_t) decoder;
    if (e == NULL || threshold <= 0 || threshold > 1) {
        return -1;
    }
    e->threshold = threshold;
    kws_copy_keyword(env, e, keyWord);
    return 0;
}

JNIEXPORT jlong JNICALL JNI(createWakeupTaskPtr)(JNIEnv *env, jobject obj, jlong decoder) {
    return (jlong) (intptr_t) calloc(1, sizeof(kws_task));
}

JNIEXPORT jint JNICALL JNI(wakeupFeedData)(JNIEnv *env, jobject obj, jlong decoder, jlong handle, jbyteArray data, jint size, jobject info) {
    return kws_feed_java(env, (kws_engine *) (intptr_t) decoder, (kws_task *) (intptr_t) handle, data, size, info);
}

JNIEXPORT jint JNICALL JNI(stopWakeupTaskPtr)(JNIEnv *env, jobject obj, jlong decoder, jlong handle) {
    free((kws_task *) (intptr_t) handle);
    return 0;
}

JNIEXPORT jint JNICALL JNI(wakeupDestroy)(JNIEnv *env, jobject obj, jlong decoder) {
    free((kws_engine *) (intptr_t) decoder);
    return 0;
}

JNIEXPORT jint JNICALL JNI(checkWakeupEngineModel)(JNIEnv *env, jobject obj, jstring keyWord) {
    return keyWord == NULL ? -1 : 0;
}

JNIEXPORT void JNICALL JNI(enableXANZASwitch)(JNIEnv *env, jclass cls, jboolean enable) {
    xanza_switch = enable;
}

JNIEXPORT jstring JNICALL JNI(wakeupEngineVersion)(JNIEnv *env, jclass cls, jstring modelPath) {
    char version[128] = "";
    kws_read_model(env, modelPath, version, sizeof(version), NULL);
    return (*env)->NewStringUTF(env, version);
}
