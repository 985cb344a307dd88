/*
 * Binds the content_share layout's RelativeLayout root and its two child views, a ListView and a
 * TextView. bind looks up both by ID and throws a NullPointerException naming the first one it
 * cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listQ;

  @NonNull
  public final TextView textCheckQH;

  private ContentShareBinding(@NonNull RelativeLayout rootView, @NonNull ListView listQ,
      @NonNull TextView textCheckQH) {
    this.rootView = rootView;
    this.listQ = listQ;
    this.textCheckQH = textCheckQH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false; when asked, the root is attached once, below, and a null parent
    // then fails in addView.
    View root = inflater.inflate(R.layout.content_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list_q;
      ListView listQ = ViewBindings.findChildViewById(rootView, id);
      if (listQ == null) {
        break missingId;
      }

      id = R.id.textCheckQH;
      TextView textCheckQH = ViewBindings.findChildViewById(rootView, id);
      if (textCheckQH == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentShareBinding((RelativeLayout) rootView, listQ, textCheckQH);
    }
    // If list_q is missing, the second lookup never runs, and id still holds R.id.list_q for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
