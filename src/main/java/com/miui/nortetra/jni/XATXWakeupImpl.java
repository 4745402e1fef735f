/*
 * Adapts the native xiaoai-wakeup library to the wakeup engine contract, with the same lifecycle
 * as the UDK adapter. Init creates a native engine and marks it ready only on success. Each feed
 * reuses or lazily creates a detection task, and a finished detection closes that task. The engine
 * pointer and task handle are only touched under the instance monitor. The volatile mIsInit flag
 * gates feeding and is cleared first on destroy.
 */
package com.miui.nortetra.jni;

import com.miui.nortetra.wakeup.WakeupEngineResult;
import com.miui.nortetra.wakeup.MixEngineVersion;

import logging.Logger2;

import nortetra.core.ResourcePaths;

public class XATXWakeupImpl implements BaseWakeupEngineInterface {
  static {
    System.loadLibrary("xiaoai-wakeup");
  }

  private static final String TAG = "XATXWakeupImpl";

  private long mWakeupDecoderPtr = 0;
  private long mWakeupDecoderHandle = 0;
  private volatile boolean mIsInit = false;

  @Override
  public int wakeupDestroy() {
    mIsInit = false;
    wakeupStopWakeupTaskPtr();

    synchronized (XATXWakeupImpl.this) {
      if (mWakeupDecoderHandle != 0) {
        stopWakeupTaskPtr(mWakeupDecoderPtr, mWakeupDecoderHandle);
        mWakeupDecoderHandle = 0;
      }
      return wakeupDestroy(mWakeupDecoderPtr);
    }
  }

  @Override
  public synchronized int wakeupFeedData(byte[] data, int number, VoiceProcessInfo processInfo) {
    if (!mIsInit) {
      return WakeupEngineResult.NOT_INIT;
    }
    // With a zero handle no task is open yet, so one is created from the engine pointer before the
    // audio is passed on.
    if (mWakeupDecoderHandle == 0) {
      mWakeupDecoderHandle = createWakeupTaskPtr(mWakeupDecoderPtr);
    }
    int result =
        wakeupFeedData(mWakeupDecoderPtr, mWakeupDecoderHandle, data, number, processInfo);
    // Here DETECTION_END is the end-of-detection result: the task is stopped and the handle zeroed so the
    // next feed opens a fresh one.
    if (result == WakeupEngineResult.DETECTION_END) {
      stopWakeupTaskPtr(mWakeupDecoderPtr, mWakeupDecoderHandle);
      mWakeupDecoderHandle = 0;
    }
    return result;
  }

  @Override
  public synchronized int wakeupInit(String keyWord, String resPath) {
    long decoder = createPaddyEngine();
    mWakeupDecoderPtr = decoder;
    // Unlike the UDK engine, the native init receives the score threshold instead of a
    // resource path, so resPath goes unused.
    float wakeupThreshold = MixEngineVersion.SCORE_THRESHOLD;
    int result = wakeupInit(decoder, keyWord, wakeupThreshold);
    mIsInit = result == WakeupEngineResult.SUCCESS;

    Logger2.e(TAG, "wakeupInit, result=" + result + ", mIsInit=" + mIsInit + ", wakeupThreshold=" + wakeupThreshold);
    enableXANZA(false);
    return result;
  }

  private native int wakeupInit(long decoder, String keyWord, float threshold);

  private native int wakeupFeedData(
      long decoder, long decodeHandle, byte[] data, int size, VoiceProcessInfo processInfo);

  private native long createPaddyEngine();

  private native long createWakeupTaskPtr(long decoder);

  private native int wakeupDestroy(long decoder);

  private native int stopWakeupTaskPtr(long decoder, long decoderHandle);

  private native int checkWakeupEngineModel(String keyWord);

  public static String wakeupVersion() {
    return wakeupEngineVersion(ResourcePaths.getEngineModelPath("XATX"));
  }

  private static native void enableXANZASwitch(boolean enableXANZA);

  private static native String wakeupEngineVersion(String msg);

  @Override
  public int checkUpdateWakeupEngineModel(String keyWord) {
    return checkWakeupEngineModel(keyWord);
  }

  @Override
  public void enableXANZA(boolean enableXANZA) {
    enableXANZASwitch(enableXANZA);
  }

  @Override
  public synchronized void wakeupStopWakeupTaskPtr() {
    if (!mIsInit) return;

    if (mWakeupDecoderHandle != 0) {
      stopWakeupTaskPtr(mWakeupDecoderPtr, mWakeupDecoderHandle);
      mWakeupDecoderHandle = 0;
    }
  }
}
