package b3;

/**
 * Stand-in for the ad SDK's video options, built by p_2.a_2 (videos start muted).
 */
public class p_2 {
    public boolean a;

    public p_2(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
