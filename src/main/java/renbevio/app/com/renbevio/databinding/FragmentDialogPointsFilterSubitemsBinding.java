/*
 * Binds the fragment_dialog_points_filter_subitems layout: a LinearLayout root with a SearchView,
 * a select-all row and its CheckBox, a ProgressBar and a RecyclerView. inflate builds the tree and
 * bind finds the five children by id in a fixed order. It throws with the name of the first id not
 * found. The pbProgress and rvContent ids are shared with the points filter layout, and each bind
 * searches only under its own root.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentDialogPointsFilterSubitemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final LinearLayout linearSelectAll;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CheckBox selectAll;

  private FragmentDialogPointsFilterSubitemsBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView filterSearchView, @NonNull LinearLayout linearSelectAll,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvContent,
      @NonNull CheckBox selectAll) {
    this.rootView = rootView;
    this.filterSearchView = filterSearchView;
    this.linearSelectAll = linearSelectAll;
    this.pbProgress = pbProgress;
    this.rvContent = rvContent;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPointsFilterSubitemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPointsFilterSubitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout as the returned root. parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_dialog_points_filter_subitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPointsFilterSubitemsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still naming that view. For example, a missing
    // linear_selectAll is reported even if later views such as selectAll are also absent.
    missingId: {
      id = R.id.filterSearchView;
      SearchView filterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchView == null) {
        break missingId;
      }

      // The layout id is linear_selectAll while the field is linearSelectAll. Changing the id in
      // the layout changes this R.id name.
      id = R.id.linear_selectAll;
      LinearLayout linearSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectAll == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentDialogPointsFilterSubitemsBinding((LinearLayout) rootView, filterSearchView,
          linearSelectAll, pbProgress, rvContent, selectAll);
    }
    // Turns the id into its full resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
