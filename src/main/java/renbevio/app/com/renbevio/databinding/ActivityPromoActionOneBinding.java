/*
 * Declares the typed view fields and the bindable view model for the activity_promo_action_one
 * data-binding layout, along with static inflate and bind factories. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those hand this layout id to ViewDataBinding, which builds the matching concrete
 * binding. Storing the model and refreshing views on change are left to a subclass through the
 * abstract setViewModel.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM;

/**
 * Unlike the groups layout, this one exposes a progress frame and a container for the done count,
 * and it has no tab bar, description block or group-usage text view.
 */
public abstract class ActivityPromoActionOneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAvailableInStock;

  @NonNull
  public final CheckBox cbOnlyAvailableProducts;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final LinearLayout lloAlreadyDone;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlreadyDone;

  @NonNull
  public final TextView tvAlreadyDoneUnits;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvInPromo;

  @NonNull
  public final TextView tvPromoDesc;

  @NonNull
  public final TextView tvPromoTitle;

  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel; it is null until
   * set.
   */
  @Bindable
  protected PromoActionOneActivityVM mViewModel;

  /**
   * The view arguments come from the subclass, and _localFieldCount tells ViewDataBinding how many
   * observable slots to track.
   */
  protected ActivityPromoActionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CheckBox cbAvailableInStock,
      CheckBox cbOnlyAvailableProducts, FrameLayout flProgress, ImageView imageViewShadow,
      LinearLayout lloAlreadyDone, RecyclerView rvProductsList, Toolbar toolbar,
      TextView tvAlreadyDone, TextView tvAlreadyDoneUnits, TextView tvInOrder, TextView tvInPromo,
      TextView tvPromoDesc, TextView tvPromoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbAvailableInStock = cbAvailableInStock;
    this.cbOnlyAvailableProducts = cbOnlyAvailableProducts;
    this.flProgress = flProgress;
    this.imageViewShadow = imageViewShadow;
    this.lloAlreadyDone = lloAlreadyDone;
    this.rvProductsList = rvProductsList;
    this.toolbar = toolbar;
    this.tvAlreadyDone = tvAlreadyDone;
    this.tvAlreadyDoneUnits = tvAlreadyDoneUnits;
    this.tvInOrder = tvInOrder;
    this.tvInPromo = tvInPromo;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoTitle = tvPromoTitle;
  }

  /**
   * Implementations are expected to store the model and queue a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PromoActionOneActivityVM viewModel);

  @Nullable
  public PromoActionOneActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionOneBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_promo_action_one into root, attaching only if attachToRoot is true, and
    // returns the binding the library maps to that layout.
    return ViewDataBinding.<ActivityPromoActionOneBinding>inflateInternal(inflater, R.layout.activity_promo_action_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionOneBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the overload with a parent, but passes a null root and false for attachment.
    return ViewDataBinding.<ActivityPromoActionOneBinding>inflateInternal(inflater, R.layout.activity_promo_action_one, null, false, component);
  }

  @NonNull
  public static ActivityPromoActionOneBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionOneBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from
    // activity_promo_action_one.
    return (ActivityPromoActionOneBinding)bind(component, view, R.layout.activity_promo_action_one);
  }
}
