package v3;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public class d_2 {
    public static void c(String message, Throwable th) {
        Log.e("Ads", message, th);
    }

    public static void d(String message, Throwable th) {
        Log.w("Ads", message, th);
    }
}
