/*
 * Base binding for item_discount_item_target_divider, a layout that exposes no views as fields.
 * Its inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_discount_item_target_divider. When no component is
 * given, they use DataBindingUtil.getDefaultComponent(). ItemPromoActionBinding holds one of these
 * as vInnerDivider, filled in when the including layout is mapped.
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
 * Base binding for the item_discount_item_target_divider layout.
 */
public abstract class ItemDiscountItemTargetDividerBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so only the root, reached through getRoot(), is available to callers.
   */
  protected ItemDiscountItemTargetDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountItemTargetDividerBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; in either case a non-null root
    // supplies layout parameters.
    return ViewDataBinding.<ItemDiscountItemTargetDividerBinding>inflateInternal(inflater, R.layout.item_discount_item_target_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountItemTargetDividerBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ItemDiscountItemTargetDividerBinding>inflateInternal(inflater, R.layout.item_discount_item_target_divider, null, false, component);
  }

  @NonNull
  public static ItemDiscountItemTargetDividerBinding bind(@NonNull View view) {
    // view must be the root of an item_discount_item_target_divider layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountItemTargetDividerBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind returns a general ViewDataBinding, so it is cast to this type.
    return (ItemDiscountItemTargetDividerBinding)bind(component, view, R.layout.item_discount_item_target_divider);
  }
}
