/*
 * Stand-in for the keyword spotting of the vendor wake-up engines (libxiaoai-wakeup,
 * libudk-wakeup), shared by both: 16 kHz 16-bit mono audio is cut into 10 ms frames (320 bytes);
 * a frame is voiced when its mean level passes VOICE_LEVEL. A voiced run that ends with 150 ms of
 * silence is the spoken word: its score is its share of voiced frames, scaled down below 0.5 s.
 * Frame numbers count from the start of the detection task. The file that includes this header
 * defines JNI(name) with its class's prefix first: the native methods below are the same for both
 * engines, and each file writes only its own wakeupInit.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FRAME_SAMPLES 160
#define VOICE_LEVEL 0.01f
#define END_SILENCE 15
#define MIN_WORD 24
#define FEED_CONTINUE 0
#define FEED_DETECTED_END 2

typedef struct {
    float threshold;
    char keyword[128];
} kws_engine;

typedef struct {
    long frame;
    long start;
    long last_voiced;
    long voiced;
    int in_word;
} kws_task;

static float kws_frame_level(const short *s) {
    long sum = 0;
    for (int i = 0; i < FRAME_SAMPLES; i++) {
        sum += abs(s[i]);
    }
    return sum / (float) FRAME_SAMPLES / 32768.0f;
}

/* Feeds samples; on a detected word fills start, end and score and returns FEED_DETECTED_END. */
static int kws_feed(kws_task *t, float threshold, const short *s, int samples, long *start, long *end, float *score) {
    for (int i = 0; i + FRAME_SAMPLES <= samples; i += FRAME_SAMPLES, t->frame++) {
        int voiced = kws_frame_level(s + i) > VOICE_LEVEL;
        if (!t->in_word) {
            if (voiced) {
                t->in_word = 1;
                t->start = t->last_voiced = t->frame;
                t->voiced = 1;
            }
            continue;
        }
        if (voiced) {
            t->voiced++;
            t->last_voiced = t->frame;
        } else if (t->frame - t->last_voiced >= END_SILENCE) {
            long length = t->last_voiced - t->start + 1;
            float sc = (float) t->voiced / length * (length < 50 ? length / 50.0f : 1.0f);
            t->in_word = 0;
            if (length >= MIN_WORD && sc >= threshold) {
                *start = t->start;
                *end = t->last_voiced;
                *score = sc;
                t->frame++;
                return FEED_DETECTED_END;
            }
        }
    }
    return FEED_CONTINUE;
}

static int kws_feed_java(JNIEnv *env, kws_engine *e, kws_task *t, jbyteArray data, jint size, jobject info) {
    if (e == NULL || t == NULL || data == NULL) {
        return -1;
    }
    jint length = (*env)->GetArrayLength(env, data);
    if (size > length || size < 0) {
        size = length;
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    long start = -1, end = -1;
    float score = 0;
    int result = kws_feed(t, e->threshold, (const short *) bytes, size / 2, &start, &end, &score);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    if (result == FEED_DETECTED_END && info != NULL) {
        jclass c = (*env)->GetObjectClass(env, info);
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, c, "wakeupStart", "I"), (jint) start);
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, c, "wakeupEnd", "I"), (jint) end);
        (*env)->SetFloatField(env, info, (*env)->GetFieldID(env, c, "score", "F"), score);
        (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, c, "text", "Ljava/lang/String;"),
                (*env)->NewStringUTF(env, e->keyword));
    }
    return result;
}

static void kws_copy_keyword(JNIEnv *env, kws_engine *e, jstring keyword) {
    e->keyword[0] = 0;
    if (keyword != NULL) {
        const char *k = (*env)->GetStringUTFChars(env, keyword, NULL);
        snprintf(e->keyword, sizeof(e->keyword), "%s", k);
        (*env)->ReleaseStringUTFChars(env, keyword, k);
    }
}

/* The first line of a model file is its version; a "threshold=" line sets the score threshold. */
static int kws_read_model(JNIEnv *env, jstring path, char *version, int size, float *threshold) {
    if (path == NULL) {
        return -1;
    }
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "r");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL) {
        return -1;
    }
    char line[256];
    if (version != NULL && fgets(line, sizeof(line), f) != NULL) {
        line[strcspn(line, "\r\n")] = 0;
        snprintf(version, size, "%s", line);
    }
    while (threshold != NULL && fgets(line, sizeof(line), f) != NULL) {
        sscanf(line, "threshold=%f", threshold);
    }
    fclose(f);
    return 0;
}

JNIEXPORT jlong JNICALL JNI(createPaddyEngine)(JNIEnv *env, jobject obj) {
    return (jlong) (intptr_t) calloc(1, sizeof(kws_engine));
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

/* The level-based spotting has no such mode to switch. */
JNIEXPORT void JNICALL JNI(enableXANZASwitch)(JNIEnv *env, jclass cls, jboolean enable) {
}

JNIEXPORT jstring JNICALL JNI(wakeupEngineVersion)(JNIEnv *env, jclass cls, jstring modelPath) {
    char version[128] = "";
    kws_read_model(env, modelPath, version, sizeof(version), NULL);
    return (*env)->NewStringUTF(env, version);
}
