/*
 * Declares typed access to the sixteen views of the item_discount layout on top of the data
 * binding base class. The inflate and bind overloads without a component fetch the library's
 * default component and forward to overloads that take it as Object. Those overloads ask
 * ViewDataBinding to inflate or bind R.layout.item_discount and return the resulting
 * ItemDiscountBinding. The views themselves are filled in by a subclass constructor, such as
 * ItemDiscountBindingImpl, which passes them up to the constructor here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the item_discount layout: its views by id.
 */
public abstract class ItemDiscountBinding extends ViewDataBinding {
  /**
   * ItemDiscountBindingImpl fills this from slot 4 of its mapped views, the slot it assigns to
   * R.id.btnDetails.
   */
  @NonNull
  public final FrameLayout btnDetails;

  @NonNull
  public final ImageView btnSynchBalances;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final LinearLayout clDetails;

  /**
   * Despite its name, this is not the layout root: ItemDiscountBindingImpl takes it from slot 1,
   * while slot 0 holds the outer LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as plain View, as is vDivider, because nothing beyond View is needed from it.
   */
  @NonNull
  public final View innerDivider;

  @NonNull
  public final ImageView ivBtnDetails;

  @NonNull
  public final LinearLayout layoutBalancesAll;

  @NonNull
  public final LinearLayout lloListDiscountTargets;

  @NonNull
  public final TextView tvBalancesAll;

  @NonNull
  public final TextView tvBalancesInPoint;

  @NonNull
  public final TextView tvCurrDiscount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vDivider;

  /**
   * _localFieldCount goes to the base class; ItemDiscountBindingImpl passes 0, so no observable
   * fields are tracked.
   */
  protected ItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnDetails, ImageView btnSynchBalances, CheckBox cbTitle, LinearLayout clDetails,
      ConstraintLayout clRoot, View innerDivider, ImageView ivBtnDetails,
      LinearLayout layoutBalancesAll, LinearLayout lloListDiscountTargets, TextView tvBalancesAll,
      TextView tvBalancesInPoint, TextView tvCurrDiscount, TextView tvDate, TextView tvDescription,
      TextView tvType, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.btnSynchBalances = btnSynchBalances;
    this.cbTitle = cbTitle;
    this.clDetails = clDetails;
    this.clRoot = clRoot;
    this.innerDivider = innerDivider;
    this.ivBtnDetails = ivBtnDetails;
    this.layoutBalancesAll = layoutBalancesAll;
    this.lloListDiscountTargets = lloListDiscountTargets;
    this.tvBalancesAll = tvBalancesAll;
    this.tvBalancesInPoint = tvBalancesInPoint;
    this.tvCurrDiscount = tvCurrDiscount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvType = tvType;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the layout id is fixed in the
    // overload it forwards to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_discount through ViewDataBinding, which creates the matching binding
    // instance and attaches the view when attachToRoot is true.
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is created detached and without parent layout params.
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, null, false, component);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View view) {
    // Looks up the default component and binds an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ItemDiscountBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view against R.layout.item_discount. The cast
    // expects that result to be an ItemDiscountBinding.
    return (ItemDiscountBinding)bind(component, view, R.layout.item_discount);
  }
}
