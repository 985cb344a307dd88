/*
 * Binds the info_panel_item_item layout, a LinearLayout row holding five TextViews. The inflate
 * overloads inflate that layout and pass it to bind. bind looks up each TextView by id and builds
 * the binding only when all five exist; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class InfoPanelItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRemnant;

  @NonNull
  public final TextView tvSales;

  private InfoPanelItemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvForm, @NonNull TextView tvOrder, @NonNull TextView tvRemnant,
      @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvForm = tvForm;
    this.tvOrder = tvOrder;
    this.tvRemnant = tvRemnant;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root gets no layout params from a container; the
    // three-argument overload keeps them when a parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's root is returned; it is added to parent only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_panel_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelItemItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tvDate, tvForm, tvOrder, tvRemnant, tvSales; id always holds the id of the
    // lookup that failed, and that is the one the message after the block reports.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRemnant;
      TextView tvRemnant = ViewBindings.findChildViewById(rootView, id);
      if (tvRemnant == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, which happens only
      // after all five lookups have passed.
      return new InfoPanelItemItemBinding((LinearLayout) rootView, tvDate, tvForm, tvOrder,
          tvRemnant, tvSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
