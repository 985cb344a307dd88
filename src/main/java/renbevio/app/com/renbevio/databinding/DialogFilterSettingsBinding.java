/*
 * Holds typed references to the filter settings dialog's views: two buttons, six check boxes and
 * two text views under a ConstraintLayout root. A caller gets an instance from inflate or from
 * bind. inflate inflates R.layout.dialog_filter_settings and hands the new tree to bind, while
 * bind also works on a tree that is already inflated. bind looks up each view by id in a fixed
 * order and throws at the first one that is missing, so a binding exists only when all ten views
 * are present. Every view field is final and is set once.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
public final class DialogFilterSettingsBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and reached only through getRoot. This is the view to hand
     * to a dialog or a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbBrand;

    @NonNull
    public final CheckBox cbCategory;

    @NonNull
    public final CheckBox cbLine;

    @NonNull
    public final CheckBox cbManufacturer;

    @NonNull
    public final CheckBox cbSubBrand;

    @NonNull
    public final CheckBox cbSubCategory;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Private, so bind is the only way to build a binding; the constructor just stores views that
     * bind has already found.
     */
    private DialogFilterSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull CheckBox cbBrand, @NonNull CheckBox cbCategory,
            @NonNull CheckBox cbLine, @NonNull CheckBox cbManufacturer, @NonNull CheckBox cbSubBrand,
            @NonNull CheckBox cbSubCategory, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cbBrand = cbBrand;
        this.cbCategory = cbCategory;
        this.cbLine = cbLine;
        this.cbManufacturer = cbManufacturer;
        this.cbSubBrand = cbSubBrand;
        this.cbSubCategory = cbSubCategory;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root is created detached and
     * gets no layout parameters from a parent.
     */
    @NonNull
    public static DialogFilterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested, so the inflater returns the
        // layout root rather than parent, and parent only supplies layout parameters. Attaching is
        // done by hand below; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_filter_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup jumps out of this labeled block with id still holding that view's id.
        // Only a full pass reaches the return.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbBrand;
            CheckBox cbBrand = ViewBindings.findChildViewById(rootView, id);
            if (cbBrand == null) {
                break missingId;
            }

            id = R.id.cbCategory;
            CheckBox cbCategory = ViewBindings.findChildViewById(rootView, id);
            if (cbCategory == null) {
                break missingId;
            }

            id = R.id.cbLine;
            CheckBox cbLine = ViewBindings.findChildViewById(rootView, id);
            if (cbLine == null) {
                break missingId;
            }

            id = R.id.cbManufacturer;
            CheckBox cbManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (cbManufacturer == null) {
                break missingId;
            }

            id = R.id.cbSubBrand;
            CheckBox cbSubBrand = ViewBindings.findChildViewById(rootView, id);
            if (cbSubBrand == null) {
                break missingId;
            }

            id = R.id.cbSubCategory;
            CheckBox cbSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (cbSubCategory == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. A root of another type
            // throws ClassCastException here, after all the lookups have passed.
            return new DialogFilterSettingsBinding((ConstraintLayout) rootView, btnCancel, btnSave, cbBrand,
                    cbCategory, cbLine, cbManufacturer, cbSubBrand, cbSubCategory, textView5, textView6);
        }
        // Example: if cbLine is absent, the checks for btnCancel through cbCategory pass and id is
        // R.id.cbLine at the break. The message then ends with that id's resource name, in
        // package:id/cbLine form. Only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
