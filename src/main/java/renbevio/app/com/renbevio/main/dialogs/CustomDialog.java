/*
 * Builds AlertDialog message boxes from a title, a message and an array of button descriptions.
 * Every show variant except the list one goes through getMessageBox, which creates the dialog and
 * then passes it to addButtons. The list variant builds its own dialog but still uses addButtons.
 * Buttons must be added before the dialog is shown, which is why show is always the last call.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Simple message boxes: a title, a message, up to three buttons, optionally an icon or a
 * single-choice list.
 */
public class CustomDialog {

    /** One button of a message box: which slot (DialogInterface.BUTTON_*), its text and action. */
    public static class CustomDialogButton {
        /**
         * Slot of the button, one of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or
         * BUTTON_NEUTRAL; when two buttons share a slot, the later one replaces the earlier.
         */
        public final int which;
        public final String text;
        public final DialogInterface.OnClickListener listener;

        public CustomDialogButton(int which, String text, DialogInterface.OnClickListener listener) {
            this.which = which;
            this.text = text;
            this.listener = listener;
        }
    }

    /** A message box with one OK button. */
    public static void show(Context context, String title, String message) {
        // The listener is null, so the OK button does nothing but close the dialog.
        show(context, title, message, new CustomDialogButton[]{
                new CustomDialogButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), null)});
    }

    public static void show(Context context, String title, String message, CustomDialogButton[] buttons) {
        getMessageBox(context, title, message, buttons).show();
    }

    public static void show(Context context, String title, String message, int iconId, CustomDialogButton... buttons) {
        AlertDialog dialog = getMessageBox(context, title, message, buttons);
        dialog.setIcon(iconId);
        dialog.show();
    }

    /** A single-choice list box; the message is not shown, as a list takes its place. */
    public static void show(Context context, String title, String message, CustomDialogButton[] buttons, View view,
                            CharSequence[] items, int checkedItem, DialogInterface.OnClickListener itemListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (items != null) {
            // checkedItem marks the preselected row by index. A row tap does not close the dialog;
            // itemListener receives the tapped index.
            builder.setSingleChoiceItems(items, checkedItem, itemListener);
        } else {
            builder.setMessage(message);
        }
        if (view != null) builder.setView(view);
        AlertDialog dialog = builder.create();
        addButtons(dialog, buttons);
        dialog.show();
    }

    public static AlertDialog getMessageBox(Context context, String title, String message, CustomDialogButton[] buttons) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        addButtons(dialog, buttons);
        return dialog;
    }

    private static void addButtons(AlertDialog dialog, CustomDialogButton[] buttons) {
        // A null array gives a dialog with no buttons, and null entries are skipped, so callers
        // may leave slots empty.
        if (buttons == null) return;
        for (CustomDialogButton button : buttons) {
            if (button != null) dialog.setButton(button.which, button.text, button.listener);
        }
    }
}
