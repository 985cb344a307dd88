/*
 * Holds the root LinearLayout and two TextViews of item_product_remains. inflate builds the tree
 * and passes it to bind. bind looks up each child by id and throws on the first one missing, so a
 * returned instance never holds a null view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_product_remains, all non-null once bind returns.
 */
public final class ItemProductRemainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemains;

  private ItemProductRemainsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvRemains) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRemains = tvRemains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRemainsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRemainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the parent still supplies layout parameters; attaching is
    // done below.
    View root = inflater.inflate(R.layout.item_product_remains, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRemainsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; a
    // missing tvName stops at R.id.tvName before tvRemains is searched.
    missingId: {
      id = R.id.tvName;
      // Searches the views below rootView for the id.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemains;
      TextView tvRemains = ViewBindings.findChildViewById(rootView, id);
      if (tvRemains == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemProductRemainsBinding((LinearLayout) rootView, tvName, tvRemains);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
