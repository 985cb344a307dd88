/*
 * Binds the fragment_points_filter_item_checkbox layout, which uses the same child ids and field
 * names as FragmentPointsFilterItemBinding. Here the arrow_go_to_select view is a CheckBox rather
 * than an ImageView. bind resolves the four children in order and returns a binding only when all
 * are present, and otherwise throws naming the first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPointsFilterItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The name follows the id arrow_go_to_select, not the widget type; in this layout it holds a
   * CheckBox.
   */
  @NonNull
  public final CheckBox arrowGoToSelect;

  @NonNull
  public final TextView filterCaption;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterSelectValue;

  private FragmentPointsFilterItemCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox arrowGoToSelect, @NonNull TextView filterCaption,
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
  public static FragmentPointsFilterItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsFilterItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_points_filter_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsFilterItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_go_to_select;
      // If the layout puts some other view class under this id, the assignment to a CheckBox local
      // throws ClassCastException instead of breaking out as missing.
      CheckBox arrowGoToSelect = ViewBindings.findChildViewById(rootView, id);
      if (arrowGoToSelect == null) {
        break missingId;
      }

      id = R.id.filterCaption;
      TextView filterCaption = ViewBindings.findChildViewById(rootView, id);
      if (filterCaption == null) {
        break missingId;
      }

      id = R.id.filterDivider;
      // Typed as plain View, so any view class with this id is accepted.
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
      return new FragmentPointsFilterItemCheckboxBinding((RelativeLayout) rootView, arrowGoToSelect,
          filterCaption, filterDivider, filterSelectValue);
    }
    // Turns the id of the first failed lookup into its full name, for example
    // renbevio.app.com.renbevio:id/filterCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
