package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.R;
import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.Receiver.S_NetworkChangeReceiver;

import adapter.AppAdapter;

import ads.InterstitialCallback;

import b3.d_2;
import b3.j_2;

import loader.AppLoader;

import model.AppItem;

import state.AppState;

import task.PreloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * First splash: a one-time preload, a storage permission request, an interstitial, and an app grid
 * filled by the network receiver.
 */
public class S_FirstSplashActivity extends AppCompatActivity implements AppLoader.Callback, View.OnClickListener {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public RecyclerView appList;
    public AppLoader appLoader;
    public RecyclerView.LayoutManager appTrayLayout;
    public AppAdapter appTrayView;
    public String gmState;
    public j_2 interstitialAd;
    public S_NetworkChangeReceiver networkReceiver;
    public ImageView noInternetView;

    /**
     * Back is swallowed on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.s_activity_first_splash);
        this.appLoader = new AppLoader();
        String appName = getResources().getString(R.string.app_name);
        prefs = getSharedPreferences(getPackageName(), 0);
        // The "gm" flag goes from "" on a fresh install, to "0", to "1" once the preload has
        // started. commit() writes synchronously.
        this.gmState = prefs.getString("gm", "");
        if (this.gmState.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            this.gmState = prefs.getString("gm", "");
        }
        // The task runs once, on the first launch with a network connection
        if (AppState.isNetworkAvailable(this)) {
            try {
                if (this.gmState.equals("0")) {
                    new PreloadTask(getApplicationContext()).execute(new String[]{appName});
                    // The flag is written only after execute returns. If execute throws, "gm"
                    // stays "0" and the task is tried again on the next launch with a network
                    // connection.
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception unused) {
            }
        }
        // Runtime permissions exist only from API 23. Every missing one is collected into
        // arrayList2 and requested together under code 111.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT >= 23) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            if (!addPermissionIfMissing(arrayList2, "android.permission.READ_EXTERNAL_STORAGE")) {
                arrayList.add("Read Storage");
            }
            if (!addPermissionIfMissing(arrayList2, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                arrayList.add("Write Storage");
            }
            if (arrayList2.size() > 0) {
                String[] strArr = new String[arrayList2.size()];
                requestPermissions((String[]) arrayList2.toArray(strArr), 111);
            }
        }
        this.appList = (RecyclerView) findViewById(R.id.rvApplist);
        this.appList.setHasFixedSize(true);
        this.appTrayLayout = new GridLayoutManager(this, 4, 1, false);
        this.appList.setLayoutManager(this.appTrayLayout);
        this.noInternetView = (ImageView) findViewById(R.id.no_internet);
    }

    /**
     * Adds str to the list when it is not granted. Returns false only when it was added and no
     * rationale should be shown. It returns true when the permission is granted, the API is below
     * 23, or a rationale is expected.
     */
    public final boolean addPermissionIfMissing(List<String> list, String str) {
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(str) != 0) {
            list.add(str);
            if (!shouldShowRequestPermissionRationale(str)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created, given the ad unit from resources, and loaded on every
        // resume.
        this.interstitialAd = new j_2(this);
        this.interstitialAd.a(getResources().getString(R.string.admob_interstitial));
        this.interstitialAd.a(new d_2.a_2().a());
        this.interstitialAd.a(new InterstitialCallback(this));
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only code 111 is handled here. Both storage permissions start at 0 (granted), so a
        // permission missing from the result arrays counts as granted.
        if (i != 111) {
            super.onRequestPermissionsResult(i, strArr, iArr);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(0));
        hashMap.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(0));
        for (int i2 = 0; i2 < strArr.length; i2++) {
            hashMap.put(strArr[i2], Integer.valueOf(iArr[i2]));
        }
        // If either permission is denied, the app shows a toast and closes this screen.
        if ((((Integer) hashMap.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() != 0 || ((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() != 0) && Build.VERSION.SDK_INT >= 23) {
            Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", 1).show();
            finish();
        }
    }

    public final void showApps(ArrayList<AppItem> arrayList) {
        if (arrayList.size() > 0) {
            this.appList.setVisibility(View.VISIBLE);
            this.noInternetView.setVisibility(View.GONE);
            this.appTrayView = new AppAdapter(this, arrayList);
            this.appList.setAdapter(this.appTrayView);
            return;
        }
        this.appList.setVisibility(View.GONE);
        this.noInternetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> arrayList, boolean z) {
        // Flag false means a splash list: it is stored (a null or empty one as a new empty list)
        // and shown. Flag true means an exit list: it is stored but not shown.
        if (!z) {
            if (arrayList == null || arrayList.size() <= 0) {
                arrayList = new ArrayList<>();
            }
            AppState.splashApps = arrayList;
            showApps(AppState.splashApps);
            return;
        }
        if (arrayList == null || arrayList.size() <= 0) {
            arrayList = new ArrayList<>();
        }
        AppState.exitApps = arrayList;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_getstart) {
            // The second splash is started before the interstitial. The ad is shown only when
            // interstitialAd.a() returns true.
            startActivityForResult(new Intent(this, S_SecondSplashActivity.class), 1020);
            if (this.interstitialAd != null && this.interstitialAd.a()) {
                this.interstitialAd.b();
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result of -1 (RESULT_OK) for request 1020 or 1023 finishes this splash as well.
        if (i == 1020 && i2 == -1) {
            finish();
        } else if (i == 1023 && i2 == -1) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(this.networkReceiver);
    }
}
