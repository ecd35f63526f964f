/*
 * Runs MainActivity under Robolectric against a local HTTP server that returns the same three
 * bytes for every path, then checks the WebView setup and that downloads land in DCIM/toofunny
 * with a scan and a toast.
 */
package cn.garratec.toofunny;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final byte[] PICTURE = {1, 2, 3};
    private HttpServer server;
    private String url;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context answers every path, so the /p.jpg name in url only supplies the
        // extension.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, PICTURE.length);
            exchange.getResponseBody().write(PICTURE);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p.jpg";
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Returns null if the folder does not exist.
     */
    private File[] saved() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "toofunny").listFiles();
    }

    @Test
    public void startLoadsHomePageWithBridge() {
        WebView web = activity.findViewById(R.id.web);
        assertEquals(activity.getString(R.string.home_url), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertSame(activity, shadowOf(web).getJavascriptInterface("android"));
    }

    @Test
    public void downSinglePictureSavesScansAndToasts() throws Exception {
        // An empty address is ignored: there is no toast, and the count of one below shows nothing
        // was saved.
        activity.downSinglePicture("");
        assertNull(ShadowToast.getLatestToast());
        activity.downSinglePicture(url);
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertArrayEquals(PICTURE, Files.readAllBytes(files[0].toPath()));
        // The first broadcast must be the media scan for the saved file.
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(files[0].getPath(), scan.getData().getPath());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downAllPicturePassesOverEmptyItem() {
        // The empty middle item must be skipped, and the two identical addresses must still
        // produce two separate files.
        activity.downAllPicture(url + ",," + url);
        assertEquals(2, saved().length);
    }
}
