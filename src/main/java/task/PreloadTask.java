package task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.R;

/**
 * The first-run task: puts a shortcut to the app's launcher screen, named after the given app name,
 * on the home screen through the launcher's install-shortcut broadcast.
 */
public class PreloadTask extends AsyncTask<String, Void, Void> {
    public Context context;

    public PreloadTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(String... names) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, names[0]);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName()));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this.context, R.mipmap.ic_launcher));
        shortcut.putExtra("duplicate", false);
        this.context.sendBroadcast(shortcut);
        return null;
    }
}
