/*
 * Creates and binds the dialog_vanselling_doc_actions layout: a ConstraintLayout root with three
 * Buttons and two TextViews. inflate creates the views and always passes the root on to bind. bind
 * looks up the five children by id in declared order and builds the binding once all of them are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class DialogVansellingDocActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDocActionsLabel;

  /**
   * Private; bind is the sole caller and passes only views it has confirmed exist.
   */
  private DialogVansellingDocActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnPrint, @NonNull Button btnShare,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDocActionsLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDocActionsLabel = tvDocActionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVansellingDocActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVansellingDocActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params; false defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.dialog_vanselling_doc_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVansellingDocActionsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Order matters for the error: if btnPrint and tvDialogTitle are both absent, btnBack
      // passes, id becomes btnPrint, the break fires, and only btnPrint is named.
      id = R.id.btnBack;
      // The generic return is cast to Button on assignment, so a different widget class under this
      // id throws ClassCastException rather than reaching the missing-view path.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDocActionsLabel;
      TextView tvDocActionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocActionsLabel == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout, or bind fails here after all
      // five lookups have passed.
      return new DialogVansellingDocActionsBinding((ConstraintLayout) rootView, btnBack, btnPrint,
          btnShare, tvDialogTitle, tvDocActionsLabel);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
