/*
 * Builds a typed handle on the dialog_sort_order layout: a LinearLayout root holding a
 * RecyclerView, a SwitchCompat and eight TextViews. Both inflate overloads turn the layout into
 * views and pass the root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when all ten are found. A missing view ends the lookup at once, and its
 * resource name goes into a NullPointerException. Every public field is final and set once in the
 * private constructor, so a binding always refers to the views it was built from.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogSortOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final SwitchCompat switchAssortmentLists;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonApply;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCountACEnroll;

  @NonNull
  public final TextView tvHeaderCountEnroll;

  @NonNull
  public final TextView tvHeaderCountForEnroll;

  @NonNull
  public final TextView tvHeaderName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogSortOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrderItems, @NonNull SwitchCompat switchAssortmentLists,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonApply,
      @NonNull TextView tvButtonCancel, @NonNull TextView tvColor,
      @NonNull TextView tvCountACEnroll, @NonNull TextView tvHeaderCountEnroll,
      @NonNull TextView tvHeaderCountForEnroll, @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.rvOrderItems = rvOrderItems;
    this.switchAssortmentLists = switchAssortmentLists;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonApply = tvButtonApply;
    this.tvButtonCancel = tvButtonCancel;
    this.tvColor = tvColor;
    this.tvCountACEnroll = tvCountACEnroll;
    this.tvHeaderCountEnroll = tvHeaderCountEnroll;
    this.tvHeaderCountForEnroll = tvHeaderCountForEnroll;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching waits for the addView below, so
    // the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_sort_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, which fixes which id gets reported. If
      // switchAssortmentLists and tvColor are both absent, rvOrderItems is found, id then holds
      // switchAssortmentLists, the block is left, and only that name appears in the message.
      id = R.id.rvOrderItems;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // here with ClassCastException, not with the missing-view error.
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.switchAssortmentLists;
      SwitchCompat switchAssortmentLists = ViewBindings.findChildViewById(rootView, id);
      if (switchAssortmentLists == null) {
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

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvCountACEnroll;
      TextView tvCountACEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountACEnroll == null) {
        break missingId;
      }

      id = R.id.tvHeaderCountEnroll;
      TextView tvHeaderCountEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCountEnroll == null) {
        break missingId;
      }

      id = R.id.tvHeaderCountForEnroll;
      TextView tvHeaderCountForEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCountForEnroll == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new DialogSortOrderBinding((LinearLayout) rootView, rvOrderItems,
          switchAssortmentLists, textDialogTitle, tvButtonApply, tvButtonCancel, tvColor,
          tvCountACEnroll, tvHeaderCountEnroll, tvHeaderCountForEnroll, tvHeaderName);
    }
    // Turns the numeric id into a package:type/entry name, so a missing tvColor gives a message
    // ending in id/tvColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
