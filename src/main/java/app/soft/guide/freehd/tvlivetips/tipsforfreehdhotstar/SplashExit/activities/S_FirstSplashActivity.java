/*
 * Runs the first splash screen: it shows a grid of promoted apps, starts a one-time preload, asks
 * for storage permissions and offers a button to the second splash. A gm preference tracks the
 * preload: empty on first run, 0 once set up, 1 after the task has started. Lists come from the
 * network receiver, registered in onResume and unregistered in onPause, or from the AppLoader
 * callback, which stores them in AppState. The screen finishes when the second splash returns
 * RESULT_OK or when a storage permission is denied.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.Map;

public class S_FirstSplashActivity extends AppCompatActivity implements AppLoader.Callback, View.OnClickListener {
    /**
     * Static, so every instance shares them. prefs is assigned in onCreate, and prefsEditor only
     * when the preload starts.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public RecyclerView appRecycler;
    public AppLoader appLoader;
    public RecyclerView.LayoutManager layoutManager;
    public AppAdapter appAdapter;
    public String gmState;
    public j_2 interstitialAd;
    public S_NetworkChangeReceiver networkReceiver;
    public ImageView noInternetView;

    /**
     * Left empty so that back presses never leave the first splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_first_splash);
        this.appLoader = new AppLoader();
        String appName = getResources().getString(R.string.app_name);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        this.gmState = prefs.getString("gm", "");
        // On a first launch the preference is empty, so it is set to 0. commit writes it
        // synchronously, so the re-read below returns 0.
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
                    // The flag turns 1 only after execute returns. If execute throws, the
                    // exception is swallowed and the flag stays 0, so the task is tried again on
                    // the next launch.
                    new PreloadTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception unused) {
            }
        }
        // Runtime permissions exist only from API 23. Every missing one is collected into
        // permissionsList and requested together under code 111.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();
            if (!addPermissionIfMissing(permissionsList, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionsNeeded.add("Read Storage");
            }
            if (!addPermissionIfMissing(permissionsList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionsNeeded.add("Write Storage");
            }
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
            }
        }
        this.appRecycler = findViewById(R.id.rvApplist);
        this.appRecycler.setHasFixedSize(true);
        // Four columns, the same as the exit screen's grid.
        this.layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        this.appRecycler.setLayoutManager(this.layoutManager);
        this.noInternetView = findViewById(R.id.no_internet);
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it was added
     * and no rationale should be shown. It returns true when the permission is granted, the API is
     * below 23, or a rationale is expected.
     */
    public final boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial object is built on every resume from the admob_interstitial unit id,
        // with an InterstitialCallback bound to this activity, so onClick uses the latest one.
        this.interstitialAd = new j_2(this);
        this.interstitialAd.a(getResources().getString(R.string.admob_interstitial));
        this.interstitialAd.a(new d_2.a_2().a());
        this.interstitialAd.a(new InterstitialCallback(this));
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 111 is handled here. Both storage permissions start as granted, so a
        // permission missing from the result arrays counts as granted.
        if (requestCode != 111) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Integer> results = new HashMap<>();
        results.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
        results.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
        // Each returned result overwrites its default. Example: permissions
        // [READ_EXTERNAL_STORAGE] with grantResults [PERMISSION_DENIED] leaves WRITE granted but
        // READ denied, so the toast shows and the activity finishes. Empty arrays keep both
        // granted, and nothing happens.
        for (int i = 0; i < permissions.length; i++) {
            results.put(permissions[i], grantResults[i]);
        }
        if ((results.get("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || results.get("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * apps must not be null. A non-empty list gets a new AppAdapter; an empty one hides the grid
     * and shows the no-internet image.
     */
    public final void showApps(ArrayList<AppItem> apps) {
        if (apps.size() > 0) {
            this.appRecycler.setVisibility(View.VISIBLE);
            this.noInternetView.setVisibility(View.GONE);
            this.appAdapter = new AppAdapter(this, apps);
            this.appRecycler.setAdapter(this.appAdapter);
            return;
        }
        this.appRecycler.setVisibility(View.GONE);
        this.noInternetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> apps, boolean exit) {
        // A splash list is stored (a null or empty one as a new empty list) and shown. An exit
        // list is stored but not shown.
        if (!exit) {
            if (apps == null || apps.size() <= 0) {
                apps = new ArrayList<>();
            }
            AppState.splashApps = apps;
            showApps(AppState.splashApps);
            return;
        }
        if (apps == null || apps.size() <= 0) {
            apps = new ArrayList<>();
        }
        // The exit list is kept for the exit screen and for the receiver's emptiness checks.
        AppState.exitApps = apps;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_getstart) {
            // The second splash is started with request code 1020 before the interstitial is
            // shown. The interstitial is shown only when interstitialAd is set and its a() check
            // passes.
            startActivityForResult(new Intent(this, S_SecondSplashActivity.class), 1020);
            if (this.interstitialAd != null && this.interstitialAd.a()) {
                this.interstitialAd.b();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK for request 1020 or 1023 finishes this splash as well.
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1023 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(this.networkReceiver);
    }
}
