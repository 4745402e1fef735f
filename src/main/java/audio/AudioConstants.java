package audio;

import android.os.Bundle;

import com.miui.nortetra.jni.BaseWakeupEngineInterface;
import com.miui.nortetra.jni.PotatoDecoderResult;
import com.miui.nortetra.jni.VoicePrintImpl;
import com.miui.nortetra.jni.VoiceProcessInfo;
import com.miui.nortetra.wakeup.AudioSourceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.audio.FileUtils;
import app.audio.SoundTriggerProperties;
import app.audio.ThreadPoolManager;
import app.ixnotec.EnrollListener;
import app.ixnotec.EnrollUpgradeAction;
import logging.Logger2;
import nortetra.core.AppEnvironment;
import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;

/**
 * The engine tests of the debug screen, named "xiaoai..." for the fixed word (XATX) and "udk..." for
 * the custom word: ModelTest scores the enrollment recordings against the enrolled voiceprint
 * model, Upgrade re-enrolls the model from those recordings, WakeupFileTest runs the captured
 * wake-up audio (and the files of the wake-up test folder) through the keyword engine and the
 * voiceprint. Each runs off the main thread and logs its result.
 */
public class AudioConstants {
  private static final String TAG = "AudioConstants";
  private static final AudioConstants instance = new AudioConstants();

  public static AudioConstants getInstance() {
    return instance;
  }

  public void runTest(String test) {
    String commandId = test.startsWith("udk") ? "UDK" : "XATX";
    ThreadPoolManager.execute(() -> {
      if (test.endsWith("ModelTest")) {
        modelTest(test, commandId);
      } else if (test.endsWith("Upgrade")) {
        upgrade(test, commandId);
      } else if (test.endsWith("WakeupFileTest")) {
        wakeupFileTest(test, commandId);
      }
    });
  }

  private static void modelTest(String test, String commandId) {
    String modelPath = ResourcePaths.getTempModelPath(commandId, 0);
    VoicePrintImpl voicePrint = loadVoicePrint(commandId);
    List<File> files = pcmFiles(ResourcePaths.getEnrollDir(commandId), "training");
    int passed = 0;
    for (File file : files) {
      byte[] pcm = FileUtils.fileToByteArray(file.getPath());
      PotatoDecoderResult result = voicePrint.userVPRecog(0, pcm, pcm.length, true, commandId, 0, 0);
      Logger2.info(TAG, test + " " + file.getName() + ": code=" + result.getErrCode() + ", score=" + result.score);
      passed += result.getErrCode() == 0 ? 1 : 0;
    }
    voicePrint.destroyVoicePrintEnv();
    Logger2.info(TAG, test + ": " + passed + " of " + files.size() + " recordings pass the model "
        + modelPath + " (exists=" + FileUtils.isFileExists(modelPath) + ")");
  }

  private static void upgrade(String test, String commandId) {
    Bundle args = new Bundle();
    args.putString("command_id", commandId);
    new EnrollUpgradeAction(ResourcePaths.getEnrollDir(commandId), args).start(
        AppEnvironment.getContext(), true, new EnrollListener() {
          @Override
          public void onFinished(int result) {
            Logger2.info(TAG, test + ": finished, result=" + result);
          }

          @Override
          public void onExtraChanged(String key, String value) {
            Logger2.info(TAG, test + ": " + key + "=" + value);
          }

          @Override
          public void onProgress(int progress) {
          }

          @Override
          public void onMessage(String message) {
          }
        });
  }

  private static void wakeupFileTest(String test, String commandId) {
    String keywordDir = ResourcePaths.getWakeupKeywordDir(commandId);
    List<File> files = pcmFiles(keywordDir + File.separator + "capture", "");
    files.addAll(pcmFiles(keywordDir + File.separator + "suspect_capture", ""));
    files.addAll(pcmFiles(ResourcePaths.getWakeupTestKeywordDir(commandId), ""));
    BaseWakeupEngineInterface engine = AudioSourceController.createKeywordEngine(commandId);
    VoicePrintImpl voicePrint = loadVoicePrint(commandId);
    int woken = 0;
    for (File file : files) {
      byte[] pcm = FileUtils.fileToByteArray(file.getPath());
      VoiceProcessInfo info = new VoiceProcessInfo();
      engine.wakeupStopWakeupTaskPtr();
      engine.wakeupFeedData(pcm, pcm.length, info);
      String result = "keyword not found";
      if (info.wakeupStart >= 0) {
        PotatoDecoderResult vp = voicePrint.userVPRecog(1, pcm, pcm.length, true, commandId,
            info.wakeupStart, info.wakeupEnd + 3);
        woken += vp.getErrCode() == 0 ? 1 : 0;
        result = "keyword score=" + info.score + ", voiceprint code=" + vp.getErrCode() + ", score=" + vp.score;
      }
      Logger2.info(TAG, test + " " + file.getPath() + ": " + result);
    }
    engine.wakeupDestroy();
    voicePrint.destroyVoicePrintEnv();
    Logger2.info(TAG, test + ": " + woken + " of " + files.size() + " files wake up");
  }

  /** The voiceprint engine with the enrolled model of the command, loaded as the wake-up loads it. */
  private static VoicePrintImpl loadVoicePrint(String commandId) {
    VoicePrintImpl voicePrint = new VoicePrintImpl();
    voicePrint.voicePrintInit(commandId, ResourcePaths.getTempModelPath(commandId, 0),
        ResourcePaths.getVoiceprintEngineModelPath(), CommandKeywords.getKeyword(commandId),
        SoundTriggerProperties.getSupportLevel());
    return voicePrint;
  }

  private static List<File> pcmFiles(String dir, String prefix) {
    List<File> files = new ArrayList<>();
    File[] list = new File(dir).listFiles();
    for (File file : list == null ? new File[0] : list) {
      if (file.isFile() && file.getName().startsWith(prefix) && file.getName().endsWith(".pcm")) {
        files.add(file);
      }
    }
    return files;
  }
}
