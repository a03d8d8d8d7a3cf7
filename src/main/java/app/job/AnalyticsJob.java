/*
 * Increments a per-event counter kept in ConfigProvider, keyed by the event name from the extras;
 * with no event it returns 1 and counts nothing.
 */
package app.job;

import android.os.Bundle;

import app.config.ConfigProvider;

/**
 * Counts the event named in the extras.
 */
public class AnalyticsJob implements JobRunner {

    public final ConfigProvider configProvider;

    public AnalyticsJob(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public int run(Bundle bundle, JobScheduler jobscheduler) {
        String event = bundle.getString("event", null);
        if (event == null) {
            return 1;
        }
        // A first count reads the default 0 and stores 1.
        configProvider.putInt(event, configProvider.getInt(event, 0) + 1);
        return 0;
    }
}
