/*
 * Wraps the native udk-wakeup library as a wakeup engine. wakeupInit creates a native engine and
 * records whether it is ready. wakeupFeedData lazily opens a detection task and closes it once the
 * engine reports an end. wakeupDestroy tears the engine down. The engine pointer and task handle
 * are shared state guarded by the instance monitor, while the volatile mIsInit flag can be cleared
 * without the lock.
 */
package com.miui.nortetra.jni;

import com.miui.nortetra.wakeup.WakeupEngineResult;

import nortetra.core.ResourcePaths;

public class UDKWakeupImpl implements BaseWakeupEngineInterface {
  static {
    System.loadLibrary("udk-wakeup");
  }

  /**
   * Feed result that marks a finished detection, after which the open task is stopped and its
   * handle reset.
   */
  private static final int FEED_RESULT_DETECTED_END = 2;

  private long mWakeupDecoderPtr = 0;
  private long mWakeupDecoderHandle = 0;
  private volatile boolean mIsInit = false;

  @Override
  public int wakeupDestroy() {
    // Cleared before taking the lock, so any feed that acquires the monitor afterwards returns
    // NOT_INIT instead of using the engine being destroyed.
    mIsInit = false;
    wakeupStopWakeupTaskPtr();

    synchronized (UDKWakeupImpl.this) {
      if (mWakeupDecoderHandle != 0) {
        stopWakeupTaskPtr(mWakeupDecoderPtr, mWakeupDecoderHandle);
        mWakeupDecoderHandle = 0;
      }
      return wakeupDestroy(mWakeupDecoderPtr);
    }
  }

  @Override
  public synchronized int wakeupFeedData(
      byte[] audioData, int size, VoiceProcessInfo processInfo) {
    if (!mIsInit) {
      return WakeupEngineResult.NOT_INIT;
    }

    // A zero handle means no task is open, as on the first feed after init or after a finished
    // detection.
    if (mWakeupDecoderHandle == 0) {
      mWakeupDecoderHandle = createWakeupTaskPtr(mWakeupDecoderPtr);
    }
    int result = wakeupFeedData(mWakeupDecoderPtr, mWakeupDecoderHandle, audioData, size, processInfo);
    if (result == FEED_RESULT_DETECTED_END) {
      stopWakeupTaskPtr(mWakeupDecoderPtr, mWakeupDecoderHandle);
      mWakeupDecoderHandle = 0;
    }
    return result;
  }

  @Override
  public synchronized int wakeupInit(String keyWord, String resPath) {
    long decoder = createPaddyEngine();
    mWakeupDecoderPtr = decoder;
    int result = wakeupInit(decoder, keyWord, resPath);
    // Only a result equal to SUCCESS enables feeding, but enableXANZA(false) below runs either way.
    mIsInit = result == WakeupEngineResult.SUCCESS;
    enableXANZA(false);
    return result;
  }

  private native int wakeupInit(long decoder, String keyWord, String resPath);

  private native int wakeupFeedData(
      long decoder, long decoderHandle, byte[] audioData, int number, VoiceProcessInfo processInfo);

  private native long createPaddyEngine();

  private native long createWakeupTaskPtr(long decoder);

  private native int wakeupDestroy(long decoder);

  private native int stopWakeupTaskPtr(long decoder, long decoderHandle);

  private native int checkWakeupEngineModel(String keyWord);

  /**
   * Static, so it works without init; the native query gets this engine's model path.
   */
  public static String wakeupVersion() {
    return wakeupEngineVersion(ResourcePaths.getEngineModelPath("UDK"));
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
