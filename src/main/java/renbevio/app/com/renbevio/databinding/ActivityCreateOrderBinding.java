/*
 * Gives typed access to the two buttons of activity_create_order under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, which returns an instance only when both
 * buttons exist.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_create_order, all non-null once bind returns.
 */
public final class ActivityCreateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button create;

  @NonNull
  public final Button getAll;

  private ActivityCreateOrderBinding(@NonNull LinearLayout rootView, @NonNull Button create,
      @NonNull Button getAll) {
    this.rootView = rootView;
    this.create = create;
    this.getAll = getAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent, as in the one-argument inflate, the root gets no layout params from a
    // container and is returned detached.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, create then getAll. If both are absent, the exception names
    // create, the first one checked.
    missingId: {
      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.getAll;
      Button getAll = ViewBindings.findChildViewById(rootView, id);
      if (getAll == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout ends in
      // ClassCastException rather than the missing-view message.
      return new ActivityCreateOrderBinding((LinearLayout) rootView, create, getAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
