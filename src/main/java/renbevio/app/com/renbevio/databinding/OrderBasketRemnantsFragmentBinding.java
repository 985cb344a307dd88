/*
 * View binding for order_basket_remnants_fragment: it finds a RecyclerView and a TextView by id
 * under a LinearLayout root and keeps them as final fields. Both inflate overloads inflate
 * detached, attach by hand when asked and then go through bind. Every instance therefore comes
 * from bind's lookup, which either finds all views or throws.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout order_basket_remnants_fragment, all non-null once bind
 * returns.
 */
public final class OrderBasketRemnantsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderListBasketForm1;

  @NonNull
  public final TextView tvCountRemnants;

  private OrderBasketRemnantsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderListBasketForm1, @NonNull TextView tvCountRemnants) {
    this.rootView = rootView;
    this.orderListBasketForm1 = orderListBasketForm1;
    this.tvCountRemnants = tvCountRemnants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBasketRemnantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no layout params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBasketRemnantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false: inflating with true would return the parent instead of the layout root that
    // bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.order_basket_remnants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBasketRemnantsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, so one exception path serves every view.
    missingId: {
      id = R.id.order_list_basket_form1;
      RecyclerView orderListBasketForm1 = ViewBindings.findChildViewById(rootView, id);
      if (orderListBasketForm1 == null) {
        break missingId;
      }

      id = R.id.tvCountRemnants;
      TextView tvCountRemnants = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRemnants == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a LinearLayout.
      return new OrderBasketRemnantsFragmentBinding((LinearLayout) rootView, orderListBasketForm1,
          tvCountRemnants);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // tvCountRemnants is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
