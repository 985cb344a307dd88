/*
 * Gives typed access to the custom_search_view layout, whose root is itself a SearchView with no
 * child views that need binding. Both inflate methods end in bind, which checks the root for null
 * and casts it to SearchView.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  private CustomSearchViewBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    // Checks rootView explicitly because no child lookups here would touch it first. The cast
    // below throws a ClassCastException for any view that is not a SearchView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomSearchViewBinding((SearchView) rootView);
  }
}
