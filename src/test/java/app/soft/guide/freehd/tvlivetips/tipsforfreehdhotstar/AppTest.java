/*
 * Base class for the Robolectric screen tests. Before each test it resets the shared AppState
 * fields and loads the two reply documents from stubs/server into a map keyed by path. It then
 * serves that map from an HTTP server on a free loopback port and publishes the base URL as the
 * server.url system property. Subclasses edit the map to change what the server returns, call
 * goOffline and networkChanged to drive the connectivity receiver, and use waitFor to let the
 * background loads finish. The server is stopped after each test.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.AppState;

/**
 * Runs the app in Robolectric against the stand-in server, started here on 127.0.0.1 with the
 * documents of stubs/server, which a test may replace.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * File names of the splash and exit documents; with a leading slash, each one is also the
     * request path the server answers.
     */
    public static final String SPLASH = "AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3";
    public static final String EXIT = "AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F";
    public final Map<String, String> documents = new HashMap<>();
    public final Application context = RuntimeEnvironment.getApplication();
    public HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Static state lasts for the whole process, so it is reset here to keep one test's lists
        // and links out of the next.
        AppState.splashApps = new ArrayList<>();
        AppState.exitApps = new ArrayList<>();
        AppState.acLink = "";
        AppState.privacyLink = "";
        for (String name : new String[]{SPLASH, EXIT}) {
            this.documents.put("/" + name, new String(Files.readAllBytes(Paths.get("stubs/server", name)), StandardCharsets.UTF_8));
        }
        // Port 0 makes the system choose a free port, and a backlog of 0 keeps the default.
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only the path is matched, so a query string does not change the answer; an
                // unknown path gets a 404 with no body.
                String body = AppTest.this.documents.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer that no body follows, which also covers an empty
                // document sent with 200.
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        this.server.start();
        // The base URL ends in a slash, so the app can append a document name to it directly.
        System.setProperty("server.url", "http://127.0.0.1:" + this.server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        this.server.stop(0);
    }

    public void goOffline() {
        // With no active network, AppState.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Sends the connectivity broadcast as the system does and runs what it posts.
     */
    public void networkChanged() {
        this.context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Without this idle, the work the receiver queued would still be pending when the test's
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (the loads run on their own threads).
     */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 times with a 10 ms sleep each, about 5 seconds in all, and idles the
        // main looper after each sleep so callbacks posted by the load threads get to run; the
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
