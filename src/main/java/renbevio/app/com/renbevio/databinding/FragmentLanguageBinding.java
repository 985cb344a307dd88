/*
 * Binds the fragment_language layout, whose ConstraintLayout root also serves as the
 * languageSelect view, and looks up one child, the message TextView.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout languageSelect;

  @NonNull
  public final TextView message;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout languageSelect, @NonNull TextView message) {
    this.rootView = rootView;
    this.languageSelect = languageSelect;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root is returned; attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Only the message lookup assigns id, so it is set before the one break that can reach the
    // error code.
    int id;
    missingId: {
      // languageSelect is the root itself, not a child, so it needs no lookup and cannot be
      // missing; the cast throws ClassCastException if the root is another type.
      ConstraintLayout languageSelect = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView and languageSelect end up as the same object.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, languageSelect, message);
    }
    // Turns the int id into its full name, for example renbevio.app.com.renbevio:id/message, for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
