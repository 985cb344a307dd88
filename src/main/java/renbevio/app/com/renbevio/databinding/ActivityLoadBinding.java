/*
 * Gives typed access to the named views of activity_load, whose root is a ConstraintLayout. These
 * are an AppBarLayout, four buttons, two LinearLayouts, two FrameLayouts, a Lottie animation view,
 * a progress bar, seven text views and a toolbar. bind resolves nineteen of them by id, in
 * alphabetical order of their fields, and takes mainContainer from the root itself. The first
 * lookup that fails aborts with a NullPointerException naming that id. Both inflate overloads go
 * through bind, so a returned binding always has every field set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_load, all non-null once bind returns.
 */
public final class ActivityLoadBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the very same object as mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutSettings;

  /**
   * The four buttons are bound in the order btnCancelLoad, btnLoadDos, btnStartDay,
   * btnWorkWithoutSync. This class attaches no listeners to them.
   */
  @NonNull
  public final Button btnCancelLoad;

  @NonNull
  public final Button btnLoadDos;

  @NonNull
  public final Button btnStartDay;

  @NonNull
  public final Button btnWorkWithoutSync;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerCountFiles;

  @NonNull
  public final FrameLayout contentMainFrame;

  @NonNull
  public final LottieAnimationView imageLoadResult;

  /**
   * Not looked up by id: bind assigns the root view here, so this field needs no missing-view
   * check and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout reportContainer;

  @NonNull
  public final TextView textCountFiles;

  @NonNull
  public final TextView textLoadAddInfo;

  @NonNull
  public final TextView textLoadInfo;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textSyncInfo;

  @NonNull
  public final TextView textViewInfoWork;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments must follow the field order exactly. The types alone cannot catch two TextViews or
   * two Buttons passed in swapped positions.
   */
  private ActivityLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutSettings, @NonNull Button btnCancelLoad,
      @NonNull Button btnLoadDos, @NonNull Button btnStartDay, @NonNull Button btnWorkWithoutSync,
      @NonNull LinearLayout container, @NonNull LinearLayout containerCountFiles,
      @NonNull FrameLayout contentMainFrame, @NonNull LottieAnimationView imageLoadResult,
      @NonNull ConstraintLayout mainContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout reportContainer, @NonNull TextView textCountFiles,
      @NonNull TextView textLoadAddInfo, @NonNull TextView textLoadInfo,
      @NonNull TextView textPercentage, @NonNull TextView textSyncInfo,
      @NonNull TextView textViewInfoWork, @NonNull TextView textViewUserName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayoutSettings = appBarLayoutSettings;
    this.btnCancelLoad = btnCancelLoad;
    this.btnLoadDos = btnLoadDos;
    this.btnStartDay = btnStartDay;
    this.btnWorkWithoutSync = btnWorkWithoutSync;
    this.container = container;
    this.containerCountFiles = containerCountFiles;
    this.contentMainFrame = contentMainFrame;
    this.imageLoadResult = imageLoadResult;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.reportContainer = reportContainer;
    this.textCountFiles = textCountFiles;
    this.textLoadAddInfo = textLoadAddInfo;
    this.textLoadInfo = textLoadInfo;
    this.textPercentage = textPercentage;
    this.textSyncInfo = textSyncInfo;
    this.textViewInfoWork = textViewInfoWork;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, which narrows the View return type of the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then added, so parent supplies layout params even
    // when attachToParent is false. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids keep the layout's snake-case names, such as app_bar_layout_settings, while
      // the fields use camel case. Search the layout by the id, not by the field name.
      id = R.id.app_bar_layout_settings;
      AppBarLayout appBarLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutSettings == null) {
        break missingId;
      }

      id = R.id.btnCancelLoad;
      Button btnCancelLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLoad == null) {
        break missingId;
      }

      id = R.id.btnLoadDos;
      Button btnLoadDos = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadDos == null) {
        break missingId;
      }

      id = R.id.btnStartDay;
      Button btnStartDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDay == null) {
        break missingId;
      }

      id = R.id.btnWorkWithoutSync;
      Button btnWorkWithoutSync = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkWithoutSync == null) {
        break missingId;
      }

      // container and containerCountFiles are both LinearLayouts and differ only by id. Keeping
      // each id paired with its own variable here is what keeps them apart.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerCountFiles;
      LinearLayout containerCountFiles = ViewBindings.findChildViewById(rootView, id);
      if (containerCountFiles == null) {
        break missingId;
      }

      id = R.id.content_main_frame;
      FrameLayout contentMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentMainFrame == null) {
        break missingId;
      }

      id = R.id.imageLoadResult;
      // The Lottie view is looked up like any other view; nothing here loads or starts an
      // animation.
      LottieAnimationView imageLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadResult == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a ConstraintLayout throws ClassCastException
      // here, after nine successful lookups and before any later one runs.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if report_container were missing, the nine lookups before it would have succeeded
      // and id would hold R.id.report_container. The message would then end in that id's name, and
      // the text views and toolbar would never be searched.
      id = R.id.report_container;
      FrameLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.textCountFiles;
      TextView textCountFiles = ViewBindings.findChildViewById(rootView, id);
      if (textCountFiles == null) {
        break missingId;
      }

      id = R.id.textLoadAddInfo;
      TextView textLoadAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLoadAddInfo == null) {
        break missingId;
      }

      id = R.id.textLoadInfo;
      TextView textLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLoadInfo == null) {
        break missingId;
      }

      id = R.id.textPercentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.textSyncInfo;
      TextView textSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSyncInfo == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time; this argument and mainContainer refer
      // to the same object.
      return new ActivityLoadBinding((ConstraintLayout) rootView, appBarLayoutSettings,
          btnCancelLoad, btnLoadDos, btnStartDay, btnWorkWithoutSync, container,
          containerCountFiles, contentMainFrame, imageLoadResult, mainContainer, progressBar,
          reportContainer, textCountFiles, textLoadAddInfo, textLoadInfo, textPercentage,
          textSyncInfo, textViewInfoWork, textViewUserName, toolbar);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName then gives a
    // name such as package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
