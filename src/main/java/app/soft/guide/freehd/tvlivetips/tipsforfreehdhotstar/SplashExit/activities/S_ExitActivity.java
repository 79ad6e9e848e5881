/*
 * Shows the exit screen: a four-column grid of promoted apps from AppState.exitApps, a no-internet
 * image and a slide-in exit dialog. The list arrives either from the network receiver or from the
 * AppLoader callback, and both paths end in showApps. The receiver is registered in onResume with
 * this activity as its context and unregistered in onPause. Back never leaves the screen; leaving
 * goes through the dialog's buttons in onClick.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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

public class S_ExitActivity extends AppCompatActivity implements AppLoader.Callback, View.OnClickListener {
    /**
     * A new instance is made on every resume, and that same instance is unregistered in onPause,
     * so each registration has a matching unregister.
     */
    public S_NetworkChangeReceiver networkReceiver;
    public AppLoader appLoader;
    public AppAdapter appAdapter;
    public RecyclerView appRecycler;
    /**
     * Exit confirmation panel. Back presses and the receiver's no-cache path make it visible with
     * a left-slide animation.
     */
    public FrameLayout dialogLayout;
    public ImageView noInternetView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_exit);
        this.appLoader = new AppLoader();
        // All views are looked up in onCreate, before onResume registers the receiver that uses
        // them.
        this.appRecycler = findViewById(R.id.rvApplist);
        this.appRecycler.setHasFixedSize(true);
        this.appRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        this.dialogLayout = findViewById(R.id.exit_dialog);
        this.dialogLayout.setSelected(true);
        this.noInternetView = findViewById(R.id.no_internet);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * apps must not be null. A non-empty list gets a new AppAdapter on each call; an empty one
     * hides the grid and shows the no-internet image and the exit_space view.
     */
    public final void showApps(ArrayList<AppItem> apps) {
        if (apps.size() > 0) {
            this.appRecycler.setVisibility(View.VISIBLE);
            this.noInternetView.setVisibility(View.GONE);
            if (apps.size() <= 0) {
                this.dialogLayout.setVisibility(View.VISIBLE);
                this.dialogLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_anim_left_slide));
                findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
            }
            this.appAdapter = new AppAdapter(this, apps);
            this.appRecycler.setAdapter(this.appAdapter);
            return;
        }
        this.appRecycler.setVisibility(View.GONE);
        this.noInternetView.setVisibility(View.VISIBLE);
        findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> apps, boolean exit) {
        if (exit) {
            if (apps != null) {
                AppState.exitApps = apps;
                this.noInternetView.setVisibility(View.GONE);
            } else {
                AppState.exitApps = new ArrayList<>();
                this.noInternetView.setVisibility(View.VISIBLE);
            }
            showApps(AppState.exitApps);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.dialogLayout.getVisibility() == View.GONE) {
            this.dialogLayout.setVisibility(View.VISIBLE);
            this.dialogLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_anim_left_slide));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_more:
                // The more button needs both a connection and a non-empty acLink. A missing link,
                // or any exception from starting the view intent, ends in the same toast.
                if (!AppState.isNetworkAvailable(this)) {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (AppState.acLink == null || AppState.acLink.equals("")) {
                        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        return;
                    }
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppState.acLink)));
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.exit_no:
                // exit_no finishes only this screen. exit_yes opens the thank-you screen and
                // leaves this one in place.
                finish();
                return;
            case R.id.exit_yes:
                startActivity(new Intent(this, S_ThankyouActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the registration in onResume; unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(this.networkReceiver);
    }
}
