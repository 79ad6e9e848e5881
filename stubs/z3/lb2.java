package z3;

import b3.AdListener;

/**
 * Stand-in for the ad SDK's wrapper of an ad listener.
 */
public class lb2 {
    public AdListener a;

    public lb2(AdListener adListener) {
        this.a = adListener;
    }
}
