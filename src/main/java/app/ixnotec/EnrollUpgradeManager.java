/*
 * Single process-wide entry point for the enroll upgrade. It owns one EnrollUpgrader, relays its
 * start, per-phrase and done events to registered listeners, and keeps the last StatsReport per
 * command id for later status queries. startTask marks the manager busy, starts the upgrader and
 * arms a one-shot timeout; a done event or stopTask disarms it and marks it idle. A timeout that
 * still finds it busy shows an error toast, turns voice trigger off and resets it.
 */
package app.ixnotec;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.miui.nortetra.NorteTraSettings;
import com.miui.nortetra.utility.UpgradeNotifyStrategy;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.audio.CommonUtil;
import app.audio.ThreadPoolManager;
import logging.Logger2;
import stats.StatsReporter;
import nortetra.core.AppEnvironment;

public class EnrollUpgradeManager {
  private static final EnrollUpgradeManager instance = new EnrollUpgradeManager();

  /**
   * Copy-on-write so listeners can be added or removed while an event is being delivered on the
   * upgrader's thread.
   */
  private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

  private ScheduledExecutorService executor;
  private ScheduledFuture timeoutFuture;

  /**
   * 1 while a task runs and 0 when idle; volatile because it is written and read on different
   * threads.
   */
  private volatile int state;
  private long startTime;
  private final Map beans = new ConcurrentHashMap();

  private final EnrollUpgrader upgrader = new EnrollUpgrader(new Bundle());

