/*
 * Gives a typed, non-null reference to the single title text view of layout dialog_loading.
 * inflate creates the tree and calls bind, and bind throws if textDialogTitle is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout dialog_loading, all non-null once bind returns.
 */
public final class DialogLoadingBinding implements ViewBinding {
  /**
   * The LinearLayout root, which is what getRoot returns for placement in a dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * Only bind calls this, after the title view has been found non-null.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // With a single lookup, any failure always reports textDialogTitle.
    int id;
    missingId: {
      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the dialog_loading root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, textDialogTitle);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
