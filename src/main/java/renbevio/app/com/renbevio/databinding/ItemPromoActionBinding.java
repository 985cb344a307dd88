/*
 * Exposes the views of item_promo_action, including the binding of an included divider layout, and
 * creates bindings for that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_promo_action.
 * ItemPromoActionBindingImpl maps the views and fills these final fields through the protected
 * constructor. Overloads with no component pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the item_promo_action layout: its views by id.
 */
public abstract class ItemPromoActionBinding extends ViewDataBinding {
  /**
   * Mapped from slot 18, the last slot of the nineteen-slot array.
   */
  @NonNull
  public final ImageView btnSynchBalances;

  /**
   * Root of the layout: ItemPromoActionBindingImpl passes bindings[0] here.
   */
  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivMultiplyDown;

  /**
   * ivMultiplyLeft, ivMultiplyDown, ivMultiplyUp and ivMultiplyRight occupy slots 10, 11, 13 and
   * 14 of the mapped array, with tvMultiply at 12 between them.
   */
  @NonNull
  public final ImageView ivMultiplyLeft;

  @NonNull
  public final ImageView ivMultiplyRight;

  @NonNull
  public final ImageView ivMultiplyUp;

  @NonNull
  public final LinearLayout layoutBalancesAll;

  /**
   * Mapped from slot 5, next to tvProgress at slot 6.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBalancesAll;

  @NonNull
  public final TextView tvBalancesInPoint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInOrderAlready;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * A binding, not a View: it comes from the included item_discount_item_target_divider layout,
   * its root is reached through getRoot(), and ItemPromoActionBindingImpl forwards invalidation,
   * pending checks and execution to it.
   */
  @NonNull
  public final ItemDiscountItemTargetDividerBinding vInnerDivider;

  /**
   * Parameters follow the field order, not the slot order; ItemPromoActionBindingImpl reorders the
   * slots to match, for example passing bindings[18] first as btnSynchBalances.
   */
  protected ItemPromoActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSynchBalances, CardView cvContent, ImageView imageView3,
      ImageView ivMultiplyDown, ImageView ivMultiplyLeft, ImageView ivMultiplyRight,
      ImageView ivMultiplyUp, LinearLayout layoutBalancesAll, ProgressBar pbProgress,
      TextView tvBalancesAll, TextView tvBalancesInPoint, TextView tvDate, TextView tvDescription,
      TextView tvInOrderAlready, TextView tvMultiply, TextView tvName, TextView tvProgress,
      ItemDiscountItemTargetDividerBinding vInnerDivider) {
    // The concrete subclass passes 0 for _localFieldCount, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given; nothing here checks them against the @NonNull annotations.
    this.btnSynchBalances = btnSynchBalances;
    this.cvContent = cvContent;
    this.imageView3 = imageView3;
    this.ivMultiplyDown = ivMultiplyDown;
    this.ivMultiplyLeft = ivMultiplyLeft;
    this.ivMultiplyRight = ivMultiplyRight;
    this.ivMultiplyUp = ivMultiplyUp;
    this.layoutBalancesAll = layoutBalancesAll;
    this.pbProgress = pbProgress;
    this.tvBalancesAll = tvBalancesAll;
    this.tvBalancesInPoint = tvBalancesInPoint;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvInOrderAlready = tvInOrderAlready;
    this.tvMultiply = tvMultiply;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.vInnerDivider = vInnerDivider;
  }

  @NonNull
  public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemPromoActionBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies layout parameters but does not receive the
    // view.
    return ViewDataBinding.<ItemPromoActionBinding>inflateInternal(inflater, R.layout.item_promo_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemPromoActionBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ItemPromoActionBinding>inflateInternal(inflater, R.layout.item_promo_action, null, false, component);
  }

  @NonNull
  public static ItemPromoActionBinding bind(@NonNull View view) {
    // view must be the root of an item_promo_action layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemPromoActionBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPromoActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a general ViewDataBinding, so it is cast to this type.
    return (ItemPromoActionBinding)bind(component, view, R.layout.item_promo_action);
  }
}
