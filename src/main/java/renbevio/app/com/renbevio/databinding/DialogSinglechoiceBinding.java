/*
 * Inflates or wraps the dialog_singlechoice layout, a lone CheckedTextView, and exposes it both as
 * the root and as the public cheker field. Both inflate overloads end in bind, which casts the
 * view once and stores the same reference twice. Callers may therefore use either cheker or
 * getRoot() and reach one and the same widget.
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

public final class DialogSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView cheker;

  private DialogSinglechoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView cheker) {
    this.rootView = rootView;
    this.cheker = cheker;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params fit it; the view stays detached unless attachToParent
    // asks for the addView below.
    View root = inflater.inflate(R.layout.dialog_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglechoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is searched for here: cheker is the root view itself, so cheker == getRoot() holds
    // for every instance.
    CheckedTextView cheker = (CheckedTextView) rootView;

    return new DialogSinglechoiceBinding((CheckedTextView) rootView, cheker);
  }
}
