/*
 * Stand-in for libxiaoai-wakeup, the vendor engine that spots the fixed wake word, with the
 * native methods of com.miui.nortetra.jni.XATXWakeupImpl. Spotting is the level-based one of
 * kws.h, against the threshold given at init; the version is the first line of the model file.
 */
#define JNI(name) Java_com_miui_nortetra_jni_XATXWakeupImpl_##name

#include "kws.h"

JNIEXPORT jint JNICALL JNI(wakeupInit)(JNIEnv *env, jobject obj, jlong decoder, jstring keyWord, jfloat threshold) {
    kws_engine *e = (kws_engine *) (intptr_t) decoder;
    if (e == NULL || threshold <= 0 || threshold > 1) {
        return -1;
    }
    e->threshold = threshold;
    kws_copy_keyword(env, e, keyWord);
    return 0;
}
