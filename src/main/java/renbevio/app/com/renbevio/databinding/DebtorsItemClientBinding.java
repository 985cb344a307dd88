/*
 * Binds the debtors_item_client layout to typed fields for two ImageViews and twelve TextViews,
 * with a ConstraintLayout as the root. The inflate overloads build the tree from that layout, and
 * bind fetches each child by id in a fixed order before calling the private constructor. A lookup
 * that finds nothing ends the search at once and raises a NullPointerException naming that id, so
 * a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Created only by bind or inflate, since the constructor is private; the fields are final, so each
 * instance stays tied to the views it was built from.
 */
public final class DebtorsItemClientBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; every lookup in bind searches beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoNext;

  @NonNull
  public final ImageView ivReceiveMoney;

  @NonNull
  public final TextView tvClientLinkType;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvFinalRemnant;

  @NonNull
  public final TextView tvFinalRemnantValue;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOverdueValue;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvShippingPossibility;

  @NonNull
  public final TextView tvShippingPossibilityValue;

  @NonNull
  public final TextView tvTotalDebt;

  @NonNull
  public final TextView tvTotalDebtValue;

  /**
   * Stores references that bind has already checked, so none of these parameters can be null.
   */
  private DebtorsItemClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoNext,
      @NonNull ImageView ivReceiveMoney, @NonNull TextView tvClientLinkType,
      @NonNull TextView tvClientName, @NonNull TextView tvFinalRemnant,
      @NonNull TextView tvFinalRemnantValue, @NonNull TextView tvOverdue,
      @NonNull TextView tvOverdueValue, @NonNull TextView tvPaid, @NonNull TextView tvPaidValue,
      @NonNull TextView tvShippingPossibility, @NonNull TextView tvShippingPossibilityValue,
      @NonNull TextView tvTotalDebt, @NonNull TextView tvTotalDebtValue) {
    this.rootView = rootView;
    this.ivGoNext = ivGoNext;
    this.ivReceiveMoney = ivReceiveMoney;
    this.tvClientLinkType = tvClientLinkType;
    this.tvClientName = tvClientName;
    this.tvFinalRemnant = tvFinalRemnant;
    this.tvFinalRemnantValue = tvFinalRemnantValue;
    this.tvOverdue = tvOverdue;
    this.tvOverdueValue = tvOverdueValue;
    this.tvPaid = tvPaid;
    this.tvPaidValue = tvPaidValue;
    this.tvShippingPossibility = tvShippingPossibility;
    this.tvShippingPossibilityValue = tvShippingPossibilityValue;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalDebtValue = tvTotalDebtValue;
  }

  /**
   * Returns the root with its ConstraintLayout type kept, sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes have no container to
   * resolve against.
   */
  @NonNull
  public static DebtorsItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds together; when attachToParent is true, parent must be non-null, as addView
   * is called on it.
   */
  @NonNull
  public static DebtorsItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root, never the parent;
    // attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.debtors_item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it has all fourteen ids beneath a
   * ConstraintLayout root.
   */
  @NonNull
  public static DebtorsItemClientBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw after it can report which id was being looked
    // up when a lookup failed.
    int id;
    missingId: {
      // Each id is stored before its lookup; for example, if tvPaid is missing, the eight lookups
      // before it pass, id is left at tvPaid, and the last five never run.
      id = R.id.ivGoNext;
      ImageView ivGoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNext == null) {
        break missingId;
      }

      id = R.id.ivReceiveMoney;
      ImageView ivReceiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveMoney == null) {
        break missingId;
      }

      id = R.id.tvClientLinkType;
      TextView tvClientLinkType = ViewBindings.findChildViewById(rootView, id);
      if (tvClientLinkType == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvFinalRemnant;
      TextView tvFinalRemnant = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalRemnant == null) {
        break missingId;
      }

      id = R.id.tvFinalRemnantValue;
      TextView tvFinalRemnantValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalRemnantValue == null) {
        break missingId;
      }

      id = R.id.tvOverdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tvOverdueValue;
      TextView tvOverdueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueValue == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPaidValue;
      TextView tvPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidValue == null) {
        break missingId;
      }

      id = R.id.tvShippingPossibility;
      TextView tvShippingPossibility = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPossibility == null) {
        break missingId;
      }

      id = R.id.tvShippingPossibilityValue;
      TextView tvShippingPossibilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPossibilityValue == null) {
        break missingId;
      }

      id = R.id.tvTotalDebt;
      TextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tvTotalDebtValue;
      TextView tvTotalDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebtValue == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces as ClassCastException only after
      // every id was found.
      return new DebtorsItemClientBinding((ConstraintLayout) rootView, ivGoNext, ivReceiveMoney,
          tvClientLinkType, tvClientName, tvFinalRemnant, tvFinalRemnantValue, tvOverdue,
          tvOverdueValue, tvPaid, tvPaidValue, tvShippingPossibility, tvShippingPossibilityValue,
          tvTotalDebt, tvTotalDebtValue);
    }
    // getResourceName turns the failed id into a full name, such as package:id/name, so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
