/*
 * Declares the typed handle for the order_basket_order_promo_item_bold layout, which exposes four
 * TextViews by id and carries no bindable variables. The subclass passes the views into the
 * protected constructor, which fixes them in final fields. The static factories inflate this
 * layout, or look up the binding of a view already inflated from it. A factory that receives no
 * component supplies DataBindingUtil's default one and forwards to an overload that calls
 * inflateInternal or bind.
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
 * Base binding for the order_basket_order_promo_item_bold layout: its views by id.
 */
public abstract class OrderBasketOrderPromoItemBoldBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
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
   * The parameters arrive in field-name order; the subclass maps its binding slots onto them.
   */
  protected OrderBasketOrderPromoItemBoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPromoFormI, TextView tvPromoFormII, TextView tvPromoName,
      TextView tvPromoTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromoFormI = tvPromoFormI;
    this.tvPromoFormII = tvPromoFormII;
    this.tvPromoName = tvPromoName;
    this.tvPromoTotal = tvPromoTotal;
  }

  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoItemBoldBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters to the inflated
    // view.
    return ViewDataBinding.<OrderBasketOrderPromoItemBoldBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_item_bold, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoItemBoldBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root where needed.
    return ViewDataBinding.<OrderBasketOrderPromoItemBoldBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_item_bold, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderPromoItemBoldBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from order_basket_order_promo_item_bold.
    return (OrderBasketOrderPromoItemBoldBinding)bind(component, view, R.layout.order_basket_order_promo_item_bold);
  }
}
