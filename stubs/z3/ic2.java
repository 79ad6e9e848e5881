package z3;

/**
 * Stand-in for the ad SDK's client holder: j is the one instance, b its client factory.
 */
public class ic2 {
    public static final ic2 j = new ic2();
    public final zb2 b = new zb2();
}
