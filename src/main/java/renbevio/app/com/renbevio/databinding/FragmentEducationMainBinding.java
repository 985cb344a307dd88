/*
 * Gives typed access to the fragment_education_main layout's root ConstraintLayout, its
 * FrameLayout container and its TabLayout. A caller either inflates the layout, which then hands
 * the new root to bind, or calls bind on a root inflated elsewhere. bind looks up each required
 * child by ID and builds the holder only when both are found; otherwise it throws. The views sit
 * in final fields that are set once in the private constructor.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

public final class FragmentEducationMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clFragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentEducationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clFragmentContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.clFragmentContainer = clFragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; with
    // true the parent would come back instead. The parent still supplies layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_education_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // A break leaves this block with id still holding the ID that failed, and it skips the return.
    // Only the first missing view is reported, even when both are absent.
    missingId: {
      id = R.id.clFragmentContainer;
      FrameLayout clFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentEducationMainBinding((ConstraintLayout) rootView, clFragmentContainer,
          tabLayout);
    }
    // For example, with clFragmentContainer present and tabLayout absent, id is R.id.tabLayout and
    // the message ends with a name of the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
