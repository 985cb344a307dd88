/*
 * Declares the typed handle for the order_basket_order_promo_item layout: four TextViews reachable
 * by id and no bindable variables. The concrete subclass hands the views to the protected
 * constructor, which stores them in final fields. The factory overloads inflate the layout or
 * attach to a view already inflated from it, and they use the default binding component when none
 * is given.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the order_basket_order_promo_item layout: its views by id.
 */
public abstract class OrderBasketOrderPromoItemBinding extends ViewDataBinding {
  /**
   * Public and final: set once in the constructor from the subclass's bindings array.
   */
  @NonNull
  public final TextView tvPromoFormI;

  @NonNull
  public final TextView tvPromoFormII;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextView tvPromoTotal;

  /**
   * The parameters come in field-name order, not layout order; the subclass picks the matching
   * slots.
   */
  protected OrderBasketOrderPromoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPromoFormI, TextView tvPromoFormII, TextView tvPromoName,
      TextView tvPromoTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromoFormI = tvPromoFormI;
    this.tvPromoFormII = tvPromoFormII;
    this.tvPromoName = tvPromoName;
    this.tvPromoTotal = tvPromoTotal;
  }

  @NonNull
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<OrderBasketOrderPromoItemBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoItemBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the caller must attach the returned root itself.
    return ViewDataBinding.<OrderBasketOrderPromoItemBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_item, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderPromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoItemBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from order_basket_order_promo_item.
    return (OrderBasketOrderPromoItemBinding)bind(component, view, R.layout.order_basket_order_promo_item);
  }
}
