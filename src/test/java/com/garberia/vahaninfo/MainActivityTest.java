package com.garberia.vahaninfo;

import static com.garberia.vahaninfo.MainActivityHost.idleUntil;
import static com.garberia.vahaninfo.MainActivityHost.rows;
import static com.garberia.vahaninfo.MainActivityHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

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

    /** Two items; %s names their thumbnail, each test its own, as Glide's loads outlive a test. */
    private static final String ITEMS = "[{\"name\":\"RC Status\",\"desc\":\"Vehicle details\",\"thumb\":\"http://127.0.0.1:8089/%1$s.png\"},"
            + "{\"name\":\"Fuel Prices\",\"desc\":\"Today's prices\",\"thumb\":\"http://127.0.0.1:8089/%1$s.png\"}]";

    private final MockWebServer server = new MockWebServer();

    /** Serves the home apps and the more apps with the given bodies (null: a server error) and a thumbnail. */
    private void serve(String homeApps, String moreApps) throws Exception {
        byte[] thumb = Files.readAllBytes(Paths.get("stubs/api-server/thumbs/red.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getPath().endsWith("select_status.php") ? homeApps
                        : request.getPath().endsWith("apps.php") ? moreApps : null;
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(thumb));
                }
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
        serve("{\"homeApps\":" + String.format(ITEMS, "home") + "}", "{\"apps\":[]}");
        MainActivity activity = start();
        assertEquals("  RC Status\n  Fuel Prices\n", rows(activity.rvHomeApps));
        ImageView icon = activity.rvHomeApps.getChildAt(0).findViewById(R.id.appIcon);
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
        serve(null, "{\"apps\":[]}");
        MainActivity activity = start();
        assertNull(activity.rvHomeApps.getAdapter());
        assertEquals(0, activity.rvMoreApps.getAdapter().getItemCount());
    }
}
