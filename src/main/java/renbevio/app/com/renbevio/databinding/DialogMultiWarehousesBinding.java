/*
 * Wraps the multi-warehouse dialog's views under a LinearLayout root: a plain View dvTop, a
 * progress bar, the warehouses RecyclerView and three text views. inflate turns
 * R.layout.dialog_multi_warehouses into a view tree and hands it to bind, which is the only path
 * to the private constructor. bind checks six ids in order and throws a NullPointerException
 * naming the first one missing, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class DialogMultiWarehousesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as View, so any widget with this id satisfies bind.
     */
    @NonNull
    public final View dvTop;

    @NonNull
    public final ProgressBar pbLoad;

    /**
     * Only located here; the code that owns the dialog must set the list's adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvWarehouses;

    @NonNull
    public final TextView tvButtonCancel;

    @NonNull
    public final TextView tvButtonOk;

    @NonNull
    public final TextView tvMultiWarehouseTitle;

    private DialogMultiWarehousesBinding(@NonNull LinearLayout rootView, @NonNull View dvTop,
            @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvWarehouses, @NonNull TextView tvButtonCancel,
            @NonNull TextView tvButtonOk, @NonNull TextView tvMultiWarehouseTitle) {
        this.rootView = rootView;
        this.dvTop = dvTop;
        this.pbLoad = pbLoad;
        this.rvWarehouses = rvWarehouses;
        this.tvButtonCancel = tvButtonCancel;
        this.tvButtonOk = tvButtonOk;
        this.tvMultiWarehouseTitle = tvMultiWarehouseTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiWarehousesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the layout root is created without layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiWarehousesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root instead of parent. The
        // next branch adds the root to parent when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_multi_warehouses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiWarehousesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed check leaves this block by break, skipping the return. The statements after
        // the block run only on failure, with id set to the view that was not found.
        missingId: {
            id = R.id.dvTop;
            View dvTop = ViewBindings.findChildViewById(rootView, id);
            if (dvTop == null) {
                break missingId;
            }

            id = R.id.pbLoad;
            ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.rvWarehouses;
            RecyclerView rvWarehouses = ViewBindings.findChildViewById(rootView, id);
            if (rvWarehouses == null) {
                break missingId;
            }

            id = R.id.tvButtonCancel;
            TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonCancel == null) {
                break missingId;
            }

            id = R.id.tvButtonOk;
            TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonOk == null) {
                break missingId;
            }

            id = R.id.tvMultiWarehouseTitle;
            TextView tvMultiWarehouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiWarehouseTitle == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, the type getRoot promises.
            return new DialogMultiWarehousesBinding((LinearLayout) rootView, dvTop, pbLoad, rvWarehouses,
                    tvButtonCancel, tvButtonOk, tvMultiWarehouseTitle);
        }
        // Example: if rvWarehouses is missing, dvTop and pbLoad pass and id is R.id.rvWarehouses.
        // The message then ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
