/*
 * Builds a periodic job descriptor carrying an app id and, when run, starts app initialization
 * through the callback given at construction.
 */
package app.job;

import android.os.Bundle;

import app.SdkComponents.AppInitializer;

public class AppInitJob implements JobRunner {

    public AppInitCallback callback;

    public AppInitJob(AppInitCallback callback) {
        this.callback = callback;
    }

    public static JobInfo buildAppInitJob(String appId) {
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        JobInfo jobInfo = new JobInfo("c.l.a.g1.h");
        jobInfo.extras = bundle;
        jobInfo.periodic = true;
        jobInfo.priority = 4;

        return jobInfo;
    }

    @Override
    public int run(Bundle bundle, JobScheduler jobScheduler) {
        // A missing app id fails the run with 1 before the callback is touched.
        if (bundle.getString("appId", null) == null) {
            return 1;
        }

        // The callback must actually be an AppInitializer, or this cast throws ClassCastException.
        AppInitializer initializer = (AppInitializer) callback;
        initializer.init();

        return 0;
    }

    public interface AppInitCallback {
    }
}
