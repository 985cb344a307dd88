/*
 * Creates and binds the dialog_warehouse_choicer layout: a LinearLayout root holding a plain View,
 * a ProgressBar, a RecyclerView and two TextViews. inflate creates the views and passes the root
 * to bind. bind resolves the five children by id in declared order and builds the binding only
 * when all are found. The first one missing aborts the lookup with a NullPointerException naming
 * its resource.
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

public final class DialogWarehouseChoicerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget class placed under this id satisfies the binding.
   */
  @NonNull
  public final View dvTop;

  @NonNull
  public final ProgressBar pbWarehouses;

  @NonNull
  public final RecyclerView rvWarehouses;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvChoiceWarehouse;

  /**
   * Private; only bind constructs instances, after checking each view for null.
   */
  private DialogWarehouseChoicerBinding(@NonNull LinearLayout rootView, @NonNull View dvTop,
      @NonNull ProgressBar pbWarehouses, @NonNull RecyclerView rvWarehouses,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvChoiceWarehouse) {
    this.rootView = rootView;
    this.dvTop = dvTop;
    this.pbWarehouses = pbWarehouses;
    this.rvWarehouses = rvWarehouses;
    this.tvBtnCancel = tvBtnCancel;
    this.tvChoiceWarehouse = tvChoiceWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarehouseChoicerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarehouseChoicerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_warehouse_choicer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarehouseChoicerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.dvTop;
      // As View is the widest type, this assignment cannot fail on class; only a missing id stops
      // the lookup here.
      View dvTop = ViewBindings.findChildViewById(rootView, id);
      if (dvTop == null) {
        break missingId;
      }

      id = R.id.pbWarehouses;
      // From here the casts are narrower: a non-ProgressBar under this id throws
      // ClassCastException before the null check.
      ProgressBar pbWarehouses = ViewBindings.findChildViewById(rootView, id);
      if (pbWarehouses == null) {
        break missingId;
      }

      id = R.id.rvWarehouses;
      // Order decides the report: with rvWarehouses and tvBtnCancel both missing, dvTop and
      // pbWarehouses pass, rvWarehouses is the third lookup and the one named.
      RecyclerView rvWarehouses = ViewBindings.findChildViewById(rootView, id);
      if (rvWarehouses == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceWarehouse;
      TextView tvChoiceWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceWarehouse == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout for the cast
      // to work.
      return new DialogWarehouseChoicerBinding((LinearLayout) rootView, dvTop, pbWarehouses,
          rvWarehouses, tvBtnCancel, tvChoiceWarehouse);
    }
    // The id from the failed lookup becomes a package:type/entry name, so a missing
    // tvChoiceWarehouse yields a message ending in id/tvChoiceWarehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
