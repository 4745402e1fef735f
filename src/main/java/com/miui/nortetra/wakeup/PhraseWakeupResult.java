/*
 * Holds the outcome of one wakeup decision as plain mutable fields with getters and setters.
 * MixWakeupManager fills one per session through the setters in notifyResult and hands it to its
 * listener. The nested CacheData carries the two audio captures as byte arrays. toString renders
 * the fields and the cached sizes for logging.
 */
package com.miui.nortetra.wakeup;

public class PhraseWakeupResult {
   private long wakeupStartTime;
   private long wakeupEndTime;
   private long resultStart;
   private long resultEnd;
   private long startPos;
   private long endPos;
   private float score;
   private float vpScore;
   private long recognizeTime;
   private String phrase;
   private String commandId;
   private boolean voconPassed;
   private boolean vbPassed;
   private boolean aecEnabled;
   private long callbackTime;
   /**
    * Starts as an empty CacheData, so getCacheData is non-null unless setCacheData is later given
    * null.
    */
   private PhraseWakeupResult.CacheData cacheData = new PhraseWakeupResult.CacheData();

   public PhraseWakeupResult.CacheData getCacheData() {
      return this.cacheData;
   }

   public long getCallbackTime() {
      return this.callbackTime;
   }

   public float getScore() {
      return this.score;
   }

   public String getPhrase() {
      return this.phrase;
   }

   public float getVpScore() {
      return this.vpScore;
   }

   public long getRecognizeTime() {
      return this.recognizeTime;
   }

   public long getResultEnd() {
      return this.resultEnd;
   }

   public long getEndPos() {
      return this.endPos;
   }

   public long getResultStart() {
      return this.resultStart;
   }

   public long getStartPos() {
      return this.startPos;
   }

   public boolean isAecEnabled() {
      return this.aecEnabled;
   }

   public boolean isVbPassed() {
      return this.vbPassed;
   }

   public boolean isVoconPassed() {
      return this.voconPassed;
   }

   public void setAecEnabled(boolean aecEnabled) {
      this.aecEnabled = aecEnabled;
   }

   public void setCommandId(String commandId) {
      this.commandId = commandId;
   }

   /**
    * Stores the reference as given; MixWakeupManager builds a new CacheData for every
    * notification.
    */
   public void setCacheData(PhraseWakeupResult.CacheData cacheData) {
      this.cacheData = cacheData;
   }

   public void setCallbackTime(long callbackTime) {
      this.callbackTime = callbackTime;
   }

   public void setVbPassed(boolean vbPassed) {
      this.vbPassed = vbPassed;
   }

   public void setPhrase(String phrase) {
      this.phrase = phrase;
   }

   public void setVoconPassed(boolean voconPassed) {
      this.voconPassed = voconPassed;
   }

   public void setVpScore(float vpScore) {
      this.vpScore = vpScore;
   }

   public void setRecognizeTime(long recognizeTime) {
      this.recognizeTime = recognizeTime;
   }

   public void setEndPos(long endPos) {
      this.endPos = endPos;
   }

   public void setStartPos(long startPos) {
      this.startPos = startPos;
   }

   /**
    * The labels differ from the field names, for example phrase is printed as mVoconPhrase and
    * vbPassed as isVBPassed, so logs must be searched by these labels; the cache is printed as
    * sizes, not bytes.
    */
   @Override
   public String toString() {
      return "PhraseWakeupResult{mVoconPhrase='" + this.phrase + '\'' + ", mCommandId=" + this.commandId + ", isVoconWakeupPassed=" + this.voconPassed + ", mWakeupStartTime=" + this.wakeupStartTime + ", mWakeupEndTime=" + this.wakeupEndTime + ", mWakeupResultStart=" + this.resultStart + ", mWakeupResultEnd=" + this.resultEnd + ", mScore=" + this.score + ", isAec=" + this.aecEnabled + ", isVBPassed=" + this.vbPassed + ", mVpScore=" + this.vpScore + ", " + this.cacheData + '}';
   }

   /**
    * Pairs two audio byte arrays: in MixWakeupManager cmvnData gets the audio passed to
    * appendInput and svData gets the audio fed to the voiceprint engine.
    */
   public static final class CacheData {
      private byte[] cmvnData;
      private byte[] svData;

      public byte[] getCmvnData() {
         return this.cmvnData;
      }

      public byte[] getSvData() {
         return this.svData;
      }

      public void setCmvnData(byte[] cmvnData) {
         this.cmvnData = cmvnData;
      }

      public void setSvData(byte[] svData) {
         this.svData = svData;
      }

      /**
       * A null array prints as " 0 " with spaces, and otherwise its length is printed, e.g. a
       * 3200-byte svData gives "mCacheSVData size= 3200".
       */
      @Override
      public String toString() {
         return "mCacheSVData size= " + (this.svData == null?" 0 ":this.svData.length) + ", mCacheCMVNData size= " + (this.cmvnData == null?" 0 ":this.cmvnData.length);
      }
   }
}
