/*
 * Robolectric tests for DxianluActivity, a screen that lists stored and fetched source lines,
 * driven by a loopback HTTP server. The server starts lazily, is shared by every test, and answers
 * from BODIES, which tests fill and never clear. Each test calls open, which seeds Hawk with the
 * server URL, a second lines URL and an InitBean holding two stored lines (A and B). await then
 * spins the main looper until the screen has its adapter, and rows reads the listed names back.
 */
package com.zenpys.app;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.ui.activity.DxianluActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SourceLineTest {
    static final Map<String, String> BODIES = new HashMap<>();
    /**
     * Overwritten by every request, so it holds only the last request's body; for a bodiless GET
     * it becomes "".
     */
    static String posted;
    static HttpServer server;

    /** Answers each path with its body in BODIES, else 404, and keeps the last request's body. */
    static String serve() throws IOException {
        if (server == null) {
            // Port 0 lets the OS pick a free port; serve reads it back for the URL it returns.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", x -> {
                posted = new String(x.getRequestBody().readAllBytes(), UTF_8);
                String body = BODIES.get(x.getRequestURI().getPath());
                // A length of 0 makes the response chunked, so the body can be written without
                // knowing its size first.
                x.sendResponseHeaders(body == null ? 404 : 200, 0);
                x.getResponseBody().write(body == null ? new byte[0] : body.getBytes(UTF_8));
                x.close();
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    DxianluActivity open(String dcjm, String jsonUrl2) throws Exception {
        Hawk.put("server_url", serve());
        Hawk.put("json_url2", jsonUrl2);
        Hawk.put("initbean", new Gson().fromJson("{msg:{uiStateDcjm:'" + dcjm
                + "',storeHouse:[{sourceName:A,sourceUrl:a},{sourceName:B,sourceUrl:b}]}}", InitBean.class));
        // setup() runs the lifecycle through resume, which starts the fetch; await then waits for
        // it.
        return await(Robolectric.buildActivity(DxianluActivity.class).setup().get());
    }

    /** Waits for the fetch to end and the rows to be laid out. */
    static DxianluActivity await(DxianluActivity screen) throws InterruptedException {
        // An attached adapter marks the end of the fetch; with 500 tries of 10 ms, this gives up
        // after about 5 seconds.
        for (int i = 0; i < 500 && screen.dxianluList.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // One more idle so rows queued with the adapter are laid out before rows reads them.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    static String rows(DxianluActivity screen) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < screen.dxianluList.getChildCount(); i++) {
            // Two rows named A and B give "A B ", trailing space included.
            rows.append(((TextView) screen.dxianluList.getChildAt(i)).getText()).append(' ');
        }
        return rows.toString();
    }

    @Test
    public void showsStoredLinesThenJsonUrl2Lines() throws Exception {
        BODIES.put("/lines", "{storeHouse:[{sourceName:C,sourceUrl:c}]}");
        assertEquals("A B C ", rows(open("n", serve() + "/lines")));
    }

    @Test
    public void signedRequestPostsSecondsAndMd5Sign() throws Exception {
        BODIES.put("/dcjm", "{msg:{storeHouse:[{sourceName:D,sourceUrl:d}]}}");
        // With uiStateDcjm 'y' and no second URL, the extra line comes from /dcjm on the server
        // URL.
        assertEquals("A B D ", rows(open("y", "")));
        // t in seconds (10 digits), and the MD5 of "null", the text DxianluActivity signs.
        assertTrue(posted, posted.matches("t=\\d{10}&sign=37a6259cc0c1dae299a7866489dff0bd"));
    }

    @Test
    public void failedOrUnreadableFetchKeepsStoredLinesAndToasts() throws Exception {
        assertEquals("A B ", rows(open("n", "")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取线路失败"));
        // "{}" parses but holds no storeHouse, so it fails like the missing URL above.
        BODIES.put("/bad", "{}");
        // Cleared so the next assertion sees a toast from the second screen, not the first.
        ShadowToast.reset();
        assertEquals("A B ", rows(open("n", serve() + "/bad")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取线路失败"));
    }

    @Test
    public void tapStoresLineAndResetClearsItAndRestarts() throws Exception {
        DxianluActivity screen = open("n", "");
        // Child 1 is row B, whose sourceUrl is b.
        screen.dxianluList.getChildAt(1).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals("b", Hawk.get("api_url2"));
        assertEquals("b", prefs.getString("sourceUrl", null));
        assertEquals("B", prefs.getString("sourceName", null));
        assertTrue(screen.isFinishing());
        DxianluActivity other = open("n", "");
        // Turns System.exit into a SecurityException so the reset path can run without ending the
        // test JVM; the empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, screen.resetButton::performClick);
        } finally {
            // Removed in finally so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
        assertEquals("", Hawk.get("api_url2"));
        assertEquals("", prefs.getString("sourceUrl", null));
        assertEquals("", prefs.getString("sourceName", null));
        assertEquals(DxianluActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Reset finishes the other open instance too, not only the screen that was clicked.
        assertTrue(other.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
