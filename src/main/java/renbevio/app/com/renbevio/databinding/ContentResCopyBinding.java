/*
 * Gives typed, non-null references to the list, the edit text, the button and the text view of
 * layout content_res_copy. The same bind is used both when this layout is inflated on its own and
 * when ActivityResCopyBinding binds it as its included view. In both cases bind looks up the four
 * ids in order and throws on the first one that is missing. inflate always returns the layout
 * root, never the parent, because attachment is done by addView after inflation.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout content_res_copy, all non-null once bind returns.
 */
public final class ContentResCopyBinding implements ViewBinding {
  /**
   * The root passed to bind. When this binding belongs to an include, it is the included view, not
   * the activity's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView backupList;

  @NonNull
  public final EditText backupListCap;

  @NonNull
  public final Button btnBackUp;

  @NonNull
  public final TextView lastBackUp;

  private ContentResCopyBinding(@NonNull LinearLayout rootView, @NonNull ListView backupList,
      @NonNull EditText backupListCap, @NonNull Button btnBackUp, @NonNull TextView lastBackUp) {
    this.rootView = rootView;
    this.backupList = backupList;
    this.backupListCap = backupListCap;
    this.btnBackUp = btnBackUp;
    this.lastBackUp = lastBackUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_res_copy, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResCopyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error message always names the child that was last
    // searched for.
    int id;
    missingId: {
      id = R.id.backupList;
      ListView backupList = ViewBindings.findChildViewById(rootView, id);
      if (backupList == null) {
        break missingId;
      }

      id = R.id.backupListCap;
      EditText backupListCap = ViewBindings.findChildViewById(rootView, id);
      if (backupListCap == null) {
        break missingId;
      }

      id = R.id.btnBackUp;
      Button btnBackUp = ViewBindings.findChildViewById(rootView, id);
      if (btnBackUp == null) {
        break missingId;
      }

      id = R.id.lastBackUp;
      TextView lastBackUp = ViewBindings.findChildViewById(rootView, id);
      if (lastBackUp == null) {
        break missingId;
      }

      // The cast requires the content_res_copy root to be a LinearLayout. Any other type throws a
      // ClassCastException here rather than the missing-view exception.
      return new ContentResCopyBinding((LinearLayout) rootView, backupList, backupListCap,
          btnBackUp, lastBackUp);
    }
    // Reached only by break, with id naming the failing view, for example btnBackUp if the layout
    // has no such child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
