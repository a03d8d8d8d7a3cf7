/*
 * Holds delayed jobs by key and hands each to the scheduler once its delay ends, unless it was
 * taken out or replaced meanwhile. A later submit with the same key replaces the map entry, so the
 * earlier timer finds a different object and does nothing.
 */
package app;

import app.job.JobInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Jobs waiting out a delay, by key. A job taken out of pendingJobs before its delay has passed does
 * not run from that submit.
 */
public class JobManager {

    public final Map<String, PendingJob> pendingJobs = new ConcurrentHashMap<>();
    public final JobSchedulerImpl scheduler;

    public JobManager(JobSchedulerImpl scheduler) {
        this.scheduler = scheduler;
    }

    public void submit(PendingJob job) {
        pendingJobs.put(job.key, job);
        scheduler.executor.schedule(() -> {
            // remove(key, job) succeeds only if this exact object is still mapped, so a replaced
            // or taken-out job is dropped and each job runs at most once.
            if (pendingJobs.remove(job.key, job)) {
                scheduler.execute(job.jobInfo);
            }
        }, job.delay, TimeUnit.MILLISECONDS);
    }

    public static class PendingJob {
        public final String key;
        public final JobInfo jobInfo;
        public final long delay;

        public PendingJob(String key, JobInfo jobInfo, long delay) {
            this.key = key;
            this.jobInfo = jobInfo;
            this.delay = delay;
        }

        /**
         * Copies key and job with the new delay; this object is left as it is.
         */
        public PendingJob withDelay(long delay) {
            return new PendingJob(key, jobInfo, delay);
        }
    }
}
