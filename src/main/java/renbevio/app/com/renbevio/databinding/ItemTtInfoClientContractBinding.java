/*
 * Holds direct references to the fifteen child views of the item_tt_info_client_contract layout so
 * callers can fill in contract details without repeated view lookups. Both inflate overloads
 * create the layout and then call bind. bind looks up every required child by id and passes them
 * all to the private constructor, so a binding never exists with a view missing. getRoot returns
 * the inflated root, which must itself be a LinearLayout or bind fails on its cast.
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
 * Typed references to the views of layout item_tt_info_client_contract, all non-null once bind
 * returns.
 */
public final class ItemTtInfoClientContractBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lloBeginDate;

  @NonNull
  public final LinearLayout lloCode;

  @NonNull
  public final LinearLayout lloCreditLimit;

  @NonNull
  public final LinearLayout lloEndDate;

  @NonNull
  public final LinearLayout lloForm;

  @NonNull
  public final LinearLayout lloName;

  @NonNull
  public final LinearLayout lloPaymentDelay;

  @NonNull
  public final TextView tvBeginDateValue;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final TextView tvContragentContractTitle;

  @NonNull
  public final TextView tvCreditLimitValue;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvFormValue;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPaymentDelayValue;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemTtInfoClientContractBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloBeginDate, @NonNull LinearLayout lloCode,
      @NonNull LinearLayout lloCreditLimit, @NonNull LinearLayout lloEndDate,
      @NonNull LinearLayout lloForm, @NonNull LinearLayout lloName,
      @NonNull LinearLayout lloPaymentDelay, @NonNull TextView tvBeginDateValue,
      @NonNull TextView tvCodeValue, @NonNull TextView tvContragentContractTitle,
      @NonNull TextView tvCreditLimitValue, @NonNull TextView tvEndDateValue,
      @NonNull TextView tvFormValue, @NonNull TextView tvNameValue,
      @NonNull TextView tvPaymentDelayValue) {
    this.rootView = rootView;
    this.lloBeginDate = lloBeginDate;
    this.lloCode = lloCode;
    this.lloCreditLimit = lloCreditLimit;
    this.lloEndDate = lloEndDate;
    this.lloForm = lloForm;
    this.lloName = lloName;
    this.lloPaymentDelay = lloPaymentDelay;
    this.tvBeginDateValue = tvBeginDateValue;
    this.tvCodeValue = tvCodeValue;
    this.tvContragentContractTitle = tvContragentContractTitle;
    this.tvCreditLimitValue = tvCreditLimitValue;
    this.tvEndDateValue = tvEndDateValue;
    this.tvFormValue = tvFormValue;
    this.tvNameValue = tvNameValue;
    this.tvPaymentDelayValue = tvPaymentDelayValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtInfoClientContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied and
    // the view is left unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoClientContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, because attaching
    // through LayoutInflater would return the parent instead of the new root, and bind needs the
    // root itself. Passing parent still lets the root's layout parameters be built for that
    // parent.
    View root = inflater.inflate(R.layout.item_tt_info_client_contract, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTtInfoClientContractBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose view
    // was not found.
    int id;
    // Each step sets id first, then breaks out of the block when the lookup returns null. The
    // checks run in field order, so only the first absent view is reported: with both lloCode and
    // tvNameValue missing, the error names lloCode.
    missingId: {
      id = R.id.lloBeginDate;
      LinearLayout lloBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lloBeginDate == null) {
        break missingId;
      }

      id = R.id.lloCode;
      LinearLayout lloCode = ViewBindings.findChildViewById(rootView, id);
      if (lloCode == null) {
        break missingId;
      }

      id = R.id.lloCreditLimit;
      LinearLayout lloCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (lloCreditLimit == null) {
        break missingId;
      }

      id = R.id.lloEndDate;
      LinearLayout lloEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lloEndDate == null) {
        break missingId;
      }

      id = R.id.lloForm;
      LinearLayout lloForm = ViewBindings.findChildViewById(rootView, id);
      if (lloForm == null) {
        break missingId;
      }

      id = R.id.lloName;
      LinearLayout lloName = ViewBindings.findChildViewById(rootView, id);
      if (lloName == null) {
        break missingId;
      }

      id = R.id.lloPaymentDelay;
      LinearLayout lloPaymentDelay = ViewBindings.findChildViewById(rootView, id);
      if (lloPaymentDelay == null) {
        break missingId;
      }

      id = R.id.tvBeginDateValue;
      TextView tvBeginDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDateValue == null) {
        break missingId;
      }

      id = R.id.tvCodeValue;
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      id = R.id.tvContragentContractTitle;
      TextView tvContragentContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentContractTitle == null) {
        break missingId;
      }

      id = R.id.tvCreditLimitValue;
      TextView tvCreditLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimitValue == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      id = R.id.tvFormValue;
      TextView tvFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormValue == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentDelayValue;
      TextView tvPaymentDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDelayValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here rather than the
      // missing-id error.
      return new ItemTtInfoClientContractBinding((LinearLayout) rootView, lloBeginDate, lloCode,
          lloCreditLimit, lloEndDate, lloForm, lloName, lloPaymentDelay, tvBeginDateValue,
          tvCodeValue, tvContragentContractTitle, tvCreditLimitValue, tvEndDateValue, tvFormValue,
          tvNameValue, tvPaymentDelayValue);
    }
    // Turns the failing integer id into its full resource name in package:type/entry form, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate get this unchecked exception instead of a null binding when the
    // layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
