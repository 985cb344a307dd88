/*
 * Holds the order creation error dialog's views under a ConstraintLayout root. These are a nested
 * ConstraintLayout, a progress bar, title, description and OK text views, and four text views
 * named for client, contract, price and warehouse errors. inflate creates the tree from
 * R.layout.dialog_order_create_error and passes it to bind, which is the only path to the private
 * constructor. bind checks nine ids in order and throws, naming the first missing view, so every
 * field of a returned binding is set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
public final class DialogOrderCreateErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found under the root, separate from rootView itself.
     */
    @NonNull
    public final ConstraintLayout layoutProgress;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView textDialogTitle;

    @NonNull
    public final TextView tvButtonOk;

    @NonNull
    public final TextView tvDialogDescription;

    @NonNull
    public final TextView tvErrorByClients;

    @NonNull
    public final TextView tvErrorByContracts;

    @NonNull
    public final TextView tvErrorByPrices;

    @NonNull
    public final TextView tvErrorByWarehouse;

    /**
     * Takes views that bind has already found; it does no lookups or null checks of its own.
     */
    private DialogOrderCreateErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutProgress, @NonNull ProgressBar pbProgress,
            @NonNull TextView textDialogTitle, @NonNull TextView tvButtonOk, @NonNull TextView tvDialogDescription,
            @NonNull TextView tvErrorByClients, @NonNull TextView tvErrorByContracts,
            @NonNull TextView tvErrorByPrices, @NonNull TextView tvErrorByWarehouse) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.pbProgress = pbProgress;
        this.textDialogTitle = textDialogTitle;
        this.tvButtonOk = tvButtonOk;
        this.tvDialogDescription = tvDialogDescription;
        this.tvErrorByClients = tvErrorByClients;
        this.tvErrorByContracts = tvErrorByContracts;
        this.tvErrorByPrices = tvErrorByPrices;
        this.tvErrorByWarehouse = tvErrorByWarehouse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderCreateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderCreateErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root. When attachToParent is true, the
        // root is added to parent just after, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_order_create_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderCreateErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The four error text views are checked after the title, OK and description views. For
        // example, if tvErrorByClients and tvErrorByPrices are both absent, the message names
        // tvErrorByClients.
        missingId: {
            id = R.id.layoutProgress;
            ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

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

            id = R.id.tvButtonOk;
            TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonOk == null) {
                break missingId;
            }

            id = R.id.tvDialogDescription;
            TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tvErrorByClients;
            TextView tvErrorByClients = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorByClients == null) {
                break missingId;
            }

            id = R.id.tvErrorByContracts;
            TextView tvErrorByContracts = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorByContracts == null) {
                break missingId;
            }

            id = R.id.tvErrorByPrices;
            TextView tvErrorByPrices = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorByPrices == null) {
                break missingId;
            }

            id = R.id.tvErrorByWarehouse;
            TextView tvErrorByWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorByWarehouse == null) {
                break missingId;
            }

            // Every id was found. The root is cast to ConstraintLayout, so bind on a root of
            // another type throws ClassCastException here.
            return new DialogOrderCreateErrorBinding((ConstraintLayout) rootView, layoutProgress, pbProgress,
                    textDialogTitle, tvButtonOk, tvDialogDescription, tvErrorByClients, tvErrorByContracts,
                    tvErrorByPrices, tvErrorByWarehouse);
        }
        // Converts the id stored by the last check into a name such as
        // package:id/tvErrorByWarehouse for the exception message. Only one missing view is
        // reported per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
