/*
 * Binds the views of the item_sale_plan_tt_details layout, whose root is a ConstraintLayout, to
 * typed final fields. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up a guideline and four text views by id and only then builds the object through the
 * private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * object, so every public field is non-null once a binding exists.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemSalePlanTtDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tvFact;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanTypeName;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private ItemSalePlanTtDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull TextView tvFact, @NonNull TextView tvPercent,
      @NonNull TextView tvPlan, @NonNull TextView tvPlanTypeName) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.tvFact = tvFact;
    this.tvPercent = tvPercent;
    this.tvPlan = tvPlan;
    this.tvPlanTypeName = tvPlanTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalePlanTtDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalePlanTtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than the parent,
    // so bind gets the right view, and attaching is done by hand below. A parent given with
    // attachToParent false still supplies layout params. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sale_plan_tt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalePlanTtDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The lookups run in this fixed order. For example, if tvFact is absent, id still holds
      // R.id.tvFact at the break, so the exception names tvFact even though guideline3 was found.
      id = R.id.tvFact;
      TextView tvFact = ViewBindings.findChildViewById(rootView, id);
      if (tvFact == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanTypeName;
      TextView tvPlanTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSalePlanTtDetailsBinding((ConstraintLayout) rootView, guideline3, tvFact,
          tvPercent, tvPlan, tvPlanTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
