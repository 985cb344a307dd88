/*
 * Wraps the fragment_debtors_items_list layout, whose root is a RecyclerView and which binds
 * nothing else. bind checks for null, casts the root and stores it, and getRoot returns it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class FragmentDebtorsItemsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentDebtorsItemsListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebtorsItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebtorsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so the returned view is the RecyclerView itself, as bind requires.
    View root = inflater.inflate(R.layout.fragment_debtors_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebtorsItemsListBinding bind(@NonNull View rootView) {
    // The only guard against a null root, since bind does no id lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    return new FragmentDebtorsItemsListBinding((RecyclerView) rootView);
  }
}
