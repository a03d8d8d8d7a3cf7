/*
 * Shows the skins list and wires up the background jobs. onCreate sets the layout, runs
 * SkinsUtils.setupWindow, then start; start asks SkinsDataSource to load skins into SkinsCallback
 * and builds the database, environment, scheduler and creator by hand before queuing AppInitJob.
 * The scheduler and environment refer to each other, so both links are assigned after
 * construction. dataLoaded is a static flag that SkinsCallback sets true once the list is shown.
 */
package com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.AppEnvironment;
import app.JobManager;
import app.JobSchedulerImpl;
import app.config.ConfigProvider;
import app.data.remote.Skin;
import app.data.remote.SkinsDataSource;
import app.data.remote.SkinsFetcher;
import app.data.remote.SkinsUtils;
import app.device.DeviceInfoProvider;
import app.job.AppInitJob;
import app.job.JobCreatorImpl;
import app.persistence.AdDao;
import app.persistence.DatabaseHelper;
import app.persistence.ReportDao;
import app.ui.adapter.SkinsAdapter;

import com.vungle.warren.VungleApiClient;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    public static boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SkinsUtils.setupWindow(this);
        // Reached only if setupWindow returns normally; when it throws, the activity has its
        // layout but no list and no jobs.
        start();
    }

    /**
     * Everything after the package check: loads the skins list and starts the background jobs.
     */
    public void start() {
        new SkinsDataSource(this).load(new SkinsCallback(this));

        DatabaseHelper database = new DatabaseHelper(this);
        AppEnvironment environment = new AppEnvironment();
        JobSchedulerImpl scheduler = new JobSchedulerImpl();
        // The environment is passed twice, once for each interface JobCreatorImpl asks for, and
        // the JobManager shares this same scheduler.
        scheduler.creator = new JobCreatorImpl(new ReportDao(database), new AdDao(database),
                new VungleApiClient(getString(R.string.report_url)), new ConfigProvider(this),
                environment, new JobManager(scheduler), environment, new DeviceInfoProvider(this));
        // Set before the first execute so AppEnvironment.init, which AppInitJob runs later, can
        // queue its jobs.
        environment.scheduler = scheduler;
        scheduler.execute(AppInitJob.buildAppInitJob(getPackageName()));
    }

    public static class SkinsCallback implements SkinsFetcher.Callback<Skin> {

        public final Activity activity;

        public SkinsCallback(Activity activity) {
            this.activity = activity;
        }

        public void onSkinsLoaded(List<Skin> skins) {
            // Copied into the static list that SkinActivity reads by position.
            SkinsUtils.skins = new ArrayList<>(skins);
            SkinsAdapter adapter = new SkinsAdapter(SkinsUtils.skins);
            // The row position becomes the extra that SkinActivity reads to pick its skin.
            adapter.setOnItemClickListener(position -> SkinsUtils.showInterstitialThenOpen(
                    activity.getApplicationContext(), SkinActivity.class, activity,
                    SkinActivity.EXTRA_POSITION, position));
            ((RecyclerView) activity.findViewById(R.id.skins_list)).setAdapter(adapter);
            dataLoaded = true;
        }
    }
}
