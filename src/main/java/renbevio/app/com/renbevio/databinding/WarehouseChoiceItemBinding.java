/*
 * View binding for warehouse_choice_item: a LinearLayout root with an ImageView ivSelected and a
 * TextView tvWarehouseName. Both inflate paths end in bind. bind finds the two children under the
 * root in that order and throws with the name of the first one missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout warehouse_choice_item, all non-null once bind returns.
 */
public final class WarehouseChoiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the two child views are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvWarehouseName;

  private WarehouseChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warehouse_choice_item, parent, false);
    // When attachToParent is true the root is added after inflation, so parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so the code after the block knows which one failed.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvWarehouseName;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares.
      return new WarehouseChoiceItemBinding((LinearLayout) rootView, ivSelected, tvWarehouseName);
    }
    // Thrown rather than returning null, so callers get either all views or none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
