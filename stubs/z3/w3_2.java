package z3;

import d3.NativeAd;

/**
 * Stand-in for the ad SDK's wrapper of a native ad's loaded-listener.
 */
public class w3_2 {
    public NativeAd.OnLoadedListener a;

    public w3_2(NativeAd.OnLoadedListener listener) {
        this.a = listener;
    }
}
