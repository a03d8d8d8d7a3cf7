/*
 * Tests the skins list, the row images, the tap-to-open flow and setupWindow under Robolectric,
 * with a MockWebServer serving the list JSON at /list, a 4x4 PNG for ninja.png and 404 for
 * everything else. setUp points SkinsUtils.baseUrl at /skins/, resets the tap counter and builds
 * MainActivity, whose setup throws before start runs, so tests load data by hand through
 * SkinsFetchTask or call start themselves.
 */
package com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Wait;
import app.data.remote.SkinsFetchTask;
import app.data.remote.SkinsRemoteSource;
import app.data.remote.SkinsUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {

    final MockWebServer server = new MockWebServer();
    /**
     * Two skins whose second image is not served, so one row's image fails to load.
     */
    String listBody = "[{\"name\":\"Ninja\",\"image\":\"ninja.png\"},{\"name\":\"Pirate\",\"image\":\"missing.png\"}]";
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG is encoded so the image loader gets bytes it can decode.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/list": return new MockResponse().setBody(listBody);
                    case "/skins/ninja.png": return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
                    default: return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        SkinsUtils.baseUrl = server.url("/skins/").toString();
        // A static counter, so it is reset for the every-second-tap check.
        SkinsUtils.clickCount = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The package check refuses on this build, so every test starts behind it.
        assertThrows(NullPointerException.class, controller::setup);
        // The activity exists with its layout even though onCreate threw, since setContentView ran
        // first.
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    SkinsFetchTask load(String url) throws InterruptedException {
        // Builds the callback chain that ends in MainActivity.SkinsCallback, so a finished fetch
        // fills the activity's list.
        SkinsFetchTask task = new SkinsFetchTask(new SkinsRemoteSource.SkinsRemoteCallback(
                new MainActivity.SkinsCallback(activity), new SkinsRemoteSource()));
        task.execute(url);
        // AsyncTask works off the main thread and posts its result to the main looper, which Wait
        // runs.
        Wait.until(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return task;
    }

    RecyclerView list() {
        return activity.findViewById(R.id.skins_list);
    }

    View row(int position, int id) {
        return list().getChildAt(position).findViewById(id);
    }

    @Test
    public void listLoadsAndShowsEachSkinsName() throws Exception {
        // Cleared first so the assertion shows that this load set it.
        MainActivity.dataLoaded = false;
        load(server.url("/list").toString());
        assertTrue(MainActivity.dataLoaded);
        assertEquals(2, list().getChildCount());
        assertEquals("Ninja", ((TextView) row(0, R.id.skinsitemsName)).getText().toString());
        assertEquals("Pirate", ((TextView) row(1, R.id.skinsitemsName)).getText().toString());
    }

    @Test
    public void failedLoadThroughDataSourceShowsTheNoticeAndEmptyBodyNothing() throws Exception {
        MainActivity.dataLoaded = true;
        // A load through start fails in this setup, shows the notice toast and clears dataLoaded.
        activity.start();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Cant Load Data, Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.dataLoaded);

        ShadowToast.reset();
        // An empty body neither shows the notice nor fills the list.
        listBody = "";
        load(server.url("/list").toString());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(MainActivity.dataLoaded);
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void rowImageHidesItsSpinnerOnlyOnceLoaded() throws Exception {
        load(server.url("/list").toString());
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Three requests means the list and both images; matching pool counts show both image
        // tasks have finished.
        Wait.until(() -> server.getRequestCount() == 3 && pool.getCompletedTaskCount() == pool.getTaskCount());
        // Ninja's image loaded, so its spinner is hidden; the 404 for Pirate's image leaves that
        // spinner shown.
        assertEquals(View.GONE, row(0, R.id.loaderWaiter).getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.loaderWaiter).getVisibility());
    }

    @Test
    public void tapOpensTheSkinScreenAndEverySecondTapGoesThroughTheAdBranch() throws Exception {
        load(server.url("/list").toString());
        // The first tap goes straight to SkinActivity and moves clickCount from 0 to 1.
        list().getChildAt(1).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent carries position 1, so the screen shows Pirate.
        SkinActivity screen = Robolectric.buildActivity(SkinActivity.class, opened).setup().get();
        assertEquals("Pirate", ((TextView) screen.findViewById(R.id.skinsitemsName)).getText().toString());

        assertEquals(1, SkinsUtils.clickCount);
        // The second tap takes the other branch, which resets clickCount to 0 and still opens the
        // screen, with position 0.
        list().getChildAt(0).performClick();
        assertEquals(0, SkinsUtils.clickCount);
        opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(0, opened.getIntExtra(SkinActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void setupWindowMakesTheStatusBarBlackThenRefuses() {
        activity.getWindow().setStatusBarColor(Color.RED);
        // setupWindow sets the status bar black before it throws, so the color change survives the
        // exception.
        assertThrows(NullPointerException.class, () -> SkinsUtils.setupWindow(activity));
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
    }
}
