/*
 * Stand-in for libvoiceprint, the vendor voiceprint engine, with the native methods of
 * com.miui.nortetra.jni.VoicePrintImpl. A voice is described by two level-free measures of its
 * voiced 10 ms frames (16 kHz 16-bit mono), each frame weighed by its energy: the zero-crossing rate
 * and the share of energy in sample-to-sample change. Registering keeps one such vector per accepted
 * utterance, the model file is their mean ("vp <zcr> <change> <count>"), and recognition scores the
 * voiced frames of the spoken word against the loaded model: 1 - 2 * distance, the distance taken
 * relative to the model's values (the change, which noise raises, at a quarter), passing at the
 * threshold given.
 * Error codes: 0 done, 1 no match, 2 no model, 3 more audio needed, 12 too short, 13 too quiet,
 * 14 clipped.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define JNI(name) Java_com_miui_nortetra_jni_VoicePrintImpl_##name
#define FRAME 160
#define VOICE_LEVEL 0.01
#define END_SILENCE 30
#define MAX_VECTORS 16

typedef struct { double zcr, change; } vp_vector;
typedef struct { int has_model; vp_vector model; } vp_engine;
typedef struct { short *data; long size, cap; } vp_cache;
typedef struct { int count; vp_vector vectors[MAX_VECTORS]; } vp_map;
typedef struct { int use; } vp_list;

#define PTR(type, p) ((type *) (intptr_t) (p))

static double frame_level(const short *s) {
    long sum = 0;
    for (int i = 0; i < FRAME; i++) sum += abs(s[i]);
    return sum / (double) FRAME / 32768.0;
}

/* Measures frames [from, to) of the samples; returns the voiced frame count. */
static int measure(const short *s, long frames, long from, long to, vp_vector *v, int *clipped) {
    double zcr = 0, diff = 0, energy = 0;
    int voiced = 0;
    if (from < 0) from = 0;
    if (to > frames) to = frames;
    for (long f = from; f < to; f++) {
        const short *x = s + f * FRAME;
        if (frame_level(x) <= VOICE_LEVEL) continue;
        double frame_energy = 0;
        int crossings = 0;
        /* from the previous frame's last sample on, so that no crossing falls between frames */
        for (int i = f > 0 ? 0 : 1; i < FRAME; i++) {
            frame_energy += (double) x[i] * x[i];
            diff += (double) (x[i] - x[i - 1]) * (x[i] - x[i - 1]);
            crossings += (x[i] >= 0) != (x[i - 1] >= 0);
            if (clipped != NULL && (x[i] >= 32767 || x[i] <= -32768)) (*clipped)++;
        }
        zcr += crossings / (double) FRAME * frame_energy;
        energy += frame_energy;
        voiced++;
    }
    if (voiced > 0) {
        v->zcr = zcr / energy;
        v->change = diff / (4 * energy + 1);
    }
    return voiced;
}

static void cache_append(JNIEnv *env, vp_cache *c, jbyteArray data) {
    if (c == NULL || data == NULL) return;
    jint n = (*env)->GetArrayLength(env, data) / 2;
    if (c->size + n > c->cap) {
        c->cap = (c->size + n) * 2;
        c->data = realloc(c->data, c->cap * sizeof(short));
    }
    (*env)->GetByteArrayRegion(env, data, 0, n * 2, (jbyte *) (c->data + c->size));
    c->size += n;
}

static jobject result(JNIEnv *env, int err, int finish, float score) {
    jclass cls = (*env)->FindClass(env, "com/miui/nortetra/jni/PotatoDecoderResult");
    jobject r = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->SetIntField(env, r, (*env)->GetFieldID(env, cls, "errCode", "I"), err);
    (*env)->SetIntField(env, r, (*env)->GetFieldID(env, cls, "handFinish", "I"), finish);
    (*env)->SetFloatField(env, r, (*env)->GetFieldID(env, cls, "score", "F"), score);
    return r;
}

/* Checks one utterance and adds its vector to the map. */
static int register_utterance(vp_map *m, const short *s, long samples, float min_length) {
    vp_vector v;
    int clipped = 0;
    long frames = samples / FRAME;
    int voiced = measure(s, frames, 0, frames, &v, &clipped);
    if (voiced == 0) return 13;
    if (voiced < min_length * 100) return 12;
    if (clipped > voiced * FRAME / 100) return 14;
    if (m->count == MAX_VECTORS) return 2;
    m->vectors[m->count++] = v;
    return 0;
}

static const char *read_line(JNIEnv *env, jstring path, char *line, int size) {
    if (path == NULL) return NULL;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "r");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL) return NULL;
    const char *r = fgets(line, size, f);
    fclose(f);
    if (r != NULL) line[strcspn(line, "\r\n")] = 0;
    return r;
}

JNIEXPORT jstring JNICALL JNI(voiceprintBinVersion)(JNIEnv *env, jclass cls, jstring binPath) {
    char line[128] = "";
    read_line(env, binPath, line, sizeof(line));
    return (*env)->NewStringUTF(env, line);
}

JNIEXPORT jint JNICALL JNI(checkUpdateVoicePrintBinVersion)(JNIEnv *env, jobject obj, jstring binPath) {
    char line[128];
    return read_line(env, binPath, line, sizeof(line)) != NULL ? 0 : -1;
}

