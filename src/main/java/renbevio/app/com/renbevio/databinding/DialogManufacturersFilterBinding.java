/*
 * Holds the manufacturers filter dialog's views under a LinearLayout root: a plain View named
 * border, an OK text view, a select-all CheckedTextView, a button panel and a RecyclerView list. A
 * binding comes from inflate, which inflates R.layout.dialog_manufacturers_filter and passes the
 * tree to bind, or from bind on an existing tree. bind throws unless all five views are found.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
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
public final class DialogManufacturersFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so bind requires a view with this id but places no constraint on its
     * class.
     */
    @NonNull
    public final View border;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final CheckedTextView cbSelectAll;

    @NonNull
    public final LinearLayout panelButtons;

    /**
     * This class only locates the list; it sets no adapter or layout manager, so the code using
     * the binding must supply them.
     */
    @NonNull
    public final RecyclerView rvManufacturers;

    private DialogManufacturersFilterBinding(@NonNull LinearLayout rootView, @NonNull View border,
            @NonNull TextView btnOk, @NonNull CheckedTextView cbSelectAll, @NonNull LinearLayout panelButtons,
            @NonNull RecyclerView rvManufacturers) {
        this.rootView = rootView;
        this.border = border;
        this.btnOk = btnOk;
        this.cbSelectAll = cbSelectAll;
        this.panelButtons = panelButtons;
        this.rvManufacturers = rvManufacturers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManufacturersFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManufacturersFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root. When
        // attachToParent is true, the code adds the root to parent itself, and parent must then
        // not be null.
        View root = inflater.inflate(R.layout.dialog_manufacturers_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManufacturersFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Views are resolved in field order: border, btnOk, cbSelectAll, panelButtons,
        // rvManufacturers. The first null result breaks out with id naming that view.
        missingId: {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cbSelectAll;
            CheckedTextView cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.panelButtons;
            LinearLayout panelButtons = ViewBindings.findChildViewById(rootView, id);
            if (panelButtons == null) {
                break missingId;
            }

            id = R.id.rvManufacturers;
            RecyclerView rvManufacturers = ViewBindings.findChildViewById(rootView, id);
            if (rvManufacturers == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast requires the layout root to
            // be a LinearLayout.
            return new DialogManufacturersFilterBinding((LinearLayout) rootView, border, btnOk, cbSelectAll,
                    panelButtons, rvManufacturers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
