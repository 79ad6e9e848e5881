package d3;

/**
 * Stand-in for the ad SDK's native ad and its loaded-listener.
 */
public class NativeAd {
    public String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
