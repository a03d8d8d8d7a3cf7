/*
 * Queues each JobInfo on a single-thread scheduled executor, so jobs run one at a time in the
 * order their delays end. At run time the creator turns the tag into a runner, which gets the
 * extras and this scheduler so it can queue follow-up jobs. creator must be set before the first
 * job starts.
 */
package app;

import android.util.Log;

import app.job.JobCreatorImpl;
import app.job.JobException;
import app.job.JobInfo;
import app.job.JobScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs each job off the main thread, after its start delay, through the runner that the creator
 * makes for its tag.
 */
public class JobSchedulerImpl implements JobScheduler {

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public JobCreatorImpl creator;

    public void execute(JobInfo jobInfo) {
        executor.schedule(() -> {
            try {
                int result = creator.createJob(jobInfo.tag).run(jobInfo.extras, this);
                Log.d("JobSchedulerImpl", jobInfo.tag + " returned " + result);
            } catch (JobException e) {
                Log.e("JobSchedulerImpl", Log.getStackTraceString(e));
            }
        }, jobInfo.startDelayMs, TimeUnit.MILLISECONDS);
    }
}
