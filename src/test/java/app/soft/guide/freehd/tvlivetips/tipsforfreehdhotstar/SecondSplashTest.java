/*
 * Tests S_SecondSplashActivity. Online, it shows the native ad card and the 5-app grid while the 3
 * exit apps reach AppState. Offline, it rebuilds the grid from the cached splash reply. The
 * privacy control opens the link or shows a toast, and back starts the exit screen without
 * finishing this one. Each test opens the activity through Robolectric's full setup.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_ExitActivity;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_SecondSplashActivity;

import ads.AdViewListener;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

public class SecondSplashTest extends AppTest {

    public S_SecondSplashActivity open() {
        return Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
    }

    @Test
    public void onlineShowsTheNativeAdAndTheGrid() throws InterruptedException {
        final S_SecondSplashActivity activity = open();
        networkChanged();
        // The grid and the exit list are awaited together, since both come from loads started by
        // the same broadcast.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.appRecycler.getAdapter() != null && activity.appRecycler.getAdapter().getItemCount() == 5 && AppState.exitApps.size() == 3;
            }
        });
        CardView card = (CardView) activity.findViewById(R.id.cv_native_ad);
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The container holds one headline TextView from the loaded ad; a failed load passed to
        // AdViewListener then hides the card again.
        assertEquals(1, container.getChildCount());
        assertEquals("Test ad", ((TextView) container.getChildAt(0)).getText().toString());
        new AdViewListener(activity, card).onAdFailedToLoad(0);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void offlineShowsTheCachedGrid() {
        // A reply with status false but with data still fills this screen's grid with its one app
        // and sets the privacy link from it, whereas the first splash leaves its grid empty for
        // such a reply.
        AppState.writeCache(this.context, "splash_json", "{\"status\": false, \"privacy_link\": \"p\", \"data\": [{\"app_name\": \"A\", \"app_link\": \"b\"}]}");
        goOffline();
        S_SecondSplashActivity activity = open();
        networkChanged();
        assertEquals(1, activity.appRecycler.getAdapter().getItemCount());
        assertEquals("p", AppState.privacyLink);
    }

    @Test
    public void privacyControlOpensThePrivacyLink() {
        S_SecondSplashActivity activity = open();
        // The link is set directly: with the network up, the click starts a VIEW intent on it, and
        // offline it shows a toast and starts nothing.
        AppState.privacyLink = "https://example.com/privacy";
        activity.findViewById(R.id.privacy_policy).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/privacy", view.getDataString());
        goOffline();
        activity.findViewById(R.id.privacy_policy).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitScreen() {
        S_SecondSplashActivity activity = open();
        // Back starts the exit screen and leaves this activity running beneath it.
        activity.onBackPressed();
        assertEquals(S_ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, activity.isFinishing());
    }
}
