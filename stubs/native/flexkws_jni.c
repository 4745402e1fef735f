/*
 * Stand-in for libflexkws_jni, the JNI side of the FlexKws keyword spotter, with the native
 * methods of com.miui.nortetra.jni.FlexKwsImpl. init opens a handle when the config folder holds
 * flexkws.json5; process takes the first of the interleaved 16-bit channels, hands it back through
 * onProcessCallback with the frame offset of its first voiced 10 ms frame (OFFSET_INVALID when
 * none) and answers how many frames were voiced.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define JNI(name) Java_com_miui_nortetra_jni_FlexKwsImpl_##name
#define FRAME 160
#define OFFSET_INVALID (-99999)

typedef struct { long frames; } flexkws;

JNIEXPORT jlong JNICALL JNI(init)(JNIEnv *env, jobject obj, jstring path, jstring configName, jstring keyphrase,
        jstring device, jboolean isDebug) {
    if (path == NULL) return -1;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    char file[1024];
    snprintf(file, sizeof(file), "%s/flexkws.json5", p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    FILE *f = fopen(file, "r");
    if (f == NULL) return -1;
    fclose(f);
    return (jlong) (intptr_t) calloc(1, sizeof(flexkws));
}

JNIEXPORT jint JNICALL JNI(process)(JNIEnv *env, jobject obj, jlong handle, jbyteArray input, jint channelCount,
        jint length, jint channelMask) {
    flexkws *k = (flexkws *) (intptr_t) handle;
    if (k == NULL || input == NULL || channelCount < 1) return -1;
    jint bytes = (*env)->GetArrayLength(env, input);
    if (length > 0 && length < bytes) bytes = length;
    jbyte *in = (*env)->GetByteArrayElements(env, input, NULL);
    int samples = bytes / 2 / channelCount;
    short *mono = malloc(samples * sizeof(short) + 1);
    for (int i = 0; i < samples; i++) mono[i] = ((short *) in)[i * channelCount];
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
    int offset = OFFSET_INVALID, voiced = 0;
    for (int f = 0; f + FRAME <= samples; f += FRAME) {
        long sum = 0;
        for (int i = 0; i < FRAME; i++) sum += abs(mono[f + i]);
        if (sum / (double) FRAME / 32768.0 > 0.01) {
            if (offset == OFFSET_INVALID) offset = (int) (k->frames + f / FRAME);
            voiced++;
        }
    }
    k->frames += samples / FRAME;
    jbyteArray out = (*env)->NewByteArray(env, samples * 2);
    (*env)->SetByteArrayRegion(env, out, 0, samples * 2, (jbyte *) mono);
    free(mono);
    jmethodID cb = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), "onProcessCallback", "([B[BIIII)V");
    (*env)->CallVoidMethod(env, obj, cb, input, out, offset, samples * 2, FRAME * 2, (jint) k->frames);
    return voiced;
}

JNIEXPORT jint JNICALL JNI(exit)(JNIEnv *env, jobject obj, jlong handle, jboolean force) {
    flexkws *k = (flexkws *) (intptr_t) handle;
    if (k == NULL) return -1;
    if (force) free(k);
    else k->frames = 0;
    return 0;
}