  private EnrollUpgradeManager() {
    upgrader.setCallback(
            new EnrollTaskBase.TaskCallback() {
              long eventTime =
                      System.currentTimeMillis();

              @Override
              public void onDone(int state) {
                Logger2.info(
                        "EnrollUpgradeMgr",
                        "onTrainingDone:" + state);
                // The state parameter shadows the field, which is why the field is reset through
                // EnrollUpgradeManager.this while the incoming code goes to resetWakeupStatus and
                // the listeners.
                updateStartTime();
                cancelTimer();
                EnrollUpgradeManager.this.state = 0;
                VoiceWakeupProxyMgr.resetWakeupStatus(state);
                UpgradeNotifyStrategy.startNotify();
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                  EnrollTaskBase.TaskCallback callback =
                          (EnrollTaskBase.TaskCallback) iterator.next();
                  callback.onDone(state);
                }
                StatsReporter.report(AppEnvironment.getContext());
              }

              @Override
              public void onStart() {
                this.eventTime = System.currentTimeMillis();
                Logger2.debug("EnrollUpgradeMgr", "onTrainingStart");
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                  EnrollTaskBase.TaskCallback item =
                          (EnrollTaskBase.TaskCallback) iterator.next();
                  item.onStart();
                }
              }

              @Override
              public void onPhraseEnd(StatsReport result) {
                Logger2.info(
                        "EnrollUpgradeMgr",
                        "onTrainingPhraseEnd:" + result.toString());
                // Stored by command id, replacing any earlier report, so the query methods see the
                // latest result for each command.
                beans.put(result.getCommandId(), result);
                this.eventTime = System.currentTimeMillis();
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                  EnrollTaskBase.TaskCallback callback =
                          (EnrollTaskBase.TaskCallback) iterator.next();
                  callback.onPhraseEnd(result);
                }
              }
            });
  }

  private synchronized void startMonitor(long timeout) {
    cancelTimer();
    updateStartTime();
    executor = Executors.newScheduledThreadPool(0);
    try {
      timeoutFuture = executor.schedule(() -> checkTimeout(timeout), timeout, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      Logger2.error("EnrollUpgradeMgr", "addMonitor error:" + e);
    }
    Logger2.debug("EnrollUpgradeMgr", "addMonitor start");
  }

  private synchronized void cancelTimer() {
    if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
      // cancel(true) also interrupts a check that has already started; the executor is then shut
      // down and both references cleared so the next startMonitor starts fresh.
      timeoutFuture.cancel(true);
      Logger2.info(
              "EnrollUpgradeMgr",
              "cancel TimeoutFuture:" + timeoutFuture
                      .isCancelled());
      timeoutFuture = null;
    }
    if (executor != null) {
      executor.shutdown();
      executor = null;
    }
  }

  public static EnrollUpgradeManager getInstance() {
    return instance;
  }

  private static void showErrorToast() {
    Toast.makeText(
            AppEnvironment.getContext(), "唤醒模型升级异常，请重启训练", Toast.LENGTH_SHORT)
            .show();
  }

  private static void clearData() {
    Logger2.debug("EnrollUpgradeMgr", "addMonitor clear data");
    NorteTraSettings.setNorteTraEnabled(AppEnvironment.getContext(), false);
    CommonUtil.resetNorteTra(AppEnvironment.getContext());
  }

  private void checkTimeout(long timeout) {
    Thread.currentThread().setName("addMonitorThread");
    // Example: startTask at time T arms a 180000 ms check; if no done event has reset the state by
    // T + 180000, the elapsed time meets the timeout and the error path runs.
    if (state == 1
            && System.currentTimeMillis() - startTime >= timeout) {
      Logger2.debug("EnrollUpgradeMgr", "addMonitor onError TIMEOUT");
      state = 0;
      // The toast is posted to the main looper and the reset runs on the IO executor, so neither
      // blocks this timer thread.
      new Handler(Looper.getMainLooper()).post(
                      () -> showErrorToast());
      ThreadPoolManager.getIoExecutor().execute(() -> clearData());
    }
    // The upgrader is stopped whenever the check runs, whether or not the timeout branch was
    // taken.
    upgrader.stop();
    synchronized (this) {
      if (executor != null) {
        executor.shutdown();
      }
      timeoutFuture = null;
      executor = null;
    }
    Logger2.debug("EnrollUpgradeMgr", "addMonitor over");
  }

  private void startTraining(Context context) {
    upgrader.start(context, true);
  }

  private void updateStartTime() {
    startTime = System.currentTimeMillis();
  }

  public void addListener(EnrollTaskBase.TaskCallback cb) {
    // Prevents registering the same callback twice, which would deliver every event to it twice.
    if (!listeners.contains(cb)) {
      listeners.add(cb);
    }
  }

  public int getLastStateDetail(String commandId) {
    StatsReport bean = (StatsReport) beans.get(commandId);
    if (bean != null) {
      return bean.getLastStateDetail();
    }
    return 0;
  }

  public String getSummary(Context context) {
    String result = upgrader.getDebugInfo(context);
    return String.valueOf(result);
  }

  /**
   * True only when a report exists and its lastState is false; a command with no report yet
   * returns false.
   */
  public boolean needsUpgrade(String commandId) {
    StatsReport bean = (StatsReport) beans.get(commandId);
    if (bean != null) {
      return !bean.isLastState();
    }
    return false;
  }

  public boolean hasStateDetailFlag(String commandId) {
    StatsReport bean = (StatsReport) beans.get(commandId);
    // Requires a successful report with bit 16 set in the detail: a detail of 19 passes because 19
    // & 16 is 16, while 15 fails.
    return bean != null
            && bean.isLastState()
            && (bean.getLastStateDetail() & 16) != 0;
  }

  public boolean isIdle() {
    return state == 0;
  }

  public void removeListener(EnrollTaskBase.TaskCallback cb) {
    listeners.remove(cb);
  }

  public void startTask(Context context) {
    // The state is set before the upgrader starts, so isIdle is already false when events arrive;
    // this path uses forceStart false and a 180000 ms timeout.
    state = 1;
    upgrader.start(context, false);
    startMonitor(180000L);
    Logger2.debug("EnrollUpgradeMgr", "startTask");
  }

  /**
   * Same as startTask but with forceStart true and a caller-chosen timeout.
   */
  public void startTaskForTest(Context context, long monitorTime) {
    Logger2.debug("EnrollUpgradeMgr", "startTaskForTest");
    state = 1;
    startTraining(context);
    startMonitor(monitorTime);
  }

  public void stopTask() {
    // Sends no onDone to listeners; it only disarms the timer, releases the upgrader's tasks and
    // marks the manager idle.
    cancelTimer();
    upgrader.stop();
    state = 0;
    Logger2.debug("EnrollUpgradeMgr", "stopTask");
  }
}
