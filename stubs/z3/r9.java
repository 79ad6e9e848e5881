package z3;

/**
 * Stand-in for the ad SDK's mediation adapter creator; nothing is asked of it here.
 */
public class r9 {
}
