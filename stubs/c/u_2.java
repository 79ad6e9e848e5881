package c;

/**
 * Stand-in for the ad SDK's precondition helper.
 */
public class u_2 {
    public static <T> T b(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
