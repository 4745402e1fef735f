/*
 * Stand-in for libudk-wakeup, the vendor engine that spots the user-defined wake word, with the
 * native methods of com.miui.nortetra.jni.UDKWakeupImpl. Spotting is the level-based one of
 * kws.h; its threshold is the "threshold=" line of the engine model file given at init.
 */
#define JNI(name) Java_com_miui_nortetra_jni_UDKWakeupImpl_##name

#include "kws.h"

JNIEXPORT jint JNICALL JNI(wakeupInit)(JNIEnv *env, jobject obj, jlong decoder, jstring keyWord, jstring resPath) {
    kws_engine *e = (kws_engine *) (intptr_t) decoder;
    if (e == NULL || kws_read_model(env, resPath, NULL, 0, &e->threshold) != 0 || e->threshold <= 0) {
        return -1;
    }
    kws_copy_keyword(env, e, keyWord);
    return 0;
}
