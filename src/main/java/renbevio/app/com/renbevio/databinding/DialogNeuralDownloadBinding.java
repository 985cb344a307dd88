/*
 * Binds the dialog_neural_download layout's progress bar and three text views for file size,
 * progress and title, under a LinearLayout root. Only bind builds a binding, and callers reach it
 * directly or through inflate, which inflates that layout first. bind resolves the four ids in
 * order and throws for the first view that is absent.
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
public final class DialogNeuralDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only finds this bar; the caller sets its progress and the text of tvProgress and
     * tvFileSize.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    private DialogNeuralDownloadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvFileSize, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvFileSize = tvFileSize;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNeuralDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNeuralDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the root view itself, and parent, if given, only shapes its
        // layout parameters. If attachToParent is true while parent is null, the call fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_neural_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNeuralDownloadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // progressBar is checked first and tvTitle last, so when several views are absent only the
        // earliest in this order is reported.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvFileSize;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root cast requires a LinearLayout.
            return new DialogNeuralDownloadBinding((LinearLayout) rootView, progressBar, tvFileSize, tvProgress,
                    tvTitle);
        }
        // getResourceName gives the id's full name, for example package:id/tvTitle, so the
        // exception message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
