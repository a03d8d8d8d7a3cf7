/*
 * Maps a job tag to a new JobRunner, handing each runner only the dependencies it needs from those
 * stored at construction. Matching is by prefix, so a tag with a suffix still resolves. A
 * placement job's tag, for example, has its id appended after a space.
 */
package app.job;

import android.text.TextUtils;

import app.AppEnvironment;
import app.JobManager;
import app.config.ConfigProvider;
import app.device.DeviceInfoProvider;
import app.persistence.AdDao;
import app.persistence.ReportDao;

import com.vungle.warren.VungleApiClient;

public class JobCreatorImpl implements JobCreator {

    public final ReportDao reportDao;
    public final AdDao adDao;
    public final AppInitJob.AppInitCallback appInitCallback;
    public final VungleApiClient apiClient;
    public final ConfigProvider configProvider;
    public final JobManager jobManager;
    public final AppEnvironment environment;
    public final DeviceInfoProvider deviceInfo;

    public JobCreatorImpl(
            ReportDao reportDao,
            AdDao adDao,
            VungleApiClient apiClient,
            ConfigProvider configProvider,
            AppInitJob.AppInitCallback appInitCallback,
            JobManager jobManager,
            AppEnvironment appEnv,
            DeviceInfoProvider deviceInfo) {
        this.reportDao = reportDao;
        this.adDao = adDao;
        this.appInitCallback = appInitCallback;
        this.apiClient = apiClient;
        this.configProvider = configProvider;
        this.jobManager = jobManager;
        this.environment = appEnv;
        this.deviceInfo = deviceInfo;
    }

    public JobRunner createJob(String type) throws JobException {
        // TextUtils.isEmpty covers both null and "", so the prefix tests below never call
        // startsWith on null.
        if (TextUtils.isEmpty(type)) {
            throw new JobException("Job tag is null");
        }
        // Prefixes are tested in this order and the first match wins. A fresh runner is built on
        // every call, so no runner instance is reused between runs.
        if (type.startsWith("c.l.a.g1.h")) {
            return new AppInitJob(appInitCallback);
        } else if (type.startsWith("c.l.a.g1.c")) {
            return new PlacementJob(jobManager, environment);
        } else if (type.startsWith("c.l.a.g1.j")) {
            return new SendReportsJob(reportDao, apiClient);
        } else if (type.startsWith("c.l.a.g1.b")) {
            return new AdLoadJob(adDao, reportDao, jobManager);
        } else if (type.startsWith("c.l.a.g1.a")) {
            return new AnalyticsJob(configProvider);
        } else if (type.startsWith("c.l.a.g1.i")) {
            return new CleanupJob(deviceInfo);
        } else {
            throw new JobException("Unknown Job Type " + type);
        }
    }
}
