/*
 * Shows a preference dialog where the user enters a scanner width and height in pixels, checks
 * both against the current display size, and stores them through SharedStorage under
 * "size_camera_scanner_width" and "size_camera_scanner_height". onPrepareDialogBuilder sets up an
 * OK button with no listener and no negative button. showDialog then attaches its own OK handler,
 * so the dialog stays open on bad input and dismisses itself only when both values pass.
 * onBindDialogView fills etWidth and etHeight from storage, and the OK handler later reads those
 * same fields.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.EditText;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class SizeCameraScannerDialog extends DialogPreference {

    /**
     * Defaults used when nothing has been stored yet, so both fields first show "0".
     */
    public static final int def_value_scanner_width = 0;
    public static final int def_value_scanner_height = 0;

    /**
     * Assigned in onBindDialogView and read by the OK click handler attached in showDialog.
     */
    EditText etWidth, etHeight;

    public SizeCameraScannerDialog (Context context, AttributeSet attrs) {
        super (context, attrs);
        setDialogLayoutResource(R.layout.dialog_size_camera_scanner);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Stores only whether the dialog closed positively, as a boolean under this preference's
        // key; the width and height are saved separately through SharedStorage.
        persistBoolean(positiveResult);
    }

    @Override
    protected void showDialog(Bundle state) {
        // super.showDialog must run first so getDialog() returns the shown AlertDialog and its
        // positive button exists; replacing that button's listener stops the default
        // dismiss-on-click.
        super.showDialog(state);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limits come from the current activity's default display, e.g. a 1080x2340
                // screen allows a width up to 1080 and a height up to 2340.
                Display display = App.getCurrentActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                // Text longer than six characters is rejected before parsing; the error text ends
                // with the display limit, e.g. "... 1080px".
                if (etWidth.getText().toString().length() > 6) {
                    etWidth.setError(getContext().getString(R.string.error_scanner_width_size) + " " + width +  "px");
                    return;
                }
                if (etHeight.getText().toString().length() > 6) {
                    etHeight.setError(getContext().getString(R.string.error_scanner_height_size) + " " + height + "px");
                    return;
                }
                int user_width;
                int user_height;
                // Empty or non-numeric text makes Integer.valueOf throw; the catch shows the
                // field's error and keeps the dialog open.
                try {
                    user_width = Integer.valueOf(etWidth.getText().toString());
                } catch (Exception e) {
                    etWidth.setError(getContext().getString(R.string.error_scanner_width_size) + " " + width +  "px");
                    return;
                }
                try {
                    user_height = Integer.valueOf(etHeight.getText().toString());
                } catch (Exception e) {
                    etHeight.setError(getContext().getString(R.string.error_scanner_height_size) + " " + height + "px");
                    return;
                }
                // Values are saved only if both fit; otherwise every field over its limit gets an
                // error, so both can be flagged at once.
                if (user_width <= width && user_height <= height) {
                    SharedStorage.setInteger(getContext(), "size_camera_scanner_width", Integer.valueOf(etWidth.getText().toString()));
                    SharedStorage.setInteger(getContext(), "size_camera_scanner_height", Integer.valueOf(etHeight.getText().toString()));
                    getDialog().dismiss();
                } else {
                    if (user_width > width) {
                        etWidth.setError(getContext().getString(R.string.error_scanner_width_size) + " " + width +  "px");
                    }
                    if (user_height > height) {
                        etHeight.setError(getContext().getString(R.string.error_scanner_height_size) + " " + height + "px");
                    }
                }
            }
        });
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // The null listener is replaced in showDialog once the button exists.
        builder.setPositiveButton(builder.getContext().getText(R.string.ok), null);
        builder.setNegativeButton(null, null);
        super.onPrepareDialogBuilder(builder);
    }

    @Override
    public void onBindDialogView(View view) {
        etWidth = view.findViewById(R.id.etWidth);
        etHeight = view.findViewById(R.id.etHeight);
        etWidth.setText(String.valueOf(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width", def_value_scanner_width)));
        etHeight.setText(String.valueOf(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height", def_value_scanner_height)));
        super.onBindDialogView(view);
    }

}
