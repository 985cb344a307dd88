/*
 * Gives typed, non-null references to the edit text, the two image views and the recycler view of
 * layout dialog_search. inflate builds a detached tree, adds it to a parent only on request, and
 * calls bind on its root. bind resolves etDialogTitle, ivBack, ivSearch and rvItems in that order.
 * If any is missing, it stops and throws with that id's resource name.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout dialog_search, all non-null once bind returns.
 */
public final class DialogSearchBinding implements ViewBinding {
  /**
   * The root received by bind. A non-LinearLayout root fails at the cast before the constructor is
   * called.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, the title here is an EditText, so it accepts input, unlike the TextView
   * titles of the other dialogs.
   */
  @NonNull
  public final EditText etDialogTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvItems;

  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etDialogTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.etDialogTitle = etDialogTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the dialog_search root rather than parent.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    // A null parent with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Holds the current id so the failure path can report which view was not found.
    int id;
    missingId: {
      id = R.id.etDialogTitle;
      EditText etDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDialogTitle == null) {
        break missingId;
      }

      // The two image views have separate ids and checks; if only ivSearch is missing, ivBack
      // still resolves and ivSearch is reported.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned views, so the binding is never partially
      // filled.
      return new DialogSearchBinding((LinearLayout) rootView, etDialogTitle, ivBack, ivSearch,
          rvItems);
    }
    // id is the last lookup attempted, such as rvItems if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
