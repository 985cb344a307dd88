/*
 * Declares the typed handle for the order_basket_order_product_item_bold layout, which has no
 * views by id and no bindable variables. It only carries the layout resource into the shared
 * ViewDataBinding factories. Each inflate or bind overload either adds the default binding
 * component and delegates, or calls inflateInternal or bind with
 * order_basket_order_product_item_bold.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the order_basket_order_product_item_bold layout.
 */
public abstract class OrderBasketOrderProductItemBoldBinding extends ViewDataBinding {
  /**
   * The local field count is passed on unchanged; the concrete subclass passes 0.
   */
  protected OrderBasketOrderProductItemBoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderProductItemBoldBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<OrderBasketOrderProductItemBoldBinding>inflateInternal(inflater, R.layout.order_basket_order_product_item_bold, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderProductItemBoldBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<OrderBasketOrderProductItemBoldBinding>inflateInternal(inflater, R.layout.order_basket_order_product_item_bold, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderProductItemBoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderProductItemBoldBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderProductItemBoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from order_basket_order_product_item_bold.
    return (OrderBasketOrderProductItemBoldBinding)bind(component, view, R.layout.order_basket_order_product_item_bold);
  }
}
