/*
 * Declares typed handles for the nine id'd views of activity_promo_discount, plus the
 * PromoDiscountVM variable. The views include the progress overlay, the two filter switches, the
 * select-all checkbox and the discount list. Static inflate and bind overloads go through
 * ViewDataBinding by layout id, so callers get whichever concrete binding is mapped to that
 * layout. That subclass passes every view into this constructor and implements setVm, which stores
 * the view model in mVm and asks for a rebind.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM;

/**
 * Base binding for the activity_promo_discount layout: its views by id and its vm variable.
 */
public abstract class ActivityPromoDiscountBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectAllAvailableDiscounts;

  /**
   * The subclass sets this overlay's visibility from vm.loading on every rebind, so a visibility
   * set directly in code can be overwritten by the next pass.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LinearLayout llDiscountFilterTypes;

  @NonNull
  public final RecyclerView rvDiscountList;

  @NonNull
  public final SwitchCompat switchCurrentProduct;

  @NonNull
  public final SwitchCompat switchInOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDiscountFilterTypes;

  @NonNull
  public final TextView tvDoNotExistPromo;

  /**
   * Only setVm writes this. getVm returns it unchanged, so it is null before the first setVm.
   */
  @Bindable
  protected PromoDiscountVM mVm;

  /**
   * All view fields are final and set once here, in the argument order shown. _localFieldCount
   * sizes the base class's listener slots for observable fields.
   */
  protected ActivityPromoDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectAllAvailableDiscounts, FrameLayout flProgress,
      LinearLayout llDiscountFilterTypes, RecyclerView rvDiscountList,
      SwitchCompat switchCurrentProduct, SwitchCompat switchInOrder, Toolbar toolbar,
      TextView tvDiscountFilterTypes, TextView tvDoNotExistPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAllAvailableDiscounts = cbSelectAllAvailableDiscounts;
    this.flProgress = flProgress;
    this.llDiscountFilterTypes = llDiscountFilterTypes;
    this.rvDiscountList = rvDiscountList;
    this.switchCurrentProduct = switchCurrentProduct;
    this.switchInOrder = switchInOrder;
    this.toolbar = toolbar;
    this.tvDiscountFilterTypes = tvDiscountFilterTypes;
    this.tvDoNotExistPromo = tvDoNotExistPromo;
  }

  public abstract void setVm(@Nullable PromoDiscountVM vm);

  @Nullable
  public PromoDiscountVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPromoDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoDiscountBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding tied to that id, cast here to
    // this type.
    return ViewDataBinding.<ActivityPromoDiscountBinding>inflateInternal(inflater, R.layout.activity_promo_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoDiscountBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned on its own, not
    // added to any container.
    return ViewDataBinding.<ActivityPromoDiscountBinding>inflateInternal(inflater, R.layout.activity_promo_discount, null, false, component);
  }

  @NonNull
  public static ActivityPromoDiscountBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityPromoDiscountBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPromoDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the activity_promo_discount layout id, so the cast holds only for a
    // view inflated from that layout.
    return (ActivityPromoDiscountBinding)bind(component, view, R.layout.activity_promo_discount);
  }
}
