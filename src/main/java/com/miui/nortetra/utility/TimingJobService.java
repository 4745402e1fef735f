/*
 * Runs a persisted, daily periodic job with id 110 that re-posts the upgrade-failed notification
 * through UpgradeFailedNotifier. setSchedule adds the job only if it is not already pending, and
 * cancelJob removes it only if it is. Each run asks the notifier to post; the job is cancelled
 * when the notifier declines or when the stored repeat count would reach 3, so it ends after a
 * bounded number of days.
 */
package com.miui.nortetra.utility;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.xiaomiHub.PreferenceHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimingJobService extends JobService {
    private static final int CURRENT_JOB_ID = 110;
    private static final String TAG = "TimingJobService";

    public boolean onStartJob(JobParameters params) {
        if (params == null) {
            return false;
        }
        Log.i(TAG, "on start job: " + params.getJobId());
        if (params.getJobId() == 110) {
            if (UpgradeFailedNotifier.getInstance().tryToNotify()) {
                // With a stored count of 2, times becomes 3 and the job is cancelled instead of
                // the count being saved.
                int times = PreferenceHelper.NotifierControlPreference.getPushRepeatTime() + 1;
                if (times >= 3) {
                    cancelJob(NorteTraApplication.getContext());
                } else {
                    PreferenceHelper.NotifierControlPreference.setPushRepeatTime(times);
                }
            } else {
                // The notifier declines once settings have been opened, so reminders stop for
                // good.
                cancelJob(NorteTraApplication.getContext());
            }
        }
        // False tells the scheduler the work is finished, since posting is only queued on the
        // notifier's own thread.
        return false;
    }

    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public static void cancelJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        Set<Integer> existJobIdSet = obtainExistJobSet(jobScheduler);
        if (existJobIdSet.contains(Integer.valueOf(CURRENT_JOB_ID))) {
            jobScheduler.cancel(CURRENT_JOB_ID);
        }
    }

    public static void setSchedule(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        Set<Integer> existJobIdSet = obtainExistJobSet(jobScheduler);
        if (!existJobIdSet.contains(Integer.valueOf(CURRENT_JOB_ID))) {
            // 86,400,000 ms is 24 hours; persisted keeps the job across reboots.
            JobInfo jobInfo = new JobInfo.Builder(CURRENT_JOB_ID, new ComponentName(context, TimingJobService.class)).setPeriodic(86400000).setPersisted(true).build();
            jobScheduler.schedule(jobInfo);
        }
    }

    private static Set<Integer> obtainExistJobSet(JobScheduler jobScheduler) {
        Set<Integer> existJobIdSet = new HashSet<>();
        List<JobInfo> jobInfoList = jobScheduler.getAllPendingJobs();
        // A null list is treated as no pending jobs.
        if (jobInfoList != null) {
            for (JobInfo info : jobInfoList) {
                existJobIdSet.add(Integer.valueOf(info.getId()));
            }
        }
        return existJobIdSet;
    }
}
