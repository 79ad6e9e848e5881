/*
 * Reacts to connectivity-change broadcasts for the splash or exit activity that created it. It
 * picks a branch by that activity's type and does not read the broadcast's own context or intent.
 * Each activity registers a fresh instance in onResume and unregisters it in onPause, so the
 * receiver acts only while its activity is in the foreground. Online, it reports status through
 * the activity's appLoader and shows the lists already held in AppState; the second splash also
 * requests a native ad. Offline, it rebuilds the list from cached JSON and copies ac_link and
 * privacy_link into AppState on the way.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.legacy.content.WakefulBroadcastReceiver;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.R;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_ExitActivity;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_FirstSplashActivity;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities.S_SecondSplashActivity;

import ads.AdViewListener;
import ads.NativeAdAdapter;

import b3.c_2;
import b3.p_2;

import c.u_2;

import codec.TextDecoder;

import model.AppItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import state.AppState;

import v3.d_2;

import z3.d1_2;
import z3.fc2;
import z3.ic2;
import z3.lb2;
import z3.pc2;
import z3.r9;
import z3.w3_2;
import z3.zb2;

public class S_NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * The activity this receiver works for. It stays null after the no-argument constructor, and
     * then no instanceof test in onReceive matches, so every broadcast is ignored.
     */
    public Context context;

    public S_NetworkChangeReceiver() {
    }

    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        if (this.context instanceof S_FirstSplashActivity) {
            S_FirstSplashActivity activity = (S_FirstSplashActivity) this.context;
            if (AppState.isNetworkAvailable(activity)) {
                // The same decoded value is passed here and in the fallback below, each time with
                // false. The other decoded value goes with true only while AppState.exitApps is
                // empty, so it is sent at most once per broadcast.
                activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                if (AppState.exitApps.size() <= 0) {
                    activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F"), true);
                }
                // With a non-empty in-memory splash list, the list is shown and the method
                // returns. Only an empty list reaches the repeated status call below, and the
                // screen is then left unchanged.
                if (AppState.splashApps.size() > 0) {
                    activity.showApps(AppState.splashApps);
                    return;
                }
                activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                return;
            }
            // Offline path: the last saved splash JSON is read. Null or empty text skips all
            // parsing and leaves the screen as it is.
            String cachedJson = AppState.readCache(activity, "splash_json");
            if (!TextUtils.isEmpty(cachedJson)) {
                try {
                    JSONObject json = new JSONObject(cachedJson);
                    // getBoolean throws when status is missing or not a boolean. That
                    // JSONException, and any thrown by parsing or getJSONArray below, is only
                    // printed, so a bad cache shows nothing. A false status ignores the whole
                    // cache.
                    if (json.getBoolean("status")) {
                        // optString gives an empty string for a missing key, so a link is
                        // overwritten only by a non-empty value; otherwise the earlier link is
                        // kept.
                        if (!(json.optString("ac_link") == null || TextUtils.isEmpty(json.optString("ac_link")))) {
                            AppState.acLink = json.optString("ac_link");
                        }
                        if (!(json.optString("privacy_link") == null || TextUtils.isEmpty(json.optString("privacy_link")))) {
                            AppState.privacyLink = json.optString("privacy_link");
                        }
                        JSONArray data = json.getJSONArray("data");
                        // An empty data array changes no list: for example
                        // {"status":true,"data":[]} only updates the links. The parsed list is
                        // shown but not stored in AppState.splashApps.
                        if (data.length() != 0) {
                            activity.showApps(activity.appLoader.parseApps(data));
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (this.context instanceof S_SecondSplashActivity) {
            S_SecondSplashActivity activity = (S_SecondSplashActivity) this.context;
            if (AppState.isNetworkAvailable(activity)) {
                activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                // The card and container go to the ad adapter and listener below; the unit id
                // comes from the admob_native string resource.
                CardView cardView = activity.findViewById(R.id.cv_native_ad);
                LinearLayout adContainer = activity.findViewById(R.id.native_ad_container);
                String adUnitId = activity.getString(R.string.admob_native);
                // Builds the native ad loader step by step and requests an ad
                u_2.b(activity, "context cannot be null");
                zb2 clientFactory = ic2.j.b;
                r9 adapterCreator = new r9();
                pc2 loaderBuilder = new fc2(clientFactory, activity, adUnitId, adapterCreator).a(activity, false);
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(activity, adContainer);
                // Each catch only logs, and building continues.
                try {
                    loaderBuilder.a(new w3_2(nativeAdAdapter));
                } catch (RemoteException ex) {
                    d_2.d("Failed to add google native ad listener", ex);
                }
                p_2.a_2 videoOptionsBuilder = new p_2.a_2();
                p_2 videoOptions = new p_2(videoOptionsBuilder, null);
                d3.c_2.a_2 nativeOptionsBuilder = new d3.c_2.a_2();
                nativeOptionsBuilder.e = videoOptions;
                d3.c_2 nativeOptions = nativeOptionsBuilder.a();
                try {
                    loaderBuilder.a(new d1_2(nativeOptions));
                } catch (RemoteException ex) {
                    d_2.d("Failed to specify native ad options", ex);
                }
                AdViewListener adViewListener = new AdViewListener(activity, cardView);
                try {
                    loaderBuilder.b(new lb2(adViewListener));
                } catch (RemoteException ex) {
                    d_2.d("Failed to set AdListener.", ex);
                }
                // adLoader stays null when building fails, and then no ad request is made, but the
                // app list handling below still runs.
                c_2 adLoader = null;
                try {
                    adLoader = new c_2(activity, loaderBuilder.B1());
                } catch (RemoteException ex) {
                    d_2.c("Failed to build AdLoader.", ex);
                }
                if (adLoader != null) {
                    adLoader.a(new b3.d_2.a_2().a());
                }
                if (AppState.exitApps.size() <= 0) {
                    activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F"), true);
                }
                if (AppState.splashApps.size() > 0) {
                    activity.showApps(AppState.splashApps);
                    return;
                }
                activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                return;
            }
            String cachedJson = AppState.readCache(activity, "splash_json");
            if (!TextUtils.isEmpty(cachedJson)) {
                try {
                    // Unlike the first splash branch, no status flag is read here: links and data
                    // are taken whenever the cached JSON parses and holds a data array.
                    JSONObject json = new JSONObject(cachedJson);
                    if (!(json.optString("ac_link") == null || TextUtils.isEmpty(json.optString("ac_link")))) {
                        AppState.acLink = json.optString("ac_link");
                    }
                    if (!(json.optString("privacy_link") == null || TextUtils.isEmpty(json.optString("privacy_link")))) {
                        AppState.privacyLink = json.optString("privacy_link");
                    }
                    JSONArray data = json.getJSONArray("data");
                    if (data.length() != 0) {
                        activity.showApps(activity.appLoader.parseApps(data));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (this.context instanceof S_ExitActivity) {
            S_ExitActivity activity = (S_ExitActivity) this.context;
            // Online, the exit screen shows AppState.exitApps without reading the cache. The
            // status call with true is made whether or not that list is empty.
            if (AppState.isNetworkAvailable(activity)) {
                if (AppState.exitApps.size() > 0) {
                    activity.showApps(AppState.exitApps);
                    activity.noInternetView.setVisibility(View.GONE);
                } else {
                    // An empty list leaves the grid untouched here and only reveals the
                    // no-internet image.
                    activity.noInternetView.setVisibility(View.VISIBLE);
                }
                activity.appLoader.updateStatus(activity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F"), true);
                return;
            }
            // Offline, the separate exit_json cache is parsed, with the same status and link rules
            // as the first splash branch.
            String cachedJson = AppState.readCache(activity, "exit_json");
            if (!TextUtils.isEmpty(cachedJson)) {
                try {
                    JSONObject json = new JSONObject(cachedJson);
                    if (json.getBoolean("status")) {
                        if (!(json.optString("ac_link") == null || TextUtils.isEmpty(json.optString("ac_link")))) {
                            AppState.acLink = json.optString("ac_link");
                        }
                        if (!(json.optString("privacy_link") == null || TextUtils.isEmpty(json.optString("privacy_link")))) {
                            AppState.privacyLink = json.optString("privacy_link");
                        }
                        JSONArray data = json.getJSONArray("data");
                        if (data.length() != 0) {
                            ArrayList<AppItem> apps = activity.appLoader.parseApps(data);
                            // The parsed list replaces AppState.exitApps, so the next online
                            // broadcast shows it without re-reading the cache. An empty data array
                            // stores an empty list and shows the no-internet image instead.
                            AppState.exitApps = apps;
                            activity.showApps(apps);
                            activity.noInternetView.setVisibility(View.GONE);
                        } else {
                            ArrayList<AppItem> apps = new ArrayList<>();
                            AppState.exitApps = apps;
                            activity.showApps(apps);
                            activity.noInternetView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else {
                // With no cached exit JSON at all, the exit dialog slides in at once.
                activity.dialogLayout.setVisibility(View.VISIBLE);
                activity.dialogLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.s_anim_left_slide));
            }
        }
    }
}
