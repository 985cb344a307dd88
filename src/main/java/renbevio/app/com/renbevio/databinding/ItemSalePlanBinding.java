/*
 * Binds the item_sale_plan layout, whose root is a CardView, to typed fields for an ImageView, a
 * Guideline, a RecyclerView, two plain Views and nine TextViews. inflate creates the card and
 * hands it to bind. bind resolves all fourteen children in declaration order and constructs the
 * binding only if none is missing. No adapter or layout manager is set on rvPlanDetails here.
 * getRoot returns the card itself, typed as CardView, so callers reach card-specific methods
 * without casting.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemSalePlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView expandArrow;

  /**
   * guideline is a ConstraintLayout Guideline, so its position can be changed at run time through
   * methods such as setGuidelineBegin or setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvPlanDetails;

  /**
   * separatorDetails and separatorHead are typed only as View, so code using them can rely on View
   * methods such as setVisibility but nothing narrower.
   */
  @NonNull
  public final View separatorDetails;

  @NonNull
  public final View separatorHead;

  @NonNull
  public final TextView tvPlanActual;

  @NonNull
  public final TextView tvPlanActualLabel;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvPlanCountLabel;

  @NonNull
  public final TextView tvPlanMark;

  @NonNull
  public final TextView tvPlanPercent;

  @NonNull
  public final TextView tvPlanPercentLabel;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvTTDetailsLabel;

  /**
   * Arguments arrive in the same order bind looks them up. The constructor stores them unchanged
   * and does no checks of its own, relying on bind to have rejected nulls.
   */
  private ItemSalePlanBinding(@NonNull CardView rootView, @NonNull ImageView expandArrow,
      @NonNull Guideline guideline, @NonNull RecyclerView rvPlanDetails,
      @NonNull View separatorDetails, @NonNull View separatorHead, @NonNull TextView tvPlanActual,
      @NonNull TextView tvPlanActualLabel, @NonNull TextView tvPlanCount,
      @NonNull TextView tvPlanCountLabel, @NonNull TextView tvPlanMark,
      @NonNull TextView tvPlanPercent, @NonNull TextView tvPlanPercentLabel,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvTTDetailsLabel) {
    this.rootView = rootView;
    this.expandArrow = expandArrow;
    this.guideline = guideline;
    this.rvPlanDetails = rvPlanDetails;
    this.separatorDetails = separatorDetails;
    this.separatorHead = separatorHead;
    this.tvPlanActual = tvPlanActual;
    this.tvPlanActualLabel = tvPlanActualLabel;
    this.tvPlanCount = tvPlanCount;
    this.tvPlanCountLabel = tvPlanCountLabel;
    this.tvPlanMark = tvPlanMark;
    this.tvPlanPercent = tvPlanPercent;
    this.tvPlanPercentLabel = tvPlanPercentLabel;
    this.tvPlanTitle = tvPlanTitle;
    this.tvTTDetailsLabel = tvTTDetailsLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent for layout params but is not attached by the inflater;
    // the attachToParent branch below adds it explicitly.
    View root = inflater.inflate(R.layout.item_sale_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalePlanBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. For example, if expandArrow through
    // tvPlanMark resolve but tvPlanPercent does not, the break leaves id at R.id.tvPlanPercent and
    // the remaining three lookups never run.
    int id;
    missingId: {
      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rvPlanDetails;
      // A missing RecyclerView fails the same way as a missing TextView; no child here is
      // optional.
      RecyclerView rvPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDetails == null) {
        break missingId;
      }

      id = R.id.separatorDetails;
      View separatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (separatorDetails == null) {
        break missingId;
      }

      id = R.id.separatorHead;
      View separatorHead = ViewBindings.findChildViewById(rootView, id);
      if (separatorHead == null) {
        break missingId;
      }

      id = R.id.tvPlanActual;
      TextView tvPlanActual = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActual == null) {
        break missingId;
      }

      id = R.id.tvPlanActualLabel;
      TextView tvPlanActualLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActualLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanCount;
      TextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tvPlanCountLabel;
      TextView tvPlanCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCountLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanMark;
      TextView tvPlanMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMark == null) {
        break missingId;
      }

      id = R.id.tvPlanPercent;
      TextView tvPlanPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPercent == null) {
        break missingId;
      }

      id = R.id.tvPlanPercentLabel;
      TextView tvPlanPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPercentLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvTTDetailsLabel;
      TextView tvTTDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTTDetailsLabel == null) {
        break missingId;
      }

      // The CardView cast requires the layout's root element to be a CardView or a subclass.
      // Otherwise ClassCastException is thrown after all lookups have succeeded.
      return new ItemSalePlanBinding((CardView) rootView, expandArrow, guideline, rvPlanDetails,
          separatorDetails, separatorHead, tvPlanActual, tvPlanActualLabel, tvPlanCount,
          tvPlanCountLabel, tvPlanMark, tvPlanPercent, tvPlanPercentLabel, tvPlanTitle,
          tvTTDetailsLabel);
    }
    // The failure message uses the resource name, not the raw integer, so the log shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
