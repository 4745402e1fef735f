/*
 * Runs one process-wide wake-up model upgrade through a single EnrollUpgrade, passes its training
 * callbacks on to registered listeners, and keeps the last result bean per command ID for later
 * queries. startTask or startTaskForTest marks training as started, starts the upgrade and arms a
 * one-shot timeout. onTrainingDone or stopTask cancels that timeout and marks training stopped. If
 * the timeout fires while training is still marked started, a toast is shown and the feature is
 * disabled and reset on the IO pool. Whenever the timeout task runs, it stops the upgrade and sets
 * the status back to stop.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.VisibleForTesting;

import com.miui.nortetra.NorteTraSettings;
import com.miui.nortetra.enrollUpgrade.BaseEnrollUpgrade.EnrollUpgradeListener;
import com.miui.nortetra.utility.UpgradeNotifyStrategy;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import nortetra.core.AppEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.audio.CommonUtil;
import app.audio.ThreadPoolManager;

import logging.Logger;

import stats.StatsReporter;

public class EnrollUpgradeMgr {
    private static final String TAG = "EnrollUpgradeMgr";
    /**
     * 3 * 60 * 1000 = 180000 ms; startTask passes it to addMonitor as the delay before the timeout
     * check.
     */
    public static final int MAX_TIME_OUT = 3 * 60 * 1000; //模型升级超时时间
    private static final int STATE_STOP = 0;
    private static final int STATE_START = 1;
    private static final EnrollUpgradeMgr ourInstance = new EnrollUpgradeMgr();
    /**
     * Copy-on-write, so callbacks can iterate while listeners are added or removed from other
     * threads.
     */
    private final CopyOnWriteArrayList<EnrollUpgradeListener> mWakeupListeners =
            new CopyOnWriteArrayList<>();
    /**
     * Holds the latest bean per command ID, replaced on each onTrainingPhraseEnd; this class never
     * removes entries.
     */
    private final Map<String, BaseEnrollUpgradeBean> mEnrollUpgradeMap = new ConcurrentHashMap<>();
    private final EnrollUpgrade mEnrollUpgrade;
    private ScheduledFuture<?> mTimeoutFuture;
    private ScheduledExecutorService executorService;
    /**
     * Set by addMonitor and onTrainingDone; the timeout task measures elapsed time from it.
     */
    private long mActionTime; //最近一次操作的时间
    /**
     * Volatile because the timeout thread writes it while other threads read it through
     * isTrainingOver.
     */
    private volatile int mTrainingStatus;

    private EnrollUpgradeMgr() {
        mEnrollUpgrade = new EnrollUpgrade(new Bundle());
        mEnrollUpgrade.setEnrollUpgradeListener(new EnrollUpgradeListener() {

            long preStartTime = System.currentTimeMillis();

            @Override
            public void onTrainingDone(int success) {
                Logger.d(TAG, "onTrainingDone:" + success);
                updateActionTime();
                cancelTimeoutTask();
                mTrainingStatus = STATE_STOP;
                // The status is set before listeners run, so isTrainingOver already returns true
                // inside their onTrainingDone.
                VoiceWakeupProxyMgr.resetWakeupStatus(success);
                UpgradeNotifyStrategy.startNotify();
                for (EnrollUpgradeListener listener : mWakeupListeners) {
                    listener.onTrainingDone(success);
                }
                StatsReporter.report(AppEnvironment.getContext());
            }

            @Override
            public void onTrainingPhraseEnd(BaseEnrollUpgradeBean bean) {
                Logger.d(TAG, "onTrainingPhraseEnd:" + bean.toString());
                // Stored before listeners are told, so the query methods already see this bean
                // inside their callbacks.
                mEnrollUpgradeMap.put(bean.getCommandID(), bean);
                preStartTime = System.currentTimeMillis();
                for (EnrollUpgradeListener listener : mWakeupListeners) {
                    listener.onTrainingPhraseEnd(bean);
                }
            }

            @Override
            public void onTrainingPhraseStep(int ret, BaseEnrollUpgradeBean bean) {
                for (EnrollUpgradeListener listener : mWakeupListeners) {
                    listener.onTrainingPhraseStep(ret, bean);
                }
            }

            @Override
            public void onTrainingStart() {
                preStartTime = System.currentTimeMillis();
                Logger.i(TAG, "onTrainingStart");
                for (EnrollUpgradeListener listener : mWakeupListeners) {
                    listener.onTrainingStart();
                }
            }
        });
    }

    public static EnrollUpgradeMgr getInstance() {
        return ourInstance;
    }

    private void updateActionTime() {
        mActionTime = System.currentTimeMillis();
    }

    public void addWakeupListener(EnrollUpgradeListener listener) {
        // The contains check keeps the same listener from being notified twice per event.
        if (!mWakeupListeners.contains(listener)) {
            mWakeupListeners.add(listener);
        }
    }

    public int getLastStateDetail(String commandId) {
        BaseEnrollUpgradeBean upgradeBean = mEnrollUpgradeMap.get(commandId);
        if (upgradeBean != null) {
            return upgradeBean.getLastStateDetail();
        }
        // An unknown command ID reports 0, the same as a bean with no detail bits set.
        return 0;
    }

    public String getVersionInfo(Context context) {
        return String.valueOf(mEnrollUpgrade.getExtraString(context));
    }

    public boolean isEnrollUpgradeFailed(String commandId) {
        boolean result = false;
        BaseEnrollUpgradeBean upgradeBean = mEnrollUpgradeMap.get(commandId);
        if (upgradeBean != null) {
            // Failed means a stored bean whose last state is false; no stored bean counts as not
            // failed.
            result = !upgradeBean.isLastState();
        }
        return result;
    }

    /**
     * 是否需要重新录制唤醒词
     */
    public boolean isEnrollUpgradeNeedReEnroll(String commandId) {
        BaseEnrollUpgradeBean upgradeBean = mEnrollUpgradeMap.get(commandId);
        // Needs a successful last state plus bit 0x10: detail 0x12 passes, since 0x12 & 0x10 is
        // 0x10 and, for a builder-made bean, bit 4 is clear.
        if (upgradeBean != null && upgradeBean.isLastState()) {
            return (upgradeBean.getLastStateDetail() & 0x10) != 0;
        }
        return false;
    }

    public boolean isTrainingOver() {
        return mTrainingStatus == STATE_STOP;
    }

    public void removeWakeupListener(EnrollUpgradeListener listener) {
        mWakeupListeners.remove(listener);
    }

    /**
     * 模型升级调用入口
     */
    public void startTask(Context context) {
        // Set before onStart, so a done callback delivered during onStart leaves the status at
        // stop.
        mTrainingStatus = STATE_START;
        mEnrollUpgrade.onStart(context, false);
        addMonitor(MAX_TIME_OUT);
        Logger.i(TAG, "startTask");
    }

    private void addMonitor(long monitorTime) {
        updateActionTime();
        // Any earlier timeout and its executor are dropped first, so only the newest monitor stays
        // pending.
        cancelTimeoutTask();
        // A new scheduler per monitor; the task shuts it down when it finishes, otherwise
        // cancelTimeoutTask does.
        final ScheduledExecutorService executor = Executors.newScheduledThreadPool(0);
        executorService = executor;

        try {
            mTimeoutFuture = executorService.schedule(() -> {
                Thread.currentThread().setName("addMonitorThread");
                if (mTrainingStatus == STATE_START) {
                    long cost = System.currentTimeMillis() - mActionTime;
                    // From startTask, mActionTime was set in this call, so after 180000 ms cost is
                    // at least 180000 and the branch runs.
                    if (cost >= monitorTime) {
                        Logger.i(TAG, "addMonitor onError TIMEOUT");
                        // Toasts need the main looper, so the message is posted there from this
                        // scheduler thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> Toast.makeText(AppEnvironment.getContext(),
                                "唤醒模型升级异常，请重启训练", Toast.LENGTH_SHORT).show());

                        ThreadPoolManager.getIoExecutor().execute(() -> {
                            Logger.i(TAG, "addMonitor clear data");
                            NorteTraSettings.setNorteTraEnabled(AppEnvironment.getContext(), false);
                            CommonUtil.resetNorteTra(AppEnvironment.getContext());
                        });
                    }
                }
                // Reached whether or not the timeout branch ran, so the upgrade is stopped and the
                // status reset every time the task runs.
                mEnrollUpgrade.onStop();
                mTrainingStatus = STATE_STOP;
                executor.shutdown();
                mTimeoutFuture = null;
                executorService = null;
                Logger.i(TAG, "addMonitor over");
            }, monitorTime, TimeUnit.MILLISECONDS);
        } catch (Exception exception) {
            // If scheduling throws, the error is only logged and no timeout is armed.
            Logger.e(TAG, "addMonitor error:" + exception);
        }
        Logger.i(TAG, "addMonitor start");
    }

    //调试接口
    @VisibleForTesting
    public void startTaskForTest(Context context, long monitorTime) {
        Logger.i(TAG, "startTaskForTest");
        // Unlike startTask, this passes force = true to onStart and lets the caller choose the
        // timeout delay.
        mTrainingStatus = STATE_START;
        startTaskForce(context);
        addMonitor(monitorTime);
    }

    private void startTaskForce(Context context) {
        mEnrollUpgrade.onStart(context, true);
    }

    public void stopTask() {
        // Cancelled first so the timeout task does not call onStop again after this stop.
        cancelTimeoutTask();
        mEnrollUpgrade.onStop();
        mTrainingStatus = STATE_STOP;
        Logger.i(TAG, "stopTask");
    }

    private void cancelTimeoutTask() {
        if (mTimeoutFuture != null && !mTimeoutFuture.isCancelled()) {
            // cancel(true) also interrupts the task if it is already running.
            mTimeoutFuture.cancel(true);
            Logger.d(TAG, "cancel TimeoutFuture:" + mTimeoutFuture.isCancelled());
            mTimeoutFuture = null;
        }

        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }
}
