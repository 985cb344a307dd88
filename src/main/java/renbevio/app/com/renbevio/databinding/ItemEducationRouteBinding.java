/*
 * Binds the item_education_route layout, exposing ivLocation, the tvChanelOfSale, tvSalePointAddr
 * and tvSalePointName text views, and view5. inflate builds the tree and bind validates it: every
 * listed id must be present under the root before the private constructor runs, so callers may use
 * each field without null checks. bind on its own serves views inflated by other code.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemEducationRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvChanelOfSale;

  @NonNull
  public final TextView tvSalePointAddr;

  @NonNull
  public final TextView tvSalePointName;

  @NonNull
  public final View view5;

  /**
   * Private; each argument has already been checked non-null by bind.
   */
  private ItemEducationRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView tvChanelOfSale,
      @NonNull TextView tvSalePointAddr, @NonNull TextView tvSalePointName, @NonNull View view5) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvChanelOfSale = tvChanelOfSale;
    this.tvSalePointAddr = tvSalePointAddr;
    this.tvSalePointName = tvSalePointName;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching through the inflater would make it
    // return the parent, which bind cannot use as the layout root.
    View root = inflater.inflate(R.layout.item_education_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationRouteBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The five lookups run in declared order. A missing tvSalePointAddr, for instance, exits after
    // ivLocation and tvChanelOfSale were found, with id left as R.id.tvSalePointAddr.
    missingId: {
      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvChanelOfSale;
      TextView tvChanelOfSale = ViewBindings.findChildViewById(rootView, id);
      if (tvChanelOfSale == null) {
        break missingId;
      }

      id = R.id.tvSalePointAddr;
      TextView tvSalePointAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePointAddr == null) {
        break missingId;
      }

      id = R.id.tvSalePointName;
      TextView tvSalePointName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePointName == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ItemEducationRouteBinding((ConstraintLayout) rootView, ivLocation, tvChanelOfSale,
          tvSalePointAddr, tvSalePointName, view5);
    }
    // The id is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
