/*
 * Runs MainActivity under Robolectric against a MockWebServer on port 8089, the port the thumbnail
 * URLs in ITEMS point at. Each test first calls serve with the two endpoint bodies, then
 * MainActivityHost.start, which waits for both adapters. It then checks the rows' text, a
 * thumbnail or the intent that a tap starts. stop frees the port after each test so the next test
 * can bind it again.
 */
package com.garberia.vahaninfo;

import static com.garberia.vahaninfo.MainActivityHost.idleUntil;
import static com.garberia.vahaninfo.MainActivityHost.rows;
import static com.garberia.vahaninfo.MainActivityHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Two items; %s names their thumbnail and links, each test its own, as Glide's loads outlive a test. */
    private static final String ITEMS = "[{\"name\":\"RC Status\",\"desc\":\"Vehicle details\",\"thumb\":\"http://127.0.0.1:8089/%1$s.png\",\"link\":\"market://details?id=%1$s.rc\"},"
            + "{\"name\":\"Fuel Prices\",\"desc\":\"Today's prices\",\"thumb\":\"http://127.0.0.1:8089/%1$s.png\",\"link\":\"market://details?id=%1$s.fuel\"}]";

    private final MockWebServer server = new MockWebServer();

    /** Serves the home apps and the more apps with the given bodies (null: a server error) and a thumbnail. */
    private void serve(String homeApps, String moreApps) throws Exception {
        // The path is resolved against the working directory, so the tests must run from the
        // module root.
        byte[] thumb = Files.readAllBytes(Paths.get("stubs/api-server/thumbs/red.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routes by path suffix: select_status.php gets homeApps, apps.php gets moreApps,
                // and any other path gets null.
                String body = request.getPath().endsWith("select_status.php") ? homeApps
                        : request.getPath().endsWith("apps.php") ? moreApps : null;
                // Checked before the null test, so thumbnail requests get the image instead of a
                // 500.
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(thumb));
                }
                // A 500 makes Retrofit's body() null, so MainActivity gives that list no adapter.
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start(8089);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeListShowsServedNamesAndThumbnails() throws Exception {
        // The more-apps list is served as empty rather than null so it still gets an adapter and
        // start's wait can end early.
        serve("{\"homeApps\":" + String.format(ITEMS, "home") + "}", "{\"apps\":[]}");
        MainActivity activity = start();
        assertEquals("  RC Status\n  Fuel Prices\n", rows(activity.rvHomeApps));
        ImageView icon = activity.rvHomeApps.getChildAt(0).findViewById(R.id.appIcon);
        // The thumbnail loads asynchronously, so this polls the main looper for up to 10 s until
        // the drawable is set.
        idleUntil(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void moreAppsListShowsServedNamesAndDescriptions() throws Exception {
        serve("{\"homeApps\":[]}", "{\"apps\":" + String.format(ITEMS, "more") + "}");
        MainActivity activity = start();
        assertEquals("  RC Status - Vehicle details\n  Fuel Prices - Today's prices\n", rows(activity.rvMoreApps));
    }

    @Test
    public void failedCallAndEmptyListLeaveTheirListsEmpty() throws Exception {
        // With the home apps call failing, start's condition never holds, so it waits all 100
        // rounds, about 10 s, before returning.
        serve(null, "{\"apps\":[]}");
        MainActivity activity = start();
        assertNull(activity.rvHomeApps.getAdapter());
        assertEquals(0, activity.rvMoreApps.getAdapter().getItemCount());
    }

    @Test
    public void tappedRowOfEachListOpensItsLink() throws Exception {
        serve("{\"homeApps\":" + String.format(ITEMS, "tapHome") + "}", "{\"apps\":" + String.format(ITEMS, "tapMore") + "}");
        MainActivity activity = start();
        assertEquals("market://details?id=tapHome.fuel", tap(activity, activity.rvHomeApps, 1));
        assertEquals("market://details?id=tapMore.rc", tap(activity, activity.rvMoreApps, 0));
    }

    /** Clicks the row's CardView and returns the link of the ACTION_VIEW that it starts. */
    private static String tap(MainActivity activity, RecyclerView list, int row) {
        // The click reaches openLink through the adapter's listener, and Robolectric records the
        // started intent instead of launching it.
        list.getChildAt(row).findViewById(R.id.parent).performClick();
        // Returns and removes the next recorded intent, so each tap reads only its own.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
