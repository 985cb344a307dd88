/*
 * Wraps one AlertDialog that is created at construction and configured through chained setters.
 * Button texts are registered on the dialog with no listener. The View click listeners are kept in
 * fields and put on the real buttons by show, because the buttons can be reached only once the
 * dialog is shown. A button carrying a View listener never closes the dialog by itself. Setters
 * called while the dialog is showing change the buttons directly.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A message dialog set up step by step (title, message or view, buttons) and then shown. The
 * button listeners are plain click listeners: the dialog stays open until they dismiss it.
 */
public class MaterialDialog {

    private final Context mContext;
    private final AlertDialog mAlertDialog;
    /**
     * Stays null when no listener is given; show then leaves that button with the dialog's default
     * handling, which closes the dialog on a tap.
     */
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;

    public MaterialDialog(Context context) {
        this.mContext = context;
        this.mAlertDialog = new AlertDialog.Builder(context).create();
    }

    public AlertDialog getmAlertDialog() {
        return mAlertDialog;
    }

    public MaterialDialog setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public MaterialDialog setTitle(CharSequence title) {
        mAlertDialog.setTitle(title);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        return setMessage(mContext.getString(resId));
    }

    public MaterialDialog setMessage(CharSequence message) {
        mAlertDialog.setMessage(message);
        return this;
    }

    public MaterialDialog setView(View view) {
        mAlertDialog.setView(view);
        return this;
    }

    public MaterialDialog setContentView(View view) {
        return setView(view);
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return setPositiveButton(mContext.getString(resId), listener);
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveListener = listener;
        setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    public MaterialDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(mContext.getString(resId), listener);
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeListener = listener;
        setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    private void setButton(int which, String text, View.OnClickListener listener) {
        // Before show, registering the slot with a null listener makes the dialog create and
        // display that button; show attaches the View listener later.
        if (mAlertDialog.isShowing()) {
            Button button = mAlertDialog.getButton(which);
            if (button != null) {
                button.setText(text);
                // A slot that had no text when the dialog was shown is hidden, so it is made
                // visible here.
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(listener);
            }
        } else {
            mAlertDialog.setButton(which, text, (DialogInterface.OnClickListener) null);
        }
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        // The dialog must be shown first, because getButton gives null until the dialog's views
        // are built.
        mAlertDialog.show();
        attachListener(DialogInterface.BUTTON_POSITIVE, mPositiveListener);
        attachListener(DialogInterface.BUTTON_NEGATIVE, mNegativeListener);
    }

    private void attachListener(int which, View.OnClickListener listener) {
        Button button = mAlertDialog.getButton(which);
        if (button != null && listener != null) {
            button.setOnClickListener(listener);
        }
    }

    public boolean isShowing() {
        return mAlertDialog.isShowing();
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }

    /** Sizes a list view to all its rows, so it can sit inside a dialog without its own scrolling. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // The height is the sum of every row measured with no size limit, plus one divider between
        // each pair of rows. Three rows of 48 px with a 2 px divider give 144 + 4 = 148 px; an
        // empty adapter gives 0.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new row view is made for each position instead of reusing the list's own children.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // A list not yet added to a parent has no layout params, so full-width, wrap-content ones
        // are made first.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
