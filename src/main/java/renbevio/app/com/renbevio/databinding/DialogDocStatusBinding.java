/*
 * Gives typed access to the dialog_doc_status layout, whose root is a ConstraintLayout holding
 * three Buttons and two TextViews. Views come from inflate, or from an existing tree through bind.
 * bind checks all five IDs before calling the private constructor, so a returned binding never
 * carries a null view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogDocStatusBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so binding a tree whose root is another ViewGroup
   * throws ClassCastException before any instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDocReadyToSend;

  @NonNull
  public final Button btnDraftDoc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDocStatusLabel;

  /**
   * Reached only from bind's final step, after all five lookups returned non-null.
   */
  private DialogDocStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDocReadyToSend, @NonNull Button btnDraftDoc,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDocStatusLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDocReadyToSend = btnDocReadyToSend;
    this.btnDraftDoc = btnDraftDoc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDocStatusLabel = tvDocStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_doc_status, parent, false);
    // Attaching is done here rather than by the inflater; with attachToParent true, the parent
    // must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDocReadyToSend;
      Button btnDocReadyToSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDocReadyToSend == null) {
        break missingId;
      }

      id = R.id.btnDraftDoc;
      Button btnDraftDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnDraftDoc == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDocStatusLabel;
      TextView tvDocStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatusLabel == null) {
        break missingId;
      }

      // All five views were found: the root is cast and wrapped, and this return skips the error
      // path below.
      return new DialogDocStatusBinding((ConstraintLayout) rootView, btnCancel, btnDocReadyToSend,
          btnDraftDoc, tvDialogTitle, tvDocStatusLabel);
    }
    // Example: if btnDraftDoc is missing, btnCancel and btnDocReadyToSend were already found, but
    // id holds R.id.btnDraftDoc, so the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
