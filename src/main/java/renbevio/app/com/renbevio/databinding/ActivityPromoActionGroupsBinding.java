/*
 * Declares the typed view fields and the bindable view model for the activity_promo_action_groups
 * data-binding layout, plus static factories for it. Each inflate and bind overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * Those twins call the ViewDataBinding helpers with this layout id, which build the concrete
 * binding. Storing the view model and reacting to its changes are left to a subclass through the
 * abstract setViewModel.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM;

/**
 * The class is abstract: the view fields are filled by a subclass constructor, and getViewModel
 * returns whatever that subclass's setViewModel last stored.
 */
public abstract class ActivityPromoActionGroupsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAvailableInStock;

  @NonNull
  public final CheckBox cbOnlyAvailableProducts;

  @NonNull
  public final ConstraintLayout clPromoDescription;

  @NonNull
  public final AppCompatImageView imageViewShadow;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final TabLayout tlConditions;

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
  public final TextView tvPromoGroupUseQnt;

  @NonNull
  public final TextView tvPromoTitle;

  /**
   * Holds a PromoActionOneActivityVM, the same view-model type the promo-one layout binds; it
   * stays null until setViewModel is called.
   */
  @Bindable
  protected PromoActionOneActivityVM mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sets how many observable slots the
   * subclass can register for change tracking.
   */
  protected ActivityPromoActionGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CheckBox cbAvailableInStock,
      CheckBox cbOnlyAvailableProducts, ConstraintLayout clPromoDescription,
      AppCompatImageView imageViewShadow, RecyclerView rvProductsList, TabLayout tlConditions,
      Toolbar toolbar, TextView tvAlreadyDone, TextView tvAlreadyDoneUnits, TextView tvInOrder,
      TextView tvInPromo, TextView tvPromoDesc, TextView tvPromoGroupUseQnt,
      TextView tvPromoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbAvailableInStock = cbAvailableInStock;
    this.cbOnlyAvailableProducts = cbOnlyAvailableProducts;
    this.clPromoDescription = clPromoDescription;
    this.imageViewShadow = imageViewShadow;
    this.rvProductsList = rvProductsList;
    this.tlConditions = tlConditions;
    this.toolbar = toolbar;
    this.tvAlreadyDone = tvAlreadyDone;
    this.tvAlreadyDoneUnits = tvAlreadyDoneUnits;
    this.tvInOrder = tvInOrder;
    this.tvInPromo = tvInPromo;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoGroupUseQnt = tvPromoGroupUseQnt;
    this.tvPromoTitle = tvPromoTitle;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable PromoActionOneActivityVM viewModel);

  @Nullable
  public PromoActionOneActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPromoActionGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionGroupsBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding the data-binding library maps to this layout id.
    return ViewDataBinding.<ActivityPromoActionGroupsBinding>inflateInternal(inflater, R.layout.activity_promo_action_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoActionGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionGroupsBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoActionGroupsBinding>inflateInternal(inflater, R.layout.activity_promo_action_groups, null, false, component);
  }

  @NonNull
  public static ActivityPromoActionGroupsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoActionGroupsBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoActionGroupsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast assumes the view came from
    // activity_promo_action_groups.
    return (ActivityPromoActionGroupsBinding)bind(component, view, R.layout.activity_promo_action_groups);
  }
}
