/*
 * Wraps the activity_picture_preview layout in one object that holds a final, typed reference to
 * each of its required views: buttons, containers, text fields, a progress bar, a Lottie animation
 * view, a guideline and two app-specific views. The binding is made either by inflate, which
 * builds the tree and then calls bind, or by calling bind on an existing root. bind fetches the
 * views one by one in a fixed order and, at the first one absent, throws a NullPointerException
 * naming its resource id. The root itself is not searched for; it is cast and stored twice, once
 * as the root and once as the container field. A returned binding therefore has every field
 * non-null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.camera.pytorch.ResultView;
import renbevio.app.com.renbevio.main.camera.view.EditablePhotoView;

/**
 * Only bind can create an instance because the constructor is private, so each binding has passed
 * every presence check and its fields stay fixed afterwards.
 */
public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancelRecog;

  @NonNull
  public final Button btnRepeatRecog;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonClearCorners;

  @NonNull
  public final Button buttonDeleteSeries;

  @NonNull
  public final Button buttonFinishSeries;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonSaveCorners;

  /**
   * Same object as the one getRoot returns, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerPicture;

  @NonNull
  public final ConstraintLayout containerRecognition;

  @NonNull
  public final TextView countPictureCorners;

  @NonNull
  public final TextView errorMessage;

  /**
   * Guideline is a ConstraintLayout helper view; it is still looked up and required like any other
   * view.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final EditablePhotoView image;

  @NonNull
  public final LottieAnimationView imageRecogResult;

  @NonNull
  public final LinearLayout linearLayoutPytorch;

  @NonNull
  public final LinearLayout loadContainer;

  @NonNull
  public final ConstraintLayout panelContainer;

  @NonNull
  public final LinearLayout photoCounterLayout;

  @NonNull
  public final TextView photoCounterValue;

  @NonNull
  public final ProgressBar progressBarRecog;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoFull;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textViewInfoWork;

  @NonNull
  public final TextView textViewPytorch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Many parameters share a type (eight Buttons, four ConstraintLayouts, nine TextViews), so the
   * argument order in bind must match this list exactly; swapping two of the same type still
   * compiles but puts views into the wrong fields.
   */
  private ActivityPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCancelRecog,
      @NonNull Button btnRepeatRecog, @NonNull Button buttonCancel,
      @NonNull Button buttonClearCorners, @NonNull Button buttonDeleteSeries,
      @NonNull Button buttonFinishSeries, @NonNull Button buttonSave,
      @NonNull Button buttonSaveCorners, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerPicture, @NonNull ConstraintLayout containerRecognition,
      @NonNull TextView countPictureCorners, @NonNull TextView errorMessage,
      @NonNull Guideline guidelineHorizontal, @NonNull EditablePhotoView image,
      @NonNull LottieAnimationView imageRecogResult, @NonNull LinearLayout linearLayoutPytorch,
      @NonNull LinearLayout loadContainer, @NonNull ConstraintLayout panelContainer,
      @NonNull LinearLayout photoCounterLayout, @NonNull TextView photoCounterValue,
      @NonNull ProgressBar progressBarRecog, @NonNull ResultView resultView,
      @NonNull TextView textInfo, @NonNull TextView textInfoFull, @NonNull TextView textTimer,
      @NonNull TextView textViewInfoWork, @NonNull TextView textViewPytorch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancelRecog = btnCancelRecog;
    this.btnRepeatRecog = btnRepeatRecog;
    this.buttonCancel = buttonCancel;
    this.buttonClearCorners = buttonClearCorners;
    this.buttonDeleteSeries = buttonDeleteSeries;
    this.buttonFinishSeries = buttonFinishSeries;
    this.buttonSave = buttonSave;
    this.buttonSaveCorners = buttonSaveCorners;
    this.container = container;
    this.containerPicture = containerPicture;
    this.containerRecognition = containerRecognition;
    this.countPictureCorners = countPictureCorners;
    this.errorMessage = errorMessage;
    this.guidelineHorizontal = guidelineHorizontal;
    this.image = image;
    this.imageRecogResult = imageRecogResult;
    this.linearLayoutPytorch = linearLayoutPytorch;
    this.loadContainer = loadContainer;
    this.panelContainer = panelContainer;
    this.photoCounterLayout = photoCounterLayout;
    this.photoCounterValue = photoCounterValue;
    this.progressBarRecog = progressBarRecog;
    this.resultView = resultView;
    this.textInfo = textInfo;
    this.textInfoFull = textInfoFull;
    this.textTimer = textTimer;
    this.textViewInfoWork = textViewInfoWork;
    this.textViewPytorch = textViewPytorch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root; parent only supplies
    // layout params, and attachToParent true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The ids mix underscore and camel-case names while the fields are all camel case, for example
    // R.id.btn_cancel_recog goes into btnCancelRecog; match a field to the layout by its id here,
    // not by the field name.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById looks only below rootView, and its generic result is cast to the
      // declared type, so a view of a different class under an id throws ClassCastException rather
      // than being reported missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel_recog;
      Button btnCancelRecog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecog == null) {
        break missingId;
      }

      id = R.id.btn_repeat_recog;
      Button btnRepeatRecog = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatRecog == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClearCorners;
      Button buttonClearCorners = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCorners == null) {
        break missingId;
      }

      id = R.id.buttonDeleteSeries;
      Button buttonDeleteSeries = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteSeries == null) {
        break missingId;
      }

      id = R.id.buttonFinishSeries;
      Button buttonFinishSeries = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishSeries == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSaveCorners;
      Button buttonSaveCorners = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCorners == null) {
        break missingId;
      }

      // The root is not searched for because findChildViewById never matches the root itself; it
      // is cast directly, so a root that is not a ConstraintLayout throws ClassCastException here,
      // after the nine button and app-bar checks and before the rest.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_picture;
      ConstraintLayout containerPicture = ViewBindings.findChildViewById(rootView, id);
      if (containerPicture == null) {
        break missingId;
      }

      id = R.id.container_recognition;
      ConstraintLayout containerRecognition = ViewBindings.findChildViewById(rootView, id);
      if (containerRecognition == null) {
        break missingId;
      }

      id = R.id.countPictureCorners;
      TextView countPictureCorners = ViewBindings.findChildViewById(rootView, id);
      if (countPictureCorners == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.image;
      // The view under R.id.image must be an EditablePhotoView or a subclass, since the result is
      // cast on assignment.
      EditablePhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_recog_result;
      // The view under this id must be a LottieAnimationView; a different view class fails the
      // cast instead of reaching the missing-view path.
      LottieAnimationView imageRecogResult = ViewBindings.findChildViewById(rootView, id);
      if (imageRecogResult == null) {
        break missingId;
      }

      id = R.id.linearLayoutPytorch;
      LinearLayout linearLayoutPytorch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPytorch == null) {
        break missingId;
      }

      id = R.id.load_container;
      LinearLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadContainer == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      ConstraintLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.photo_counter_layout;
      LinearLayout photoCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCounterLayout == null) {
        break missingId;
      }

      id = R.id.photo_counter_value;
      TextView photoCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (photoCounterValue == null) {
        break missingId;
      }

      id = R.id.progress_bar_recog;
      ProgressBar progressBarRecog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRecog == null) {
        break missingId;
      }

      id = R.id.resultView;
      // Like image, this must be exactly the declared ResultView class or a subclass for the
      // assignment to succeed.
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_full;
      TextView textInfoFull = ViewBindings.findChildViewById(rootView, id);
      if (textInfoFull == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      id = R.id.textViewPytorch;
      TextView textViewPytorch = ViewBindings.findChildViewById(rootView, id);
      if (textViewPytorch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked last; when several views are absent, the exception names whichever comes first in
      // this sequence, which need not match the order in the layout file.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The thirty-one references are passed in the constructor's parameter order; container and
      // the first argument are the same root object.
      return new ActivityPicturePreviewBinding((ConstraintLayout) rootView, appBar,
          btnCancelRecog, btnRepeatRecog, buttonCancel, buttonClearCorners, buttonDeleteSeries,
          buttonFinishSeries, buttonSave, buttonSaveCorners, container, containerPicture,
          containerRecognition, countPictureCorners, errorMessage, guidelineHorizontal, image,
          imageRecogResult, linearLayoutPytorch, loadContainer, panelContainer, photoCounterLayout,
          photoCounterValue, progressBarRecog, resultView, textInfo, textInfoFull, textTimer,
          textViewInfoWork, textViewPytorch, toolbar);
    }
    // Example: if app_bar through countPictureCorners are all found but error_message is not, id
    // is R.id.error_message and the message ends with its package:id/error_message name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
