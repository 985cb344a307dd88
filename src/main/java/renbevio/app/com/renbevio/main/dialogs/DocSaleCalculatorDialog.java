/*
 * Builds a quantity entry dialog in code and reports the entered number to a listener. create lays
 * out the product name and an input field and wires the Cancel button to cancelClickListener. Once
 * the dialog is shown, it replaces the OK and C handlers so that neither closes the dialog. OK
 * runs onOk, which parses the text and compares it with startValue, the value create remembered.
 * Listeners are read at click time, so the setters may be called before or after create.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import renbevio.app.com.renbevio.R;

/**
 * Dialog to enter a quantity for a product: its name, an input field that starts with the
 * current value, OK, Cancel and a clear key. The result goes to the result listener as a whole
 * number and as the typed text; the caller closes the dialog when it accepts the value.
 */
public class DocSaleCalculatorDialog {

    public interface OnCalcResultListener {
        void onCalcResult(Integer value, String text, boolean isItemChanged);
    }

    public interface OnCustomButtonListener {
        void onCustomButton(TextView textView);
    }

    private DialogInterface.OnClickListener cancelClickListener;
    private OnCalcResultListener calcResultListener;
    private OnCustomButtonListener customButtonListener;
    private boolean allowEmptyValue = false;
    private String startValue;

    /**
     * As in the other overloads, input is limited to whole numbers when dotVisibility is neither
     * View.VISIBLE nor View.GONE, for example View.INVISIBLE; otherwise a decimal point is
     * allowed.
     */
    public Dialog onCreate(Context context, String title, int mode, String value, int dotVisibility, int maxLength,
                           boolean isEnableSellByPack, String productName, boolean isAdditionalUnit, double perPack, int unitId) {
        return create(context, title, value, productName, dotVisibility != View.VISIBLE && dotVisibility != View.GONE);
    }

    public Dialog onCreate(Context context, String title, int mode, String value, int dotVisibility,
                           String productName, boolean isEnableSellByPack, double perPack, int unitId) {
        return create(context, title, value, productName, dotVisibility != View.VISIBLE && dotVisibility != View.GONE);
    }

    public Dialog onCreate(Context context, String title, int mode, String value, int dotVisibility,
                           String productName, boolean isEnableSellByPack, double perPack, int unitId, double price, double piecePrice) {
        return create(context, title, value, productName, dotVisibility != View.VISIBLE && dotVisibility != View.GONE);
    }

    private Dialog create(Context context, String title, String value, String productName, boolean integerOnly) {
        // Remembered for onOk, which marks the item changed when the entered text differs from it;
        // a null value counts as no text.
        startValue = value == null ? "" : value;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 this gives 32 px left and right, 16 px on top and none
        // below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        if (!TextUtils.isEmpty(productName)) {
            TextView name = new TextView(context);
            name.setText(productName);
            layout.addView(name);
        }
        final EditText input = new EditText(context);
        input.setInputType(integerOnly ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(startValue);
        // Selecting the whole start value on focus lets the first key press replace it.
        input.setSelectAllOnFocus(true);
        layout.addView(input);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(context.getString(R.string.dialog_base_ok), null)
                .setNegativeButton(context.getString(R.string.dialog_base_cancel), (d, which) -> {
                    if (cancelClickListener != null) cancelClickListener.onClick(d, which);
                })
                .setNeutralButton("C", null)
                .create();
        // The buttons can be reached only once the dialog is shown, so their handlers are replaced
        // here. A View click listener set on a button replaces the dialog's own handling, which
        // would otherwise close the dialog.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onOk(input));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                // A custom handler receives the input field, and in that case the field is not
                // cleared.
                if (customButtonListener != null) customButtonListener.onCustomButton(input);
                else input.setText("");
            });
        });
        return dialog;
    }

    private void onOk(EditText input) {
        // Surrounding spaces are dropped both before parsing and before comparing with startValue.
        String text = input.getText().toString().trim();
        // Empty text is ignored unless setAllowEmptyValue(true) was called; in that case the
        // listener gets 0 and an empty text.
        if (text.isEmpty() && !allowEmptyValue) return;
        Integer value = 0;
        if (!text.isEmpty()) {
            try {
                // Rounded to the nearest whole number: 2.5 becomes 3, 2.4 becomes 2 and -2.5
                // becomes -2. Text such as 2,5 does not parse and gives null, which still reaches
                // the listener together with the typed text.
                value = (int) Math.round(Double.parseDouble(text));
            } catch (NumberFormatException e) {
                value = null;
            }
        }
        // With start value 5, typing 5 gives isItemChanged false, while typing 5.0 gives true,
        // because the texts are compared, not the numbers.
        if (calcResultListener != null) calcResultListener.onCalcResult(value, text, !text.equals(startValue));
    }

    public void setCancelClickListener(DialogInterface.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setCalcResultListener(OnCalcResultListener calcResultListener) {
        this.calcResultListener = calcResultListener;
    }

    public void setCustomButtonListener(OnCustomButtonListener customButtonListener) {
        this.customButtonListener = customButtonListener;
    }

    public void setAllowEmptyValue(boolean allowEmptyValue) {
        this.allowEmptyValue = allowEmptyValue;
    }
}
