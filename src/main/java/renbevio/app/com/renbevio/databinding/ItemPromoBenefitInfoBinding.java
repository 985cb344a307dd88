/*
 * Binds the six text views of layout item_promo_benefit_info to final fields of one object, which
 * keeps no other state. Both inflate overloads funnel into bind. bind performs each id lookup
 * once, in field order, and builds the object only when all six lookups succeed. Callers then
 * write text through the public fields and reach the container through getRoot.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_promo_benefit_info, all non-null once bind returns.
 */
public final class ItemPromoBenefitInfoBinding implements ViewBinding {
  /**
   * This is the same view that bind received. Adding it to a parent is the caller's job unless
   * inflate was asked to attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefitName;

  @NonNull
  public final TextView tvBenefitQuantity;

  @NonNull
  public final TextView tvInStockAmount;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitLabel;

  @NonNull
  public final TextView tvRemainLabel;

  private ItemPromoBenefitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefitName, @NonNull TextView tvBenefitQuantity,
      @NonNull TextView tvInStockAmount, @NonNull TextView tvLimit, @NonNull TextView tvLimitLabel,
      @NonNull TextView tvRemainLabel) {
    this.rootView = rootView;
    this.tvBenefitName = tvBenefitName;
    this.tvBenefitQuantity = tvBenefitQuantity;
    this.tvInStockAmount = tvInStockAmount;
    this.tvLimit = tvLimit;
    this.tvLimitLabel = tvLimitLabel;
    this.tvRemainLabel = tvRemainLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBenefitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBenefitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the LinearLayout root rather
    // than the parent. addView then attaches it by hand, and parent must be non-null on that path.
    View root = inflater.inflate(R.layout.item_promo_benefit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBenefitInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap. If both tvLimit and tvRemainLabel are
    // absent, the block exits at tvLimit after three successful lookups, and only tvLimit reaches
    // the exception message.
    missingId: {
      id = R.id.tvBenefitName;
      TextView tvBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitName == null) {
        break missingId;
      }

      id = R.id.tvBenefitQuantity;
      TextView tvBenefitQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitQuantity == null) {
        break missingId;
      }

      id = R.id.tvInStockAmount;
      TextView tvInStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockAmount == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitLabel;
      TextView tvLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitLabel == null) {
        break missingId;
      }

      id = R.id.tvRemainLabel;
      TextView tvRemainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainLabel == null) {
        break missingId;
      }

      // Every found view is passed on together with the root, which is cast unchecked, so a
      // non-LinearLayout root throws ClassCastException here.
      return new ItemPromoBenefitInfoBinding((LinearLayout) rootView, tvBenefitName,
          tvBenefitQuantity, tvInStockAmount, tvLimit, tvLimitLabel, tvRemainLabel);
    }
    // getResourceName returns the package:type/entry form, so for the example above the message
    // ends in id/tvLimit. An id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
