/*
 * Wraps the content_countries layout and exposes its ConstraintLayout root, a RecyclerView and a
 * ProgressBar as typed fields. inflate builds the view tree and passes it to bind, and bind either
 * finds both children or throws an error that names the absent id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listSupport;

  @NonNull
  public final ProgressBar loadSupportContactsBar;

  private ContentCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listSupport, @NonNull ProgressBar loadSupportContactsBar) {
    this.rootView = rootView;
    this.listSupport = listSupport;
    this.loadSupportContactsBar = loadSupportContactsBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params for the root.
    // Attachment happens by hand below, which means attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.content_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCountriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. listSupport is checked first, so it is the one reported if both views are absent.
      id = R.id.listSupport;
      RecyclerView listSupport = ViewBindings.findChildViewById(rootView, id);
      if (listSupport == null) {
        break missingId;
      }

      id = R.id.loadSupportContactsBar;
      ProgressBar loadSupportContactsBar = ViewBindings.findChildViewById(rootView, id);
      if (loadSupportContactsBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new ContentCountriesBinding((ConstraintLayout) rootView, listSupport,
          loadSupportContactsBar);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
