/*
 * Holder passed with each native feed call; -1 and 0 are initial values.
 */
package com.miui.nortetra.jni;

public class VoiceProcessInfo {
  public float score = -1;
  public String text;
  public int wakeupStart = -1;
  public int wakeupEnd = -1;
  public int wakeupType = 0;
}
