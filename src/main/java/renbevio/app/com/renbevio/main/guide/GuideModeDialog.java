/*
 * Shows a one-button dialog warning that an action is blocked while guide mode is on.
 */
package renbevio.app.com.renbevio.main.guide;

import android.app.Activity;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;

/**
 * Tells the user that an action is not available while guide mode is on.
 */
public class GuideModeDialog {

    public static void showBlockingGuideDialog(Activity activity) {
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(activity.getString(R.string.attention));
        dialog.setMessage(activity.getString(R.string.dialog_guide_mode_enable_content));
        // The OK listener dismisses the same dialog instance. That instance is declared final so
        // the lambda can capture it.
        dialog.setPositiveButton(activity.getString(R.string.dialog_base_ok), v -> dialog.dismiss());
        dialog.show();
    }
}
