/*
 * Shows a 4-column grid of promoted apps, with a no-internet image in its place when a list is
 * empty. onResume registers a S_NetworkChangeReceiver for connectivity broadcasts and onPause
 * unregisters it, so updates reach this screen only while it is in the foreground. onAppsLoaded is
 * the AppLoader.Callback that the loader runs on the main thread. It stores each list in AppState
 * and, for splash lists only, rebuilds the grid through showApps. The privacy control reads
 * AppState.privacyLink, which the loader sets from the server reply.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import loader.AppLoader;

import model.AppItem;

import state.AppState;

import java.util.ArrayList;

/**
 * Second splash: the app grid and a native ad card, both filled by the network receiver, and the
 * privacy-policy link. Back leads to the exit screen.
 */
public class S_SecondSplashActivity extends AppCompatActivity implements AppLoader.Callback, View.OnClickListener {
    public RecyclerView appRecycler;
    public AppLoader appLoader;
    public AppAdapter appAdapter;
    public S_NetworkChangeReceiver networkReceiver;
    public ImageView noInternetView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which is why these two calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);
        this.appLoader = new AppLoader();
        this.appRecycler = findViewById(R.id.rvApplist);
        this.appRecycler.setHasFixedSize(true);
        // Four columns, vertical scrolling, not reversed; setHasFixedSize tells the RecyclerView
        // that its own size does not change when the adapter contents do.
        this.appRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        this.noInternetView = findViewById(R.id.no_internet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume, and the field keeps that exact instance so
        // onPause can unregister it.
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public final void showApps(ArrayList<AppItem> apps) {
        // An empty list swaps the grid for the no-internet image and keeps whatever adapter was
        // already set; a list of 5 shows the grid and gets a fresh AppAdapter.
        boolean empty = apps.size() <= 0;
        this.appRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        this.noInternetView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            this.appAdapter = new AppAdapter(this, apps);
            this.appRecycler.setAdapter(this.appAdapter);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> apps, boolean exit) {
        // A splash list is stored and shown, an exit list only stored; null is stored as empty.
        if (apps == null) {
            apps = new ArrayList<>();
        }
        if (exit) {
            AppState.exitApps = apps;
            return;
        }
        AppState.splashApps = apps;
        showApps(apps);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.privacy_policy) {
            // The link opens only when a network is connected and privacyLink is non-empty;
            // otherwise a toast is shown and nothing starts.
            if (!AppState.isNetworkAvailable(this) || TextUtils.isEmpty(AppState.privacyLink)) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppState.privacyLink)));
        }
    }

    /**
     * Back opens the exit screen over this one.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished and remains beneath
        // the exit screen.
        startActivity(new Intent(this, S_ExitActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that was not registered throws, so this relies on the
        // registration done in onResume.
        unregisterReceiver(this.networkReceiver);
    }
}
