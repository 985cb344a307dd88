/*
 * Wraps the activity_photo_planogram_master layout in one object that holds a typed, final
 * reference to each of its required child views, so callers read fields instead of searching the
 * tree. Callers either inflate, which builds the view tree and then passes its root to bind, or
 * call bind on a tree they already have. bind checks the views in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned binding has every field set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;

/**
 * Instances come only from bind because the constructor is private; the fields are final, so a
 * binding points at the same views for as long as it lives.
 */
public final class ActivityPhotoPlanogramMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivPlanogram;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView svLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhotoPlanogramMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivPlanogram,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView svLayout, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivPlanogram = ivPlanogram;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.svLayout = svLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout because bind casts it before
   * building the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPlanogramMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and attachToParent false: the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPlanogramMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root instead of parent,
    // which only supplies layout params; attachToParent true therefore needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_planogram_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPlanogramMasterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below the root, not the root itself, and the result is cast to
      // the variable's type, so a view of another class under this id throws ClassCastException
      // instead of being reported missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivPlanogram;
      ImageView ivPlanogram = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanogram == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // Found as a child under its own id; it is a different view from the root ConstraintLayout,
      // which the search never matches.
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svLayout;
      ScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityPhotoPlanogramMasterBinding((ConstraintLayout) rootView, appBarLayout,
          ivPlanogram, mainLayout, progressBar, svLayout, toolbar, tvTitle);
    }
    // Example: if appBarLayout and ivPlanogram are found but mainLayout is not, id is
    // R.id.mainLayout and the message ends with its full name in package:id/mainLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
