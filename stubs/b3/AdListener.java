package b3;

/**
 * Stand-in for the ad SDK's ad listener: what an ad tells the screen of its life.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
