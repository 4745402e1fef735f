/*
 * Holds request settings as plain package-private fields with no constructor logic or methods, so
 * only classes in this package can set or read them; any int left unassigned stays 0 and any
 * String stays null.
 */
package com.xiaomi.ai.mibrain;

public class MibrainRequestParams {
  String appId;
  String appToken;
  String userAgent;
  String deviceId;
  int isForSai;
  int sdkCmd;
  String ttsText;
  String ttsCodec;
  String ttsVendor;
  int ttsTone;
  int ttsSpeed;
  int ttsVolume;
  int ttsSuperaddition;
  int ttsTimeout;
  int ttsSpeaker;
  String nlpText;
  String nlpVersion;
  String nlpContext;
  String nlpSession;
  String nlpDevice;
  int env;
  String asrVendor;
  int sampleRate;
  int channels;
  int audioBitNum;
  int useInternalVad;
  int maxEmptyAudioTime;
  String speechData;
  String userInfoId;
  String userInfoIdType;
  String userInfoGender;
  String userInfoIp;
  int userInfoAge;
  String userInfoExtend;
  /**
   * Both timeouts default to 0 if never assigned, and this class fixes no unit for them.
   */
  int connectTimeOut;
  int receiveTimeout;

  String customNlPAppID;
  String customNlPAppToKen;
  String customNlPApi;
}
