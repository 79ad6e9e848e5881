package loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import model.AppItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import state.AppState;

/**
 * Loads a status document of promoted apps from the server:
 * {"status": true, "ac_link": "…", "privacy_link": "…", "data": [{"app_name": "…", "app_link": "…"}]}
 */
public class AppLoader {

    public interface Callback {
        void onAppsLoaded(ArrayList<AppItem> apps, boolean exit);
    }

    /**
     * Fetches the document off the main thread, then on the main thread caches it under "exit_json"
     * or "splash_json" and hands its apps to the screen: null when the fetch fails, the reply is not
     * JSON or its status is false.
     */
    public void updateStatus(final Activity activity, final String url, final boolean exit) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String reply = fetch(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Callback) activity).onAppsLoaded(readStatus(activity, reply, exit), exit);
                    }
                });
            }
        }).start();
    }

    public ArrayList<AppItem> readStatus(Activity activity, String reply, boolean exit) {
        if (reply == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(reply);
            AppState.writeCache(activity, exit ? "exit_json" : "splash_json", reply);
            if (!json.optBoolean("status")) {
                return null;
            }
            if (!TextUtils.isEmpty(json.optString("ac_link"))) {
                AppState.acLink = json.optString("ac_link");
            }
            if (!TextUtils.isEmpty(json.optString("privacy_link"))) {
                AppState.privacyLink = json.optString("privacy_link");
            }
            return parseApps(json.getJSONArray("data"));
        } catch (JSONException ex) {
            return null;
        }
    }

    public ArrayList<AppItem> parseApps(JSONArray data) throws JSONException {
        ArrayList<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            apps.add(new AppItem(app.optString("app_name"), app.optString("app_link")));
        }
        return apps;
    }

    /**
     * The body of the reply, or null when the fetch fails.
     */
    public static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }
}
