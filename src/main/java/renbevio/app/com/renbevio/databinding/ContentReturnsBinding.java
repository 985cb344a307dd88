/*
 * Binds the content_returns layout to five typed child views under a LinearLayout root. Inflating
 * forwards the new root to bind, which checks each ID in turn and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentReturnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final View expirationDateDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableRow tableRowQuest;

  @NonNull
  public final TextView tvPositionsLabel;

  /**
   * Private; instances come only from bind once all five views are found.
   */
  private ContentReturnsBinding(@NonNull LinearLayout rootView, @NonNull TextView expirationDate,
      @NonNull View expirationDateDivider, @NonNull RecyclerView recyclerView,
      @NonNull TableRow tableRowQuest, @NonNull TextView tvPositionsLabel) {
    this.rootView = rootView;
    this.expirationDate = expirationDate;
    this.expirationDateDivider = expirationDateDivider;
    this.recyclerView = recyclerView;
    this.tableRowQuest = tableRowQuest;
    this.tvPositionsLabel = tvPositionsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked, happens once in the step below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReturnsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // The labelled block's break skips the constructor, and id then still holds the ID that
    // failed.
    missingId: {
      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expirationDateDivider;
      View expirationDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tableRowQuest;
      TableRow tableRowQuest = ViewBindings.findChildViewById(rootView, id);
      if (tableRowQuest == null) {
        break missingId;
      }

      id = R.id.tvPositionsLabel;
      TextView tvPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionsLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ContentReturnsBinding((LinearLayout) rootView, expirationDate, expirationDateDivider,
          recyclerView, tableRowQuest, tvPositionsLabel);
    }
    // Example: if tableRowQuest is absent, id is R.id.tableRowQuest here, and the message names it
    // in the form package:id/tableRowQuest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
