/*
 * Sends stored reports one at a time through the API client. Each report the server answers with
 * HTTP 200 is deleted; any other reply saves the report with status 3. The sendAll extra chooses
 * between every report and only unsent ones. A failed reply may schedule a delayed follow-up job
 * and stop early, while a network error marks the remaining reports and returns 2.
 */
package app.job;

import android.os.Bundle;
import android.util.Log;

import app.JobSchedulerImpl;
import app.model.Report;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ExecutableCall;
import app.persistence.DatabaseHelper.DbException;
import app.persistence.ReportDao;

import com.google.gson.JsonObject;
import com.vungle.warren.VungleApiClient;

import java.io.IOException;
import java.util.List;

public class SendReportsJob implements JobRunner {

    public ReportDao reportDao;
    public VungleApiClient apiClient;

    public SendReportsJob(ReportDao reportDao, VungleApiClient apiClient) {
        this.reportDao = reportDao;
        this.apiClient = apiClient;
    }

    /**
     * oneTime is stored as sendAll; the job is not periodic and gets a 30-second interval.
     */
    public static JobInfo buildReportJob(boolean oneTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendAll", oneTime);

        JobInfo jobInfo = new JobInfo("c.l.a.g1.j");
        jobInfo.extras = bundle;
        jobInfo.priority = 5;
        jobInfo.intervalMs = 30000L;
        jobInfo.networkType = 1;

        return jobInfo;
    }

    @Override
    public int run(Bundle bundle, JobScheduler jobscheduler) {
        List<Report> reports;
        int done = 0;

        if (bundle.getBoolean("sendAll", false)) {
            reports = reportDao.findAll().get();
        } else {
            reports = reportDao.findUnsent().get();
        }

        // A null list from the DAO fails the run with 1 before anything is sent.
        if (reports == null) {
            return 1;
        }

        try {
            for (Report report : reports) {
                JsonObject body = report.toJson();
                ApiCall<JsonObject> call = apiClient.a(body);
                ApiResponse response = ((ExecutableCall<JsonObject>) call).execute();
                // Only 200 counts as delivered; any other code, even 204, keeps the report.
                if (response.rawResponse.code() == 200) {
                    reportDao.delete(report);
                } else {
                    report.status = 3;
                    reportDao.save(report);
                    // A positive delay schedules another attempt to send the reports.
                    long delay = apiClient.a(response);
                    if (delay > 0) {
                        JobInfo reportJob = buildReportJob(false);
                        reportJob.startDelayMs = delay;
                        ((JobSchedulerImpl) jobscheduler).execute(reportJob);
                        // Returning here leaves later reports in the list untouched for the
                        // rescheduled job.
                        return 1;
                    }
                }
                // done counts finished reports, so the IOException handler starts at the one whose
                // call failed. With 5 reports failing on the third, done is 2 and reports 3 to 5
                // are marked.
                done++;
            }
        } catch (IOException ioException) {
            Log.d("c.l.a.g1.j", "SendReportsJob: IOEx");
            // A network failure marks every report not yet handled with status 3 and returns 2,
            // which distinguishes it from other failures.
            for (Report report : reports.subList(done, reports.size())) {
                report.status = 3;
                try {
                    reportDao.save(report);
                } catch (DbException dbException) {
                    // A save failure while marking returns 1 instead, so 2 means every remaining
                    // report was saved.
                    return 1;
                }
            }
            Log.e("c.l.a.g1.j", Log.getStackTraceString(ioException));
            return 2;
        } catch (DbException dbException) {
            return 1;
        }
        return 0;
    }
}
