/*
 * Binds the product_filter_assort_item layout, whose LinearLayout root holds an arrow image, a
 * checkbox and a RecyclerView of conditions. inflate builds the layout and passes it to bind. bind
 * looks up the three children in order and either returns an instance holding them or throws,
 * naming the first id it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Instances come only through bind, so each of the three public fields is non-null.
 */
public final class ProductFilterAssortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView rvConditions;

  private ProductFilterAssortItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CheckBox checkbox, @NonNull RecyclerView rvConditions) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.rvConditions = rvConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterAssortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterAssortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation, so root is always the inflated LinearLayout
    // that bind later casts.
    View root = inflater.inflate(R.layout.product_filter_assort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterAssortItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The resource id is spelled rv_conditions while the field is rvConditions; renaming the id
      // in the layout changes the R.id constant this line needs.
      id = R.id.rv_conditions;
      RecyclerView rvConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvConditions == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ProductFilterAssortItemBinding((LinearLayout) rootView, arrow, checkbox,
          rvConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
