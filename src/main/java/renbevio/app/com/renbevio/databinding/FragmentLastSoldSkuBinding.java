/*
 * Binds the fragment_last_sold_sku layout, whose LinearLayout root also serves as itemInfoPanel,
 * and looks up its one required child, the rvContent RecyclerView. A binding is returned only when
 * that child is found.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentLastSoldSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemInfoPanel;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentLastSoldSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemInfoPanel, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.itemInfoPanel = itemInfoPanel;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastSoldSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastSoldSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_last_sold_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastSoldSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemInfoPanel is the root, not a child, so it needs no lookup; the cast throws
      // ClassCastException if the root is another type.
      LinearLayout itemInfoPanel = (LinearLayout) rootView;

      // The only lookup, so an error from this method always names rvContent.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentLastSoldSkuBinding((LinearLayout) rootView, itemInfoPanel, rvContent);
    }
    // Gives the full resource name of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
