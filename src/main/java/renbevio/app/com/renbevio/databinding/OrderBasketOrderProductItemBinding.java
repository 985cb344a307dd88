/*
 * Declares the typed handle for the order_basket_order_product_item layout. It exposes no views by
 * id and holds one bindable value, a ProductView. The static inflate and bind overloads all reach
 * inflateInternal or bind with this layout, and they supply the default binding component when
 * none is given. The subclass supplies setProduct and writes mProduct; getProduct returns the
 * value last set, or null before any call.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.ProductView;

/**
 * Base binding for the order_basket_order_product_item layout.
 */
public abstract class OrderBasketOrderProductItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0 because it observes no
   * fields.
   */
  protected OrderBasketOrderProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected ProductView mProduct;

  /**
   * Implementations store the value and schedule a rebind; a null product is accepted.
   */
  public abstract void setProduct(@Nullable ProductView product);

  @Nullable
  public ProductView getProduct() {
    return mProduct;
  }

  @NonNull
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderProductItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<OrderBasketOrderProductItemBinding>inflateInternal(inflater, R.layout.order_basket_order_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderProductItemBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<OrderBasketOrderProductItemBinding>inflateInternal(inflater, R.layout.order_basket_order_product_item, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderProductItemBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from order_basket_order_product_item.
    return (OrderBasketOrderProductItemBinding)bind(component, view, R.layout.order_basket_order_product_item);
  }
}
