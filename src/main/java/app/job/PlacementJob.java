/*
 * Builds a periodic job per placement. When run, it takes that placement's pending job out of the
 * JobManager and resubmits it with zero delay, so it runs now instead of waiting.
 */
package app.job;

import android.os.Bundle;

import app.AppEnvironment;
import app.JobManager;

import java.util.Collection;

public class PlacementJob implements JobRunner {
    public final JobManager jobManager;
    public final AppEnvironment environment;

    public PlacementJob(JobManager jobManager, AppEnvironment environment) {
        this.jobManager = jobManager;
        this.environment = environment;
    }

    public static JobInfo buildPlacementJob(String placementId) {
        Bundle bundle = new Bundle();
        bundle.putString("placement", placementId);
        // The job tag carries the placement id after a space.
        final String key = "c.l.a.g1.c" + ' ' + placementId;

        JobInfo jobInfo = new JobInfo(key);
        jobInfo.periodic = true;
        jobInfo.extras = bundle;
        jobInfo.priority = 4;

        return jobInfo;
    }

    @Override
    public int run(Bundle bundle, JobScheduler jobscheduler) {
        String id = bundle.getString("placement", null);

        Collection<String> collection = environment.getPlacementIds();

        // A missing id, or one the environment does not list, fails with 1 and leaves any pending
        // job untouched.
        if (id == null || !collection.contains(id)) {
            return 1;
        }

        // remove both fetches and clears the entry, so a second run for the same id finds nothing
        // and still returns 0.
        JobManager.PendingJob job = jobManager.pendingJobs.remove(id);

        if (job != null) {
            JobManager.PendingJob newItem = job.withDelay(0L);
            jobManager.submit(newItem);
        }

        return 0;
    }
}
