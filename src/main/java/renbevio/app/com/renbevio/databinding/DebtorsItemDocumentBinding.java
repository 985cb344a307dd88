/*
 * Binds the views of the debtors_item_document layout to typed final fields, so callers reach each
 * view without repeated id lookups. Both inflate overloads inflate that layout and then pass its
 * root to bind; a caller that already has an inflated root can call bind directly. bind looks up
 * one ImageView and twenty-seven TextViews by id, in a fixed order, and calls the private
 * constructor only when every one is found. Otherwise it throws, naming the first id that could
 * not be found. The resulting object only holds references and keeps no other state.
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
 * Holds the view references for one inflated debtors_item_document root; the fields are final, so
 * one instance belongs to exactly one view tree.
 */
public final class DebtorsItemDocumentBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout only after all child lookups succeed, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReceiveMoney;

  /**
   * Most TextViews come in pairs named X and XValue, such as tvAgentName and tvAgentNameValue;
   * tvDocumentNumber has no such partner.
   */
  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNameValue;

  @NonNull
  public final TextView tvBalanceDate;

  @NonNull
  public final TextView tvBalanceDateValue;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsValue;

  @NonNull
  public final TextView tvContractDate;

  @NonNull
  public final TextView tvContractDateValue;

  @NonNull
  public final TextView tvCountDay;

  @NonNull
  public final TextView tvCountDayValue;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvDebtValue;

  @NonNull
  public final TextView tvDocumentNumber;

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
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvPaymentForm;

  @NonNull
  public final TextView tvPaymentFormValue;

  @NonNull
  public final TextView tvPosName;

  @NonNull
  public final TextView tvPosNameValue;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumValue;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them, relying on bind having already rejected any null.
   */
  private DebtorsItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReceiveMoney, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentNameValue, @NonNull TextView tvBalanceDate,
      @NonNull TextView tvBalanceDateValue, @NonNull TextView tvComments,
      @NonNull TextView tvCommentsValue, @NonNull TextView tvContractDate,
      @NonNull TextView tvContractDateValue, @NonNull TextView tvCountDay,
      @NonNull TextView tvCountDayValue, @NonNull TextView tvDebt, @NonNull TextView tvDebtValue,
      @NonNull TextView tvDocumentNumber, @NonNull TextView tvFinalRemnant,
      @NonNull TextView tvFinalRemnantValue, @NonNull TextView tvForm, @NonNull TextView tvFormValue,
      @NonNull TextView tvOverdue, @NonNull TextView tvOverdueValue, @NonNull TextView tvPaid,
      @NonNull TextView tvPaidValue, @NonNull TextView tvPaymentForm,
      @NonNull TextView tvPaymentFormValue, @NonNull TextView tvPosName,
      @NonNull TextView tvPosNameValue, @NonNull TextView tvSum, @NonNull TextView tvSumValue) {
    this.rootView = rootView;
    this.ivReceiveMoney = ivReceiveMoney;
    this.tvAgentName = tvAgentName;
    this.tvAgentNameValue = tvAgentNameValue;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBalanceDateValue = tvBalanceDateValue;
    this.tvComments = tvComments;
    this.tvCommentsValue = tvCommentsValue;
    this.tvContractDate = tvContractDate;
    this.tvContractDateValue = tvContractDateValue;
    this.tvCountDay = tvCountDay;
    this.tvCountDayValue = tvCountDayValue;
    this.tvDebt = tvDebt;
    this.tvDebtValue = tvDebtValue;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvFinalRemnant = tvFinalRemnant;
    this.tvFinalRemnantValue = tvFinalRemnantValue;
    this.tvForm = tvForm;
    this.tvFormValue = tvFormValue;
    this.tvOverdue = tvOverdue;
    this.tvOverdueValue = tvOverdueValue;
    this.tvPaid = tvPaid;
    this.tvPaidValue = tvPaidValue;
    this.tvPaymentForm = tvPaymentForm;
    this.tvPaymentFormValue = tvPaymentFormValue;
    this.tvPosName = tvPosName;
    this.tvPosNameValue = tvPosNameValue;
    this.tvSum = tvSum;
    this.tvSumValue = tvSumValue;
  }

  /**
   * Returns the same object that bind received as its root, typed as ConstraintLayout through the
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from XML are not resolved against any parent and
   * the view stays detached.
   */
  @NonNull
  public static DebtorsItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebtorsItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, even when a parent is given; the parent then
    // only supplies layout parameters. With true it would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.debtors_item_document, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root of this layout, so a caller that inflated it some other way
   * can still bind it; every lookup must succeed before an instance is made.
   */
  @NonNull
  public static DebtorsItemDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block can only end by return or break, so reaching the code after it means some
    // lookup failed and id holds that lookup's id.
    missingId: {
      // id is set before each search so that, after a break, it names exactly the view that was
      // missing. For example, if tvDebt is absent, the eleven earlier lookups succeed, id equals
      // R.id.tvDebt at the break, and the message names tvDebt.
      id = R.id.ivReceiveMoney;
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself, and returns null when rootView is not a ViewGroup. The result is cast to the
      // variable's type, so a view with this id but of another class throws ClassCastException.
      ImageView ivReceiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveMoney == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentNameValue;
      TextView tvAgentNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNameValue == null) {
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

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsValue;
      TextView tvCommentsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsValue == null) {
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

      id = R.id.tvCountDay;
      TextView tvCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDay == null) {
        break missingId;
      }

      id = R.id.tvCountDayValue;
      TextView tvCountDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDayValue == null) {
        break missingId;
      }

      id = R.id.tvDebt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tvDebtValue;
      TextView tvDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtValue == null) {
        break missingId;
      }

      id = R.id.tvDocumentNumber;
      TextView tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNumber == null) {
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

      id = R.id.tvPaymentForm;
      TextView tvPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentForm == null) {
        break missingId;
      }

      id = R.id.tvPaymentFormValue;
      TextView tvPaymentFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFormValue == null) {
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

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvSumValue;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null views, which is what lets
      // every public field carry NonNull.
      return new DebtorsItemDocumentBinding((ConstraintLayout) rootView, ivReceiveMoney,
          tvAgentName, tvAgentNameValue, tvBalanceDate, tvBalanceDateValue, tvComments,
          tvCommentsValue, tvContractDate, tvContractDateValue, tvCountDay, tvCountDayValue, tvDebt,
          tvDebtValue, tvDocumentNumber, tvFinalRemnant, tvFinalRemnantValue, tvForm, tvFormValue,
          tvOverdue, tvOverdueValue, tvPaid, tvPaidValue, tvPaymentForm, tvPaymentFormValue,
          tvPosName, tvPosNameValue, tvSum, tvSumValue);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message is readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
