/*
 * Holds typed references to the views of the dialog_debtors_filter layout: three check boxes and
 * three text views under a LinearLayout root. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by ID and calls the private constructor
 * only when all six are found, so every field of a returned instance is non-null. A missing child
 * stops binding with a NullPointerException that names the absent resource.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogDebtorsFilterBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbByInvoices;

  @NonNull
  public final CheckBox cbByRouteToday;

  @NonNull
  public final CheckBox cbByTT;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonApply;

  @NonNull
  public final TextView tvButtonCancel;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private DialogDebtorsFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbByInvoices,
      @NonNull CheckBox cbByRouteToday, @NonNull CheckBox cbByTT,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonApply,
      @NonNull TextView tvButtonCancel) {
    this.rootView = rootView;
    this.cbByInvoices = cbByInvoices;
    this.cbByRouteToday = cbByRouteToday;
    this.cbByTT = cbByTT;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonApply = tvButtonApply;
    this.tvButtonCancel = tvButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebtorsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebtorsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout parameters suited to it;
    // attaching is done separately below. So attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_debtors_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebtorsFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.cbByInvoices;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the ID.
      CheckBox cbByInvoices = ViewBindings.findChildViewById(rootView, id);
      if (cbByInvoices == null) {
        break missingId;
      }

      id = R.id.cbByRouteToday;
      CheckBox cbByRouteToday = ViewBindings.findChildViewById(rootView, id);
      if (cbByRouteToday == null) {
        break missingId;
      }

      id = R.id.cbByTT;
      CheckBox cbByTT = ViewBindings.findChildViewById(rootView, id);
      if (cbByTT == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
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

      return new DialogDebtorsFilterBinding((LinearLayout) rootView, cbByInvoices, cbByRouteToday,
          cbByTT, textDialogTitle, tvButtonApply, tvButtonCancel);
    }
    // Example: if cbByRouteToday is absent, id still holds R.id.cbByRouteToday here, so the
    // message ends with that resource's full name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
