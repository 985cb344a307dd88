/*
 * Exposes the three views of layout item_discount_item_target and creates bindings for it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_discount_item_target. The concrete binding those calls return finds the views and
 * fills the final fields through the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the item_discount_item_target layout: its views by id.
 */
public abstract class ItemDiscountItemTargetBinding extends ViewDataBinding {
  /**
   * Root view of the layout; ItemDiscountItemTargetBindingImpl passes slot 0 of its mapped view
   * array here.
   */
  @NonNull
  public final LinearLayout lloView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found in the inflated tree; the fields are final, so a binding keeps
   * the same three views for its whole life.
   */
  protected ItemDiscountItemTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lloView, TextView tvDiscount, TextView tvTitle) {
    // _localFieldCount is the number of observables the binding watches; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lloView = lloView;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null until one is installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountItemTargetBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the inflated
    // view, but the view is not added to it.
    return ViewDataBinding.<ItemDiscountItemTargetBinding>inflateInternal(inflater, R.layout.item_discount_item_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it behaves the same as the deprecated overload
    // given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountItemTargetBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the inflated root gets no parent layout
    // parameters and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ItemDiscountItemTargetBinding>inflateInternal(inflater, R.layout.item_discount_item_target, null, false, component);
  }

  @NonNull
  public static ItemDiscountItemTargetBinding bind(@NonNull View view) {
    // view must be the root of an item_discount_item_target layout for the lookup to yield this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountItemTargetBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a general ViewDataBinding, so it is cast to this layout's type here.
    return (ItemDiscountItemTargetBinding)bind(component, view, R.layout.item_discount_item_target);
  }
}
