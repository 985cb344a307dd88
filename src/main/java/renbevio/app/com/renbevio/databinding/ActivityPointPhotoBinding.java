/*
 * Gives typed access to the activity_point_photo layout: a FrameLayout root holding a delete
 * image, a zoomable PhotoView and a progress bar. inflate always ends in bind. bind finds the
 * three views by id in a fixed order and either returns a populated binding or throws, naming the
 * first id that is missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.senab.photoview.PhotoView;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_point_photo, all non-null once bind returns.
 */
public final class ActivityPointPhotoBinding implements ViewBinding {
  /**
   * The root as inflated; bind casts the given view to FrameLayout, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final PhotoView imagePhotoView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPointPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView deletePhoto,
      @NonNull PhotoView imagePhotoView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deletePhoto = deletePhoto;
    this.imagePhotoView = imagePhotoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; it is then added by hand,
    // and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_point_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view not found; of
    // deletePhoto, imagePhotoView and progressBar, the first missing one in that order is
    // reported.
    missingId: {
      id = R.id.deletePhoto;
      ImageView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.imagePhotoView;
      PhotoView imagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPointPhotoBinding((FrameLayout) rootView, deletePhoto, imagePhotoView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
