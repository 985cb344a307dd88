/*
 * Wraps the fragment_lists_of_products_filter layout, whose FrameLayout root has no named
 * children, so the binding holds only the root.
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

public final class FragmentListsOfProductsFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentListsOfProductsFilterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListsOfProductsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListsOfProductsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_lists_of_products_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListsOfProductsFilterBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what keeps a null root from giving a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentListsOfProductsFilterBinding((FrameLayout) rootView);
  }
}
