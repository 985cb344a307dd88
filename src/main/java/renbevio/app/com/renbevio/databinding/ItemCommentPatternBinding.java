/*
 * Gives typed access to an item_comment_pattern row: a check box and a number text inside a
 * LinearLayout root. inflate builds the row and passes its root to bind. bind finds both children
 * by id and throws, naming the first one it cannot find.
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

/**
 * Typed references to the views of layout item_comment_pattern, all non-null once bind returns.
 */
public final class ItemCommentPatternBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout and throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxCommentName;

  @NonNull
  public final TextView txtChechboxNumber;

  private ItemCommentPatternBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxCommentName, @NonNull TextView txtChechboxNumber) {
    this.rootView = rootView;
    this.checkboxCommentName = checkboxCommentName;
    this.txtChechboxNumber = txtChechboxNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPatternBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up first, so if both children are absent the message names
    // checkboxCommentName.
    missingId: {
      id = R.id.checkboxCommentName;
      CheckBox checkboxCommentName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCommentName == null) {
        break missingId;
      }

      id = R.id.txtChechboxNumber;
      TextView txtChechboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtChechboxNumber == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field is ever null.
      return new ItemCommentPatternBinding((LinearLayout) rootView, checkboxCommentName,
          txtChechboxNumber);
    }
    // id names whichever lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
