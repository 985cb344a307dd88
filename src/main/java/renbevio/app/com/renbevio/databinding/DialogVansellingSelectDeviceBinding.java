/*
 * Creates and binds the dialog_vanselling_select_device layout: a ConstraintLayout root containing
 * a RecyclerView and two TextViews. inflate builds the views and passes the root to bind. bind
 * finds the three children in a fixed order and returns a binding only when all are present. If
 * one is absent, bind throws a NullPointerException naming it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogVansellingSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLabel;

  private DialogVansellingSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvDialogTitle, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rvDevices = rvDevices;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVansellingSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to base layout params on, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVansellingSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gets matching layout params without attaching; the addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.dialog_vanselling_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVansellingSelectDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // If rvDevices and tvLabel are both absent, the check stops at rvDevices, the first lookup,
      // and tvLabel is never searched for.
      id = R.id.rvDevices;
      // The generic result is cast to RecyclerView, so a different class under this id throws
      // ClassCastException, not the missing-view error.
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogVansellingSelectDeviceBinding((ConstraintLayout) rootView, rvDevices,
          tvDialogTitle, tvLabel);
    }
    // Uses the id left by the failed lookup; getResourceName gives package:type/entry, so a
    // missing tvLabel ends in id/tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
