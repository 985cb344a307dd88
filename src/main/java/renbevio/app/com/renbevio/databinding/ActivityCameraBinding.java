/*
 * Holds typed references to the views of the activity_camera layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated tree to bind. Both paths end in bind, which looks up each required
 * child by id in a fixed order and only then calls the private constructor. The result exposes
 * each found view as a public final field, and the top element through getRoot. If any listed id
 * is absent from the tree, no binding is created and a NullPointerException names the first
 * missing id instead.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.camera.control.GravityView;
import renbevio.app.com.renbevio.main.camera.pytorch.ResultView;
import renbevio.app.com.renbevio.main.ui.widgets.BorderImageView;
import renbevio.app.com.renbevio.main.ui.widgets.OpenCVFrameView;

/**
 * Instances come only from bind, since the constructor is private, so each field of an existing
 * instance refers to a view that bind found. All fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is the very object also stored in root, because bind casts the
   * same rootView argument for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanelContainer;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final TextView captureInfo;

  @NonNull
  public final ImageView capturePicture;

  @NonNull
  public final FrameLayout capturePictureDown;

  @NonNull
  public final FrameLayout capturePictureRight;

  @NonNull
  public final ImageView captureVideoRecord;

  @NonNull
  public final LinearLayout changeFilter;

  @NonNull
  public final NestedScrollView controls;

  @NonNull
  public final LinearLayout controlsLl;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final OpenCVFrameView frameOpenCv;

  @NonNull
  public final GravityView gravityView;

  @NonNull
  public final ImageView icBuild24dp;

  @NonNull
  public final BorderImageView imageExample;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout laTimer;

  @NonNull
  public final LinearLayout linearLayoutPytorch;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final ImageView panoramaPhotoMode;

  @NonNull
  public final ImageView picArrow;

  @NonNull
  public final ImageView picSetting;

  @NonNull
  public final ResultView resultView;

  /**
   * Same object as rootView. The top element is taken by casting the argument of bind rather than
   * by an id lookup, so it needs no presence check.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView seriesPhotoInfo;

  @NonNull
  public final ImageView seriesPhotoMode;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textViewPytorch;

  @NonNull
  public final LinearLayout toggleCamera;

  @NonNull
  public final ImageView toggleImg;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final ConstraintLayout topPanelContainer;

  @NonNull
  public final TextView tvZoom;

  @NonNull
  public final ImageView zoomMinusButton;

  @NonNull
  public final ImageView zoomPlusButton;

  /**
   * Only stores its arguments; the null checks are done in bind, its sole caller. The parameter
   * order must match the argument order in the return statement of bind. Many neighbouring
   * parameters share a type, for example the ImageView and LinearLayout ones, so a swap would
   * still compile and bind the wrong field.
   */
  private ActivityCameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomPanelContainer, @NonNull CameraView camera,
      @NonNull ConstraintLayout cameraContainer, @NonNull TextView captureInfo,
      @NonNull ImageView capturePicture, @NonNull FrameLayout capturePictureDown,
      @NonNull FrameLayout capturePictureRight, @NonNull ImageView captureVideoRecord,
      @NonNull LinearLayout changeFilter, @NonNull NestedScrollView controls,
      @NonNull LinearLayout controlsLl, @NonNull LinearLayout edit,
      @NonNull OpenCVFrameView frameOpenCv, @NonNull GravityView gravityView,
      @NonNull ImageView icBuild24dp, @NonNull BorderImageView imageExample,
      @NonNull ImageView imgDown, @NonNull LinearLayout laTimer,
      @NonNull LinearLayout linearLayoutPytorch, @NonNull LinearLayout llZoom,
      @NonNull ImageView panoramaPhotoMode, @NonNull ImageView picArrow,
      @NonNull ImageView picSetting, @NonNull ResultView resultView,
      @NonNull CoordinatorLayout root, @NonNull TextView seriesPhotoInfo,
      @NonNull ImageView seriesPhotoMode, @NonNull LinearLayout size,
      @NonNull TextView textSwitch, @NonNull TextView textTimer,
      @NonNull TextView textViewPytorch, @NonNull LinearLayout toggleCamera,
      @NonNull ImageView toggleImg, @NonNull TextView toggleText,
      @NonNull ConstraintLayout topPanelContainer, @NonNull TextView tvZoom,
      @NonNull ImageView zoomMinusButton, @NonNull ImageView zoomPlusButton) {
    this.rootView = rootView;
    this.bottomPanelContainer = bottomPanelContainer;
    this.camera = camera;
    this.cameraContainer = cameraContainer;
    this.captureInfo = captureInfo;
    this.capturePicture = capturePicture;
    this.capturePictureDown = capturePictureDown;
    this.capturePictureRight = capturePictureRight;
    this.captureVideoRecord = captureVideoRecord;
    this.changeFilter = changeFilter;
    this.controls = controls;
    this.controlsLl = controlsLl;
    this.edit = edit;
    this.frameOpenCv = frameOpenCv;
    this.gravityView = gravityView;
    this.icBuild24dp = icBuild24dp;
    this.imageExample = imageExample;
    this.imgDown = imgDown;
    this.laTimer = laTimer;
    this.linearLayoutPytorch = linearLayoutPytorch;
    this.llZoom = llZoom;
    this.panoramaPhotoMode = panoramaPhotoMode;
    this.picArrow = picArrow;
    this.picSetting = picSetting;
    this.resultView = resultView;
    this.root = root;
    this.seriesPhotoInfo = seriesPhotoInfo;
    this.seriesPhotoMode = seriesPhotoMode;
    this.size = size;
    this.textSwitch = textSwitch;
    this.textTimer = textTimer;
    this.textViewPytorch = textViewPytorch;
    this.toggleCamera = toggleCamera;
    this.toggleImg = toggleImg;
    this.toggleText = toggleText;
    this.topPanelContainer = topPanelContainer;
    this.tvZoom = tvZoom;
    this.zoomMinusButton = zoomMinusButton;
    this.zoomPlusButton = zoomPlusButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with parent null and attachToParent false. The view is created detached, and its root
   * gets no layout params from a container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a given parent only supplies layout
   * params for the root. The view is then added by hand when attachToParent is true. parent may be
   * null only when attachToParent is false; otherwise parent.addView is called on null and throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Adding after inflation keeps the returned view the inflated CoordinatorLayout itself. With
    // attachToRoot true, LayoutInflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView and stops at the first one that
   * is absent. Each generic lookup is assigned to a typed local. A view whose class does not match
   * its declared type therefore raises a ClassCastException at that line, not a null result.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with one break. id is
    // assigned before each lookup, so after the jump it still holds the id that failed. Example:
    // if bottomPanelContainer and camera are found but camera_container is not, id equals
    // R.id.camera_container when control reaches the message below.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first of them in
      // this order is reported.
      id = R.id.bottomPanelContainer;
      ConstraintLayout bottomPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelContainer == null) {
        break missingId;
      }

      // Every remaining view follows the same three steps: set id, look up, break on null.
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_container;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.captureInfo;
      TextView captureInfo = ViewBindings.findChildViewById(rootView, id);
      if (captureInfo == null) {
        break missingId;
      }

      id = R.id.capturePicture;
      ImageView capturePicture = ViewBindings.findChildViewById(rootView, id);
      if (capturePicture == null) {
        break missingId;
      }

      id = R.id.capturePictureDown;
      FrameLayout capturePictureDown = ViewBindings.findChildViewById(rootView, id);
      if (capturePictureDown == null) {
        break missingId;
      }

      id = R.id.capturePictureRight;
      FrameLayout capturePictureRight = ViewBindings.findChildViewById(rootView, id);
      if (capturePictureRight == null) {
        break missingId;
      }

      id = R.id.captureVideoRecord;
      ImageView captureVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (captureVideoRecord == null) {
        break missingId;
      }

      id = R.id.changeFilter;
      LinearLayout changeFilter = ViewBindings.findChildViewById(rootView, id);
      if (changeFilter == null) {
        break missingId;
      }

      id = R.id.controls;
      NestedScrollView controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.controls_ll;
      LinearLayout controlsLl = ViewBindings.findChildViewById(rootView, id);
      if (controlsLl == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frame_open_cv;
      OpenCVFrameView frameOpenCv = ViewBindings.findChildViewById(rootView, id);
      if (frameOpenCv == null) {
        break missingId;
      }

      id = R.id.gravityView;
      GravityView gravityView = ViewBindings.findChildViewById(rootView, id);
      if (gravityView == null) {
        break missingId;
      }

      id = R.id.ic_build_24dp;
      ImageView icBuild24dp = ViewBindings.findChildViewById(rootView, id);
      if (icBuild24dp == null) {
        break missingId;
      }

      id = R.id.image_example;
      BorderImageView imageExample = ViewBindings.findChildViewById(rootView, id);
      if (imageExample == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.la_timer;
      LinearLayout laTimer = ViewBindings.findChildViewById(rootView, id);
      if (laTimer == null) {
        break missingId;
      }

      id = R.id.linearLayoutPytorch;
      LinearLayout linearLayoutPytorch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPytorch == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.panoramaPhotoMode;
      ImageView panoramaPhotoMode = ViewBindings.findChildViewById(rootView, id);
      if (panoramaPhotoMode == null) {
        break missingId;
      }

      id = R.id.pic_arrow;
      ImageView picArrow = ViewBindings.findChildViewById(rootView, id);
      if (picArrow == null) {
        break missingId;
      }

      id = R.id.pic_setting;
      ImageView picSetting = ViewBindings.findChildViewById(rootView, id);
      if (picSetting == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The top element is not searched for; rootView itself is cast. The cast throws a
      // ClassCastException if the top element of the layout is not a CoordinatorLayout, and in
      // that case the lookups after it never run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.seriesPhotoInfo;
      TextView seriesPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (seriesPhotoInfo == null) {
        break missingId;
      }

      id = R.id.seriesPhotoMode;
      ImageView seriesPhotoMode = ViewBindings.findChildViewById(rootView, id);
      if (seriesPhotoMode == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.text_switch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textViewPytorch;
      TextView textViewPytorch = ViewBindings.findChildViewById(rootView, id);
      if (textViewPytorch == null) {
        break missingId;
      }

      id = R.id.toggleCamera;
      LinearLayout toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.toggle_img;
      ImageView toggleImg = ViewBindings.findChildViewById(rootView, id);
      if (toggleImg == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.topPanelContainer;
      ConstraintLayout topPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPanelContainer == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.zoomMinusButton;
      ImageView zoomMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomMinusButton == null) {
        break missingId;
      }

      id = R.id.zoomPlusButton;
      ImageView zoomPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomPlusButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order mirrors the constructor's
      // parameter list.
      return new ActivityCameraBinding((CoordinatorLayout) rootView, bottomPanelContainer, camera,
          cameraContainer, captureInfo, capturePicture, capturePictureDown, capturePictureRight,
          captureVideoRecord, changeFilter, controls, controlsLl, edit, frameOpenCv, gravityView,
          icBuild24dp, imageExample, imgDown, laTimer, linearLayoutPytorch, llZoom,
          panoramaPhotoMode, picArrow, picSetting, resultView, root, seriesPhotoInfo,
          seriesPhotoMode, size, textSwitch, textTimer, textViewPytorch, toggleCamera, toggleImg,
          toggleText, topPanelContainer, tvZoom, zoomMinusButton, zoomPlusButton);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry. The message then reads, for example, Missing required view with ID:
    // followed by that name ending in id/camera_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
