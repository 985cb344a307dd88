/*
 * Binds simple_spinner_dropdown_item_grav_left, a layout whose root is itself a CheckedTextView.
 * bind does no child lookup, so rootView and text1 are the same object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class SimpleSpinnerDropdownItemGravLeftBinding implements ViewBinding {
  @NonNull private final CheckedTextView rootView;

  /**
   * The same object as rootView; writing to either changes the one view.
   */
  @NonNull public final CheckedTextView text1;

  private SimpleSpinnerDropdownItemGravLeftBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemGravLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemGravLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item_grav_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemGravLeftBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message rootView instead of failing at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckedTextView; no id is checked.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerDropdownItemGravLeftBinding((CheckedTextView) rootView, text1);
  }
}
