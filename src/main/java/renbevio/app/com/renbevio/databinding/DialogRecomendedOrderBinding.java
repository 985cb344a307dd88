/*
 * Binds the dialog_recomended_order layout to six typed child views plus its LinearLayout root.
 * inflate builds the layout and passes the root to bind, which checks each ID in turn. bind either
 * returns a complete binding or throws an exception naming the first absent ID.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogRecomendedOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Only the reference is held. This class sets no adapter or layout manager, so the list shows
   * nothing until the caller attaches them.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvTitleRemnantsMultiplicity;

  private DialogRecomendedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull RecyclerView rvProducts,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonCancel,
      @NonNull TextView tvButtonOk, @NonNull TextView tvTitleRemnantsMultiplicity) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.rvProducts = rvProducts;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
    this.tvTitleRemnantsMultiplicity = tvTitleRemnantsMultiplicity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomendedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomendedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind receives the layout's own root, then attaches by hand. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recomended_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecomendedOrderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the error path can report whichever ID was not found.
    int id;
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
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

      id = R.id.tvTitleRemnantsMultiplicity;
      TextView tvTitleRemnantsMultiplicity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRemnantsMultiplicity == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException only when every child was found.
      return new DialogRecomendedOrderBinding((LinearLayout) rootView, cbSelectAll, rvProducts,
          textDialogTitle, tvButtonCancel, tvButtonOk, tvTitleRemnantsMultiplicity);
    }
    // Example: a layout lacking cbSelectAll breaks out at the first check with id equal to
    // R.id.cbSelectAll, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
