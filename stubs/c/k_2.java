package c;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity: the screens ask nothing of it beyond Activity.
 */
public class k_2 extends Activity {
}
