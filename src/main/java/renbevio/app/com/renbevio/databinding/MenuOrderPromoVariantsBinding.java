/*
 * Base type for bindings of the menu_order_promo_variants layout, exposing its promo and discount
 * TextViews as fields. Every static factory routes, directly or through an overload, to either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component parameter supply DataBindingUtil's default component. The concrete binding
 * object comes back from those calls and is returned typed as this class.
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
 * Base binding for the menu_order_promo_variants layout: its views by id.
 */
public abstract class MenuOrderPromoVariantsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPromo;

  /**
   * Protected so that only subclasses construct it. The TextView parameters are received in
   * discount then promo order, which subclasses must follow when passing views.
   */
  protected MenuOrderPromoVariantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiscount, TextView tvPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvPromo = tvPromo;
  }

  @NonNull
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link MenuOrderPromoVariantsBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the binding for it typed as this class.
    return ViewDataBinding.<MenuOrderPromoVariantsBinding>inflateInternal(inflater, R.layout.menu_order_promo_variants, root, attachToRoot, component);
  }

  @NonNull
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link MenuOrderPromoVariantsBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attaching to false, matching the single-argument inflate.
    return ViewDataBinding.<MenuOrderPromoVariantsBinding>inflateInternal(inflater, R.layout.menu_order_promo_variants, null, false, component);
  }

  @NonNull
  public static MenuOrderPromoVariantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link MenuOrderPromoVariantsBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static MenuOrderPromoVariantsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one. The cast assumes the view
    // came from menu_order_promo_variants, the layout id passed along.
    return (MenuOrderPromoVariantsBinding)bind(component, view, R.layout.menu_order_promo_variants);
  }
}
