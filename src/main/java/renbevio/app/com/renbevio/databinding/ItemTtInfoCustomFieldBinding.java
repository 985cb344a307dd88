/*
 * Holds the label and value TextViews of the item_tt_info_custom_field layout, one label and value
 * pair per inflated item. Both inflate overloads inflate the layout and then call bind. bind finds
 * both TextViews by id and only then builds the binding, throwing with the missing id's name if
 * either is absent. The root must be a LinearLayout.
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
 * Typed references to the views of layout item_tt_info_custom_field, all non-null once bind
 * returns.
 */
public final class ItemTtInfoCustomFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomFieldLabel;

  @NonNull
  public final TextView tvCustomFieldValue;

  private ItemTtInfoCustomFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomFieldLabel, @NonNull TextView tvCustomFieldValue) {
    this.rootView = rootView;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
    this.tvCustomFieldValue = tvCustomFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtInfoCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call returns the item root that bind needs; a true
    // attachToParent then adds it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_tt_info_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtInfoCustomFieldBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up before the value, so a layout missing both reports
    // tvCustomFieldLabel.
    missingId: {
      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldValue;
      TextView tvCustomFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new ItemTtInfoCustomFieldBinding((LinearLayout) rootView, tvCustomFieldLabel,
          tvCustomFieldValue);
    }
    // id still holds the failing lookup here, because the block is left only through one of the
    // breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
