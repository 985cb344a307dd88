/*
 * Binds the fragment_promo_benefits layout: a ConstraintLayout root, a RecyclerView, and an
 * included bottom section. The bottom section is wrapped in its own ItemPromoBottomBinding rather
 * than exposed as a raw view. bind finds the section's root, hands it to
 * ItemPromoBottomBinding.bind for its children, then finds the RecyclerView. It throws naming the
 * first id it cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPromoBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included bottom section; its views are reached through this object's
   * fields.
   */
  @NonNull
  public final ItemPromoBottomBinding llPromoBottom;

  @NonNull
  public final RecyclerView rvPromoBenefits;

  private FragmentPromoBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPromoBottomBinding llPromoBottom, @NonNull RecyclerView rvPromoBenefits) {
    this.rootView = rootView;
    this.llPromoBottom = llPromoBottom;
    this.rvPromoBenefits = rvPromoBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_promo_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llPromoBottom;
      View llPromoBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPromoBottom == null) {
        break missingId;
      }
      // This runs before rvPromoBenefits is looked up, so any exception from the nested bind
      // propagates first and the rvPromoBenefits check is never reached.
      ItemPromoBottomBinding binding_llPromoBottom = ItemPromoBottomBinding.bind(llPromoBottom);

      id = R.id.rvPromoBenefits;
      RecyclerView rvPromoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoBenefits == null) {
        break missingId;
      }

      return new FragmentPromoBenefitsBinding((ConstraintLayout) rootView, binding_llPromoBottom,
          rvPromoBenefits);
    }
    // id still names the lookup that returned null, either llPromoBottom or rvPromoBenefits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
