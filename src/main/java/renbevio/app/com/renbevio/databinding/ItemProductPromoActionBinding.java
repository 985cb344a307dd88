/*
 * Declares the data-binding holder for the item_product_promo_action layout. It exposes sixteen
 * views: a ConstraintLayout, a CardView, four ImageViews, a LinearLayout, a ProgressBar and eight
 * TextViews. It declares no bindable variable, so the class only holds views. Its static inflate
 * and bind methods create instances through ViewDataBinding with the layout id, using the default
 * DataBindingComponent unless one is given.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemProductPromoActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clControll;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivFromOrderRight;

  @NonNull
  public final ImageView ivInOrderLeft;

  @NonNull
  public final ImageView ivMultiplyDown;

  @NonNull
  public final ImageView ivMultiplyUp;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductsInOrder;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemainsAmount;

  @NonNull
  public final TextView tvRemainsLabel;

  @NonNull
  public final TextView tvUnitCount;

  /**
   * Called by the concrete binding once it has mapped the view tree. Each view argument is stored
   * unchanged, and _localFieldCount is forwarded to ViewDataBinding as the number of observed
   * fields.
   */
  protected ItemProductPromoActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clControll, CardView cvItem,
      ImageView ivFromOrderRight, ImageView ivInOrderLeft, ImageView ivMultiplyDown,
      ImageView ivMultiplyUp, LinearLayout linearLayout4, ProgressBar pbProgress, TextView tvMultiply,
      TextView tvName, TextView tvPrice, TextView tvProductsInOrder, TextView tvProgress,
      TextView tvRemainsAmount, TextView tvRemainsLabel, TextView tvUnitCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControll = clControll;
    this.cvItem = cvItem;
    this.ivFromOrderRight = ivFromOrderRight;
    this.ivInOrderLeft = ivInOrderLeft;
    this.ivMultiplyDown = ivMultiplyDown;
    this.ivMultiplyUp = ivMultiplyUp;
    this.linearLayout4 = linearLayout4;
    this.pbProgress = pbProgress;
    this.tvMultiply = tvMultiply;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductsInOrder = tvProductsInOrder;
    this.tvProgress = tvProgress;
    this.tvRemainsAmount = tvRemainsAmount;
    this.tvRemainsLabel = tvRemainsLabel;
    this.tvUnitCount = tvUnitCount;
  }

  @NonNull
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot then
    // decides whether the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemProductPromoActionBinding>inflateInternal(inflater, R.layout.item_product_promo_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemProductPromoActionBinding>inflateInternal(inflater, R.layout.item_product_promo_action, null, false, component);
  }

  public static ItemProductPromoActionBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemProductPromoActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view. The cast to this type
    // holds only when view was inflated from item_product_promo_action.
    return (ItemProductPromoActionBinding)bind(component, view, R.layout.item_product_promo_action);
  }
}
