/*
 * Wraps the item_pallete layout, whose root has no child views referenced by id, so the holder
 * carries only the root view. The inflate overloads inflate the layout and hand the root to bind,
 * which wraps it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class ItemPalleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPalleteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPalleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pallete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalleteBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check on rootView is the only validation
    // bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPalleteBinding(rootView);
  }
}
