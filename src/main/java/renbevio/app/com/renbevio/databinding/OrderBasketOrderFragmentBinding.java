/*
 * Declares the typed handle for the order_basket_order_fragment layout: four view references plus
 * a view-model slot, with static factories that inflate the layout or attach to a view that is
 * already inflated. Every factory overload ends in either ViewDataBinding.inflateInternal or bind
 * with this layout resource. When the caller passes no binding component, DataBindingUtil's
 * default component is supplied. The concrete subclass fills the final fields through the
 * protected constructor and implements setViewModel, and getViewModel returns whatever that
 * subclass last stored in mViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM;

/**
 * Base binding for the order_basket_order_fragment layout: its views by id and its viewModel
 * variable.
 */
public abstract class OrderBasketOrderFragmentBinding extends ViewDataBinding {
  /**
   * A nested layout's binding object rather than a plain View, so the subclass can drive its
   * bindings and lifecycle owner from this binding.
   */
  @NonNull
  public final OrderBasketOrderPromoNameItemBinding lloProgramsTitle;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final TabLayout tlForms;

  @NonNull
  public final ViewPager vpContent;

  @Bindable
  protected OrderBasketVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * come from the subclass's bindings array and are stored once, never reassigned.
   */
  protected OrderBasketOrderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderBasketOrderPromoNameItemBinding lloProgramsTitle,
      RecyclerView rvPrograms, TabLayout tlForms, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lloProgramsTitle = lloProgramsTitle;
    this.rvPrograms = rvPrograms;
    this.tlForms = tlForms;
    this.vpContent = vpContent;
  }

  public abstract void setViewModel(@Nullable OrderBasketVM viewModel);

  @Nullable
  public OrderBasketVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only types the result; the layout inflated is always
    // order_basket_order_fragment, whatever the caller passes.
    return ViewDataBinding.<OrderBasketOrderFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderFragmentBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is attached nowhere, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<OrderBasketOrderFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_fragment, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link OrderBasketOrderFragmentBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OrderBasketOrderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from order_basket_order_fragment, the layout id that
    // is passed to bind.
    return (OrderBasketOrderFragmentBinding)bind(component, view, R.layout.order_basket_order_fragment);
  }
}
