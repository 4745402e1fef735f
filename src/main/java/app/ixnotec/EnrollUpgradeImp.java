/*
 * Runs one command's upgrade: upgrade stores the flag and result callback, starts a fresh
 * StatsBuilder stamped with the command id, and launches an EnrollUpgradeAction with the inner
 * listener. The listener copies extras and messages into the builder as they arrive. On finish it
 * adds the code and passes the built report to the result callback, then release saves that report
 * through PreferenceUtil and drops the callback and context.
 */
package app.ixnotec;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.audio.PreferenceUtil;
import logging.Logger2;

class EnrollUpgradeImp {
  private String commandId;
  private String trainingAudioPath;
  private boolean forceStart;
  private String debugString = "";
  private Context context;
  private StatsBuilder result = new StatsBuilder();
  private Map extras = new HashMap();
  private ResultCallback resultCallback;
  private Bundle arguments;

  private EnrollListener listener = new EnrollListener() {
    @Override
    public void onFinished(int reason) {
      // finishUpgrade must run before release, because release clears resultCallback and the
      // context the report is saved with.
      result.addFlags(reason);
      finishUpgrade(reason);
      release();
    }

    @Override
    public void onExtraChanged(String key, String value) {
      // Key and value both go through String.valueOf, so a null is stored as the text null rather
      // than as a null entry.
      extras.put(String.valueOf(key), String.valueOf(value));
      result.setExtras(extras);
    }

    @Override
    public void onProgress(int step) {
    }

    @Override
    public void onMessage(String message) {
      result.setCategory(String.valueOf(message));
    }
  };

  EnrollUpgradeImp(String aTrainingAudioPath, Bundle arguments, Context context) {
    // Only the application context is kept; release later sets it to null, after which saving is
    // skipped.
    this.context = context.getApplicationContext();
    this.trainingAudioPath = aTrainingAudioPath;
    this.arguments = arguments;
    commandId = arguments.getString("command_id");
  }

  String getExtraString(Context context) {
    try {
      return PreferenceUtil.queryEnrollUpgradeInfo(context, commandId).toString();
    } catch (Exception e) {
      Logger2.exception("EnrollUpgradeImp", "getExtraString failed", e);
    }
    return "";
  }

  void upgrade(boolean forceStart, ResultCallback callback) {
    this.forceStart = forceStart;
    this.resultCallback = callback;
    this.result = new StatsBuilder();
    this.result.setCommandId(commandId);
    startEnroll();
  }

  void release() {
    resultCallback = null;
    if (context != null) {
      PreferenceUtil.saveUpgradeInfo(context, commandId, result.build());
    }
    context = null;
  }

  private void startEnroll() {
    new EnrollUpgradeAction(trainingAudioPath, arguments).start(context, forceStart, listener);
  }

  private void finishUpgrade(int status) {
    result.addFlags(status);
    if (resultCallback != null) {
      resultCallback.onResult(result.build());
    }
    Logger2.debug("EnrollUpgradeImp", "enroll upgrade end: " + status);
  }

  @Override
  public String toString() {
    return "EnrollUpgradeImp{"
            + "mCommandID='"
            + commandId
            + '\''
            + ", mTrainingAudioPath='"
            + trainingAudioPath
            + '\''
            + ", mForceStart="
            + forceStart
            + ", mDebugTestString='"
            + debugString
            + '\''
            + '}';
  }

  public interface ResultCallback {
    void onResult(StatsReport result);
  }
}
