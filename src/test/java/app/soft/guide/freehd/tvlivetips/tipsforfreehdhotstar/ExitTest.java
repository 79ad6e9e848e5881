/*
 * Tests the exit screen against the served documents. It covers the grid filled from the exit
 * reply when online, the cached exit reply or the dialog when offline, and back bringing in the
 * dialog. It also covers the more-apps control and the yes and no controls, including the
 * thank-you screen finishing after two seconds. Each test opens a fresh S_ExitActivity through
 * Robolectric's setup, which runs create, start and resume.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_ExitActivity;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_ThankyouActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

public class ExitTest extends AppTest {

    public S_ExitActivity open() {
        return Robolectric.buildActivity(S_ExitActivity.class).setup().get();
    }

    @Test
    public void onlineShowsTheExitList() throws InterruptedException {
        final S_ExitActivity activity = open();
        // The grid fills only after the broadcast and a background fetch, so the check is polled
        // with waitFor; 3 is the number of entries in the served exit document.
        networkChanged();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.appRecycler.getAdapter() != null && activity.appRecycler.getAdapter().getItemCount() == 3;
            }
        });
        assertEquals("Chess", AppState.exitApps.get(0).name);
        assertEquals(View.GONE, activity.noInternetView.getVisibility());
    }

    @Test
    public void offlineUsesTheCacheOrBringsInTheDialog() {
        // Offline with nothing cached, the screen falls back to its dialog layout.
        goOffline();
        S_ExitActivity activity = open();
        networkChanged();
        assertEquals(View.VISIBLE, activity.dialogLayout.getVisibility());
        // After the full exit document is cached under exit_json, a reopened offline screen
        // rebuilds its grid from it with 3 apps and keeps the dialog hidden.
        AppState.writeCache(this.context, "exit_json", this.documents.get("/" + EXIT));
        activity = open();
        networkChanged();
        assertEquals(3, activity.appRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.dialogLayout.getVisibility());
        // A cached reply with status true but an empty data array yields an empty exit list and
        // the no-internet image.
        AppState.writeCache(this.context, "exit_json", "{\"status\": true, \"data\": []}");
        activity = open();
        networkChanged();
        assertEquals(0, AppState.exitApps.size());
        assertEquals(View.VISIBLE, activity.noInternetView.getVisibility());
    }

    @Test
    public void backBringsInTheDialog() {
        S_ExitActivity activity = open();
        // The dialog starts hidden; back shows it without finishing the activity.
        assertEquals(View.GONE, activity.dialogLayout.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.dialogLayout.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void moreOpensTheAccountLinkOrToasts() {
        S_ExitActivity activity = open();
        // acLink is empty after the reset in AppTest, so the first click only shows a toast.
        activity.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        // Once a link is set and the network is up, the click starts a VIEW intent on that link.
        AppState.acLink = "https://example.com/more-apps";
        activity.findViewById(R.id.exit_more).performClick();
        assertEquals("https://example.com/more-apps", shadowOf(activity).getNextStartedActivity().getDataString());
        goOffline();
        // Clearing the toasts makes the assertion below see only the toast from this offline
        // click.
        ShadowToast.reset();
        activity.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noClosesAndYesThanksThenClosesTheApp() {
        S_ExitActivity activity = open();
        activity.findViewById(R.id.exit_yes).performClick();
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(S_ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        // The thank-you activity is built from the very intent that the yes control started.
        S_ThankyouActivity thankyou = Robolectric.buildActivity(S_ThankyouActivity.class, thanks).setup().get();
        assertFalse(thankyou.isFinishing());
        // idleFor moves the looper clock past the 2000 ms delay, so the posted finishAffinity
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thankyou.isFinishing());
        activity.findViewById(R.id.exit_no).performClick();
        assertTrue(activity.isFinishing());
    }
}
