/*
 * Creates and binds the dialog_vanselling_docs layout: a ConstraintLayout root holding three
 * Buttons and two TextViews. Both inflate overloads create the view tree and hand it to bind. bind
 * resolves all five children by id, in the order the fields are declared. Only when every lookup
 * succeeds does it return a binding; otherwise it throws a NullPointerException that carries the
 * first missing view's resource name.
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

public final class DialogVansellingDocsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateInvoice;

  @NonNull
  public final Button btnCreateReceipt;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvStatusLabel;

  /**
   * Private, so every instance comes from bind with all five views already checked.
   */
  private DialogVansellingDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateInvoice, @NonNull Button btnCreateReceipt,
      @NonNull Button btnFinish, @NonNull TextView tvDialogTitle, @NonNull TextView tvStatusLabel) {
    this.rootView = rootView;
    this.btnCreateInvoice = btnCreateInvoice;
    this.btnCreateReceipt = btnCreateReceipt;
    this.btnFinish = btnFinish;
    this.tvDialogTitle = tvDialogTitle;
    this.tvStatusLabel = tvStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVansellingDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-specific layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVansellingDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size layout params; the view is attached solely by the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vanselling_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVansellingDocsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // The first failed lookup wins. With btnFinish and tvStatusLabel both missing, two lookups
      // succeed, id is set to btnFinish, and that is the name thrown.
      id = R.id.btnCreateInvoice;
      // A view of another class under this id throws ClassCastException on this assignment,
      // separate from the null check that follows.
      Button btnCreateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateInvoice == null) {
        break missingId;
      }

      id = R.id.btnCreateReceipt;
      Button btnCreateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReceipt == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      // Reached only after five successful lookups; the root must be a ConstraintLayout for the
      // cast to hold.
      return new DialogVansellingDocsBinding((ConstraintLayout) rootView, btnCreateInvoice,
          btnCreateReceipt, btnFinish, tvDialogTitle, tvStatusLabel);
    }
    // Converts the stored id to its package:type/entry name, so a missing btnCreateReceipt gives a
    // message ending in id/btnCreateReceipt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
