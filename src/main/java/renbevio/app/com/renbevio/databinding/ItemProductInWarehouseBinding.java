/*
 * Holds references to the views of the item_product_in_warehouse layout: a ConstraintLayout root,
 * five plain View children (dv1 to dv4 and dvBottom), an EditText and two TextViews. The inflate
 * overloads create the root without attaching it, optionally add it to the parent, and pass it to
 * bind. bind resolves all eight children by id in a fixed order and builds the holder only if
 * every lookup succeeds.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemProductInWarehouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dv1;

  @NonNull
  public final View dv2;

  @NonNull
  public final View dv3;

  @NonNull
  public final View dv4;

  @NonNull
  public final View dvBottom;

  @NonNull
  public final EditText etProductCount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  private ItemProductInWarehouseBinding(@NonNull ConstraintLayout rootView, @NonNull View dv1,
      @NonNull View dv2, @NonNull View dv3, @NonNull View dv4, @NonNull View dvBottom,
      @NonNull EditText etProductCount, @NonNull TextView tvAmount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dv1 = dv1;
    this.dv2 = dv2;
    this.dv3 = dv3;
    this.dv4 = dv4;
    this.dvBottom = dvBottom;
    this.etProductCount = etProductCount;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_in_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInWarehouseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If several views are absent,
    // only the earliest is reported, for example dv1 rather than tvName.
    missingId: {
      id = R.id.dv1;
      View dv1 = ViewBindings.findChildViewById(rootView, id);
      if (dv1 == null) {
        break missingId;
      }

      id = R.id.dv2;
      View dv2 = ViewBindings.findChildViewById(rootView, id);
      if (dv2 == null) {
        break missingId;
      }

      id = R.id.dv3;
      View dv3 = ViewBindings.findChildViewById(rootView, id);
      if (dv3 == null) {
        break missingId;
      }

      id = R.id.dv4;
      View dv4 = ViewBindings.findChildViewById(rootView, id);
      if (dv4 == null) {
        break missingId;
      }

      id = R.id.dvBottom;
      View dvBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvBottom == null) {
        break missingId;
      }

      id = R.id.etProductCount;
      EditText etProductCount = ViewBindings.findChildViewById(rootView, id);
      if (etProductCount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type throws
      // ClassCastException even when all eight children exist.
      return new ItemProductInWarehouseBinding((ConstraintLayout) rootView, dv1, dv2, dv3, dv4,
          dvBottom, etProductCount, tvAmount, tvName);
    }
    // Runs only when the labelled block was exited by break. It turns the id left by the failed
    // lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
