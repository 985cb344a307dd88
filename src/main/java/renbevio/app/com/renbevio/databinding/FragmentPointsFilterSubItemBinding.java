/*
 * Binds the fragment_points_filter_sub_item layout to typed fields. inflate builds the view tree.
 * bind looks up the single CheckBox under a RelativeLayout root and throws at once if it is
 * absent. The returned object holds the root and the checkbox for callers to read.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPointsFilterSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox filterByNameCheck;

  private FragmentPointsFilterSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox filterByNameCheck) {
    this.rootView = rootView;
    this.filterByNameCheck = filterByNameCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsFilterSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsFilterSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so parent only supplies layout params; the addView below
    // attaches the view once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_points_filter_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsFilterSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filterByNameCheck;
      CheckBox filterByNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterByNameCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new FragmentPointsFilterSubItemBinding((RelativeLayout) rootView, filterByNameCheck);
    }
    // Reached only through the break, so id still holds the id whose lookup came back null, and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
