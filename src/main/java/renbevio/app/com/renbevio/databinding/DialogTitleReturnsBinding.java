/*
 * Builds a typed handle on the dialog_title_returns layout: a LinearLayout root with three
 * Spinners, an EditText, text labels, an inner LinearLayout pair and a ScrollView. inflate creates
 * the views and passes the root to bind. bind resolves twelve required children by id, one after
 * another, and builds the binding only when none is missing. The first id that cannot be found is
 * turned into its resource name and thrown in a NullPointerException, so a layout missing any of
 * these views never yields a partial binding. The fields are final, so each instance keeps the
 * exact views it was bound to.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogTitleReturnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etEditContect;

  @NonNull
  public final LinearLayout invoiceLinearLayout;

  @NonNull
  public final LinearLayout rootLayer;

  @NonNull
  public final Spinner spnClients;

  @NonNull
  public final Spinner spnForm;

  @NonNull
  public final Spinner spnInvoice;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final EditText textEditComment;

  @NonNull
  public final TextView tvEditContectLabel;

  @NonNull
  public final TextView tvEditFormLabel;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so the only way in is bind, which passes views that have already been checked for
   * null.
   */
  private DialogTitleReturnsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etEditContect, @NonNull LinearLayout invoiceLinearLayout,
      @NonNull LinearLayout rootLayer, @NonNull Spinner spnClients, @NonNull Spinner spnForm,
      @NonNull Spinner spnInvoice, @NonNull ScrollView sv, @NonNull TextView textAddress,
      @NonNull EditText textEditComment, @NonNull TextView tvEditContectLabel,
      @NonNull TextView tvEditFormLabel, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etEditContect = etEditContect;
    this.invoiceLinearLayout = invoiceLinearLayout;
    this.rootLayer = rootLayer;
    this.spnClients = spnClients;
    this.spnForm = spnForm;
    this.spnInvoice = spnInvoice;
    this.sv = sv;
    this.textAddress = textAddress;
    this.textEditComment = textEditComment;
    this.tvEditContectLabel = tvEditContectLabel;
    this.tvEditFormLabel = tvEditFormLabel;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root then has no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false keeps layout params right for that parent, while the addView
    // below stays the only place where the view is attached.
    View root = inflater.inflate(R.layout.dialog_title_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleReturnsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Checks follow the field order, etEditContect through tvError. With twelve lookups, a
      // layout missing both spnForm and tvError stops at spnForm, the sixth-to-last check, and
      // reports only spnForm.
      id = R.id.etEditContect;
      TextView etEditContect = ViewBindings.findChildViewById(rootView, id);
      if (etEditContect == null) {
        break missingId;
      }

      id = R.id.invoiceLinearLayout;
      // Each typed assignment casts the generic result, so a view of a different class under this
      // id throws ClassCastException instead of taking the missing-id path.
      LinearLayout invoiceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLinearLayout == null) {
        break missingId;
      }

      id = R.id.rootLayer;
      // rootLayer is searched for among the root's descendants, so it is a separate view from
      // rootView, not another name for it.
      LinearLayout rootLayer = ViewBindings.findChildViewById(rootView, id);
      if (rootLayer == null) {
        break missingId;
      }

      id = R.id.spnClients;
      Spinner spnClients = ViewBindings.findChildViewById(rootView, id);
      if (spnClients == null) {
        break missingId;
      }

      id = R.id.spnForm;
      Spinner spnForm = ViewBindings.findChildViewById(rootView, id);
      if (spnForm == null) {
        break missingId;
      }

      id = R.id.spnInvoice;
      Spinner spnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (spnInvoice == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textEditComment;
      // Typed as EditText, unlike the TextView fields, so the view under this id must be an
      // EditText or a subclass of it.
      EditText textEditComment = ViewBindings.findChildViewById(rootView, id);
      if (textEditComment == null) {
        break missingId;
      }

      id = R.id.tvEditContectLabel;
      TextView tvEditContectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContectLabel == null) {
        break missingId;
      }

      id = R.id.tvEditFormLabel;
      TextView tvEditFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFormLabel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Only reached once all twelve lookups are non-null; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogTitleReturnsBinding((LinearLayout) rootView, etEditContect,
          invoiceLinearLayout, rootLayer, spnClients, spnForm, spnInvoice, sv, textAddress,
          textEditComment, tvEditContectLabel, tvEditFormLabel, tvError);
    }
    // getResourceName gives the full package:type/entry form, so a missing spnInvoice yields a
    // message ending in id/spnInvoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
