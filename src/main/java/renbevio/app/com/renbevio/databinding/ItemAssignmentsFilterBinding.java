/*
 * Binds the item_assignments_filter layout, a RelativeLayout root that holds an ImageView, two
 * TextViews and a plain View. Each child is exposed as a public final field. The inflate overloads
 * create the tree and pass it to bind. bind checks all four children before calling the private
 * constructor, so a returned binding never has a null field.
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

public final class ItemAssignmentsFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowGoToSelect;

  @NonNull
  public final TextView filterCaption;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterSelectValue;

  private ItemAssignmentsFilterBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAssignmentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind gets the layout root instead of the
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_assignments_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order arrow_go_to_select, filterCaption, filterDivider, filterSelectValue.
   * The first child that is missing ends the block, and its resource name goes into the exception
   * message. filterDivider is typed as View, so a view of any class with that ID is accepted.
   */
  @NonNull
  public static ItemAssignmentsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_go_to_select;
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

      // The root must be a RelativeLayout. A root of any other type throws ClassCastException
      // here, even though all four children were found.
      return new ItemAssignmentsFilterBinding((RelativeLayout) rootView, arrowGoToSelect,
          filterCaption, filterDivider, filterSelectValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
