/*
 * Runs a voiceprint check on streamed wakeup audio and reports one pass or fail result per session
 * to a WakeupListener. The call order is init, then start, then onAudioData and appendInput while
 * audio arrives, then stop, and release at the end. Once onAudioData sees a keyword span long
 * enough, the check is forced to finish. feedChunk then turns the engine's error code into
 * vbResult and calls notifyResult. notifyResult fills a PhraseWakeupResult, attaches both audio
 * buffers as CacheData, and resets the result flags so the engine gets no more audio until the
 * next start.
 */
package com.miui.nortetra.wakeup;

import com.miui.nortetra.jni.BaseVoicePrintInterface;
import com.miui.nortetra.jni.PotatoDecoderResult;
import com.miui.nortetra.jni.VoicePrintImpl;

import nortetra.core.AppEnvironment;
import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;

import app.audio.PreferenceUtil;
import app.audio.SoundTriggerProperties;
import app.audio.TimeCostTracker;

import java.io.ByteArrayOutputStream;

import logging.Logger2;

public class MixWakeupManager {
   private BaseVoicePrintInterface voicePrintEngine;
   private WakeupListener listener;
   private boolean engineInited = false;
   /**
    * -1 means no session or the decision has been reported, 0 means the voiceprint check is still
    * running, and 1 means it passed; onAudioData feeds the engine only while this is 0.
    */
   private volatile int vbResult = -1;
   /**
    * -1 outside a session and 0 after start; set to 1 once onAudioData receives a keyword span of
    * 24 or more, and passed as the first argument of every non-final recognize call.
    */
   private volatile int voconResult = -1;
   private String commandId = "";
   private PotatoDecoderResult decoderResult;
   private String engineType;
   private int aecMode = 0;
   private int wakeupStartPos = 0;
   private int wakeupEndPos = 0;
   private boolean firstChunk = false;
   /**
    * Set on the first chunk after start and cleared when the engine finishes; if it is still set
    * when notifyResult runs, a closing engine call is made.
    */
   private boolean detectionPending = false;
   /**
    * Holds every chunk handed to the engine, repeats included; null outside start and stop, and
    * reported as the CacheData sv bytes.
    */
   private ByteArrayOutputStream detectBuffer;
   private ByteArrayOutputStream inputBuffer;
   PhraseWakeupResult result;

   /**
    * Any type other than exactly "XATX" or "UDK", null included, falls back to "XATX" before the
    * engine object is created.
    */
   public MixWakeupManager(String engineType, WakeupListener listener) {
      this.engineType = engineType;
      Logger2.debug("MixWakeupManager", "create xatx engine " + engineType);
      if (!"XATX".equals(engineType) && !"UDK".equals(engineType)) {
         this.engineType = "XATX";
         Logger2.error("MixWakeupManager", "create voiceassist engine error illegal EngineTypeCommandID " + this.engineType);
      }

      this.listener = listener;
      this.voicePrintEngine = new VoicePrintImpl();
   }

   /**
    * Does nothing while vbResult is -1, so each session reports at most once; a vbResult of 0 here
    * is reported as a failed voiceprint.
    */
   private void notifyResult() {
      Logger2.info("MixWakeupManager", "notifyMIXWVPResult:" + this.vbResult);
      if (this.vbResult != -1) {
         Logger2.info("MixWakeupManager", "notify the callback result!");
         this.result.setVoconPassed(this.voconResult == 1);
         this.result.setVbPassed(this.vbResult == 1);
         this.result.setCommandId(this.commandId);
         // The listener sees the pass flags and commandId at this point; timing, positions,
         // phrase, score and cache data are set afterwards, and onStateUpdate gets the complete
         // result.
         this.listener.onCommandChanged(this.result);
         this.result.setCallbackTime(System.currentTimeMillis());
         this.result.setStartPos((long)this.wakeupStartPos);
         this.result.setEndPos((long)this.wakeupEndPos);
         this.result.setRecognizeTime(TimeCostTracker.getInstance().endTiming("MixWakeupManager", "FLAG_RECOGNISE_TIME", "notifyMIXWVPResult"));
         this.result.setAecEnabled(this.aecMode == 1);
         this.result.setPhrase(CommandKeywords.getKeyword(this.commandId));
         if (this.decoderResult != null) {
            this.result.setVpScore(this.decoderResult.getScore());
         }

         byte[] inputAudioBytes = null;
         if (this.inputBuffer != null) {
            inputAudioBytes = this.inputBuffer.toByteArray();
         }

         byte[] detectBytes = null;
         if (this.detectBuffer != null) {
            detectBytes = this.detectBuffer.toByteArray();
         }

         PhraseWakeupResult.CacheData cacheData = new PhraseWakeupResult.CacheData();
         cacheData.setCmvnData(inputAudioBytes);
         cacheData.setSvData(detectBytes);
         this.result.setCacheData(cacheData);
         // Reset before onStateUpdate so that later onAudioData calls stop feeding the engine and
         // a following stop() does not report again.
         this.vbResult = -1;
         this.voconResult = -1;
         this.listener.onStateUpdate(this.result);
         // feedChunk clears detectionPending before it calls here, so this branch runs only when
         // stop() reports an unfinished check; 320 zero bytes with the finish flag and -1
         // positions close the engine's pass.
         if (this.detectionPending) {
            Logger2.debug("MixWakeupManager", "Detection not finish ,so stop detection");
            this.voicePrintEngine.userVPRecog(1, new byte[320], this.aecMode, true, this.commandId, -1, -1);
            this.detectionPending = false;
         }
      }

   }

