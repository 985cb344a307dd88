/*
 * Binds the promo_benefits_swipe layout: a LinearLayout root holding a down-arrow image, a
 * RecyclerView for promo benefits and a TextView. inflate creates the layout and passes it to
 * bind. bind checks the three ids in order and either returns an instance or throws, naming the
 * first absent id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Its fields are set only by bind through the private constructor, so code holding an instance can
 * use all three without null checks.
 */
public final class PromoBenefitsSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icArrowDown;

  @NonNull
  public final RecyclerView rvPromoBenefits;

  @NonNull
  public final TextView textView10;

  private PromoBenefitsSwipeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrowDown,
      @NonNull RecyclerView rvPromoBenefits, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.icArrowDown = icArrowDown;
    this.rvPromoBenefits = rvPromoBenefits;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBenefitsSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBenefitsSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated LinearLayout whatever attachToParent is, because attaching is done here
    // with addView rather than by the inflater.
    View root = inflater.inflate(R.layout.promo_benefits_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBenefitsSwipeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icArrowDown;
      ImageView icArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowDown == null) {
        break missingId;
      }

      id = R.id.rvPromoBenefits;
      RecyclerView rvPromoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoBenefits == null) {
        break missingId;
      }

      // Checked last, so if both this view and rvPromoBenefits were missing, the exception would
      // name rvPromoBenefits.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new PromoBenefitsSwipeBinding((LinearLayout) rootView, icArrowDown, rvPromoBenefits,
          textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
