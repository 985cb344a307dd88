/*
 * Gives typed, non-null references to the scanner button, the content binding for the include, the
 * no-find layout, the search panel, the search view and the toolbar of layout
 * activity_reporting_urgent. Callers get an instance either from inflate, which builds the view
 * tree and always ends in bind, or by passing an existing root straight to bind. bind looks up
 * every required child in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the private constructor, so the references never change after bind returns.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_reporting_urgent, all non-null once bind
 * returns.
 */
public final class ActivityReportingUrgentBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout, so bind fails with a ClassCastException if
   * the layout root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonScanner;

  /**
   * A nested binding built from the view with id include, so the included layout's children are
   * reached through it instead of being looked up here.
   */
  @NonNull
  public final ContentReportingUrgentBinding include;

  @NonNull
  public final RelativeLayout noFindLay;

  @NonNull
  public final LinearLayout searchPanel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportingUrgentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonScanner, @NonNull ContentReportingUrgentBinding include,
      @NonNull RelativeLayout noFindLay, @NonNull LinearLayout searchPanel,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageButtonScanner = imageButtonScanner;
    this.include = include;
    this.noFindLay = noFindLay;
    this.searchPanel = searchPanel;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportingUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the layout no parent, so it is inflated without a parent's layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportingUrgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return parent, not the
    // layout root that bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reporting_urgent, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportingUrgentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the code after the block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.imageButtonScanner;
      ImageButton imageButtonScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonScanner == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If a required child is missing inside the included layout,
      // ContentReportingUrgentBinding.bind throws its own exception before any of the later
      // lookups here run.
      ContentReportingUrgentBinding binding_include = ContentReportingUrgentBinding.bind(include);

      id = R.id.noFindLay;
      RelativeLayout noFindLay = ViewBindings.findChildViewById(rootView, id);
      if (noFindLay == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReportingUrgentBinding((LinearLayout) rootView, imageButtonScanner,
          binding_include, noFindLay, searchPanel, searchView, toolbar);
    }
    // Reached only through a break. id still holds the failing lookup, so a layout that lacks
    // searchView reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
