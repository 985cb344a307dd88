/*
 * Gives typed access to activity_field_education: a FrameLayout and a Toolbar, both under a
 * LinearLayout root. inflate produces the tree, and bind checks both ids. bind then returns a
 * fully populated holder with final fields or throws NullPointerException.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_field_education, all non-null once bind
 * returns.
 */
public final class ActivityFieldEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.flMainFragmentContainer; the binding only exposes this view and puts nothing
   * into it.
   */
  @NonNull
  public final FrameLayout flMainFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFieldEducationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flMainFragmentContainer = flMainFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated on every call, so each inflate returns a new view tree and a new
    // binding around it.
    View root = inflater.inflate(R.layout.activity_field_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldEducationBinding bind(@NonNull View rootView) {
    int id;
    // The FrameLayout is checked before the toolbar, and the first absent one decides which id the
    // exception names.
    missingId: {
      id = R.id.flMainFragmentContainer;
      FrameLayout flMainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFieldEducationBinding((LinearLayout) rootView, flMainFragmentContainer,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
