package ads;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_FirstSplashActivity;

import b3.AdListener;
import b3.d_2;

/**
 * The first splash's interstitial listener: a closed ad is followed by a new one.
 */
public class InterstitialCallback extends AdListener {
    public S_FirstSplashActivity activity;

    public InterstitialCallback(S_FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd.a(new d_2.a_2().a());
    }
}
