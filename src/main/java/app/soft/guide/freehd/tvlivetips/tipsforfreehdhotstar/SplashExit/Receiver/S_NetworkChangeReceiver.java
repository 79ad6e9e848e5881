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

/**
 * The branch is picked by the type of the context given to the constructor, not the one passed to
 * onReceive. With the no-argument constructor that field is null, no instanceof test matches, and
 * nothing happens.
 */
public class S_NetworkChangeReceiver extends WakefulBroadcastReceiver {
    public Context context;

    public S_NetworkChangeReceiver() {
    }

    public S_NetworkChangeReceiver(Context context2) {
        this.context = context2;
    }

    @Override
    public void onReceive(Context context2, Intent intent) {
        // First splash: when online, show the splash apps already held in AppState. When offline,
        // rebuild the list from the cached "splash_json".
        if (this.context instanceof S_FirstSplashActivity) {
            S_FirstSplashActivity detailsActivity = (S_FirstSplashActivity) this.context;
            if (AppState.isNetworkAvailable(detailsActivity)) {
                detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                // The status call with true runs only while AppState.exitApps is still empty.
                if (AppState.exitApps.size() <= 0) {
                    detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F"), true);
                }
                // A non-empty splash list is shown and the method returns. Otherwise the first
                // status call is repeated and nothing is shown.
                if (AppState.splashApps.size() > 0) {
                    detailsActivity.showApps(AppState.splashApps);
                    return;
                }
                detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                return;
            }
            // Offline path. A missing or empty cache leaves the screen as it is.
            String readCache = AppState.readCache(detailsActivity, "splash_json");
            if (!TextUtils.isEmpty(readCache)) {
                try {
                    JSONObject jSONObject = new JSONObject(readCache);
                    // getBoolean throws JSONException if "status" is missing or not a boolean. The
                    // catch below then ends this path without showing anything.
                    if (jSONObject.getBoolean("status")) {
                        // org.json's optString returns "" for a missing key, so the empty test is
                        // what keeps the earlier links in place.
                        if (!(jSONObject.optString("ac_link") == null || TextUtils.isEmpty(jSONObject.optString("ac_link")))) {
                            AppState.acLink = jSONObject.optString("ac_link");
                        }
                        if (!(jSONObject.optString("privacy_link") == null || TextUtils.isEmpty(jSONObject.optString("privacy_link")))) {
                            AppState.privacyLink = jSONObject.optString("privacy_link");
                        }
                        // getJSONArray throws if "data" is missing. An empty array leaves the
                        // current list on screen.
                        JSONArray jSONArray = jSONObject.getJSONArray("data");
                        if (jSONArray.length() != 0) {
                            ArrayList<AppItem> arrayList = new ArrayList<>();
                            detailsActivity.showApps(detailsActivity.appLoader.parseApps(jSONArray));
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (this.context instanceof S_SecondSplashActivity) {
            S_SecondSplashActivity detailsActivity = (S_SecondSplashActivity) this.context;
            if (AppState.isNetworkAvailable(detailsActivity)) {
                detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                CardView cardView = (CardView) detailsActivity.findViewById(R.id.cv_native_ad);
                LinearLayout adContainer = (LinearLayout) detailsActivity.findViewById(R.id.native_ad_container);
                String adUnitId = detailsActivity.getString(R.string.admob_native);
                // Builds the native ad loader step by step and requests an ad
                u_2.b(detailsActivity, "context cannot be null");
                zb2 clientFactory = ic2.j.b;
                r9 adapterCreator = new r9();
                pc2 loaderBuilder = (pc2) new fc2(clientFactory, detailsActivity, adUnitId, adapterCreator).a(detailsActivity, false);
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(detailsActivity, adContainer);
                try {
                    // These unreachable throws make RemoteException possible in the try, so the
                    // checked catch still compiles. Each catch only logs, and building continues.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loaderBuilder.a(new w3_2(nativeAdAdapter));
                } catch (RemoteException ex) {
                    d_2.d("Failed to add google native ad listener", ex);
                }
                // The video options come from a default builder and are attached to the native
                // options before they are added to the loader.
                p_2.a_2 videoOptionsBuilder = new p_2.a_2();
                p_2 videoOptions = new p_2(videoOptionsBuilder, null);
                d3.c_2.a_2 nativeOptionsBuilder = new d3.c_2.a_2();
                nativeOptionsBuilder.e = videoOptions;
                d3.c_2 nativeOptions = nativeOptionsBuilder.a();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loaderBuilder.a(new d1_2(nativeOptions));
                } catch (RemoteException ex) {
                    d_2.d("Failed to specify native ad options", ex);
                }
                AdViewListener adViewListener = new AdViewListener(detailsActivity, cardView);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loaderBuilder.b(new lb2(adViewListener));
                } catch (RemoteException ex) {
                    d_2.d("Failed to set AdListener.", ex);
                }
                c_2 adLoader = null;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader = new c_2(detailsActivity, loaderBuilder.B1());
                } catch (RemoteException ex) {
                    d_2.c("Failed to build AdLoader.", ex);
                }
                if (adLoader != null) {
                    adLoader.a(new b3.d_2.a_2().a());
                }
                // After the ad request, the status and list handling match the first-splash
                // branch.
                if (AppState.exitApps.size() <= 0) {
                    detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F"), true);
                }
                if (AppState.splashApps.size() > 0) {
                    detailsActivity.showApps(AppState.splashApps);
                    return;
                }
                detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31D33C56F7560E545D7C940757DCA3FFF3"), false);
                return;
            }
            // Unlike the first splash, there is no "status" check here. The cached links and data
            // are applied whatever the status says.
            String readCache2 = AppState.readCache(detailsActivity, "splash_json");
            if (!TextUtils.isEmpty(readCache2)) {
                try {
                    JSONObject jSONObject2 = new JSONObject(readCache2);
                    if (!(jSONObject2.optString("ac_link") == null || TextUtils.isEmpty(jSONObject2.optString("ac_link")))) {
                        AppState.acLink = jSONObject2.optString("ac_link");
                    }
                    if (!(jSONObject2.optString("privacy_link") == null || TextUtils.isEmpty(jSONObject2.optString("privacy_link")))) {
                        AppState.privacyLink = jSONObject2.optString("privacy_link");
                    }
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("data");
                    if (jSONArray2.length() != 0) {
                        ArrayList<AppItem> arrayList2 = new ArrayList<>();
                        detailsActivity.showApps(detailsActivity.appLoader.parseApps(jSONArray2));
                    }
                } catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
            }
        } else if (this.context instanceof S_ExitActivity) {
            S_ExitActivity detailsActivity = (S_ExitActivity) this.context;
            if (AppState.isNetworkAvailable(detailsActivity)) {
                if (AppState.exitApps.size() > 0) {
                    detailsActivity.showApps(AppState.exitApps);
                    detailsActivity.noInternetView.setVisibility(View.GONE);
                } else {
                    detailsActivity.noInternetView.setVisibility(View.VISIBLE);
                }
                // This runs on every online change, whether or not exitApps had entries.
                detailsActivity.appLoader.updateStatus(detailsActivity, TextDecoder.decrypt("AE99AF33D050108F9ADF2B2CC06E1E31E1E4EAC2A4AC5F9D7C73341EE319B97F"), true);
                return;
            }
            String readCache3 = AppState.readCache(detailsActivity, "exit_json");
            if (!TextUtils.isEmpty(readCache3)) {
                try {
                    JSONObject jSONObject3 = new JSONObject(readCache3);
                    if (jSONObject3.getBoolean("status")) {
                        if (!(jSONObject3.optString("ac_link") == null || TextUtils.isEmpty(jSONObject3.optString("ac_link")))) {
                            AppState.acLink = jSONObject3.optString("ac_link");
                        }
                        if (!(jSONObject3.optString("privacy_link") == null || TextUtils.isEmpty(jSONObject3.optString("privacy_link")))) {
                            AppState.privacyLink = jSONObject3.optString("privacy_link");
                        }
                        JSONArray jSONArray3 = jSONObject3.getJSONArray("data");
                        // The cached list replaces AppState.exitApps. An empty "data" array stores
                        // an empty list and shows the no-internet image.
                        if (jSONArray3.length() != 0) {
                            ArrayList<AppItem> arrayList = detailsActivity.appLoader.parseApps(jSONArray3);
                            AppState.exitApps = arrayList;
                            detailsActivity.showApps(arrayList);
                            detailsActivity.noInternetView.setVisibility(View.GONE);
                        } else {
                            ArrayList<AppItem> arrayList = new ArrayList<>();
                            AppState.exitApps = arrayList;
                            detailsActivity.showApps(arrayList);
                            detailsActivity.noInternetView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException ex3) {
                    ex3.printStackTrace();
                }
            } else {
                detailsActivity.dialogLayout.setVisibility(View.VISIBLE);
                detailsActivity.dialogLayout.setAnimation(AnimationUtils.loadAnimation(detailsActivity, R.anim.s_anim_left_slide));
            }
        }
    }
}
