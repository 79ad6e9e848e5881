package d3;

import b3.p_2;

/**
 * Stand-in for the ad SDK's native ad options, built by c_2.a_2; e holds the video options.
 */
public class c_2 {
    public p_2 e;

    public static class a_2 {
        public p_2 e;

        public c_2 a() {
            c_2 options = new c_2();
            options.e = this.e;
            return options;
        }
    }
}
