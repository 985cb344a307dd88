/*
 * Declares the abstract data-binding base for layout item_promotions_reward: six view fields plus
 * static factories. Unlike the ViewBinding classes alongside it, this class does no view lookups;
 * the constructor only stores views that a subclass already found. Every inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and those
 * calls create the concrete binding instance. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the item_promotions_reward layout: its views by id.
 */
public abstract class ItemPromotionsRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnDown;

  @NonNull
  public final ImageView ivBtnUp;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvRemainsAmount;

  @NonNull
  public final TextView tvRemainsLabel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to allocate and track. The
   * view arguments are stored exactly as the subclass passes them.
   */
  protected ItemPromotionsRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnDown, ImageView ivBtnUp, TextView tvCount, TextView tvProductLabel,
      TextView tvRemainsAmount, TextView tvRemainsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnDown = ivBtnDown;
    this.ivBtnUp = ivBtnUp;
    this.tvCount = tvCount;
    this.tvProductLabel = tvProductLabel;
    this.tvRemainsAmount = tvRemainsAmount;
    this.tvRemainsLabel = tvRemainsLabel;
  }

  @NonNull
  public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot is passed
    // through unchanged, unlike the ViewBinding classes, which always inflate detached first.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemPromotionsRewardBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The component is handed on as an Object,
    // and its type is resolved inside the data-binding library.
    return ViewDataBinding.<ItemPromotionsRewardBinding>inflateInternal(inflater, R.layout.item_promotions_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemPromotionsRewardBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPromotionsRewardBinding>inflateInternal(inflater, R.layout.item_promotions_reward, null, false, component);
  }

  @NonNull
  public static ItemPromotionsRewardBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from item_promotions_reward for the cast in
    // the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemPromotionsRewardBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPromotionsRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class. The cast to this base type
    // holds only when that class extends it.
    return (ItemPromotionsRewardBinding)bind(component, view, R.layout.item_promotions_reward);
  }
}
