/*
 * Binds the dialog_executed_documents_filter layout to final public fields: a LinearLayout root
 * with ten check boxes, four radio buttons and five text views. Callers can then read and set
 * these views without calling findViewById. inflate builds the tree and always finishes by calling
 * bind, which looks up all nineteen children in a fixed order and creates the instance only when
 * every one exists. The first absent ID stops the lookups and is reported by name in a
 * NullPointerException, so a layout edit that drops or renames one of these views fails as soon as
 * bind runs.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogExecutedDocumentsFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDocOrderOverBudgets;

  @NonNull
  public final CheckBox cbDocOrderOverRemains;

  @NonNull
  public final CheckBox cbDocTypeClaim;

  @NonNull
  public final CheckBox cbDocTypePayment;

  @NonNull
  public final CheckBox cbDocTypeRemnants;

  @NonNull
  public final CheckBox cbDocTypeReturns;

  @NonNull
  public final CheckBox cbDocTypeVanselling;

  @NonNull
  public final CheckBox cbDocTypeVansellingRemnants;

  @NonNull
  public final CheckBox cbMyCreateDocs;

  @NonNull
  public final CheckBox cbOtherCreateDocs;

  /**
   * This class only holds the radio buttons; it neither groups them nor reads their checked state.
   */
  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbPeriodAll;

  @NonNull
  public final RadioButton rbPeriodToday;

  @NonNull
  public final RadioButton rbPeriodYesterday;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvButtonApply;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvOtherLabel;

  /**
   * bind passes arguments in exactly this order, so the two lists must stay aligned. Swapping two
   * arguments of the same type, such as two CheckBoxes, would still compile but would store the
   * wrong view in a field.
   */
  private DialogExecutedDocumentsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDocOrderOverBudgets, @NonNull CheckBox cbDocOrderOverRemains,
      @NonNull CheckBox cbDocTypeClaim, @NonNull CheckBox cbDocTypePayment,
      @NonNull CheckBox cbDocTypeRemnants, @NonNull CheckBox cbDocTypeReturns,
      @NonNull CheckBox cbDocTypeVanselling, @NonNull CheckBox cbDocTypeVansellingRemnants,
      @NonNull CheckBox cbMyCreateDocs, @NonNull CheckBox cbOtherCreateDocs,
      @NonNull RadioButton rbDate, @NonNull RadioButton rbPeriodAll,
      @NonNull RadioButton rbPeriodToday, @NonNull RadioButton rbPeriodYesterday,
      @NonNull TextView textDialogTitle, @NonNull TextView textView8,
      @NonNull TextView tvButtonApply, @NonNull TextView tvButtonCancel,
      @NonNull TextView tvOtherLabel) {
    this.rootView = rootView;
    this.cbDocOrderOverBudgets = cbDocOrderOverBudgets;
    this.cbDocOrderOverRemains = cbDocOrderOverRemains;
    this.cbDocTypeClaim = cbDocTypeClaim;
    this.cbDocTypePayment = cbDocTypePayment;
    this.cbDocTypeRemnants = cbDocTypeRemnants;
    this.cbDocTypeReturns = cbDocTypeReturns;
    this.cbDocTypeVanselling = cbDocTypeVanselling;
    this.cbDocTypeVansellingRemnants = cbDocTypeVansellingRemnants;
    this.cbMyCreateDocs = cbMyCreateDocs;
    this.cbOtherCreateDocs = cbOtherCreateDocs;
    this.rbDate = rbDate;
    this.rbPeriodAll = rbPeriodAll;
    this.rbPeriodToday = rbPeriodToday;
    this.rbPeriodYesterday = rbPeriodYesterday;
    this.textDialogTitle = textDialogTitle;
    this.textView8 = textView8;
    this.tvButtonApply = tvButtonApply;
    this.tvButtonCancel = tvButtonCancel;
    this.tvOtherLabel = tvOtherLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; callers place this view, not the binding, in a
    // container.
    return rootView;
  }

  @NonNull
  public static DialogExecutedDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is unattached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExecutedDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the inflater produce layout
    // parameters suited to it. If attachToParent is true, parent must be non-null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.dialog_executed_documents_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown after the
    // root has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static DialogExecutedDocumentsFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.cbDocOrderOverBudgets;
      // findChildViewById looks through the root's children and their subtrees, not the root
      // itself, and returns null when no view has the ID.
      CheckBox cbDocOrderOverBudgets = ViewBindings.findChildViewById(rootView, id);
      if (cbDocOrderOverBudgets == null) {
        break missingId;
      }

      id = R.id.cbDocOrderOverRemains;
      CheckBox cbDocOrderOverRemains = ViewBindings.findChildViewById(rootView, id);
      if (cbDocOrderOverRemains == null) {
        break missingId;
      }

      id = R.id.cbDocTypeClaim;
      CheckBox cbDocTypeClaim = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeClaim == null) {
        break missingId;
      }

      id = R.id.cbDocTypePayment;
      CheckBox cbDocTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypePayment == null) {
        break missingId;
      }

      id = R.id.cbDocTypeRemnants;
      CheckBox cbDocTypeRemnants = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeRemnants == null) {
        break missingId;
      }

      id = R.id.cbDocTypeReturns;
      CheckBox cbDocTypeReturns = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeReturns == null) {
        break missingId;
      }

      id = R.id.cbDocTypeVanselling;
      CheckBox cbDocTypeVanselling = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeVanselling == null) {
        break missingId;
      }

      id = R.id.cbDocTypeVansellingRemnants;
      CheckBox cbDocTypeVansellingRemnants = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeVansellingRemnants == null) {
        break missingId;
      }

      id = R.id.cbMyCreateDocs;
      CheckBox cbMyCreateDocs = ViewBindings.findChildViewById(rootView, id);
      if (cbMyCreateDocs == null) {
        break missingId;
      }

      id = R.id.cbOtherCreateDocs;
      CheckBox cbOtherCreateDocs = ViewBindings.findChildViewById(rootView, id);
      if (cbOtherCreateDocs == null) {
        break missingId;
      }

      // Radio buttons are looked up after all ten check boxes, so reaching this step means those
      // ten were found.
      id = R.id.rbDate;
      RadioButton rbDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rbPeriodAll;
      RadioButton rbPeriodAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPeriodAll == null) {
        break missingId;
      }

      id = R.id.rbPeriodToday;
      RadioButton rbPeriodToday = ViewBindings.findChildViewById(rootView, id);
      if (rbPeriodToday == null) {
        break missingId;
      }

      id = R.id.rbPeriodYesterday;
      RadioButton rbPeriodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbPeriodYesterday == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvButtonApply;
      TextView tvButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonApply == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvOtherLabel;
      TextView tvOtherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLabel == null) {
        break missingId;
      }

      // Only reached after all nineteen checks pass; the cast assumes the layout's root element is
      // a LinearLayout.
      return new DialogExecutedDocumentsFilterBinding((LinearLayout) rootView,
          cbDocOrderOverBudgets, cbDocOrderOverRemains, cbDocTypeClaim, cbDocTypePayment,
          cbDocTypeRemnants, cbDocTypeReturns, cbDocTypeVanselling, cbDocTypeVansellingRemnants,
          cbMyCreateDocs, cbOtherCreateDocs, rbDate, rbPeriodAll, rbPeriodToday, rbPeriodYesterday,
          textDialogTitle, textView8, tvButtonApply, tvButtonCancel, tvOtherLabel);
    }
    // Example: with every check box present but rbPeriodToday absent, id was last set to
    // R.id.rbPeriodToday at the thirteenth lookup. The message is the fixed prefix followed by
    // that ID's full resource name, and the twelve views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
