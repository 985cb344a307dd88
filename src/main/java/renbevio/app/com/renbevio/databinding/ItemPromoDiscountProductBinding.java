/*
 * Exposes eleven typed child views of layout item_promo_discount_product (four image views and
 * seven text views) together with its LinearLayout root. Construction always goes through bind,
 * either directly or after one of the inflate overloads. bind searches the root's descendants once
 * per id in a fixed order. Afterwards the fields are final, so views replaced later in the tree
 * are not reflected here; a fresh bind is needed.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_promo_discount_product, all non-null once bind
 * returns.
 */
public final class ItemPromoDiscountProductBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFromOrderRight;

  @NonNull
  public final ImageView ivInOrderLeft;

  @NonNull
  public final ImageView ivMultiplyDown;

  @NonNull
  public final ImageView ivMultiplyUp;

  @NonNull
  public final TextView tvInPromo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductsInOrder;

  @NonNull
  public final TextView tvRemainsAmount;

  @NonNull
  public final TextView tvUnitCount;

  private ItemPromoDiscountProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFromOrderRight, @NonNull ImageView ivInOrderLeft,
      @NonNull ImageView ivMultiplyDown, @NonNull ImageView ivMultiplyUp,
      @NonNull TextView tvInPromo, @NonNull TextView tvName, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvProductsInOrder,
      @NonNull TextView tvRemainsAmount, @NonNull TextView tvUnitCount) {
    this.rootView = rootView;
    this.ivFromOrderRight = ivFromOrderRight;
    this.ivInOrderLeft = ivInOrderLeft;
    this.ivMultiplyDown = ivMultiplyDown;
    this.ivMultiplyUp = ivMultiplyUp;
    this.tvInPromo = tvInPromo;
    this.tvName = tvName;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductsInOrder = tvProductsInOrder;
    this.tvRemainsAmount = tvRemainsAmount;
    this.tvUnitCount = tvUnitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoDiscountProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoDiscountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root instead of the
    // parent. The parent still provides layout params when it is non-null.
    View root = inflater.inflate(R.layout.item_promo_discount_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoDiscountProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves the id before searching, so leaving the block at any step keeps the failing
    // id available for the message below.
    missingId: {
      id = R.id.ivFromOrderRight;
      ImageView ivFromOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFromOrderRight == null) {
        break missingId;
      }

      id = R.id.ivInOrderLeft;
      ImageView ivInOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInOrderLeft == null) {
        break missingId;
      }

      id = R.id.ivMultiplyDown;
      ImageView ivMultiplyDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplyDown == null) {
        break missingId;
      }

      id = R.id.ivMultiplyUp;
      ImageView ivMultiplyUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplyUp == null) {
        break missingId;
      }

      id = R.id.tvInPromo;
      TextView tvInPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvInPromo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvProductsInOrder;
      TextView tvProductsInOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsInOrder == null) {
        break missingId;
      }

      // Example of the failure order: if only tvRemainsAmount were absent, ten views would already
      // be resolved, and they would be discarded when the exception is thrown.
      id = R.id.tvRemainsAmount;
      TextView tvRemainsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainsAmount == null) {
        break missingId;
      }

      id = R.id.tvUnitCount;
      TextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      // Construction happens only after all eleven lookups succeed, which is what makes the
      // NonNull field annotations hold for every returned object.
      return new ItemPromoDiscountProductBinding((LinearLayout) rootView, ivFromOrderRight,
          ivInOrderLeft, ivMultiplyDown, ivMultiplyUp, tvInPromo, tvName, tvNewPrice, tvOldPrice,
          tvProductsInOrder, tvRemainsAmount, tvUnitCount);
    }
    // getResources comes from the root view, so the name is resolved against the same resources
    // the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
