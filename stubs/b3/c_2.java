package b3;

import android.content.Context;
import android.text.TextUtils;

import d3.NativeAd;

import z3.pc2;

/**
 * Stand-in for the ad SDK's native ad loader. A request with an ad unit id gets one plain test ad;
 * without one it fails.
 */
public class c_2 {
    public Context context;
    public pc2 loader;

    public c_2(Context context, pc2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(d_2 request) {
        AdListener adListener = this.loader.adListener == null ? null : this.loader.adListener.a;
        if (TextUtils.isEmpty(this.loader.adUnitId)) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(1);
            }
            return;
        }
        if (this.loader.nativeListener != null) {
            this.loader.nativeListener.a.onNativeAdLoaded(new NativeAd("Test ad"));
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
