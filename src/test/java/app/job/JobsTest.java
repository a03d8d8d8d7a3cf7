/*
 * Runs each job runner against a real Robolectric SQLite database and preferences, with a
 * MockWebServer as the report endpoint. setUp wires the objects as MainActivity.start does;
 * tearDown stops the executor so jobs still queued by one test don't run into the next. The run
 * helper calls a runner directly on the test thread, while scheduler.execute and jobManager.submit
 * go through the executor, which is why those tests poll with Wait.
 */
package app.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import app.AppEnvironment;
import app.JobManager;
import app.JobSchedulerImpl;
import app.Wait;
import app.config.ConfigProvider;
import app.device.DeviceInfoProvider;
import app.model.Report;
import app.persistence.AdDao;
import app.persistence.DatabaseHelper;
import app.persistence.ReportDao;

import com.vungle.warren.VungleApiClient;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    final MockWebServer server = new MockWebServer();
    final Context context = RuntimeEnvironment.getApplication();
    DatabaseHelper database;
    ReportDao reportDao;
    ConfigProvider config;
    JobSchedulerImpl scheduler;
    JobManager jobManager;
    JobCreatorImpl creator;

    @Before
    public void setUp() throws Exception {
        server.start();
        database = new DatabaseHelper(context);
        reportDao = new ReportDao(database);
        config = new ConfigProvider(context);
        AppEnvironment environment = new AppEnvironment();
        scheduler = new JobSchedulerImpl();
        jobManager = new JobManager(scheduler);
        // Same wiring as MainActivity.start, except the report URL is the mock server's /reports
        // path.
        creator = new JobCreatorImpl(reportDao, new AdDao(database),
                new VungleApiClient(server.url("/reports").toString()), config, environment, jobManager,
                environment, new DeviceInfoProvider(context));
        scheduler.creator = creator;
        environment.scheduler = scheduler;
    }

    @After
    public void tearDown() throws Exception {
        // shutdownNow also cancels delayed jobs still waiting, such as 30 s retries.
        scheduler.executor.shutdownNow();
        server.shutdown();
    }

    int run(JobInfo info) throws JobException {
        // Runs synchronously, bypassing the scheduler's delay and logging, so a JobException
        // reaches the test.
        return creator.createJob(info.tag).run(info.extras, scheduler);
    }

    JobInfo job(String tag, String key, String value) {
        JobInfo info = new JobInfo(tag);
        info.extras.putString(key, value);
        return info;
    }

    Report save(String id) throws Exception {
        // Status 0, so the report counts as unsent.
        Report report = new Report(id, "DefaultInterstitial", 0);
        reportDao.save(report);
        return report;
    }

    int count(String event) {
        return config.getInt(event, 0);
    }

    @Test
    public void createJobGivesEachTagItsRunner() throws Exception {
        assertTrue(creator.createJob("c.l.a.g1.h") instanceof AppInitJob);
        assertTrue(creator.createJob(PlacementJob.buildPlacementJob("DefaultInterstitial").tag) instanceof PlacementJob);
        assertTrue(creator.createJob("c.l.a.g1.j") instanceof SendReportsJob);
        assertTrue(creator.createJob("c.l.a.g1.b") instanceof AdLoadJob);
        assertTrue(creator.createJob("c.l.a.g1.a") instanceof AnalyticsJob);
        assertTrue(creator.createJob("c.l.a.g1.i") instanceof CleanupJob);
        // Empty and unknown tags fail in createJob itself, before any runner exists.
        assertEquals("Job tag is null", assertThrows(JobException.class, () -> creator.createJob("")).getMessage());
        assertEquals("Unknown Job Type x", assertThrows(JobException.class, () -> creator.createJob("x")).getMessage());
    }

    @Test
    public void appInitSendsTheStoredReports() throws Exception {
        assertEquals(1, run(new JobInfo("c.l.a.g1.h")));
        save("r1");
        server.enqueue(new MockResponse());
        scheduler.execute(AppInitJob.buildAppInitJob(context.getPackageName()));
        // AppInitJob reaches AppEnvironment.init, which queues SendReportsJob; the request body
        // carries the stored report's JSON.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("\"id\":\"r1\""));
        // The delete happens on the executor after the response arrives, so the test polls rather
        // than checking once.
        Wait.until(() -> reportDao.findAll().get().isEmpty());
    }

    @Test
    public void placementJobRunsItsPendingJobNowAndOnce() throws Exception {
        // A 500 ms delay, keyed by the placement that a PlacementJob looks up.
        jobManager.submit(new JobManager.PendingJob("DefaultInterstitial", job("c.l.a.g1.a", "event", "placed"), 500));
        // An unknown placement finds no pending job, returns 1 and leaves the entry in place.
        assertEquals(1, run(PlacementJob.buildPlacementJob("unknown")));
        assertTrue(jobManager.pendingJobs.containsKey("DefaultInterstitial"));

        // The matching placement takes the pending job out and runs it at once, well before its
        // 500 ms.
        assertEquals(0, run(PlacementJob.buildPlacementJob("DefaultInterstitial")));
        Wait.until(() -> count("placed") == 1);
        // Waits past the original 500 ms; that timer finds its entry gone, so the count stays at
        // 1.
        Thread.sleep(800);
        assertEquals(1, count("placed"));
        assertTrue(jobManager.pendingJobs.isEmpty());
    }

    @Test
    public void sendReportsDeletesOn200() throws Exception {
        save("r1");
        server.enqueue(new MockResponse());
        // An empty MockResponse is a 200, after which the report is deleted and the job returns 0.
        assertEquals(0, run(SendReportsJob.buildReportJob(true)));
        assertTrue(reportDao.findAll().get().isEmpty());
    }

    @Test
    public void sendReportsKeepsAFailedReportAndRetriesAfterRetryAfter() throws Exception {
        save("r1");
        save("r2");
        // The first send gets 503 with a Retry-After of one second; the next request gets 200.
        server.enqueue(new MockResponse().setResponseCode(503).setHeader("Retry-After", "1"));
        server.enqueue(new MockResponse());
        long start = System.currentTimeMillis();
        // The job stops at the first failure and returns 1; r1 is kept with status 3, which is why
        // findUnsent lists only r2.
        assertEquals(1, run(SendReportsJob.buildReportJob(true)));
        assertEquals(2, reportDao.findAll().get().size());
        assertEquals("r2", reportDao.findUnsent().get().get(0).id);

        // The queued job sends only r2, the report that has not failed, a second later.
        Wait.until(() -> reportDao.findAll().get().size() == 1);
        // The retry waited at least the Retry-After second.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // r1, marked 3, is not picked up by the retry, so it is the report left.
        assertEquals("r1", reportDao.findAll().get().get(0).id);
    }

    @Test
    public void sendReportsMarksTheUnsentReportsOnNetworkFailure() throws Exception {
        save("r1");
        save("r2");
        save("r3");
        // r1 is sent, then the connection drops.
        QueueDispatcher dispatcher = new QueueDispatcher();
        dispatcher.enqueueResponse(new MockResponse());
        // Every request after the first gets its connection dropped.
        dispatcher.setFailFast(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        server.setDispatcher(dispatcher);
        // A network failure gives 2: r1 was deleted after its 200, and r2 and r3 remain with
        // status 3.
        assertEquals(2, run(SendReportsJob.buildReportJob(true)));
        List<Report> reports = reportDao.findAll().get();
        assertEquals(2, reports.size());
        for (Report report : reports) {
            assertFalse(report.id.equals("r1"));
            assertEquals(3, report.status);
        }
    }

    @Test
    public void adLoadStoresAReportOrRetriesWhenTheDatabaseFails() throws Exception {
        // No placement extra gives 1 and stores nothing.
        assertEquals(1, run(new JobInfo("c.l.a.g1.b")));
        assertEquals(0, run(job("c.l.a.g1.b", "placement", "DefaultInterstitial")));
        List<Report> reports = reportDao.findUnsent().get();
        assertEquals(1, reports.size());
        assertEquals("DefaultInterstitial", reports.get(0).placementId);

        // Dropping the ad table makes adDao.save throw, so the retry path runs.
        database.getWritableDatabase().execSQL("DROP TABLE ad");
        assertEquals(1, run(job("c.l.a.g1.b", "placement", "DefaultInterstitial")));
        // The failure leaves a pending retry of 30000 ms under the placement key.
        assertEquals(30000L, jobManager.pendingJobs.get("DefaultInterstitial").delay);
    }

    @Test
    public void analyticsCountsTheEvent() throws Exception {
        // A missing event returns 1 without counting.
        assertEquals(1, run(new JobInfo("c.l.a.g1.a")));
        run(job("c.l.a.g1.a", "event", "open"));
        run(job("c.l.a.g1.a", "event", "open"));
        assertEquals(2, count("open"));
    }

    @Test
    public void cleanupDeletesTheCachedFiles() throws Exception {
        File cached = new File(context.getCacheDir(), "old");
        assertTrue(cached.createNewFile());
        assertEquals(0, run(new JobInfo("c.l.a.g1.i")));
        assertFalse(cached.exists());
    }

    @Test
    public void jobManagerRunsAJobAfterItsDelayUnlessTakenOut() throws Exception {
        // Both wait 300 ms; b is taken out of the map before its timer fires.
        jobManager.submit(new JobManager.PendingJob("a", job("c.l.a.g1.a", "event", "a"), 300));
        jobManager.submit(new JobManager.PendingJob("b", job("c.l.a.g1.a", "event", "b"), 300));
        jobManager.pendingJobs.remove("b");
        assertEquals(0, count("a"));
        Wait.until(() -> count("a") == 1);
        // The extra 300 ms after a has run gives b's timer time to fire and find its entry gone.
        Thread.sleep(300);
        assertEquals(0, count("b"));
    }
}
