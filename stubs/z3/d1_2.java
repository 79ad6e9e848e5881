package z3;

import d3.c_2;

/**
 * Stand-in for the ad SDK's wrapper of the native ad options.
 */
public class d1_2 {
    public c_2 a;

    public d1_2(c_2 options) {
        this.a = options;
    }
}
