/*
 * Wraps the fragment_itemclient_list layout, whose RecyclerView root has no other named children,
 * so the binding carries only the root.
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

public final class FragmentItemclientListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentItemclientListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemclientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemclientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the root comes back; attaching is done by hand
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_itemclient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemclientListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from giving a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    return new FragmentItemclientListBinding((RecyclerView) rootView);
  }
}
