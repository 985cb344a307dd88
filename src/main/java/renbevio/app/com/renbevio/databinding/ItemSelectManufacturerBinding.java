/*
 * Binds the item_select_manufacturer layout, a LinearLayout root that holds a CheckedTextView.
 * bind finds the checked text view by id and reuses the root itself as layoutClicker, so getRoot
 * and layoutClicker refer to the same view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemSelectManufacturerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvItem;

  @NonNull
  public final LinearLayout layoutClicker;

  private ItemSelectManufacturerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvItem, @NonNull LinearLayout layoutClicker) {
    this.rootView = rootView;
    this.ctvItem = ctvItem;
    this.layoutClicker = layoutClicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_select_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectManufacturerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctvItem;
      // findChildViewById searches below the root. A null result ends the block with id still set
      // to R.id.ctvItem, which the error message then uses.
      CheckedTextView ctvItem = ViewBindings.findChildViewById(rootView, id);
      if (ctvItem == null) {
        break missingId;
      }

      // No lookup is made for layoutClicker because the root serves as it. This cast, like the one
      // passed to the constructor, throws ClassCastException unless the root is a LinearLayout.
      LinearLayout layoutClicker = (LinearLayout) rootView;

      return new ItemSelectManufacturerBinding((LinearLayout) rootView, ctvItem, layoutClicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
