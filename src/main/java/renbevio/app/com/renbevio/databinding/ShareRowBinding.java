/*
 * Binds the share_row layout: a LinearLayout root holding a Button, a CheckBox, a RecyclerView and
 * a SwitchCompat. inflate creates the tree and passes its root to bind. bind finds the four
 * children by id in a fixed order and returns the binding, or throws a NullPointerException that
 * names the first id it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ShareRowBinding implements ViewBinding {
  /**
   * The root as passed to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnCategory;

  @NonNull public final CheckBox checkboxCategory;

  @NonNull public final RecyclerView recyclerViewCategories;

  @NonNull public final SwitchCompat swBelowAim;

  private ShareRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnCategory,
      @NonNull CheckBox checkboxCategory, @NonNull RecyclerView recyclerViewCategories,
      @NonNull SwitchCompat swBelowAim) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.checkboxCategory = checkboxCategory;
    this.recyclerViewCategories = recyclerViewCategories;
    this.swBelowAim = swBelowAim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters do not come from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is done separately. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.share_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnCategory;
      Button btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.checkboxCategory;
      CheckBox checkboxCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.swBelowAim;
      SwitchCompat swBelowAim = ViewBindings.findChildViewById(rootView, id);
      if (swBelowAim == null) {
        break missingId;
      }

      // Built only after all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ShareRowBinding((LinearLayout) rootView, btnCategory, checkboxCategory,
          recyclerViewCategories, swBelowAim);
    }
    // id is the lookup that failed. If btnCategory and checkboxCategory are found but
    // recyclerViewCategories is not, swBelowAim is never looked up and the message names
    // recyclerViewCategories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
