/*
 * Checks whether the device takes its time and its time zone automatically. When either setting is
 * off, it shows one non-cancelable dialog whose OK button opens the system date settings. The
 * dialog is kept in a static field so that repeated checks do not stack further dialogs.
 */
package renbevio.app.com.renbevio.main.communication.time;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;

public class TimeService {


    /**
     * Shared across all callers and reset to null by the OK handler once the settings screen has
     * been started.
     */
    public static MaterialDialog timeZoneErrorDialog;

    private static boolean isTimeSetAutomatically(Context c) {
        // If the setting is missing, the default of 1 counts as automatic.
        return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    private static boolean isTimeZoneSetAutomatically(Context c) {
        return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1) == 1;
    }

    /**
     * Unwraps ContextWrappers until it reaches an Activity. If the chain ends at a non-Activity
     * context, this returns false, so such a dialog is never treated as gone.
     */
    private static boolean isOwnerGone(MaterialDialog d) {
        Context ctx = d.getContext();
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed());
    }

    public static boolean checkAutoTimeSettings(Context c) {
        return isTimeSetAutomatically(c);
    }

    public static boolean checkAutoTimeZoneSettings(Context c) {
        return isTimeZoneSetAutomatically(c);
    }


    /**
     * Returns true only when both settings are automatic; otherwise it returns false, whether a
     * new dialog was shown or an existing one was left in place.
     */
    public static boolean checkTimeSettings(final Context act) {
        if (checkAutoTimeSettings(act) && checkAutoTimeZoneSettings(act)) {
            return true;
        } else {
            try {
                // Because the field is static, at most one dialog is built at a time. It is reset
                // by the OK button, since the dialog cannot be cancelled or dismissed
                // automatically, or replaced when the activity that showed it is gone.
                if (timeZoneErrorDialog == null || isOwnerGone(timeZoneErrorDialog)) {
                    timeZoneErrorDialog = new MaterialDialog.Builder(act)
                            .title(act.getString(R.string.attention))
                            .content(act.getString(R.string.need_on_time_settings))
                            .positiveText(act.getString(R.string.ok))
                            .cancelable(false).onPositive((dialog, which) -> {
                                try {
                                    // The settings screen is started first; if that throws, the
                                    // field is not reset and the dialog stays open.
                                    act.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                                    timeZoneErrorDialog = null;
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).cancelable(false).autoDismiss(false)
                            .show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

}
