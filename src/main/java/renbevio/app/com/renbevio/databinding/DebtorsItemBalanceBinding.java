/*
 * Binds the debtors_item_balance_ layout to typed fields for its two ImageViews and nineteen
 * TextViews, with a ConstraintLayout as the root. The inflate overloads build the tree from that
 * layout and hand it to bind. bind looks up each child by id in a fixed order, and only when all
 * are found does it call the private constructor. A missing id stops the lookups at once and
 * raises a NullPointerException carrying that view's resource name, so no caller ever holds a
 * partly filled binding. The root is cast to ConstraintLayout only when the binding is built,
 * after every lookup has passed.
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
 * Every public field is final and set once by the private constructor, so an instance always
 * refers to the same views for its whole life.
 */
public final class DebtorsItemBalanceBinding implements ViewBinding {
  /**
   * The view that bind received, typed as ConstraintLayout; no lookup finds it, since the ids
   * below are searched for under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoNext;

  @NonNull
  public final ImageView ivReceiveMoney;

  @NonNull
  public final TextView tvBalanceDate;

  @NonNull
  public final TextView tvBalanceDateValue;

  @NonNull
  public final TextView tvContractDate;

  @NonNull
  public final TextView tvContractDateValue;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvFinalRemnant;

  @NonNull
  public final TextView tvFinalRemnantValue;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvFormValue;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOverdueValue;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvPosName;

  @NonNull
  public final TextView tvPosNameValue;

  @NonNull
  public final TextView tvShippingPossibility;

  @NonNull
  public final TextView tvShippingPossibilityValue;

  @NonNull
  public final TextView tvTotalDebt;

  @NonNull
  public final TextView tvTotalDebtValue;

  /**
   * Stores the twenty-two references as given; bind has checked each of them first, which is why
   * all parameters are marked non-null.
   */
  private DebtorsItemBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoNext,
      @NonNull ImageView ivReceiveMoney, @NonNull TextView tvBalanceDate,
      @NonNull TextView tvBalanceDateValue, @NonNull TextView tvContractDate,
      @NonNull TextView tvContractDateValue, @NonNull TextView tvContractName,
      @NonNull TextView tvFinalRemnant, @NonNull TextView tvFinalRemnantValue,
      @NonNull TextView tvForm, @NonNull TextView tvFormValue, @NonNull TextView tvOverdue,
      @NonNull TextView tvOverdueValue, @NonNull TextView tvPayment,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvPosName,
      @NonNull TextView tvPosNameValue, @NonNull TextView tvShippingPossibility,
      @NonNull TextView tvShippingPossibilityValue, @NonNull TextView tvTotalDebt,
      @NonNull TextView tvTotalDebtValue) {
    this.rootView = rootView;
    this.ivGoNext = ivGoNext;
    this.ivReceiveMoney = ivReceiveMoney;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBalanceDateValue = tvBalanceDateValue;
    this.tvContractDate = tvContractDate;
    this.tvContractDateValue = tvContractDateValue;
    this.tvContractName = tvContractName;
    this.tvFinalRemnant = tvFinalRemnant;
    this.tvFinalRemnantValue = tvFinalRemnantValue;
    this.tvForm = tvForm;
    this.tvFormValue = tvFormValue;
    this.tvOverdue = tvOverdue;
    this.tvOverdueValue = tvOverdueValue;
    this.tvPayment = tvPayment;
    this.tvPaymentValue = tvPaymentValue;
    this.tvPosName = tvPosName;
    this.tvPosNameValue = tvPosNameValue;
    this.tvShippingPossibility = tvShippingPossibility;
    this.tvShippingPossibilityValue = tvShippingPossibilityValue;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalDebtValue = tvTotalDebtValue;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout rather than plain View, for code that adds
   * the row to a container or shows it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so layout attributes on the root
   * tag get no parent to be resolved against.
   */
  @NonNull
  public static DebtorsItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the views and the binding together; a true attachToParent with a null parent throws
   * when addView is reached.
   */
  @NonNull
  public static DebtorsItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the inflater returns this layout's own root,
    // never the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.debtors_item_balance_, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only on request; with false the root stays
      // detached and the caller decides where it goes.
      parent.addView(root);
    }
    // A layout lacking any of the twenty-one ids makes this call throw instead of returning.
    return bind(root);
  }

  /**
   * Can wrap a tree that was inflated elsewhere; each id below must exist beneath rootView, and
   * rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static DebtorsItemBalanceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can read the last id tried, which
    // is the one that was not found.
    int id;
    // The labeled block gives one shared exit for all failed lookups: each null check breaks out
    // to the throw that follows the block.
    missingId: {
      // id is updated before each lookup, so on failure it names the missing view; for example, if
      // tvFormValue is absent, the ten earlier lookups succeed, id holds tvFormValue, and the ten
      // lookups after it never run.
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

      id = R.id.tvBalanceDate;
      TextView tvBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDate == null) {
        break missingId;
      }

      id = R.id.tvBalanceDateValue;
      TextView tvBalanceDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDateValue == null) {
        break missingId;
      }

      id = R.id.tvContractDate;
      TextView tvContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDate == null) {
        break missingId;
      }

      id = R.id.tvContractDateValue;
      TextView tvContractDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDateValue == null) {
        break missingId;
      }

      id = R.id.tvContractName;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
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

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvFormValue;
      TextView tvFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormValue == null) {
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

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvPosName;
      TextView tvPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosName == null) {
        break missingId;
      }

      id = R.id.tvPosNameValue;
      TextView tvPosNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPosNameValue == null) {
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

      // The cast happens here, after all lookups, so a root of the wrong type shows up as a
      // ClassCastException only when every id was found.
      return new DebtorsItemBalanceBinding((ConstraintLayout) rootView, ivGoNext, ivReceiveMoney,
          tvBalanceDate, tvBalanceDateValue, tvContractDate, tvContractDateValue, tvContractName,
          tvFinalRemnant, tvFinalRemnantValue, tvForm, tvFormValue, tvOverdue, tvOverdueValue,
          tvPayment, tvPaymentValue, tvPosName, tvPosNameValue, tvShippingPossibility,
          tvShippingPossibilityValue, tvTotalDebt, tvTotalDebtValue);
    }
    // Resolves the numeric id to its full resource name, such as package:id/name, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field; the message carries the resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
