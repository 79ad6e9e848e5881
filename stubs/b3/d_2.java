package b3;

/**
 * Stand-in for the ad SDK's ad request, built by d_2.a_2.
 */
public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
