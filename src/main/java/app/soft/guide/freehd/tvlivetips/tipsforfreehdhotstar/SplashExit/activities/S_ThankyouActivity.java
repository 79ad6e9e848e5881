/*
 * Shows a full-screen thank-you layout, then posts a task to the main looper that calls
 * finishAffinity after 2000 ms. That call finishes this activity and the ones below it in the task
 * that share its affinity.
 */
package app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.SplashExit.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.R;

/**
 * Thank-you screen: thanks the user, then closes every screen of the app after a short pause.
 */
public class S_ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_thankyou);
        // The Handler is bound to the main looper, so finishAffinity runs on the UI thread; the
        // delay is given in milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
