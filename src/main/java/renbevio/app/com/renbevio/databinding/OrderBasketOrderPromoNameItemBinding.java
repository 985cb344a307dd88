/*
 * Abstract data-binding class for the order_basket_order_promo_name_item layout. It holds the root
 * LinearLayout and one bindable variable, a PromoActionView, and offers static inflate and bind
 * factories. Every factory passes this layout id to ViewDataBinding.inflateInternal or bind, which
 * produce the concrete binding such as OrderBasketOrderPromoNameItemBindingImpl. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). setProduct is left to the
 * subclass, which stores the value in mProduct and schedules a rebind, so getProduct returns the
 * last value set, or null before any set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.PromoActionView;

/**
 * Base binding for the order_basket_order_promo_name_item layout: its views by id.
 */
public abstract class OrderBasketOrderPromoNameItemBinding extends ViewDataBinding {
  /**
   * The root of the layout itself, not a child: the Impl passes bindings[0], the root found by
   * mapBindings.
   */
  @NonNull
  public final LinearLayout layoutProgramsTitle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0, so no
   * observable field change ever triggers a rebind here.
   */
  protected OrderBasketOrderPromoNameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutProgramsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgramsTitle = layoutProgramsTitle;
  }

  @Bindable
  protected PromoActionView mProduct;

  public abstract void setProduct(@Nullable PromoActionView product);

  @Nullable
  public PromoActionView getProduct() {
    return mProduct;
  }

  @NonNull
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the view comes back detached; a given root only
    // supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoNameItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderBasketOrderPromoNameItemBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoNameItemBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<OrderBasketOrderPromoNameItemBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_name_item, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderPromoNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoNameItemBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoNameItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from order_basket_order_promo_name_item.
    return (OrderBasketOrderPromoNameItemBinding)bind(component, view, R.layout.order_basket_order_promo_name_item);
  }
}
