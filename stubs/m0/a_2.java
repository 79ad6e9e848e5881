package m0;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the support library's receiver base.
 */
public abstract class a_2 extends BroadcastReceiver {
}
