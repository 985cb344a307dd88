/*
 * Shows a synchronization choice dialog over the start activity with two options, sending media
 * files or receiving a full load, and turns a confirmed choice into a launch of the load activity.
 * Confirm is handled by a click listener attached after the dialog is shown, so the dialog stays
 * open when nothing is chosen. Before launching, the network is checked, and sending is refused
 * while the step code is 8; each of these cases is reported in a notice dialog. The caller's
 * dismiss listener is kept in a static field and called only when the user cancels.
 */
package renbevio.app.com.renbevio.main.communication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class SynchronizationDialog {

    /**
     * Overwritten on every call, so only the latest caller's listener is notified. The dialog's
     * own dismiss listener is empty, so closing by back press or after a successful confirm does
     * not reach this listener.
     */
    private static DialogInterface.OnDismissListener dismissListenerExternal;

    public SynchronizationDialog() {
    }

    public static void createSynchronizationDialog(final StartActivity act, DialogInterface.OnDismissListener dismissListener) {

        dismissListenerExternal = dismissListener;

        LayoutInflater inflater = act.getLayoutInflater();
        View v = inflater.inflate(R.layout.synchronization_dialog, (ViewGroup) act.findViewById(R.id.synchronizationForm));

        final RadioButton sync_send_files = v.<RadioButton>findViewById(R.id.sync_send_media_files);
        final RadioButton sync_receive_full = v.<RadioButton>findViewById(R.id.sync_receive_full_option);


        AlertDialog.Builder alert = new AlertDialog.Builder(act);

        alert.setView(v);
        // The empty listener only makes the button appear. The real handler is set on
        // android.R.id.button1 after show, and it replaces the default handler that would dismiss
        // the dialog on every press.
        alert.setPositiveButton(act.getString(R.string.sync_syncronize), (dialog, id) -> {
        });
        alert.setNegativeButton(R.string.sync_cancel, (dialog, id) -> {
            dialog.dismiss();

            if (dismissListenerExternal != null)
                dismissListenerExternal.onDismiss(dialog);
        });

        final AlertDialog dialog = alert.create();
        dialog.setOwnerActivity(act);
        dialog.setOnDismissListener(dialog1 -> {

        });
        // Must run before the button lookup below, because AlertDialog creates its buttons during
        // show and the lookup would return null earlier.
        dialog.show();

        // Clicking one option clears the other, so at most one of them is checked when confirming.
        View.OnClickListener onClick = clickedView -> {
            if (clickedView == sync_receive_full) {
                sync_send_files.setChecked(false);
            }
            if (clickedView == sync_send_files) {
                sync_receive_full.setChecked(false);
            }
        };

        Button button = dialog.findViewById(android.R.id.button1);

        button.setOnClickListener(view -> {
            // With no option checked, the toast is shown and the dialog stays open for another
            // try.
            if (!sync_receive_full.isChecked() && !sync_send_files.isChecked()) {
                Toast.makeText(act, act.getResources().getString(R.string.sync_no_selection), Toast.LENGTH_LONG).show();
            } else {
                dialog.dismiss();
                Intent intent;

                if (!NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                    MaterialDialog dialogNotice = new MaterialDialog(RenbevioContext.getInstance().getContext());
                    dialogNotice.setTitle(act.getResources().getString(R.string.sync_error_sent));
                    dialogNotice.setMessage(act.getResources().getString(R.string.no_internet_connection));
                    dialogNotice.setPositiveButton(act.getResources().getString(R.string.dialog_base_ok), view1 -> dialogNotice.dismiss());
                    dialogNotice.show();
                } else if (RenbevioContext.getInstance().getCodeOfSteps() == 8 && sync_send_files.isChecked()) {
                    MaterialDialog dialogNotice = new MaterialDialog(RenbevioContext.getInstance().getContext());
                    dialogNotice.setTitle(act.getString(R.string.cannot_send_data));
                    dialogNotice.setMessage(act.getString(R.string.need_finish_visit));

                    Resources resources = RenbevioContext.getInstance().getContext().getResources();

                    dialogNotice.setPositiveButton(resources.getString(R.string.dialog_base_ok), view1 -> {
                        try {
                            dialogNotice.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    dialogNotice.show();
                } else {
                    // The send option adds upload code 2 and the full receive adds the hard-load
                    // flag, so each checked option contributes its own extra to the same intent.
                    intent = new Intent(act, LoadActivity.class);
                    if (sync_send_files.isChecked())
                        intent.putExtra("load_activity_upload", 2);
                    if (sync_receive_full.isChecked())
                        intent.putExtra("load_activity_start_hard_load", true);
                    act.startActivity(intent);
                }
            }
        });
        sync_receive_full.setOnClickListener(onClick);
        sync_send_files.setOnClickListener(onClick);
    }

}