   /**
    * A final call passes 1 and the finish flag in place of voconResult and false; either way the
    * stored span positions go with the audio.
    */
   private void recognize(byte[] data, boolean isLast) {
      int start = this.wakeupStartPos;
      int end = this.wakeupEndPos;
      if (isLast) {
         this.decoderResult = this.voicePrintEngine.userVPRecog(1, data, this.aecMode, true, this.commandId, start, end);
         Logger2.warn("MixWakeupManager", "voiceprint engine recognize audioBuffer reach end: detetion size:" + this.detectBuffer.size() + " finish result:" + this.decoderResult.handFinish + ":" + start + ":" + end);
         // Forced to 1 after the final pass, so callers treat the check as finished whatever the
         // engine returned.
         this.decoderResult.handFinish = 1;
         TimeCostTracker.getInstance().endTiming("MixWakeupManager", "FLAG_RECOGNISE_TIME", "voiceprint finish");
      } else {
         this.decoderResult = this.voicePrintEngine.userVPRecog(this.voconResult, data, this.aecMode, false, this.commandId, start, end);
      }

   }

   /**
    * When the engine reports finish, error code 0 gives vbResult 1 and any other code gives 0, and
    * the result is reported at once.
    */
   private void feedChunk(byte[] data, boolean b) {
      this.detectBuffer.write(data, 0, data.length);
      this.recognize(data, b);
      if (this.decoderResult.handFinish == 1) {
         this.vbResult = this.decoderResult.getErrCode() != 0 ? 0 : 1;
         this.detectionPending = false;
         this.notifyResult();
      }

   }

   /**
    * For example, a 640-byte chunk that the engine does not finish in four passes adds 3200 bytes
    * to detectBuffer, and the fifth pass forces a report.
    */
   private void processChunks(byte[] data) {
      // Feed the chunk up to five times; the fifth pass forces the engine to finish
      for(int i = 0; i < 5; ++i) {
         this.feedChunk(data, i == 4);
         if (this.decoderResult.handFinish == 1) {
            return;
         }
      }

   }

   /**
    * Calling this again after a successful init does not touch the engine but still reports the
    * state to the listener.
    */
   public boolean init() {
      if (!this.engineInited) {
         this.engineInited = this.voicePrintEngine.voicePrintInit(this.engineType, ResourcePaths.getTempModelPath(this.engineType, 0), ResourcePaths.getVoiceprintEngineModelPath(), CommandKeywords.getKeyword(this.engineType), SoundTriggerProperties.getSupportLevel());
         Logger2.info("MixWakeupManager", this.engineInited?"voiceprint engine init successed":"voiceprint engine init failed. ");
         this.listener.onInitResult(this.engineInited);
      } else {
         Logger2.info("MixWakeupManager", "engine has init successed ");
         this.listener.onInitResult(this.engineInited);
      }

      return this.engineInited;
   }

   public void appendInput(byte[] data) {
      if (this.inputBuffer != null) {
         this.inputBuffer.write(data, 0, data.length);
      }

   }

   /**
    * Only frees the engine when init succeeded, so a later init builds it again.
    */
   public void release() {
      Logger2.info("MixWakeupManager", "release");
      if (this.engineInited) {
         this.engineInited = false;
         this.commandId = "";
         this.voicePrintEngine.destroyVoicePrintEnv();
      }

   }

   /**
    * Needs a prior successful init for onAudioData to do anything; it resets all per-session state
    * and reads the command id from preferences.
    */
   public void start() {
      Logger2.info("MixWakeupManager", "MIXWakeupInfoDecoder is " + this.hashCode());
      this.result = new PhraseWakeupResult();
      this.voconResult = 0;
      this.vbResult = 0;
      this.detectBuffer = new ByteArrayOutputStream();
      this.inputBuffer = new ByteArrayOutputStream();
      this.decoderResult = new PotatoDecoderResult();
      this.commandId = PreferenceUtil.getLocalCommandId(AppEnvironment.getContext());
      this.wakeupStartPos = 0;
      this.wakeupEndPos = 0;
      this.firstChunk = true;
   }

   /**
    * A vbResult still at 0 means no decision was reached, so it is reported as a fail before the
    * buffers are cleared; with the buffers null, appendInput ignores data.
    */
   public void stop() {
      Logger2.info("MixWakeupManager", "stop");
      if (this.vbResult != -1) {
         this.notifyResult();
      }

      this.voconResult = -1;
      this.vbResult = -1;
      this.commandId = "";
      if (this.detectBuffer != null) {
         this.detectBuffer.reset();
         this.detectBuffer = null;
      }

      if (this.inputBuffer != null) {
         this.inputBuffer.reset();
         this.inputBuffer = null;
      }

   }

   public void onAudioData(byte[] data, int len, int aec, int startPos, int endPos) {
      if (!this.engineInited) {
         Logger2.error("MixWakeupManager", "The engine is not initialized");
      } else {
         this.aecMode = aec;
         if (this.firstChunk) {
            this.detectionPending = true;
            this.firstChunk = false;
         }

         // Example: startPos 100 and endPos 130 span 30, which is at least 24, so voconResult
         // becomes 1 and the end is stored as 133; a startPos of 0 never counts.
         if (startPos > 0 && endPos - startPos >= 24) {
            this.voconResult = 1;
            this.wakeupStartPos = startPos;
            this.wakeupEndPos = endPos + 3;
         }

         // After the span passes, processChunks forces a finish within five passes, so the next
         // chunk always ends the session's decision.
         if (this.vbResult == 0) {
            if (this.voconResult == 1) {
               this.processChunks(data);
            } else {
               this.feedChunk(data, false);
            }

         }
      }
   }
}
