/*
 * Tests the launcher screen, S_FirstSplashActivity. It covers the window setup and grid layout,
 * the storage permission request, and the single shortcut broadcast sent on a first online launch.
 * It also covers loading and caching both the splash and exit lists, taps on grid cells, and
 * rebuilding the grid offline from the cached splash reply. Other tests check the no-internet
 * image on a bad or missing reply and the get-started path through the interstitial. The helpers
 * launch the activity with the package's own launch intent, count shortcut broadcasts, and build
 * waitFor conditions for the grid size and for the image.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_FirstSplashActivity;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_SecondSplashActivity;

import ads.InterstitialCallback;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

public class FirstSplashTest extends AppTest {

    public S_FirstSplashActivity launch() {
        // The activity is built with the same intent the launcher would send for this package.
        Intent launcher = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        return Robolectric.buildActivity(S_FirstSplashActivity.class, launcher).setup().get();
    }

    public int shortcutBroadcasts() {
        int count = 0;
        // The recorded broadcasts include every launch made within one test, so the count covers
        // all of them, and each shortcut broadcast must also carry the app name.
        for (Intent intent : shadowOf(this.context).getBroadcastIntents()) {
            if (intent.getAction().equals("com.android.launcher.action.INSTALL_SHORTCUT")) {
                assertEquals("TV Tips", intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
                count++;
            }
        }
        return count;
    }

    public BooleanSupplier gridShows(final S_FirstSplashActivity activity, final int count) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.appRecycler.getAdapter() != null && activity.appRecycler.getAdapter().getItemCount() == count;
            }
        };
    }

    public BooleanSupplier noInternetShown(final S_FirstSplashActivity activity) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.noInternetView.getVisibility() == View.VISIBLE;
            }
        };
    }

    @Test
    public void launcherOpensFullScreenGrid() {
        Intent launcher = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        assertEquals(S_FirstSplashActivity.class.getName(), launcher.getComponent().getClassName());
        S_FirstSplashActivity activity = launch();
        // The span count must match the 4-column GridLayoutManager that the screen builds.
        assertEquals(4, ((GridLayoutManager) activity.appRecycler.getLayoutManager()).getSpanCount());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, the flag that the screens set in
        // onCreate.
        assertTrue((activity.getWindow().getAttributes().flags & 1024) != 0);
        assertTrue(activity.noInternetView != null);
    }

    @Test
    public void storagePermissionsAreAskedAndADenialCloses() {
        S_FirstSplashActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A grant result of 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so {0, 0} keeps
        // the screen open and {0, -1} shows the toast and finishes it.
        assertEquals(111, request.requestCode);
        String[] both = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        assertArrayEquals(both, request.requestedPermissions);
        activity.onRequestPermissionsResult(111, both, new int[]{0, 0});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(111, both, new int[]{0, -1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstOnlineLaunchAddsTheShortcutOnce() throws InterruptedException {
        launch();
        // The broadcast is polled for rather than checked at once; when it arrives, the prefs hold
        // "1" under gm.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shortcutBroadcasts() == 1;
            }
        });
        assertEquals("1", S_FirstSplashActivity.prefs.getString("gm", ""));
        // The relaunch finds gm already set; the sleep and idle give a late broadcast time to
        // arrive, and the count must still be 1.
        launch();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shortcutBroadcasts());
    }

    @Test
    public void firstOfflineLaunchAddsNoShortcut() throws InterruptedException {
        // Offline, no shortcut is sent and gm is stored as "0".
        goOffline();
        launch();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shortcutBroadcasts());
        assertEquals("0", S_FirstSplashActivity.prefs.getString("gm", ""));
    }

    @Test
    public void onlineLoadsBothListsAndCachesThem() throws InterruptedException {
        S_FirstSplashActivity activity = launch();
        // One broadcast starts both loads; the grid shows the 5 splash apps while the 3 exit apps
        // are checked through AppState, so each condition is awaited separately.
        networkChanged();
        waitFor(gridShows(activity, 5));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppState.exitApps.size() == 3;
            }
        });
        assertEquals("Weather", AppState.splashApps.get(0).name);
        assertEquals(View.GONE, activity.noInternetView.getVisibility());
        // Both raw replies are cached under their keys, and the links from the reply replace the
        // empty ones set in AppTest.
        assertTrue(AppState.readCache(activity, "splash_json").contains("Weather"));
        assertTrue(AppState.readCache(activity, "exit_json").contains("Chess"));
        assertEquals("https://example.com/more-apps", AppState.acLink);
        assertEquals("https://example.com/privacy", AppState.privacyLink);
    }

    @Test
    public void tappingAnAppOpensItsLink() throws InterruptedException {
        S_FirstSplashActivity activity = launch();
        networkChanged();
        waitFor(gridShows(activity, 5));
        // The extra idle lets the RecyclerView lay out its cells, so a view holder exists at
        // position 1; that second cell opens the second app's link.
        shadowOf(Looper.getMainLooper()).idle();
        activity.appRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/notes", view.getDataString());
    }

    @Test
    public void offlineRebuildsTheGridFromTheCache() {
        // Three cached replies that must not fill the grid: status false with data, status true
        // with no data array, and text that is not JSON.
        String[] unusable = {"{\"status\": false, \"data\": [{\"app_name\": \"A\", \"app_link\": \"b\"}]}", "{\"status\": true}", "not json"};
        for (String cached : unusable) {
            AppState.writeCache(this.context, "splash_json", cached);
            goOffline();
            S_FirstSplashActivity activity = launch();
            networkChanged();
            assertNull(activity.appRecycler.getAdapter());
        }
        // With the served splash document cached, the offline grid holds its 5 apps and the
        // privacy link is taken from the cached reply.
        AppState.writeCache(this.context, "splash_json", this.documents.get("/" + SPLASH));
        S_FirstSplashActivity activity = launch();
        networkChanged();
        assertEquals(5, activity.appRecycler.getAdapter().getItemCount());
        assertEquals("https://example.com/privacy", AppState.privacyLink);
    }

    @Test
    public void aFailedFetchShowsTheNoInternetImage() throws InterruptedException {
        // Replacing the served document gives a successful fetch with a body that is not JSON, and
        // stopping the server later makes the fetch itself fail; both cases end with the
        // no-internet image and no adapter.
        this.documents.put("/" + SPLASH, "<html>not json</html>");
        S_FirstSplashActivity activity = launch();
        networkChanged();
        waitFor(noInternetShown(activity));
        assertNull(activity.appRecycler.getAdapter());
        this.server.stop(0);
        activity = launch();
        networkChanged();
        waitFor(noInternetShown(activity));
        assertNull(activity.appRecycler.getAdapter());
    }

    @Test
    public void getStartedOpensTheSecondSplashAfterTheInterstitial() {
        final S_FirstSplashActivity activity = launch();
        final int[] closed = {0};
        // The subclass counts closes, then runs InterstitialCallback's own close handling through
        // super.
        activity.interstitialAd.a(new InterstitialCallback(activity) {
            @Override
            public void onAdClosed() {
                closed[0]++;
                super.onAdClosed();
            }
        });
        assertTrue(activity.interstitialAd.a());
        activity.findViewById(R.id.ll_getstart).performClick();
        // The second splash is started for a result with request code 1020, and the interstitial
        // must have closed exactly once by then.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(S_SecondSplashActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1020, started.requestCode);
        assertEquals(1, closed[0]);
        assertTrue(activity.interstitialAd.a());
        // Delivering RESULT_OK for that request finishes the first splash.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
