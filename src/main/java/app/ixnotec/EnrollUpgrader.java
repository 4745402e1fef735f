/*
 * Runs the enroll upgrade items one after another on a single shared background thread. start
 * posts prepareAndStart to that thread, which builds one EnrollUpgradeImp per command with
 * complete unpacked audio data, queues them and schedules processing. Each processing message
 * takes one item, and the item's result callback reports the phrase and schedules the next. When
 * the queue is empty the callback receives onDone(3) and stop releases everything.
 */
package app.ixnotec;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.miui.nortetra.wakeup.MixEngineVersion;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.audio.DeviceUtil;
import app.audio.ZipUtil;
import logging.Logger2;
import nortetra.core.ResourcePaths;

public class EnrollUpgrader extends EnrollTaskBase {
  /**
   * One HandlerThread for the whole class, started once in the static block, so every instance
   * queues its work on the same looper.
   */
  private static final HandlerThread thread = new HandlerThread("EnrollUpgrade");

  static {
    thread.start();
  }

  private UpgradeHandler handler;
  private final List tasks = new ArrayList();
  private final Queue taskQueue = new LinkedList();
  private Context appCtx = null;
  private boolean forceStart;
  /**
   * Chains the items: after each item reports, its result is forwarded and the next item is
   * scheduled rather than run inline.
   */
  private EnrollUpgradeImp.ResultCallback itemCallback =
          new EnrollUpgradeImp.ResultCallback() {
            @Override
            public void onResult(StatsReport result) {
              notifyPhraseEnd(result);
              scheduleProcessing();
            }
          };

  EnrollUpgrader(Bundle args) {
    super(args);

    if (this.handler == null) {
      this.handler = new UpgradeHandler(thread.getLooper(), this);
    }
  }

  private void prepareAndStart() {
    loadTasks();
    for (EnrollUpgradeImp t : (List<EnrollUpgradeImp>) this.tasks) {
      this.taskQueue.offer(t);
    }
    // Processing is only scheduled and this method runs on the handler thread itself, so onStart
    // always reaches the callback before the first item begins.
    scheduleProcessing();
    notifyStart();
  }

  private void loadTasks() {
    Logger2.debug("EnrollUpgrade", "loadBeans");
    this.tasks.clear();

    List commands = new ArrayList();
    // The command list holds one fixed id; each id gets its own Bundle carrying command_id plus a
    // copy of the shared arguments.
    commands.add("XATX");
    for (Iterator iterator = commands.iterator();
            iterator.hasNext(); ) {
      String arg = (String) iterator.next();
      Bundle bundle = new Bundle();
      bundle.putString("command_id", arg);
      bundle.putAll(getArguments());
      String dataPath = ResourcePaths.getEnrollDir(arg);
      File zipFile = new File(ResourcePaths.getEnrollZipPath(arg));
      // The archive is unpacked only when it has enough entries, and a task is created only when
      // the folder then holds enough PCM files, so a command with incomplete data is skipped
      // without notice.
      if (ResourcePaths.hasEnoughZipEntries(zipFile)) {
        ZipUtil.unzip(zipFile, dataPath);
      }
      Logger2.debug("EnrollUpgrade", "trainingAudioPath:" + dataPath);
      if (ResourcePaths.hasEnoughPcmFiles(dataPath)) {
        EnrollUpgradeImp e = new EnrollUpgradeImp(dataPath, bundle, this.appCtx);
        this.tasks.add(e);
        Logger2.debug("EnrollUpgrade", "add enrollUpgradeImp");
      }
    }
  }

  private void notifyFailed() {
    if (this.callback != null) {
      this.callback.onDone(3);
    }
  }

  private void notifyPhraseEnd(StatsReport result) {
    if (this.callback != null) this.callback.onPhraseEnd(result);
  }

  private void notifyStart() {
    if (this.callback != null) this.callback.onStart();
  }

  private void scheduleProcessing() {
    UpgradeHandler h = this.handler;
    if (h != null) {
      // Removing pending messages first merges repeated requests into one run 100 ms after the
      // latest call.
      h.removeMessages(3);
      h.sendMessageDelayed(h.obtainMessage(3, 0, 0), 100L);
    }
  }

  private void upgradeNextItem() {
    Logger2.trace("EnrollUpgrade", "upgradeByQueue: queue size " + this.taskQueue.size());
    EnrollUpgradeImp next = (EnrollUpgradeImp) this.taskQueue.poll();
    if (next != null) {
      Logger2.trace("EnrollUpgrade", "upgradeByQueue:" + next.toString());
      next.upgrade(this.forceStart, this.itemCallback);
    } else {
      notifyFailed();
      stop();
    }
  }

  public String getDebugInfo(Context context) {
    try {
      StringBuilder stringBuilder = new StringBuilder();
      for (Iterator iterator = this.tasks.iterator();
              iterator.hasNext(); ) {
        EnrollUpgradeImp task = (EnrollUpgradeImp) iterator.next();
        stringBuilder.append(task.getExtraString(context));
        stringBuilder.append("\r\n\n");
        stringBuilder.append("---------------------");
        stringBuilder.append("\r\n\n");
      }
      // When DeviceUtil.isSpecialFlag returns true, two version blocks are appended, both filled
      // from the same MixEngineVersion calls; any exception below discards the partial text and
      // yields an empty string.
      if (DeviceUtil.isSpecialFlag()) {
        stringBuilder.append("XATX Version： ");
        stringBuilder.append(MixEngineVersion.getModelVersion());
        stringBuilder.append(" ");
        stringBuilder.append(MixEngineVersion.getVoicePrintVersion());
        stringBuilder.append("\r\n\n");
        stringBuilder.append("---------------------");
        stringBuilder.append("\r\n\n");

        stringBuilder.append("UDK Version： ");
        stringBuilder.append(MixEngineVersion.getModelVersion());
        stringBuilder.append(" ");
        stringBuilder.append(MixEngineVersion.getVoicePrintVersion());
        stringBuilder.append("\r\n\n");
        stringBuilder.append("---------------------");
        stringBuilder.append("\r\n\n");
      }
      return stringBuilder.toString();
    } catch (Exception e) {
      Logger2.exception("EnrollUpgrade", "", e);
    }
    return "";
  }

  public void start(Context context, boolean forceStart) {
    // The application context is kept instead of the caller's, and both fields are set before
    // posting because prepareAndStart reads them on the handler thread.
    this.appCtx = context.getApplicationContext();
    this.forceStart = forceStart;
    handler.post(() -> prepareAndStart());
  }

  public void stop() {
    if (Looper.myLooper() != thread.getLooper()) {
      handler.sendEmptyMessage(4);
      return;
    }
    // Releases every task, which saves its report, then empties both collections so a later start
    // begins from nothing.
    for (EnrollUpgradeImp t : (List<EnrollUpgradeImp>) tasks) {
      t.release();
    }
    tasks.clear();
    taskQueue.clear();
  }

  private static final class UpgradeHandler extends Handler {
    /**
     * Held weakly so pending messages do not keep the upgrader reachable; a message arriving after
     * it is collected does nothing.
     */
    WeakReference ownerRef;

    UpgradeHandler(Looper looper, EnrollUpgrader owner) {
      super(looper);
      ownerRef = new WeakReference(owner);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      EnrollUpgrader owner = (EnrollUpgrader) ownerRef.get();
      switch (msg.what) {
        case 3: {
          if (owner != null) owner.upgradeNextItem();
          break;
        }
        case 4: {
          if (owner != null) owner.stop();
        }
      }
    }
  }
}
