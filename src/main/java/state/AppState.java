/*
 * Holds process-wide static state shared by the screens and the loader: the splash and exit app
 * lists and the two links. It also provides the connectivity check and reads and writes the raw
 * server replies in the private "app_cache" preferences.
 */
package state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import model.AppItem;

import java.util.ArrayList;

/**
 * The promoted-app lists and links shared by the screens, the network check, and the cache of the
 * server's replies ("splash_json", "exit_json").
 */
public class AppState {
    /**
     * The lists start empty rather than null, so screens can call size() on them before any load
     * has finished.
     */
    public static ArrayList<AppItem> splashApps = new ArrayList<>();
    public static ArrayList<AppItem> exitApps = new ArrayList<>();
    public static String acLink = "";
    public static String privacyLink = "";

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a connected active network counts; having no active network at all gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String readCache(Context context, String name) {
        // A key that was never written reads as an empty string.
        return context.getSharedPreferences("app_cache", Context.MODE_PRIVATE).getString(name, "");
    }

    public static void writeCache(Context context, String name, String reply) {
        // commit writes synchronously, so a readCache call made right after it sees the new value.
        context.getSharedPreferences("app_cache", Context.MODE_PRIVATE).edit().putString(name, reply).commit();
    }
}
