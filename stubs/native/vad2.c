/*
 * Stand-in for libvad2, the voice activity detector of com.xiaomi.ai.android.vad.Vad2: 16 kHz
 * 16-bit mono audio is cut into 10 ms frames (160 samples); a frame is voiced when its RMS level
 * passes VOICE_LEVEL of full scale. Speech begins after minVoice voiced frames in a row and ends
 * after minSilence unvoiced frames in a row; from then on every check answers true.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>

#define JNI(name) Java_com_xiaomi_ai_android_vad_Vad2_##name
#define FRAME 160
#define VOICE_LEVEL 0.01

typedef struct {
    int min_voice, min_silence;
    int voice_run, silence_run, begun, ended;
    double energy;
    int samples, odd, low;
} vad;

static void frame_done(vad *v) {
    int voiced = sqrt(v->energy / FRAME) / 32768.0 > VOICE_LEVEL;
    v->voice_run = voiced ? v->voice_run + 1 : 0;
    v->silence_run = voiced ? 0 : v->silence_run + 1;
    if (!v->begun && v->voice_run >= v->min_voice) {
        v->begun = 1;
    } else if (v->begun && v->silence_run >= v->min_silence) {
        v->ended = 1;
    }
    v->energy = 0;
    v->samples = 0;
}

JNIEXPORT jlong JNICALL JNI(nativeInit)(JNIEnv *env, jclass cls, jint minVoice, jint minSilence) {
    if (minVoice <= 0 || minSilence <= 0) {
        return 0;
    }
    vad *v = calloc(1, sizeof(vad));
    v->min_voice = minVoice;
    v->min_silence = minSilence;
    return (jlong) (intptr_t) v;
}

JNIEXPORT jboolean JNICALL JNI(nativeCheck)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint length) {
    vad *v = (vad *) (intptr_t) handle;
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    for (jint i = 0; i < length; i++) {
        if (!v->odd) {
            v->low = (unsigned char) bytes[i];
            v->odd = 1;
            continue;
        }
        double sample = (short) (v->low | (bytes[i] << 8));
        v->odd = 0;
        v->energy += sample * sample;
        if (++v->samples == FRAME) {
            frame_done(v);
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return v->ended ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL JNI(nativeRelease)(JNIEnv *env, jclass cls, jlong handle) {
    free((vad *) (intptr_t) handle);
}
