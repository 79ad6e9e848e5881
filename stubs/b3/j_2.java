package b3;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK's interstitial ad. An ad unit id is all it needs to load; as no ad can be
 * drawn here, showing one reports it closed at once.
 */
public class j_2 {
    public Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public j_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Loads an ad for the request: at once with an ad unit id, a failure without one.
     */
    public void a(d_2 request) {
        this.loaded = !TextUtils.isEmpty(this.adUnitId);
        if (this.listener == null) {
            return;
        }
        if (this.loaded) {
            this.listener.onAdLoaded();
        } else {
            this.listener.onAdFailedToLoad(1);
        }
    }

    /**
     * Whether an ad is loaded and not shown yet.
     */
    public boolean a() {
        return this.loaded;
    }

    /**
     * Shows the loaded ad, which closes at once.
     */
    public void b() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }
}
