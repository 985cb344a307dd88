/*
 * Shows a one-button warning dialog over whichever activity App reports as current when the
 * broadcast arrives. Nothing is queued when no activity can host it.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;

/**
 * Gets the alarm set 15 minutes before the forced end of the working day and warns the user in
 * the activity on screen.
 */
public class BroadcastDialog extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = App.getCurrentActivity();
        // With no live activity the warning is dropped, not shown later, because a dialog needs an
        // activity window.
        if (activity == null || activity.isFinishing()) return;
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(activity.getString(R.string.attention));
        dialog.setMessage(activity.getString(R.string.finish_work));
        dialog.setPositiveButton(activity.getString(R.string.dialog_base_ok), v -> dialog.dismiss());
        dialog.show();
    }
}
