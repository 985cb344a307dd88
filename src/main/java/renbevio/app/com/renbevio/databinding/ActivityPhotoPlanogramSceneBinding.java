/*
 * Wraps the activity_photo_planogram_scene layout in one object that holds a final, typed
 * reference to each of its eight required child views, including an EditablePhotoView and the two
 * corner buttons with their counter text. Creation runs through bind, either directly on an
 * existing tree or from inflate after the layout is built. bind fetches the views one at a time in
 * a fixed order and stops at the first absent one, throwing a NullPointerException with that id's
 * resource name; only when all are present does it call the private constructor, so no field of a
 * returned binding is null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.camera.view.EditablePhotoView;

/**
 * Nothing can construct this class except bind, so every instance has passed the full set of
 * presence checks.
 */
public final class ActivityPhotoPlanogramSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonClearCorners;

  @NonNull
  public final Button buttonSaveCorners;

  @NonNull
  public final TextView countPictureCorners;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final EditablePhotoView ivResult;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given with no checks of its own; bind has already rejected each null
   * before calling it.
   */
  private ActivityPhotoPlanogramSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonClearCorners,
      @NonNull Button buttonSaveCorners, @NonNull TextView countPictureCorners,
      @NonNull ConstraintLayout editContainer, @NonNull EditablePhotoView ivResult,
      @NonNull ConstraintLayout mainLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonClearCorners = buttonClearCorners;
    this.buttonSaveCorners = buttonSaveCorners;
    this.countPictureCorners = countPictureCorners;
    this.editContainer = editContainer;
    this.ivResult = ivResult;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPlanogramSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the result is a detached view with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPlanogramSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the inflated root rather than parent;
    // adding to parent happens separately and requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_planogram_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPlanogramSceneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The lookup covers descendants of rootView only, and the result is cast to AppBarLayout on
      // assignment, so a different view class under this id fails with ClassCastException, not the
      // missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonClearCorners;
      Button buttonClearCorners = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCorners == null) {
        break missingId;
      }

      id = R.id.buttonSaveCorners;
      Button buttonSaveCorners = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCorners == null) {
        break missingId;
      }

      id = R.id.countPictureCorners;
      TextView countPictureCorners = ViewBindings.findChildViewById(rootView, id);
      if (countPictureCorners == null) {
        break missingId;
      }

      id = R.id.editContainer;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.ivResult;
      // Declared as EditablePhotoView, so the view under this id must be that class or a subclass;
      // any other type throws ClassCastException at this assignment.
      EditablePhotoView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout; mainLayout and
      // editContainer are separate children, not the root.
      return new ActivityPhotoPlanogramSceneBinding((ConstraintLayout) rootView, appBarLayout,
          buttonClearCorners, buttonSaveCorners, countPictureCorners, editContainer, ivResult,
          mainLayout, toolbar);
    }
    // Example: with appBarLayout and both buttons present but countPictureCorners absent, id holds
    // R.id.countPictureCorners and the exception message ends with its
    // package:id/countPictureCorners name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
