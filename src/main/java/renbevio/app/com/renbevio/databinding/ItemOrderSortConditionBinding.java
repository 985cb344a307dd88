/*
 * Holds typed references to the four child views of the item_order_sort_condition layout, whose
 * root is a ConstraintLayout. Callers either use an inflate overload, which inflates the layout
 * and then calls bind, or pass an existing root view to bind directly. bind looks up each child by
 * id and builds the holder only when every child is present.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemOrderSortConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderName;

  @NonNull
  public final View borderTop;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvName;

  private ItemOrderSortConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderName, @NonNull View borderTop, @NonNull TextView tvColor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.borderName = borderName;
    this.borderTop = borderTop;
    this.tvColor = tvColor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSortConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSortConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // When asked, attachment is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_sort_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSortConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the first view that was not found. For example, if borderTop is absent, the
    // block exits there and the message names R.id.borderTop.
    missingId: {
      id = R.id.borderName;
      View borderName = ViewBindings.findChildViewById(rootView, id);
      if (borderName == null) {
        break missingId;
      }

      id = R.id.borderTop;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemOrderSortConditionBinding((ConstraintLayout) rootView, borderName, borderTop,
          tvColor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
