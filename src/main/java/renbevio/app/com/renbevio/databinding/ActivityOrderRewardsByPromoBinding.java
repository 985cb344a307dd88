/*
 * Gives typed access to the list, label and toolbar of the activity_order_rewards_by_promo layout,
 * and holds the OrderRewardsByPromoVM that the layout's expressions read. setViewModel is left to
 * the concrete subclass, which stores the model in mViewModel and schedules a rebind; getViewModel
 * returns that field. The short static factories supply DataBindingUtil's default component. The
 * deprecated forms pass the layout id to ViewDataBinding, which returns the concrete binding for
 * the layout.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM;

/**
 * Base binding for the activity_order_rewards_by_promo layout: its views by id and its viewModel
 * variable.
 */
public abstract class ActivityOrderRewardsByPromoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRewardsList;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected OrderRewardsByPromoVM mViewModel;

  protected ActivityOrderRewardsByPromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRewardsList, TextView textView4, Toolbar toolbar) {
    // The concrete subclass passes 2 here, one observer slot for each of the two model fields it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRewardsList = rvRewardsList;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OrderRewardsByPromoVM viewModel);

  @Nullable
  public OrderRewardsByPromoVM getViewModel() {
    // Returns null before setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag only takes effect when root is non-null, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityOrderRewardsByPromoBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderRewardsByPromoBinding>inflateInternal(inflater, R.layout.activity_order_rewards_by_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityOrderRewardsByPromoBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderRewardsByPromoBinding>inflateInternal(inflater, R.layout.activity_order_rewards_by_promo, null, false, component);
  }

  @NonNull
  public static ActivityOrderRewardsByPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityOrderRewardsByPromoBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderRewardsByPromoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_order_rewards_by_promo layout for the cast to hold.
    return (ActivityOrderRewardsByPromoBinding)bind(component, view, R.layout.activity_order_rewards_by_promo);
  }
}
