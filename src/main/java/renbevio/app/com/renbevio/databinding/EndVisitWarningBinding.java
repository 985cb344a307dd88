/*
 * Wraps the end_visit_warning layout, whose root is itself a ListView. inflate creates it and bind
 * casts the root, with no child lookups. listViewFinishDialogWarn and getRoot return the same
 * ListView.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class EndVisitWarningBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listViewFinishDialogWarn;

  private EndVisitWarningBinding(@NonNull ListView rootView,
      @NonNull ListView listViewFinishDialogWarn) {
    this.rootView = rootView;
    this.listViewFinishDialogWarn = listViewFinishDialogWarn;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndVisitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndVisitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ListView itself rather than parent, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.end_visit_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndVisitWarningBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup here would fail on a null root. The message is
    // only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this cast throws ClassCastException if it is not a ListView.
    ListView listViewFinishDialogWarn = (ListView) rootView;

    return new EndVisitWarningBinding((ListView) rootView, listViewFinishDialogWarn);
  }
}
