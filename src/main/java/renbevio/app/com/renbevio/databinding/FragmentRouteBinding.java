/*
 * Gives typed access to the nine views of the fragment_route layout. These are floating action
 * buttons and their menu, a progress wheel, a list and a count text. inflate creates the tree and
 * hands its root to bind. bind searches for every view in a fixed order and either builds the
 * binding from all of them or throws on the first one it cannot find. getRoot returns the
 * FrameLayout that the fragment shows.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout fragment_route, all non-null once bind returns.
 */
public final class FragmentRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addPointFromMap;

  @NonNull
  public final FloatingActionButton addPointToRoute;

  @NonNull
  public final FloatingActionButton buildRouteByLocation;

  @NonNull
  public final FloatingActionButton finishRoute;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final FloatingActionMenu routeMenuFinger;

  @NonNull
  public final RecyclerView routeTodayList;

  @NonNull
  public final FloatingActionButton syncAdditionalPoints;

  @NonNull
  public final TextView textPointsCount;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * found, none of them null.
   */
  private FragmentRouteBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addPointFromMap, @NonNull FloatingActionButton addPointToRoute,
      @NonNull FloatingActionButton buildRouteByLocation, @NonNull FloatingActionButton finishRoute,
      @NonNull ProgressWheel progressWheel, @NonNull FloatingActionMenu routeMenuFinger,
      @NonNull RecyclerView routeTodayList, @NonNull FloatingActionButton syncAdditionalPoints,
      @NonNull TextView textPointsCount) {
    this.rootView = rootView;
    this.addPointFromMap = addPointFromMap;
    this.addPointToRoute = addPointToRoute;
    this.buildRouteByLocation = buildRouteByLocation;
    this.finishRoute = finishRoute;
    this.progressWheel = progressWheel;
    this.routeMenuFinger = routeMenuFinger;
    this.routeTodayList = routeTodayList;
    this.syncAdditionalPoints = syncAdditionalPoints;
    this.textPointsCount = textPointsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root, and false defers attaching to
    // the addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block. Only one missing
    // view is ever reported, even when several are absent: with both finish_route and
    // progress_wheel gone, the message names finish_route alone.
    missingId: {
      id = R.id.add_point_from_map;
      FloatingActionButton addPointFromMap = ViewBindings.findChildViewById(rootView, id);
      if (addPointFromMap == null) {
        break missingId;
      }

      id = R.id.add_point_to_route;
      FloatingActionButton addPointToRoute = ViewBindings.findChildViewById(rootView, id);
      if (addPointToRoute == null) {
        break missingId;
      }

      id = R.id.build_route_by_location;
      FloatingActionButton buildRouteByLocation = ViewBindings.findChildViewById(rootView, id);
      if (buildRouteByLocation == null) {
        break missingId;
      }

      id = R.id.finish_route;
      FloatingActionButton finishRoute = ViewBindings.findChildViewById(rootView, id);
      if (finishRoute == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.route_menu_finger;
      FloatingActionMenu routeMenuFinger = ViewBindings.findChildViewById(rootView, id);
      if (routeMenuFinger == null) {
        break missingId;
      }

      id = R.id.route_today_list;
      RecyclerView routeTodayList = ViewBindings.findChildViewById(rootView, id);
      if (routeTodayList == null) {
        break missingId;
      }

      id = R.id.sync_additional_points;
      FloatingActionButton syncAdditionalPoints = ViewBindings.findChildViewById(rootView, id);
      if (syncAdditionalPoints == null) {
        break missingId;
      }

      id = R.id.textPointsCount;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      // Five parameters share the type FloatingActionButton, so the argument order must match the
      // constructor parameter by parameter. Swapping two of them would still compile but would
      // bind the wrong buttons to the public fields.
      return new FragmentRouteBinding((FrameLayout) rootView, addPointFromMap, addPointToRoute,
          buildRouteByLocation, finishRoute, progressWheel, routeMenuFinger, routeTodayList,
          syncAdditionalPoints, textPointsCount);
    }
    // id still holds the last id tried, so the resource name in the message is that of the view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
