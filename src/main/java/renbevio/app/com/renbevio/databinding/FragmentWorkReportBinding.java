/*
 * Gives typed access to the views of the fragment_work_report layout. inflate builds the tree and
 * passes the root to bind. bind takes the root itself as container and looks up the remaining
 * eleven views by id in a fixed order, throwing on the first one it cannot find. The result
 * exposes them as public fields, with the root available through getRoot.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout fragment_work_report, all non-null once bind returns.
 */
public final class FragmentWorkReportBinding implements ViewBinding {
  /**
   * Always the same object as container, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartWorkDay;

  /**
   * Not found by search: bind reuses the root view here, so container and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView dataSendText;

  @NonNull
  public final LottieAnimationView imageLoadResult;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView lastDateSend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final ConstraintLayout reportListCap;

  @NonNull
  public final TextView showHistory;

  @NonNull
  public final TextView weekPlaneText;

  private FragmentWorkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartWorkDay, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView dataSendText,
      @NonNull LottieAnimationView imageLoadResult, @NonNull ImageView info,
      @NonNull TextView lastDateSend, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reportList, @NonNull ConstraintLayout reportListCap,
      @NonNull TextView showHistory, @NonNull TextView weekPlaneText) {
    this.rootView = rootView;
    this.btnStartWorkDay = btnStartWorkDay;
    this.container = container;
    this.contentContainer = contentContainer;
    this.dataSendText = dataSendText;
    this.imageLoadResult = imageLoadResult;
    this.info = info;
    this.lastDateSend = lastDateSend;
    this.progressBar = progressBar;
    this.reportList = reportList;
    this.reportListCap = reportListCap;
    this.showHistory = showHistory;
    this.weekPlaneText = weekPlaneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so the inflater only borrows parent for layout params;
    // attachment happens explicitly afterwards. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_work_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching; a null result breaks straight to the throw below with
    // id still naming that view.
    missingId: {
      id = R.id.btnStartWorkDay;
      Button btnStartWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWorkDay == null) {
        break missingId;
      }

      // This id belongs to the root, and findChildViewById searches only below the view it is
      // given, so the root is cast directly. This step never breaks out, but a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume from here in layout-id order. For example, if reportList and showHistory
      // are both absent, reportList is the one reported.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.data_send_text;
      TextView dataSendText = ViewBindings.findChildViewById(rootView, id);
      if (dataSendText == null) {
        break missingId;
      }

      id = R.id.imageLoadResult;
      LottieAnimationView imageLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadResult == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lastDateSend;
      TextView lastDateSend = ViewBindings.findChildViewById(rootView, id);
      if (lastDateSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportList;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.reportListCap;
      ConstraintLayout reportListCap = ViewBindings.findChildViewById(rootView, id);
      if (reportListCap == null) {
        break missingId;
      }

      id = R.id.showHistory;
      TextView showHistory = ViewBindings.findChildViewById(rootView, id);
      if (showHistory == null) {
        break missingId;
      }

      id = R.id.weekPlaneText;
      TextView weekPlaneText = ViewBindings.findChildViewById(rootView, id);
      if (weekPlaneText == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as container, so both fields point at
      // the same ConstraintLayout.
      return new FragmentWorkReportBinding((ConstraintLayout) rootView, btnStartWorkDay, container,
          contentContainer, dataSendText, imageLoadResult, info, lastDateSend, progressBar,
          reportList, reportListCap, showHistory, weekPlaneText);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
