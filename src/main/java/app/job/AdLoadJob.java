/*
 * Reads the placement from the extras, writes an ad row and then a status-0 report with a random
 * id. Returns 1 when the placement is missing or a write fails, 0 when both writes succeed.
 */
package app.job;

import android.os.Bundle;

import app.JobManager;
import app.model.Report;
import app.persistence.AdDao;
import app.persistence.DatabaseHelper.DbException;
import app.persistence.ReportDao;

import java.util.UUID;

/**
 * Records that the placement's ad was loaded and stores a report of it for SendReportsJob.
 */
public class AdLoadJob implements JobRunner {

    public final AdDao adDao;
    public final ReportDao reportDao;
    public final JobManager jobManager;

    public AdLoadJob(AdDao adDao, ReportDao reportDao, JobManager jobManager) {
        this.adDao = adDao;
        this.reportDao = reportDao;
        this.jobManager = jobManager;
    }

    @Override
    public int run(Bundle bundle, JobScheduler jobscheduler) {
        String placement = bundle.getString("placement", null);
        if (placement == null) {
            return 1;
        }
        try {
            // The ad row is written first; if it fails no report is stored, and if the report
            // write fails the ad row stays.
            adDao.save(placement);
            reportDao.save(new Report(UUID.randomUUID().toString(), placement, 0));
            return 0;
        } catch (DbException e) {
            // Tried again 30 s later; a PlacementJob for this placement runs it at once.
            JobInfo retry = new JobInfo("c.l.a.g1.b");
            retry.extras = bundle;
            // Keyed by placement, so a second failure replaces the first pending retry rather than
            // adding another.
            jobManager.submit(new JobManager.PendingJob(placement, retry, 30000L));
            return 1;
        }
    }
}
