/*
 * Binds the content_reporting_urgent layout to typed fields. The inflate methods create the views
 * and forward the root to bind, which resolves twelve child views and keeps them with the
 * LinearLayout root. The guide-mode include becomes a nested ContentGuideModeBinding. If any ID is
 * missing, no binding is returned; a NullPointerException carrying that view's resource name is
 * thrown instead.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

/**
 * Every field is final and set only by the private constructor, which bind calls after all lookups
 * succeed.
 */
public final class ContentReportingUrgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonCopy;

  @NonNull
  public final ImageView buttonLineDown;

  @NonNull
  public final ImageView buttonLineUp;

  /**
   * Holds the nested binding built from the include's root view, not the View itself.
   */
  @NonNull
  public final ContentGuideModeBinding includeGuideMode;

  @NonNull
  public final LinearLayout infoPanelKeyboard;

  @NonNull
  public final InstantAutoComplete inputComments;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final View qInd;

  @NonNull
  public final TextView questIndicator;

  @NonNull
  public final RecyclerView questRecyclerView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView titleFilter;

  /**
   * Only bind calls this constructor, passing arguments in field order.
   */
  private ContentReportingUrgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonCopy,
      @NonNull ImageView buttonLineDown, @NonNull ImageView buttonLineUp,
      @NonNull ContentGuideModeBinding includeGuideMode, @NonNull LinearLayout infoPanelKeyboard,
      @NonNull InstantAutoComplete inputComments, @NonNull LinearLayout layButtons,
      @NonNull View qInd, @NonNull TextView questIndicator,
      @NonNull RecyclerView questRecyclerView, @NonNull TextView summary,
      @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.includeGuideMode = includeGuideMode;
    this.infoPanelKeyboard = infoPanelKeyboard;
    this.inputComments = inputComments;
    this.layButtons = layButtons;
    this.qInd = qInd;
    this.questIndicator = questIndicator;
    this.questRecyclerView = questRecyclerView;
    this.summary = summary;
    this.titleFilter = titleFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportingUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach returns a detached root without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingUrgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the explicit addView below is the only place the root can join
    // parent.
    View root = inflater.inflate(R.layout.content_reporting_urgent, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingUrgentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.buttonCopy;
      ImageView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonLineDown;
      ImageView buttonLineDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineDown == null) {
        break missingId;
      }

      id = R.id.buttonLineUp;
      ImageView buttonLineUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineUp == null) {
        break missingId;
      }

      id = R.id.include_guide_mode;
      View includeGuideMode = ViewBindings.findChildViewById(rootView, id);
      if (includeGuideMode == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found; an exception from it propagates and
      // skips the lookups that follow.
      ContentGuideModeBinding binding_includeGuideMode = ContentGuideModeBinding.bind(includeGuideMode);

      id = R.id.infoPanelKeyboard;
      LinearLayout infoPanelKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelKeyboard == null) {
        break missingId;
      }

      id = R.id.input_comments;
      InstantAutoComplete inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.q_ind;
      View qInd = ViewBindings.findChildViewById(rootView, id);
      if (qInd == null) {
        break missingId;
      }

      id = R.id.quest_indicator;
      TextView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      id = R.id.quest_recycler_view;
      RecyclerView questRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questRecyclerView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title_filter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ContentReportingUrgentBinding((LinearLayout) rootView, buttonCopy, buttonLineDown,
          buttonLineUp, binding_includeGuideMode, infoPanelKeyboard, inputComments, layButtons, qInd,
          questIndicator, questRecyclerView, summary, titleFilter);
    }
    // Example: if summary is missing, id equals R.id.summary here, and the message ends with a
    // name of the form package:id/summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
