/*
 * Base type for bindings of the order_basket_order_form_fragment layout, exposing its RecyclerView
 * of products. All static factories funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component parameter fill in
 * DataBindingUtil's default component. Callers get the concrete binding typed as this class and
 * reach the list through rvProducts.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the order_basket_order_form_fragment layout: its views by id.
 */
public abstract class OrderBasketOrderFormFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; callers attach an adapter and layout manager to it.
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Protected so that only subclasses construct it; they must pass the RecyclerView found in the
   * layout.
   */
  protected OrderBasketOrderFormFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProducts = rvProducts;
  }

  @NonNull
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise passes the arguments through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderFormFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_basket_order_form_fragment into root, attaching when attachToRoot is true,
    // and returns the binding for the new view.
    return ViewDataBinding.<OrderBasketOrderFormFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_form_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderFormFragmentBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, matching the one-argument inflate.
    return ViewDataBinding.<OrderBasketOrderFormFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_form_fragment, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderFormFragmentBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one passed to a fragment's onViewCreated, this
    // binds it without creating a new view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderFormFragmentBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderFormFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from order_basket_order_form_fragment, the
    // layout id passed with it.
    return (OrderBasketOrderFormFragmentBinding)bind(component, view, R.layout.order_basket_order_form_fragment);
  }
}
