/*
 * Builds and holds one speech-SDK Engine authorized anonymously, and hands out authorization
 * values for it. The constructor combines the fixed AivsConfig from createConfig with the caller's
 * credentials. It also adds a ClientInfo carrying the Android ID, a generated engine ID and, where
 * supported, device identifiers. getAuthorizationValue then reuses the engine's current
 * authorization until its expiry time passes, and requests a new one after that.
 */
package speech;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.core.AivsConfig;

import app.audio.CommonUtil;
import app.audio.DeviceUtil;
import app.audio.HttpRequestUtils;
import app.audio.IdentifierUtil;
import logging.Logger2;

public class MiAiEngine {
   private com.xiaomi.ai.android.core.Engine engine;

   MiAiEngine(Context context, String clientId, String anonymousKey, String authKey, String engineId) {
       // Only whether a device ID is available is logged, not the ID itself.
       Logger2.i("MiSpeechSDK:MiAiEngine", "init generate device id:" + !TextUtils.isEmpty(DeviceUtil.getDeviceId(context)));
       AivsConfig aivsConfig = createConfig();
       aivsConfig.putString("auth.client_id", clientId);
       // authKey is stored as the anonymous API key and anonymousKey as the sign secret, so
       // callers must keep the constructor's argument order.
       aivsConfig.putString("auth.anonymous.api_key", authKey);
       aivsConfig.putString("auth.anonymous.sign_secret", anonymousKey);
       Settings.ClientInfo clientInfo = createClientInfo(context, engineId);
       // The engine is given the application context rather than whatever context the caller
       // passed in.
       engine = com.xiaomi.ai.android.core.Engine.create(context.getApplicationContext(), aivsConfig, clientInfo, 6);
       Logger2.d("MiSpeechSDK:MiAiEngine", "ENGINE_AUTH_ANONYMOUS");
   }

   private Settings.ClientInfo createClientInfo(Context context, String engineIdPrefix) {
       Settings.ClientInfo clientInfo = new Settings.ClientInfo();
       clientInfo.setAndroidId(getAndroidId(context.getApplicationContext()));
       String generateUuid = CommonUtil.generateUuid(false);
       if (!TextUtils.isEmpty(engineIdPrefix)) {
           // With the prefix "getNoAccountAuthorization" the engine ID becomes that prefix, an
           // underscore, then the UUID; an empty or null prefix leaves the bare UUID.
           generateUuid = engineIdPrefix + "_" + generateUuid;
       }
       boolean isSupported = IdentifierUtil.isSupported();
       Logger2.i("MiSpeechSDK:MiAiEngine", "IdentifierManager isSupported = " + isSupported);
       // The AAID, OAID, VAID and UDID fields stay unset when the identifier service reports no
       // support.
       if (isSupported) {
           clientInfo.setAaid(IdentifierUtil.getAaid(context.getApplicationContext()));
           clientInfo.setOaid(IdentifierUtil.getOaid(context.getApplicationContext()));
           clientInfo.setVaid(IdentifierUtil.getVaid(context.getApplicationContext()));
           clientInfo.setUdid(IdentifierUtil.getUdid(context.getApplicationContext()));
       }
       clientInfo.setEngineId(generateUuid);
       return clientInfo;
   }

   public static String getAndroidId(Context context) {
       String androidId;
       // Any failure reading the setting is logged and turned into an empty string, so callers
       // never see the exception.
       try {
           androidId = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
       } catch (Exception e) {
           Logger2.e("TAG", "error", e);
           androidId = "";
       }
       return androidId;
   }

   private static AivsConfig createConfig() {
       AivsConfig aivsConfig = new AivsConfig();
       aivsConfig.putInt("aivs.env", 0);
       aivsConfig.putString("asr.codec", "OPUS");
       aivsConfig.putBoolean("tts.enable_internal_player", false);
       aivsConfig.putInt("asr.vad_type", 2);
       aivsConfig.putString("connection.user_agent", HttpRequestUtils.INSTANCE.getUserAgent());
       aivsConfig.putInt("connection.max_reconnect_interval", 16);
       aivsConfig.putInt("connection.keep_alive_type", 1);
       aivsConfig.putBoolean("asr.enable_timeout", false);
       aivsConfig.putInt("asr.max_audio_seconds", 120);
       aivsConfig.putInt("tts.recv_timeout", 120);
       aivsConfig.putInt("asr.recv_timeout", 120);
       aivsConfig.putBoolean("track.enable", true);
       aivsConfig.putInt("track.max_wait_time", 10);
       aivsConfig.putInt("asr.minvoice", 25);
       aivsConfig.putInt("asr.minsil", 50);
       aivsConfig.putInt("continuousdialog.max_cache_size", 48000);
       return aivsConfig;
   }

   public String getAuthorizationValue() {
       // Locking on the class object serializes authorization checks across all MiAiEngine
       // instances, so two threads never run the expiry check and refresh at the same time.
       synchronized (MiAiEngine.class) {
           if (engine == null) {
               Logger2.w("MiSpeechSDK:MiAiEngine", "engine null");
               return null;
           }

           // Expiry is compared against the wall clock in milliseconds, so the cached
           // authorization is reused until that moment has passed.
           boolean forceExpire = System.currentTimeMillis() > engine.getExpireAt();
           Logger2.i("MiSpeechSDK:MiAiEngine", "getAuthorizationValue forceExpire: " + forceExpire + " threadname: " + Thread.currentThread().getName());
           if (!forceExpire) {
               return engine.getAuthorization();
           }
           return engine.requestAuthorization();
       }
   }

   /** A new authorization from the server, whatever the expiry of the current one. */
   public String refreshAuthorizationValue() {
       synchronized (MiAiEngine.class) {
           return engine == null ? null : engine.requestAuthorization();
       }
   }
}
