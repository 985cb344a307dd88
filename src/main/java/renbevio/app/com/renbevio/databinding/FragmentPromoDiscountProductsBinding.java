/*
 * Maps the fragment_promo_discount_products layout onto one object. It holds a ConstraintLayout
 * root, an included bottom section wrapped as ItemPromoBottomBinding, a LinearLayout, a progress
 * bar, a RecyclerView, six TextViews and two separator views. inflate builds the tree and passes
 * it to bind, which checks the twelve ids in a fixed order and binds the included section as soon
 * as its root is found. bind returns a binding with every field set, or throws naming the first
 * absent id. Callers reach each view through the public final fields, and getRoot gives the
 * container itself.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPromoDiscountProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding, not the raw included view, so the bottom section's own children are
   * typed fields of that object.
   */
  @NonNull
  public final ItemPromoBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProductsAtDiscount;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvTotalAmountSKU;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalsWithoutDiscount;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator1;

  /**
   * Private, and bind is the only caller, so no instance exists with a field unset.
   */
  private FragmentPromoDiscountProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPromoBottomBinding layoutBottom, @NonNull LinearLayout linearLayout7,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProductsAtDiscount,
      @NonNull TextView textView20, @NonNull TextView tvErrorMsg, @NonNull TextView tvNewPrice,
      @NonNull TextView tvTotalAmountSKU, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalsWithoutDiscount, @NonNull View vSeparator,
      @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.linearLayout7 = linearLayout7;
    this.progressBar = progressBar;
    this.rvProductsAtDiscount = rvProductsAtDiscount;
    this.textView20 = textView20;
    this.tvErrorMsg = tvErrorMsg;
    this.tvNewPrice = tvNewPrice;
    this.tvTotalAmountSKU = tvTotalAmountSKU;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalsWithoutDiscount = tvTotalsWithoutDiscount;
    this.vSeparator = vSeparator;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoDiscountProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoDiscountProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only informs layout params, and the addView below
    // attaches once when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promo_discount_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoDiscountProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twelve lookups run in the order the constructor takes its arguments, and the first null
    // breaks out with id pointing at that view. For example, a layout missing only tvNewPrice
    // passes six lookups, fails on the seventh and reports tvNewPrice.
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs here, before linearLayout7 is checked, so an exception from it
      // propagates ahead of any later missing-id report.
      ItemPromoBottomBinding binding_layoutBottom = ItemPromoBottomBinding.bind(layoutBottom);

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProductsAtDiscount;
      RecyclerView rvProductsAtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsAtDiscount == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountSKU;
      TextView tvTotalAmountSKU = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountSKU == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalsWithoutDiscount;
      TextView tvTotalsWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalsWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new FragmentPromoDiscountProductsBinding((ConstraintLayout) rootView,
          binding_layoutBottom, linearLayout7, progressBar, rvProductsAtDiscount, textView20,
          tvErrorMsg, tvNewPrice, tvTotalAmountSKU, tvTotalLabel, tvTotalsWithoutDiscount,
          vSeparator, vSeparator1);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
