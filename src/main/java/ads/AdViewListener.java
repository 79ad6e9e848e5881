package ads;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import b3.AdListener;

/**
 * The native ad's listener: the card shows once an ad is loaded and hides when loading fails.
 */
public class AdViewListener extends AdListener {
    public Context context;
    public CardView cardView;

    public AdViewListener(Context context, CardView cardView) {
        this.context = context;
        this.cardView = cardView;
    }

    @Override
    public void onAdLoaded() {
        this.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.cardView.setVisibility(View.GONE);
    }
}
