package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;

import uk.co.senab.photoview.PhotoView;

/**
 * The Class ActivityVideoPreviewBinding.
 */
public final class ActivityVideoPreviewBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The app bar. */
  @NonNull
  public final AppBarLayout appBar;

  /** The button cancel. */
  @NonNull
  public final Button buttonCancel;

  /** The button create pano. */
  @NonNull
  public final Button buttonCreatePano;

  /** The button ok. */
  @NonNull
  public final Button buttonOk;

  /** The container. */
  @NonNull
  public final ConstraintLayout container;

  /** The image view pano. */
  @NonNull
  public final PhotoView imageViewPano;

  /** The linear layout finish buttons. */
  @NonNull
  public final LinearLayout linearLayoutFinishButtons;

  /** The panel container buttons. */
  @NonNull
  public final ConstraintLayout panelContainerButtons;

  /** The toolbar. */
  @NonNull
  public final Toolbar toolbar;

  /** The video. */
  @NonNull
  public final VideoView video;

  /**
   * Instantiates a new activity video preview binding.
   *
   * @param rootView the root view
   * @param appBar the app bar
   * @param buttonCancel the button cancel
   * @param buttonCreatePano the button create pano
   * @param buttonOk the button ok
   * @param container the container
   * @param imageViewPano the image view pano
   * @param linearLayoutFinishButtons the linear layout finish buttons
   * @param panelContainerButtons the panel container buttons
   * @param toolbar the toolbar
   * @param video the video
   */
  private ActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button buttonCancel, @NonNull Button buttonCreatePano,
      @NonNull Button buttonOk, @NonNull ConstraintLayout container,
      @NonNull PhotoView imageViewPano, @NonNull LinearLayout linearLayoutFinishButtons,
      @NonNull ConstraintLayout panelContainerButtons, @NonNull Toolbar toolbar,
      @NonNull VideoView video) {
    // All arguments come from bind after null checks. container is passed the same object as
    // rootView, so both fields refer to the root.
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCancel = buttonCancel;
    this.buttonCreatePano = buttonCreatePano;
    this.buttonOk = buttonOk;
    this.container = container;
    this.imageViewPano = imageViewPano;
    this.linearLayoutFinishButtons = linearLayoutFinishButtons;
    this.panelContainerButtons = panelContainerButtons;
    this.toolbar = toolbar;
    this.video = video;
  }

  /* (non-Javadoc)
   * @see androidx.viewbinding.ViewBinding#getRoot()
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind; it is the same object as the public container
    // field.
    return rootView;
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the activity video preview binding
   */
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity video preview binding
   */
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is the layout root that
    // bind expects. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.
   *
   * @param rootView the root view
   * @return the activity video preview binding
   */
  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out to the error path with id naming that view. Only the first
    // missing id in this order is ever reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreatePano;
      Button buttonCreatePano = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePano == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The container is the root view itself, taken by cast rather than by lookup. It cannot be
      // missing, and id keeps the previous lookup's value here. A root that is not a
      // ConstraintLayout throws ClassCastException at this line, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageViewPano;
      // A view with this id whose class is not PhotoView fails with ClassCastException rather than
      // the missing-view message.
      PhotoView imageViewPano = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPano == null) {
        break missingId;
      }

      id = R.id.linearLayout_finish_buttons;
      LinearLayout linearLayoutFinishButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFinishButtons == null) {
        break missingId;
      }

      id = R.id.panelContainerButtons;
      ConstraintLayout panelContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelContainerButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, appBar, buttonCancel,
          buttonCreatePano, buttonOk, container, imageViewPano, linearLayoutFinishButtons,
          panelContainerButtons, toolbar, video);
    }
    // id holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
