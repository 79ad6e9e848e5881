package ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import d3.NativeAd;

/**
 * Puts a loaded native ad, as a view of its headline, into the container in place of what was there.
 */
public class NativeAdAdapter implements NativeAd.OnLoadedListener {
    public Context context;
    public LinearLayout adContainer;

    public NativeAdAdapter(Context context, LinearLayout adContainer) {
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TextView headline = new TextView(this.context);
        headline.setText(nativeAd.headline);
        this.adContainer.removeAllViews();
        this.adContainer.addView(headline);
    }
}