JNIEXPORT jlong JNICALL JNI(createPotatoEngine)(JNIEnv *env, jobject obj) {
    return (jlong) (intptr_t) calloc(1, sizeof(vp_engine));
}

JNIEXPORT jlong JNICALL JNI(createPcmBuffer)(JNIEnv *env, jobject obj) {
    return (jlong) (intptr_t) calloc(1, sizeof(vp_cache));
}

JNIEXPORT jlong JNICALL JNI(createVoiceprintList)(JNIEnv *env, jobject obj) {
    return (jlong) (intptr_t) calloc(1, sizeof(vp_list));
}

JNIEXPORT jlong JNICALL JNI(createVoiceprintIntf)(JNIEnv *env, jobject obj) {
    return (jlong) (intptr_t) calloc(1, sizeof(vp_map));
}

JNIEXPORT jint JNICALL JNI(init)(JNIEnv *env, jobject obj, jlong olm, jlong list, jlong map, jstring modelPath,
        jstring binPath, jstring extraPath, jint maxLength) {
    char line[128];
    vp_engine *e = PTR(vp_engine, olm);
    if (e == NULL || read_line(env, binPath, line, sizeof(line)) == NULL) return -1;
    int count;
    e->has_model = read_line(env, modelPath, line, sizeof(line)) != NULL
            && sscanf(line, "vp %lf %lf %d", &e->model.zcr, &e->model.change, &count) == 3;
    return 0;
}

JNIEXPORT jint JNICALL JNI(getVectorNum)(JNIEnv *env, jobject obj, jlong map) {
    return PTR(vp_map, map)->count;
}

JNIEXPORT jobject JNICALL JNI(voiceprintRegister)(JNIEnv *env, jobject obj, jlong olm, jlong map, jlong cache,
        jbyteArray data, jboolean isLast, jfloat minLength, jfloat minValid, jfloat maxValid) {
    vp_cache *c = PTR(vp_cache, cache);
    cache_append(env, c, data);
    long frames = c->size / FRAME, last = -1;
    for (long f = 0; f < frames; f++) {
        if (frame_level(c->data + f * FRAME) > VOICE_LEVEL) last = f;
    }
    if (!isLast && (last < 0 || frames - last <= END_SILENCE)) {
        return result(env, 3, 0, 0);
    }
    int err = register_utterance(PTR(vp_map, map), c->data, c->size, minLength);
    c->size = 0;
    return result(env, err, 1, 0);
}

JNIEXPORT jobject JNICALL JNI(voiceprintReRegister)(JNIEnv *env, jobject obj, jlong olm, jlong map, jbyteArray data,
        jfloat minLength, jfloat minValid, jfloat maxValid, jint idx) {
    vp_cache c = {0};
    cache_append(env, &c, data);
    int err = register_utterance(PTR(vp_map, map), c.data, c.size, minLength);
    free(c.data);
    return result(env, err, 1, 0);
}

JNIEXPORT jboolean JNICALL JNI(removeLastVpr)(JNIEnv *env, jobject obj, jlong map) {
    vp_map *m = PTR(vp_map, map);
    if (m->count == 0) return JNI_FALSE;
    m->count--;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL JNI(voiceprintGenerateModel)(JNIEnv *env, jobject obj, jlong map, jstring path) {
    vp_map *m = PTR(vp_map, map);
    if (m->count == 0 || path == NULL) return JNI_FALSE;
    vp_vector mean = {0, 0};
    for (int i = 0; i < m->count; i++) {
        mean.zcr += m->vectors[i].zcr / m->count;
        mean.change += m->vectors[i].change / m->count;
    }
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "w");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL) return JNI_FALSE;
    fprintf(f, "vp %.6f %.6f %d\n", mean.zcr, mean.change, m->count);
    fclose(f);
    return JNI_TRUE;
}

JNIEXPORT jobject JNICALL JNI(voiceprintRecognition)(JNIEnv *env, jobject obj, jlong olm, jlong list, jlong cache,
        jbyteArray data, jint size, jfloat minLength, jfloat threshold, jboolean isLast, jint start, jint end) {
    vp_engine *e = PTR(vp_engine, olm);
    vp_cache *c = PTR(vp_cache, cache);
    cache_append(env, c, data);
    if (!isLast) {
        return result(env, 3, 0, 0);
    }
    long frames = c->size / FRAME;
    vp_vector v;
    int voiced = list != 0 && end > start ? measure(c->data, frames, start, end + 1, &v, NULL)
            : measure(c->data, frames, 0, frames, &v, NULL);
    c->size = 0;
    if (!e->has_model) {
        return result(env, 2, 1, 0);
    }
    if (voiced < minLength * 100) {
        return result(env, 12, 1, 0);
    }
    double distance = hypot((v.zcr - e->model.zcr) / e->model.zcr,
            (v.change - e->model.change) / (4 * e->model.change));
    float score = (float) fmax(0, 1 - 2 * distance);
    return result(env, score >= threshold ? 0 : 1, 1, score);
}

JNIEXPORT jint JNICALL JNI(voiceprintDestroy)(JNIEnv *env, jobject obj, jlong olm, jlong map, jlong list, jlong cache) {
    vp_cache *c = PTR(vp_cache, cache);
    if (c != NULL) free(c->data);
    free(c);
    free(PTR(vp_engine, olm));
    free(PTR(vp_map, map));
    free(PTR(vp_list, list));
    return 0;
}
