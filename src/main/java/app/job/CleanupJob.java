/*
 * Lists the cache folder and deletes each entry, returning 1 only when the listing itself fails.
 */
package app.job;

import android.os.Bundle;

import app.device.DeviceInfoProvider;

import java.io.File;

/**
 * Deletes the files in the cache folder.
 */
public class CleanupJob implements JobRunner {

    public final DeviceInfoProvider deviceInfo;

    public CleanupJob(DeviceInfoProvider deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int run(Bundle bundle, JobScheduler jobscheduler) {
        File[] files = deviceInfo.getCacheDir().listFiles();
        if (files == null) {
            return 1;
        }
        for (File file : files) {
            // A non-empty subfolder stays, since File.delete removes only files and empty folders.
            file.delete();
        }
        return 0;
    }
}
