package z3;

/**
 * Stand-in for the ad SDK's client factory; nothing is asked of it here.
 */
public class zb2 {
}
