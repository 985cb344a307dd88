/*
 * Declares the typed view handles and the PromoActionsVM variable for the activity_promo_actions
 * layout, and offers static inflate and bind entry points. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those hand the layout id to
 * ViewDataBinding, which returns the concrete binding mapped to that layout. That subclass
 * implements setViewModel, fills mViewModel and keeps the views in step with it.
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
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM;

/**
 * Base binding for the activity_promo_actions layout: its views by id and its viewModel variable.
 */
public abstract class ActivityPromoActionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActionsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDoNotExistPromo;

  /**
   * Only the subclass's setViewModel writes this. getViewModel returns it unchanged, so it is null
   * until a view model is set.
   */
  @Bindable
  protected PromoActionsVM mViewModel;

  /**
   * _localFieldCount sizes the listener slots the base class keeps for observable fields. The
   * three views come from the subclass's id-based lookup of the inflated tree and are never
   * reassigned.
   */
  protected ActivityPromoActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvActionsList, Toolbar toolbar, TextView tvDoNotExistPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActionsList = rvActionsList;
    this.toolbar = toolbar;
    this.tvDoNotExistPromo = tvDoNotExistPromo;
  }

  public abstract void setViewModel(@Nullable PromoActionsVM viewModel);

  @Nullable
  public PromoActionsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPromoActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionsBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding tied to that id, cast here to
    // this type.
    return ViewDataBinding.<ActivityPromoActionsBinding>inflateInternal(inflater, R.layout.activity_promo_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionsBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is unattached, and its layout params are not taken from any
    // container.
    return ViewDataBinding.<ActivityPromoActionsBinding>inflateInternal(inflater, R.layout.activity_promo_actions, null, false, component);
  }

  @NonNull
  public static ActivityPromoActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionsBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the activity_promo_actions layout id, so the cast holds only for a
    // view inflated from that layout.
    return (ActivityPromoActionsBinding)bind(component, view, R.layout.activity_promo_actions);
  }
}
