/*
 * Stand-in for libmibrainjni, the JNI side of the speech library, with the native methods of
 * com.xiaomi.ai.mibrain.MibrainVad. Audio is 16 kHz with 16-bit samples (channels interleaved, the
 * first one used), judged in 10 ms frames: a frame is voiced when its RMS level passes
 * soundRelativeEnergy times the background level, which follows the unvoiced frames (never under
 * FLOOR of full scale). Speech begins after shortestVocal seconds voiced and ends after timeToStop
 * seconds unvoiced; isSpeak answers whether speech is going on at the end of the packet.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>

#define JNI(name) Java_com_xiaomi_ai_mibrain_MibrainVad_##name
#define FRAME 160
#define FLOOR 0.002

typedef struct {
    int channels, voice_frames, stop_frames;
    float relative;
    double background, energy;
    int samples, voice_run, silence_run, speaking;
} mibrain_vad;

JNIEXPORT jlong JNICALL JNI(nativeInit)(JNIEnv *env, jclass cls, jint packSize, jint channels, jint bits,
        jfloat timeToStop, jfloat shortestVocal, jfloat soundRelativeEnergy) {
    if (packSize <= 0 || channels <= 0 || bits != 16 || soundRelativeEnergy <= 0) {
        return 0;
    }
    mibrain_vad *v = calloc(1, sizeof(mibrain_vad));
    v->channels = channels;
    v->voice_frames = (int) (shortestVocal * 100 + 0.5f);
    v->stop_frames = (int) (timeToStop * 100 + 0.5f);
    v->relative = soundRelativeEnergy;
    v->background = FLOOR;
    return (jlong) (intptr_t) v;
}

static void frame_done(mibrain_vad *v) {
    double level = sqrt(v->energy / FRAME) / 32768.0;
    int voiced = level > v->relative * v->background;
    if (!voiced) {
        v->background = fmax(FLOOR, 0.9 * v->background + 0.1 * level);
    }
    v->voice_run = voiced ? v->voice_run + 1 : 0;
    v->silence_run = voiced ? 0 : v->silence_run + 1;
    if (!v->speaking && v->voice_run >= v->voice_frames) {
        v->speaking = 1;
    } else if (v->speaking && v->silence_run >= v->stop_frames) {
        v->speaking = 0;
    }
    v->energy = 0;
    v->samples = 0;
}

JNIEXPORT jboolean JNICALL JNI(nativeIsSpeak)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint size) {
    mibrain_vad *v = (mibrain_vad *) (intptr_t) handle;
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    int step = 2 * v->channels;
    for (jint i = 0; i + 1 < size; i += step) {
        double sample = (short) ((unsigned char) bytes[i] | (bytes[i + 1] << 8));
        v->energy += sample * sample;
        if (++v->samples == FRAME) {
            frame_done(v);
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return v->speaking ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL JNI(nativeRelease)(JNIEnv *env, jclass cls, jlong handle) {
    free((mibrain_vad *) (intptr_t) handle);
}
