/*
 * Binds the products_doc_details_item row layout: seven TextViews for a product's name, EAN,
 * quantities, price, discount and sum, plus four plain Views named as borders. The inflate methods
 * build the layout and pass its root to bind, which resolves the eleven child ids in a fixed
 * order. bind returns an instance only when every view is found. Otherwise it throws with the
 * resource name of the first absent id. The root is a LinearLayout, returned by getRoot.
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

public final class ProductsDocDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The border fields are typed as plain View, so any view class the layout uses for these ids is
   * accepted without a ClassCastException.
   */
  @NonNull
  public final View borderDiscount;

  @NonNull
  public final View borderPrice;

  @NonNull
  public final View borderSum;

  @NonNull
  public final View borderUnit;

  @NonNull
  public final TextView prodDiscount;

  @NonNull
  public final TextView prodEan;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final TextView prodPrice;

  @NonNull
  public final TextView prodQuantity;

  @NonNull
  public final TextView prodQuantityByUnits;

  @NonNull
  public final TextView prodSum;

  /**
   * Assigns only; bind is the sole caller and passes each view after its null-check.
   */
  private ProductsDocDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull View borderDiscount, @NonNull View borderPrice, @NonNull View borderSum,
      @NonNull View borderUnit, @NonNull TextView prodDiscount, @NonNull TextView prodEan,
      @NonNull TextView prodName, @NonNull TextView prodPrice, @NonNull TextView prodQuantity,
      @NonNull TextView prodQuantityByUnits, @NonNull TextView prodSum) {
    this.rootView = rootView;
    this.borderDiscount = borderDiscount;
    this.borderPrice = borderPrice;
    this.borderSum = borderSum;
    this.borderUnit = borderUnit;
    this.prodDiscount = prodDiscount;
    this.prodEan = prodEan;
    this.prodName = prodName;
    this.prodPrice = prodPrice;
    this.prodQuantity = prodQuantity;
    this.prodQuantityByUnits = prodQuantityByUnits;
    this.prodSum = prodSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDocDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDocDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated row rather than the parent, which bind relies
    // on when casting it to LinearLayout.
    View root = inflater.inflate(R.layout.products_doc_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDocDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.borderDiscount;
      View borderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (borderDiscount == null) {
        break missingId;
      }

      id = R.id.borderPrice;
      View borderPrice = ViewBindings.findChildViewById(rootView, id);
      if (borderPrice == null) {
        break missingId;
      }

      id = R.id.borderSum;
      View borderSum = ViewBindings.findChildViewById(rootView, id);
      if (borderSum == null) {
        break missingId;
      }

      id = R.id.borderUnit;
      View borderUnit = ViewBindings.findChildViewById(rootView, id);
      if (borderUnit == null) {
        break missingId;
      }

      id = R.id.prodDiscount;
      // Unlike the border lookups, a view under this or any other TextView id that is not a
      // TextView makes bind fail with ClassCastException at the assignment.
      TextView prodDiscount = ViewBindings.findChildViewById(rootView, id);
      if (prodDiscount == null) {
        break missingId;
      }

      // Some ids are snake_case (prod_ean, prod_name, prod_quantity) and others camelCase, while
      // every field is camelCase; each R.id constant must match the layout's spelling exactly.
      id = R.id.prod_ean;
      TextView prodEan = ViewBindings.findChildViewById(rootView, id);
      if (prodEan == null) {
        break missingId;
      }

      id = R.id.prod_name;
      TextView prodName = ViewBindings.findChildViewById(rootView, id);
      if (prodName == null) {
        break missingId;
      }

      id = R.id.prodPrice;
      TextView prodPrice = ViewBindings.findChildViewById(rootView, id);
      if (prodPrice == null) {
        break missingId;
      }

      id = R.id.prod_quantity;
      TextView prodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prodQuantity == null) {
        break missingId;
      }

      id = R.id.prodQuantityByUnits;
      TextView prodQuantityByUnits = ViewBindings.findChildViewById(rootView, id);
      if (prodQuantityByUnits == null) {
        break missingId;
      }

      id = R.id.prodSum;
      TextView prodSum = ViewBindings.findChildViewById(rootView, id);
      if (prodSum == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point, and the root cast is the last step that
      // can still fail, with ClassCastException if the root is not a LinearLayout.
      return new ProductsDocDetailsItemBinding((LinearLayout) rootView, borderDiscount, borderPrice,
          borderSum, borderUnit, prodDiscount, prodEan, prodName, prodPrice, prodQuantity,
          prodQuantityByUnits, prodSum);
    }
    // getResourceName turns the numeric id into a readable name for the message, and it runs only
    // after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
