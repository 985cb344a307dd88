/*
 * Wraps the activity_point_photo_attributes layout in one object that holds final, typed
 * references to its app bar, progress bar, RecyclerView, toolbar and message text. inflate builds
 * the view tree and hands its root to bind, or bind is called on an existing root. bind fetches
 * the five views in a fixed order and throws a NullPointerException naming the first absent id, so
 * only a complete set reaches the private constructor.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;

/**
 * Created only through bind, because the constructor is private; its fields are final and never
 * change after construction.
 */
public final class ActivityPointPhotoAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the RecyclerView itself is bound; its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView rvPointPhotoAttributes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMsg;

  private ActivityPointPhotoAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPointPhotoAttributes, @NonNull Toolbar toolbar,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.rvPointPhotoAttributes = rvPointPhotoAttributes;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointPhotoAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointPhotoAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root; when
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_point_photo_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointPhotoAttributesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPointPhotoAttributes;
      // The result is cast to RecyclerView on assignment, and the search covers only rootView's
      // descendants, so another view class under this id throws ClassCastException.
      RecyclerView rvPointPhotoAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvPointPhotoAttributes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's root must be one; otherwise a
      // ClassCastException follows even though all five lookups passed.
      return new ActivityPointPhotoAttributesBinding((ConstraintLayout) rootView, appBarLayout,
          progressBar, rvPointPhotoAttributes, toolbar, tvMsg);
    }
    // Example: with appBarLayout and progressBar present but rvPointPhotoAttributes absent, id
    // holds R.id.rvPointPhotoAttributes and the message ends with
    // package:id/rvPointPhotoAttributes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
