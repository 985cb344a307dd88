/*
 * Binds the views of the dialog_discount_filters layout to final typed fields: a LinearLayout root
 * holding a check box, a progress bar, a RecyclerView, a plain View and two text views. inflate
 * creates the tree and passes it to bind. bind resolves the six children in a fixed order and
 * builds the instance only when all are present; otherwise it throws a NullPointerException naming
 * the first absent ID. The RecyclerView is exposed as-is, and no adapter or layout manager is set
 * on it here.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogDiscountFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvDiscountFilterTypes;

  /**
   * Typed as a plain View, so only generic View members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  private DialogDiscountFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView rvDiscountFilterTypes, @NonNull View separator,
      @NonNull TextView tvButtonCancel, @NonNull TextView tvButtonOk) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.pbLoad = pbLoad;
    this.rvDiscountFilterTypes = rvDiscountFilterTypes;
    this.separator = separator;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount_filters, parent, false);
    // The view is created with attach false and then attached in a separate step here, so a null
    // parent combined with true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountFiltersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rvDiscountFilterTypes;
      // A null result from findChildViewById, meaning no descendant has this ID, sends control
      // past the block to the error path.
      RecyclerView rvDiscountFilterTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountFilterTypes == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      return new DialogDiscountFiltersBinding((LinearLayout) rootView, cbSelectAll, pbLoad,
          rvDiscountFilterTypes, separator, tvButtonCancel, tvButtonOk);
    }
    // Reached only by a break, so id names exactly the lookup that failed. For example, if pbLoad
    // is missing, the message reports the pbLoad ID, and cbSelectAll, though already found, is
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
