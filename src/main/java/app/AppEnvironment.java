/*
 * Supplies the placement list and, when AppInitJob calls back, queues one report-sending job and
 * one PlacementJob per placement on the scheduler. scheduler must be assigned before init runs, or
 * init throws NullPointerException.
 */
package app;

import app.job.AppInitJob;
import app.job.PlacementJob;
import app.job.SendReportsJob;

import java.util.Collection;
import java.util.Collections;

/**
 * The app's placements, and what AppInitJob starts: sending every stored report and a job for each
 * placement.
 */
public class AppEnvironment implements AppInitJob.AppInitCallback, SdkComponents.AppInitializer,
        SdkComponents.PlacementIdProvider {

    /**
     * A fixed one-element list, so init always queues exactly two jobs.
     */
    public final Collection<String> placementIds = Collections.singletonList("DefaultInterstitial");
    public JobSchedulerImpl scheduler;

    @Override
    public void init() {
        scheduler.execute(SendReportsJob.buildReportJob(true));
        for (String placementId : placementIds) {
            scheduler.execute(PlacementJob.buildPlacementJob(placementId));
        }
    }

    @Override
    public Collection<String> getPlacementIds() {
        return placementIds;
    }
}
