/*
 * Gives typed access to activity_dashboards: a ProgressBar, a RecyclerView and a Toolbar under a
 * LinearLayout root. The only way to get an instance is bind, reached directly or through inflate,
 * and bind requires all three children. Every public field is therefore non-null for the binding's
 * whole life, and since the fields are final the views are never swapped.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_dashboards, all non-null once bind returns.
 */
public final class ActivityDashboardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbDashboards;

  @NonNull
  public final RecyclerView rvDashboards;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDashboardsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDashboards, @NonNull RecyclerView rvDashboards,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pbDashboards = pbDashboards;
    this.rvDashboards = rvDashboards;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so any attaching is this method's own addView.
    // That addView runs before bind, so a failed bind still leaves the view in the parent.
    View root = inflater.inflate(R.layout.activity_dashboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root rather than the root itself, so each view may
      // sit at any depth beneath it.
      id = R.id.pbDashboards;
      ProgressBar pbDashboards = ViewBindings.findChildViewById(rootView, id);
      if (pbDashboards == null) {
        break missingId;
      }

      id = R.id.rvDashboards;
      RecyclerView rvDashboards = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDashboardsBinding((LinearLayout) rootView, pbDashboards, rvDashboards,
          toolbar);
    }
    // Only the first missing id is reported; once one lookup fails, the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
