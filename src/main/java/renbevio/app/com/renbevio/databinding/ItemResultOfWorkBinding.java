/*
 * Binds the item_result_of_work layout: a LinearLayout root holding two further LinearLayouts and
 * six TextViews, all found by ID. Callers inflate or bind once and then read the public final
 * fields, which never change after construction. bind looks the views up in a fixed order and
 * stops at the first one that is missing, so a partial instance is never created.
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

public final class ItemResultOfWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lloContent is typed as LinearLayout, so callers get ViewGroup methods such as addView on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout lloContent;

  @NonNull
  public final LinearLayout lloOrderSum;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView orderCountLabel;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView orderSumLabel;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvDetailByLinkItemTitle;

  private ItemResultOfWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloContent, @NonNull LinearLayout lloOrderSum,
      @NonNull TextView orderCount, @NonNull TextView orderCountLabel, @NonNull TextView orderSum,
      @NonNull TextView orderSumLabel, @NonNull TextView tvBlockTitle,
      @NonNull TextView tvDetailByLinkItemTitle) {
    this.rootView = rootView;
    this.lloContent = lloContent;
    this.lloOrderSum = lloOrderSum;
    this.orderCount = orderCount;
    this.orderCountLabel = orderCountLabel;
    this.orderSum = orderSum;
    this.orderSumLabel = orderSumLabel;
    this.tvBlockTitle = tvBlockTitle;
    this.tvDetailByLinkItemTitle = tvDetailByLinkItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultOfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultOfWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the container.
    // Attachment, if requested, happens on the next lines instead of inside the inflater.
    View root = inflater.inflate(R.layout.item_result_of_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultOfWorkBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id first. When a lookup returns null and breaks out of the
    // labelled block, id names exactly that view. Lookups run in the order listed, so only the
    // first missing ID is reported.
    int id;
    missingId: {
      id = R.id.lloContent;
      LinearLayout lloContent = ViewBindings.findChildViewById(rootView, id);
      if (lloContent == null) {
        break missingId;
      }

      id = R.id.lloOrderSum;
      LinearLayout lloOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (lloOrderSum == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.orderCountLabel;
      TextView orderCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCountLabel == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderSumLabel;
      TextView orderSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSumLabel == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailByLinkItemTitle;
      TextView tvDetailByLinkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailByLinkItemTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type,
      // even when all eight children are present.
      return new ItemResultOfWorkBinding((LinearLayout) rootView, lloContent, lloOrderSum,
          orderCount, orderCountLabel, orderSum, orderSumLabel, tvBlockTitle,
          tvDetailByLinkItemTitle);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
