/*
 * Holds the fragment_education_route_details layout's root ConstraintLayout together with its
 * ProgressBar and RecyclerView. Both inflate overloads end in bind. bind checks the ProgressBar
 * first and then the RecyclerView, and it returns a holder only if both exist under the root. Any
 * lookup that fails ends in a NullPointerException that names the missing ID, so a caller never
 * receives a holder with null fields.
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

public final class FragmentEducationRouteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbRoute;

  @NonNull
  public final RecyclerView rvRoute;

  private FragmentEducationRouteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbRoute, @NonNull RecyclerView rvRoute) {
    this.rootView = rootView;
    this.pbRoute = pbRoute;
    this.rvRoute = rvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while the
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_education_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationRouteDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // Lookups run in a fixed order: pbRoute, then rvRoute. The first null jumps past the return to
    // the error path, so a layout missing both reports only pbRoute.
    missingId: {
      id = R.id.pbRoute;
      ProgressBar pbRoute = ViewBindings.findChildViewById(rootView, id);
      if (pbRoute == null) {
        break missingId;
      }

      id = R.id.rvRoute;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; the views found above are
      // passed through unchanged.
      return new FragmentEducationRouteDetailsBinding((ConstraintLayout) rootView, pbRoute, rvRoute);
    }
    // getResourceName turns the saved id into a readable package:id/name string, for example
    // ending in id/rvRoute when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
