/*
 * Gives typed, non-null references to the views of layout dialog_create_payment: four edit texts,
 * a field layout, a spinner and five text views that include the title and the Ok, Cancel and
 * Delete labels. inflate builds the tree without attaching it through the inflater, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the eleven ids in declaration
 * order and throws a NullPointerException naming the first one missing. Since all of them are
 * required, a layout variant that drops any view, even one shown only in some cases such as
 * tvButtonDelete, cannot be bound by this class.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout dialog_create_payment, all non-null once bind returns.
 */
public final class DialogCreatePaymentBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etClients;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etEditContract;

  @NonNull
  public final LinearLayout llFields;

  /**
   * A Spinner reference; this binding only holds it and never sets its adapter or selection.
   */
  @NonNull
  public final Spinner sPaymentType;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonDelete;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvContacts;

  /**
   * Private, with every parameter non-null, because bind checks each one before the call.
   */
  private DialogCreatePaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etClients, @NonNull EditText etComment, @NonNull EditText etEditContract,
      @NonNull LinearLayout llFields, @NonNull Spinner sPaymentType,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonCancel,
      @NonNull TextView tvButtonDelete, @NonNull TextView tvButtonOk,
      @NonNull TextView tvContacts) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etClients = etClients;
    this.etComment = etComment;
    this.etEditContract = etEditContract;
    this.llFields = llFields;
    this.sPaymentType = sPaymentType;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonDelete = tvButtonDelete;
    this.tvButtonOk = tvButtonOk;
    this.tvContacts = tvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; typically the root is then handed to a dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the dialog_create_payment root and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.dialog_create_payment, parent, false);
    // Needs a non-null parent when true, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePaymentBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the failure message names the exact view that is absent.
    int id;
    missingId: {
      // The edit texts are checked first. A layout missing both etAmount and tvContacts reports
      // only etAmount.
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etClients;
      EditText etClients = ViewBindings.findChildViewById(rootView, id);
      if (etClients == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etEditContract;
      EditText etEditContract = ViewBindings.findChildViewById(rootView, id);
      if (etEditContract == null) {
        break missingId;
      }

      // llFields is resolved on its own id like the other views, even though the edit texts may be
      // nested inside it.
      id = R.id.llFields;
      LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
      if (llFields == null) {
        break missingId;
      }

      id = R.id.sPaymentType;
      Spinner sPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (sPaymentType == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      // tvButtonDelete is as mandatory as the other labels; bind fails without it even if the
      // screen never shows it.
      id = R.id.tvButtonDelete;
      TextView tvButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDelete == null) {
        break missingId;
      }

      id = R.id.tvButtonOk;
      TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no argument to the constructor is null.
      return new DialogCreatePaymentBinding((LinearLayout) rootView, etAmount, etClients, etComment,
          etEditContract, llFields, sPaymentType, textDialogTitle, tvButtonCancel, tvButtonDelete,
          tvButtonOk, tvContacts);
    }
    // id holds the last value assigned before the break, which is the id of the view that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
