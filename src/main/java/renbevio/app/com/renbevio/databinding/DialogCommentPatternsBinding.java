/*
 * Gives typed, non-null references to the two buttons and the recycler view of layout
 * dialog_comment_patterns. inflate creates the tree without letting the inflater attach it, adds
 * it to a parent only if asked, and calls bind. bind resolves btnAdd, btnCancel and then
 * rvComments. It throws at the first id that is absent, so a caller either gets all three views or
 * an exception.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout dialog_comment_patterns, all non-null once bind returns.
 */
public final class DialogCommentPatternsBinding implements ViewBinding {
  /**
   * The LinearLayout root passed to bind, returned by getRoot for use as the dialog's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rvComments;

  private DialogCommentPatternsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentPatternsBinding inflate(@NonNull LayoutInflater inflater) {
    // The usual entry point when the view will be placed by a dialog instead of a parent
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent. Attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.dialog_comment_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentPatternsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the message after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; a root of another type fails the
      // LinearLayout cast.
      return new DialogCommentPatternsBinding((LinearLayout) rootView, btnAdd, btnCancel,
          rvComments);
    }
    // For example, a layout without rvComments breaks out at the third check and reports that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
