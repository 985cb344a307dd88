/*
 * Wraps the item_comments layout, whose root is itself the only bound view, a CheckedTextView.
 * bind does no child lookup. It casts the root and stores it in both rootView and textComment, so
 * getRoot() and textComment are the same object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class ItemCommentsBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView textComment;

  private ItemCommentsBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView textComment) {
    this.rootView = rootView;
    this.textComment = textComment;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the ID lookups that the other bindings perform.
    // It fails with the message "rootView" before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView textComment = (CheckedTextView) rootView;

    return new ItemCommentsBinding((CheckedTextView) rootView, textComment);
  }
}
