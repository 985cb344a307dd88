/*
 * Binds the item_sale_plan_details layout: a ConstraintLayout root with an ImageView, a Guideline,
 * a RecyclerView, four TextViews and a plain View, all held in public final fields. The path is
 * inflate, then bind, then the private constructor. bind checks the eight children in a fixed
 * order and throws on the first one absent. Nothing here sets an adapter or layout manager on
 * rvTTPlanDetails.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemSalePlanDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvTTPlanDetails;

  @NonNull
  public final TextView tvFact;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvTTName;

  /**
   * view3 is kept as a bare View; only View-level calls are available on it without a cast.
   */
  @NonNull
  public final View view3;

  private ItemSalePlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow2, @NonNull Guideline guideline3,
      @NonNull RecyclerView rvTTPlanDetails, @NonNull TextView tvFact, @NonNull TextView tvPercent,
      @NonNull TextView tvPlan, @NonNull TextView tvTTName, @NonNull View view3) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.guideline3 = guideline3;
    this.rvTTPlanDetails = rvTTPlanDetails;
    this.tvFact = tvFact;
    this.tvPercent = tvPercent;
    this.tvPlan = tvPlan;
    this.tvTTName = tvTTName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalePlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalePlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only informs the root's layout params here. Attachment is decided by
    // attachToParent in the following branch, and a null parent with attachToParent true would
    // fail at addView.
    View root = inflater.inflate(R.layout.item_sale_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalePlanDetailsBinding bind(@NonNull View rootView) {
    // Lookup order is arrow2, guideline3, rvTTPlanDetails, tvFact, tvPercent, tvPlan, tvTTName,
    // view3. If tvPlan and view3 are both missing, the exception names tvPlan, because the block
    // is left before view3 is tried.
    int id;
    missingId: {
      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.rvTTPlanDetails;
      RecyclerView rvTTPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTTPlanDetails == null) {
        break missingId;
      }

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

      id = R.id.tvTTName;
      TextView tvTTName = ViewBindings.findChildViewById(rootView, id);
      if (tvTTName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all eight lookups succeed; a root of
      // another type fails there with ClassCastException.
      return new ItemSalePlanDetailsBinding((ConstraintLayout) rootView, arrow2, guideline3,
          rvTTPlanDetails, tvFact, tvPercent, tvPlan, tvTTName, view3);
    }
    // This path is reached only through a break, so id always holds an assigned lookup ID when
    // getResourceName runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
