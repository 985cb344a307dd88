/*
 * Binds the fragment_points_filter_item layout, a RelativeLayout root with an arrow image, a
 * caption, a divider and a selected-value text. bind looks up the four children in order. It
 * returns a binding only when all four are found, and otherwise throws.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPointsFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name comes from the id arrow_go_to_select in camel case.
   */
  @NonNull
  public final ImageView arrowGoToSelect;

  @NonNull
  public final TextView filterCaption;

  /**
   * Typed as plain View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterSelectValue;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentPointsFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowGoToSelect, @NonNull TextView filterCaption,
      @NonNull View filterDivider, @NonNull TextView filterSelectValue) {
    this.rootView = rootView;
    this.arrowGoToSelect = arrowGoToSelect;
    this.filterCaption = filterCaption;
    this.filterDivider = filterDivider;
    this.filterSelectValue = filterSelectValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is returned; attaching by hand then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_points_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsFilterItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the error names the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.arrow_go_to_select;
      // An ImageView is expected here; a view of another class under this id throws
      // ClassCastException instead of being reported missing.
      ImageView arrowGoToSelect = ViewBindings.findChildViewById(rootView, id);
      if (arrowGoToSelect == null) {
        break missingId;
      }

      id = R.id.filterCaption;
      TextView filterCaption = ViewBindings.findChildViewById(rootView, id);
      if (filterCaption == null) {
        break missingId;
      }

      id = R.id.filterDivider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filterSelectValue;
      TextView filterSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPointsFilterItemBinding((RelativeLayout) rootView, arrowGoToSelect,
          filterCaption, filterDivider, filterSelectValue);
    }
    // Reports the first missing id in lookup order, e.g. "renbevio.app.com.renbevio:id/filterDivider".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
