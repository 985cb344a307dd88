/*
 * View binding for product_filter_item: a LinearLayout root holding an ImageView and a CheckBox,
 * both found by id. Instances come only from bind, which both inflate overloads call after
 * inflating detached and, when asked, adding the root to the parent. A missing child makes bind
 * throw instead of returning a partial binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout product_filter_item, all non-null once bind returns.
 */
public final class ProductFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox checkbox;

  private ProductFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false even when attachToParent is true: inflating with true would return the parent, and
    // bind needs the item's own root.
    View root = inflater.inflate(R.layout.product_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // arrow is checked first, so a layout missing both views reports arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout.
      return new ProductFilterItemBinding((LinearLayout) rootView, arrow, checkbox);
    }
    // The message is built from the id left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
