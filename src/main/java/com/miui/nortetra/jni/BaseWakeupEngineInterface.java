/*
 * Contract for a keyword wakeup engine: initialise with a keyword and resource path, feed audio
 * chunks, stop the current detection task, destroy.
 */
package com.miui.nortetra.jni;

public interface BaseWakeupEngineInterface {
  /** 唤醒引擎初始化 */
  int wakeupInit(String keyWord, String resPath);
  /** 反初始化，释放响应资源 */
  int wakeupDestroy();
  /** 上传音频数据给引擎 */
  int wakeupFeedData(byte[] audioData, int number, VoiceProcessInfo processInfo);

  void wakeupStopWakeupTaskPtr();

  /** 检测模型更新状态 */
  int checkUpdateWakeupEngineModel(String keyWord);

  void enableXANZA(boolean enableXANZA);
}
