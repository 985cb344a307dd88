/*
 * Binds the views of the dialog_get_order_actual_data layout into final fields: a progress bar and
 * five text views under a LinearLayout root. inflate builds the tree from that layout and passes
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the six
 * views in declaration order and throws at the first one that is absent, so every field of a
 * returned binding is non-null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class DialogGetOrderActualDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView textDialogTitle;

    @NonNull
    public final TextView tvBtnDontShow;

    @NonNull
    public final TextView tvButtonOk;

    @NonNull
    public final TextView tvButtonRetry;

    @NonNull
    public final TextView tvError;

    private DialogGetOrderActualDataBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbProgress,
            @NonNull TextView textDialogTitle, @NonNull TextView tvBtnDontShow, @NonNull TextView tvButtonOk,
            @NonNull TextView tvButtonRetry, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.pbProgress = pbProgress;
        this.textDialogTitle = textDialogTitle;
        this.tvBtnDontShow = tvBtnDontShow;
        this.tvButtonOk = tvButtonOk;
        this.tvButtonRetry = tvButtonRetry;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is created detached and the caller must add it to a
     * window or container.
     */
    @NonNull
    public static DialogGetOrderActualDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetOrderActualDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself. parent only
        // supplies layout parameters here, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_get_order_actual_data, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or addView is
        // called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetOrderActualDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // pbProgress is checked first, so if it and later views are all absent, the error
            // names pbProgress.
            id = R.id.pbProgress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.textDialogTitle;
            TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvBtnDontShow;
            TextView tvBtnDontShow = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDontShow == null) {
                break missingId;
            }

            id = R.id.tvButtonOk;
            TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonOk == null) {
                break missingId;
            }

            id = R.id.tvButtonRetry;
            TextView tvButtonRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonRetry == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, the type getRoot returns; any other root type fails
            // with ClassCastException.
            return new DialogGetOrderActualDataBinding((LinearLayout) rootView, pbProgress, textDialogTitle,
                    tvBtnDontShow, tvButtonOk, tvButtonRetry, tvError);
        }
        // Turns the id left by the failed check into its resource name. For example, an absent
        // tvError gives a message ending in the form package:id/tvError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
