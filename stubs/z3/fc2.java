package z3;

import android.content.Context;

/**
 * Stand-in for the ad SDK's call that makes a native ad loader builder for an ad unit.
 */
public class fc2 {
    public zb2 clientFactory;
    public Context context;
    public String adUnitId;
    public r9 adapterCreator;

    public fc2(zb2 clientFactory, Context context, String adUnitId, r9 adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public pc2 a(Context context, boolean unused) {
        return new pc2(this.adUnitId);
    }
}
