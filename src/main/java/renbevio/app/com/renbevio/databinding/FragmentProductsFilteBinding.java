/*
 * Binds the fragment_products_filte layout, whose only exposed view is its FrameLayout root.
 * inflate builds the tree and bind wraps it without any child lookups.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class FragmentProductsFilteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentProductsFilteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsFilteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsFilteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, only when attachToParent is true, so parent here serves only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_products_filte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsFilteBinding bind(@NonNull View rootView) {
    // Null is rejected first, with the parameter name as the message, because there are no child
    // lookups that could fail earlier.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new FragmentProductsFilteBinding((FrameLayout) rootView);
  }
}
