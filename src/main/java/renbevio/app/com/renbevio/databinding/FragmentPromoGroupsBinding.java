/*
 * Holds typed references to the views of the fragment_promo_groups layout, so callers reach them
 * as fields instead of repeating id lookups. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated view straight to bind. bind looks up each required child by id,
 * wraps the layout_bottom child in its own ItemPromoBottomBinding and hands everything to the
 * private constructor, so every public field is non-null and fixed once an instance exists. A
 * missing child stops construction with a NullPointerException that names that id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

public final class FragmentPromoGroupsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOnlyAvailableProducts;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Unlike the other fields this is a nested binding rather than a view; the views of the included
   * bottom layout are reached through its own fields.
   */
  @NonNull
  public final ItemPromoBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvConditionItems;

  @NonNull
  public final TabLayout tlConditions;

  @NonNull
  public final TabLayout tlGroups;

  @NonNull
  public final TextView tvCondition1;

  @NonNull
  public final TextView tvCondition2;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvInPromo;

  @NonNull
  public final TextView tvPromoBudget;

  @NonNull
  public final TextView tvPromoBudgetLabel;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null before this runs.
   */
  private FragmentPromoGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOnlyAvailableProducts, @NonNull ConstraintLayout constraintLayout,
      @NonNull ItemPromoBottomBinding layoutBottom, @NonNull LinearLayout linearLayout9,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvConditionItems,
      @NonNull TabLayout tlConditions, @NonNull TabLayout tlGroups, @NonNull TextView tvCondition1,
      @NonNull TextView tvCondition2, @NonNull TextView tvErrorMsg, @NonNull TextView tvInOrder,
      @NonNull TextView tvInPromo, @NonNull TextView tvPromoBudget,
      @NonNull TextView tvPromoBudgetLabel, @NonNull TextView tvPromoDescription,
      @NonNull TextView tvPromoTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.cbOnlyAvailableProducts = cbOnlyAvailableProducts;
    this.constraintLayout = constraintLayout;
    this.layoutBottom = layoutBottom;
    this.linearLayout9 = linearLayout9;
    this.progressBar = progressBar;
    this.rvConditionItems = rvConditionItems;
    this.tlConditions = tlConditions;
    this.tlGroups = tlGroups;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvErrorMsg = tvErrorMsg;
    this.tvInOrder = tvInOrder;
    this.tvInPromo = tvInPromo;
    this.tvPromoBudget = tvPromoBudget;
    this.tvPromoBudgetLabel = tvPromoBudgetLabel;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoTitle = tvPromoTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the view that was inflated or passed to bind, typed as the ConstraintLayout it was
   * cast to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the three-argument overload is the one that lets a parent supply them.
   */
  @NonNull
  public static FragmentPromoGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachToRoot is always
    // false, so inflate returns this layout's root rather than the parent and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_promo_groups, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException follows; with false the caller adds the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoGroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then breaks out of this labelled block on null, so
    // after the block id holds the first missing id. Lookups run in the order shown: if both
    // tvCondition1 and tvErrorMsg were absent, only tvCondition1 would be reported. Reaching the
    // return inside the block means every view was found.
    missingId: {
      id = R.id.cbOnlyAvailableProducts;
      CheckBox cbOnlyAvailableProducts = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyAvailableProducts == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The included layout is bound here, before the later lookups run, so its children are
      // resolved by ItemPromoBottomBinding and not by this class.
      ItemPromoBottomBinding binding_layoutBottom = ItemPromoBottomBinding.bind(layoutBottom);

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvConditionItems;
      RecyclerView rvConditionItems = ViewBindings.findChildViewById(rootView, id);
      if (rvConditionItems == null) {
        break missingId;
      }

      id = R.id.tlConditions;
      TabLayout tlConditions = ViewBindings.findChildViewById(rootView, id);
      if (tlConditions == null) {
        break missingId;
      }

      id = R.id.tlGroups;
      TabLayout tlGroups = ViewBindings.findChildViewById(rootView, id);
      if (tlGroups == null) {
        break missingId;
      }

      id = R.id.tvCondition1;
      TextView tvCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tvCondition2;
      TextView tvCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvInOrder;
      TextView tvInOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInOrder == null) {
        break missingId;
      }

      id = R.id.tvInPromo;
      TextView tvInPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvInPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoBudget;
      TextView tvPromoBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBudget == null) {
        break missingId;
      }

      id = R.id.tvPromoBudgetLabel;
      TextView tvPromoBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; a root of another
      // type throws ClassCastException here, after all child lookups have passed.
      return new FragmentPromoGroupsBinding((ConstraintLayout) rootView, cbOnlyAvailableProducts,
          constraintLayout, binding_layoutBottom, linearLayout9, progressBar, rvConditionItems,
          tlConditions, tlGroups, tvCondition1, tvCondition2, tvErrorMsg, tvInOrder, tvInPromo,
          tvPromoBudget, tvPromoBudgetLabel, tvPromoDescription, tvPromoTitle, vSeparator);
    }
    // Reached only by a break; getResourceName turns the numeric id into the package:type/entry
    // form, so a missing progressBar yields a message ending in ':id/progressBar'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
