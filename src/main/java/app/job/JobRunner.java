package app.job;

import android.os.Bundle;

/**
 * JobCreatorImpl creates a runner for each job tag.
 */
public interface JobRunner {

    // Returns 0 when the job succeeded, a non-zero code otherwise.
    int run(Bundle bundle, JobScheduler jobscheduler);
}
