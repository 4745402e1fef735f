/*
 * Runs the per-command upgrade tasks one after another on a single shared background thread.
 * onStart stores the application context, then on that thread runs the legacy transfer, builds an
 * EnrollUpgradeImp for each command whose enrollment files are present, queues them and schedules
 * a step. Each step polls one task and starts it; the task's onEnd callback reports the phrase
 * result, runs the post-execute hook and schedules the next step. When a step finds the queue
 * empty, the listener gets CHECK_BEANS and onStop clears all state.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.miui.nortetra.wakeup.MixEngineVersion;

import nortetra.core.ResourcePaths;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.audio.DeviceUtil;
import app.audio.ZipUtil;

import logging.Logger;

public class EnrollUpgrade extends BaseEnrollUpgrade {
    private static final String TAG = "EnrollUpgrade";
    /**
     * Shared by every EnrollUpgrade instance and started once in the static block when the class
     * loads; all queue handling runs on its looper.
     */
    private static final HandlerThread mMsgThread = new HandlerThread(TAG);
    /**
     * 进行一次常规升级
     */
    private static final int MSG_UPGRADE_FRONT = 3;

    /**
     * 停止所有升级
     */
    private static final int MSG_STOP_ALL = 4;

    static {
        mMsgThread.start();
    }

    private Context mContext = null;
    private WorkHandler mWorkHandler;
    /**
     * Tasks not yet started; upgradeByQueue removes one per step.
     */
    private final Queue<EnrollUpgradeImp> mQueue = new LinkedList<>();
    /**
     * Every task built by the last loadBeans, kept so onStop and getExtraString can reach tasks
     * already polled from mQueue.
     */
    private final List<EnrollUpgradeImp> mArrayList = new ArrayList<>();
    private boolean mForceStart;
    /**
     * Passed to every task; onEnd is what advances the queue, so nothing here schedules the next
     * task until the current one calls onEnd.
     */
    private EnrollUpgradeImp.UpgradeListener mUpgradeListener = new EnrollUpgradeImp.UpgradeListener() {
        @Override
        public void onEnd(BaseEnrollUpgradeBean bean) {
            notifyOnTrainingEnd(bean);
            EnrollUpgradeLegacy2Pangaea.onEnrollUpgradePostExecute(mContext, bean);
            requestUpgradeNext();
        }

        @Override
        public void onStart(int flag) {

        }

        @Override
        public void onStep(int step, int total, BaseEnrollUpgradeBean bean) {
            notifyOnTrainingStep(step, bean);
        }
    };

    /**
     * The handler uses the shared thread's looper, so every message and posted runnable for this
     * instance runs there in order.
     */
    EnrollUpgrade(Bundle bundle) {
        super(bundle);
        if (mWorkHandler == null) {
            mWorkHandler = new WorkHandler(mMsgThread.getLooper(), this);
        }
    }

    /**
     * For each of the two command ids, builds a Bundle with command_id and then copies the base
     * bundle over it, so a command_id key in the base bundle replaces the one set here. Commands
     * whose files fail the checks are skipped without any notice.
     */
    private void loadBeans() {
        mArrayList.clear();

        List<String> commands = new ArrayList<>();
        commands.add("XATX");
        commands.add("UDK");
        for (String command : commands) {
            Bundle bundle = new Bundle();
            bundle.putString("command_id", command);
            bundle.putAll(getBaseBundle());

            String newFileName = ResourcePaths.getEnrollDir(command);

            final File child = new File(ResourcePaths.getEnrollZipPath(command));

            // Unzips only when the archive passes the entry-count check; otherwise files already
            // in the directory are used as they are.
            if (ResourcePaths.hasEnoughZipEntries(child)) {
                ZipUtil.unzip(child, newFileName);
            }

            // The PCM check runs on the directory whether or not it was just unzipped, and a task
            // is built only when it passes.
            final boolean fileValid = ResourcePaths.hasEnoughPcmFiles(newFileName);
            if (fileValid) {
                final EnrollUpgradeImp enrollUpgradeIMP = new EnrollUpgradeImp(newFileName, bundle, mContext);
                mArrayList.add(enrollUpgradeIMP);
            }
        }
    }

    /**
     * Always reports CHECK_BEANS, whatever the individual tasks returned.
     */
    private void notifyOnTrainingDone() {
        if (mEnrollUpgradeListener != null) {
            mEnrollUpgradeListener.onTrainingDone(EnrollUpgradeResult.CHECK_BEANS);
        }
    }

    private void notifyOnTrainingEnd(BaseEnrollUpgradeBean bean) {
        if (mEnrollUpgradeListener != null) {
            mEnrollUpgradeListener.onTrainingPhraseEnd(bean);
        }
    }

    private void notifyOnTrainingStart() {
        if (mEnrollUpgradeListener != null) {
            mEnrollUpgradeListener.onTrainingStart();
        }
    }


    private void notifyOnTrainingStep(int result, BaseEnrollUpgradeBean bean) {
        if (mEnrollUpgradeListener != null) {
            mEnrollUpgradeListener.onTrainingPhraseStep(result, bean);
        }
    }

    /**
     * Removing pending step messages first means repeated requests within the 100 ms delay
     * collapse into one step; arg1 and arg2 are not read.
     */
    private void requestUpgradeNext() {
        if (mWorkHandler != null) {
            mWorkHandler.removeMessages(MSG_UPGRADE_FRONT);
            Message message = mWorkHandler.obtainMessage(MSG_UPGRADE_FRONT, 0, 0);
            mWorkHandler.sendMessageDelayed(message, 100);
        }
    }

    /**
     * Runs on the handler thread; a null poll means the queue is empty, which ends the run.
     */
    private void upgradeByQueue() {
        Logger.info(TAG, "upgradeByQueue: queue size " + mQueue.size());
        EnrollUpgradeImp enrollUpgradeIMP = mQueue.poll();
        if (enrollUpgradeIMP != null) {
            Logger.info(TAG, "upgradeByQueue:" + enrollUpgradeIMP.toString());
            enrollUpgradeIMP.startUpgradeTask(mForceStart, mUpgradeListener);
        } else {
            notifyOnTrainingDone();
            onStop();
        }
    }

    /**
     * Joins each task's text with a divider, then, when DeviceUtil.isSpecialFlag() is true,
     * appends two version blocks; any exception is logged and the empty string returned, dropping
     * the partial text.
     */
    @Override
    public String getExtraString(Context context) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (EnrollUpgradeImp bean : mArrayList) {
                String extraString = bean.getExtraString(context);
                stringBuilder.append(extraString);
                stringBuilder.append("\r\n\n");
                stringBuilder.append("---------------------");
                stringBuilder.append("\r\n\n");
            }
            if (DeviceUtil.isSpecialFlag()) {
                stringBuilder.append("XATX Version：");
                stringBuilder.append(" ");
                String commandVersion = MixEngineVersion.getModelVersion();
                stringBuilder.append(commandVersion)
                        .append(" ").append(MixEngineVersion.getVoicePrintVersion())
                        .append("\r\n\n");
                stringBuilder.append("---------------------");
                stringBuilder.append("\r\n\n");
                stringBuilder.append("UDK Version：");
                stringBuilder.append(" ");
                String xatx = MixEngineVersion.getModelVersion();
                stringBuilder.append(xatx)
                        .append(" ").append(MixEngineVersion.getVoicePrintVersion())
                        .append("\r\n\n");
                stringBuilder.append("---------------------");
                stringBuilder.append("\r\n\n");
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            Logger.error(TAG, "", e);
        }
        return "";
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onStart(Context context, boolean isForceStart) {
        // Stored before posting because the posted work and the task callbacks read mContext on
        // the handler thread.
        mContext = context.getApplicationContext();
        mForceStart = isForceStart;
        // onStart returns at once; loading and queueing happen on the handler thread. Although
        // requestUpgradeNext runs first, its message is delayed and handled on this same thread,
        // so onTrainingStart is always delivered before the first task starts.
        mWorkHandler.post(() -> {
            EnrollUpgradeLegacy2Pangaea.transfer(mContext);
            loadBeans();

            for (EnrollUpgradeImp enrollUpgradeIMP : mArrayList) {
                mQueue.offer(enrollUpgradeIMP);
            }

            requestUpgradeNext();
            notifyOnTrainingStart();
        });
    }

    /**
     * Stops every task from the last load, not only the running one, then empties both
     * collections, so a later step finds an empty queue.
     */
    @Override
    public void onStop() {
        for (EnrollUpgradeImp bean : mArrayList) {
            bean.stopUpgradeTask();
        }
        mQueue.clear();
        mArrayList.clear();
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep the EnrollUpgrade
     * reachable; once it is collected, messages are dropped.
     */
    private final static class WorkHandler extends android.os.Handler {

        WeakReference<EnrollUpgrade> weakReference;

        WorkHandler(Looper looper, EnrollUpgrade enrollUpgrade) {
            super(looper);
            weakReference = new WeakReference<>(enrollUpgrade);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EnrollUpgrade enrollUpgrade = weakReference.get();
            // Other message codes are ignored.
            switch (msg.what) {
                case MSG_UPGRADE_FRONT:
                    if (enrollUpgrade != null) {
                        enrollUpgrade.upgradeByQueue();
                    }
                    break;
                case MSG_STOP_ALL:
                    if (enrollUpgrade != null) {
                        enrollUpgrade.onStop();
                    }
                    break;
            }
        }
    }
}
