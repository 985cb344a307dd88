/*
 * Wraps the item_order_sort layout: a LinearLayout root holding a borderName view, a
 * btnFilterByGroup LinearLayout, an rvConditions RecyclerView and four text views. Calls flow from
 * inflate to bind to the private constructor. inflate produces a detached root and optionally adds
 * it to the parent, bind finds the seven children by id and throws on the first absent one, and
 * the constructor stores them. All fields are final, so each binding belongs to exactly one
 * inflated view tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemOrderSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View borderName;

  /**
   * Found among the root's descendants, so it is a separate LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout btnFilterByGroup;

  @NonNull
  public final RecyclerView rvConditions;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCountAccepted;

  @NonNull
  public final TextView tvCountForAccepted;

  @NonNull
  public final TextView tvName;

  /**
   * Called only by bind, once all seven children are confirmed present.
   */
  private ItemOrderSortBinding(@NonNull LinearLayout rootView, @NonNull View borderName,
      @NonNull LinearLayout btnFilterByGroup, @NonNull RecyclerView rvConditions,
      @NonNull TextView tvColor, @NonNull TextView tvCountAccepted,
      @NonNull TextView tvCountForAccepted, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.borderName = borderName;
    this.btnFilterByGroup = btnFilterByGroup;
    this.rvConditions = rvConditions;
    this.tvColor = tvColor;
    this.tvCountAccepted = tvCountAccepted;
    this.tvCountForAccepted = tvCountForAccepted;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's LinearLayout; passing true would return the
    // parent instead, which bind could not cast as the layout root.
    View root = inflater.inflate(R.layout.item_order_sort, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSortBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups follow field order and stop at the first null. With tvCountAccepted missing, the
    // first four views are found, id holds R.id.tvCountAccepted, and tvCountForAccepted and tvName
    // are skipped.
    missingId: {
      id = R.id.borderName;
      View borderName = ViewBindings.findChildViewById(rootView, id);
      if (borderName == null) {
        break missingId;
      }

      id = R.id.btnFilterByGroup;
      LinearLayout btnFilterByGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterByGroup == null) {
        break missingId;
      }

      id = R.id.rvConditions;
      RecyclerView rvConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvConditions == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvCountAccepted;
      TextView tvCountAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAccepted == null) {
        break missingId;
      }

      id = R.id.tvCountForAccepted;
      TextView tvCountForAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvCountForAccepted == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOrderSortBinding((LinearLayout) rootView, borderName, btnFilterByGroup,
          rvConditions, tvColor, tvCountAccepted, tvCountForAccepted, tvName);
    }
    // Exits with a NullPointerException whose message carries the missing view's resource name
    // rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
