/*
 * Binds simple_spinner_item_grav_left, whose root is a single TextView. bind casts that root and
 * stores it twice, as rootView and as text1, so there are no children to find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class SimpleSpinnerItemGravLeftBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  /**
   * The same object as rootView; there is no separate child view.
   */
  @NonNull public final TextView text1;

  private SimpleSpinnerItemGravLeftBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemGravLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemGravLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_item_grav_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemGravLeftBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the view's id is never read.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemGravLeftBinding((TextView) rootView, text1);
  }
}
