/*
 * Gives typed access to the map indicators info dialog's two marker ImageViews and two title
 * TextViews under a ConstraintLayout root. inflate creates the tree from
 * R.layout.dialog_map_indicators_info and passes its root to bind, and bind also works on a tree
 * inflated by other code. bind fetches the four views in order and throws, naming the first that
 * cannot be found, so it never returns a partial binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class DialogMapIndicatorsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icMarkerNotVisited;

    @NonNull
    public final ImageView icMarkerVisited;

    @NonNull
    public final TextView tvTitleNotVisited;

    @NonNull
    public final TextView tvTitleVisited;

    private DialogMapIndicatorsInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icMarkerNotVisited, @NonNull ImageView icMarkerVisited,
            @NonNull TextView tvTitleNotVisited, @NonNull TextView tvTitleVisited) {
        this.rootView = rootView;
        this.icMarkerNotVisited = icMarkerNotVisited;
        this.icMarkerVisited = icMarkerVisited;
        this.tvTitleNotVisited = tvTitleNotVisited;
        this.tvTitleVisited = tvTitleVisited;
    }

    /**
     * Returns the same root on every call, because the root and view fields are final and set only
     * in the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent for layout parameters and no attaching.
     */
    @NonNull
    public static DialogMapIndicatorsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapIndicatorsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. attachToRoot is false so the returned view
        // is the root, and attaching happens on the next lines, which need a non-null parent.
        View root = inflater.inflate(R.layout.dialog_map_indicators_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMapIndicatorsInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Example: a layout without tvTitleVisited passes the first three checks and breaks with
        // id = R.id.tvTitleVisited. bind then throws, naming that view.
        missingId: {
            id = R.id.icMarkerNotVisited;
            ImageView icMarkerNotVisited = ViewBindings.findChildViewById(rootView, id);
            if (icMarkerNotVisited == null) {
                break missingId;
            }

            id = R.id.icMarkerVisited;
            ImageView icMarkerVisited = ViewBindings.findChildViewById(rootView, id);
            if (icMarkerVisited == null) {
                break missingId;
            }

            id = R.id.tvTitleNotVisited;
            TextView tvTitleNotVisited = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNotVisited == null) {
                break missingId;
            }

            id = R.id.tvTitleVisited;
            TextView tvTitleVisited = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVisited == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four views are found. A wrong
            // root type therefore shows up as ClassCastException, not as a missing-view error.
            return new DialogMapIndicatorsInfoBinding((ConstraintLayout) rootView, icMarkerNotVisited,
                    icMarkerVisited, tvTitleNotVisited, tvTitleVisited);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
