/*
 * Turns the content_reporting_grid layout into typed view references that can be used directly.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up eighteen child
 * views by ID and stores them in public final fields next to the LinearLayout root. The guide-mode
 * include is wrapped in its own ContentGuideModeBinding instead of being exposed as a plain View.
 * Binding a fresh tree and binding an already inflated one end in the same bind call, so a layout
 * that lacks any listed ID fails the same way in both cases, with a NullPointerException that
 * names that ID.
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
 * The private constructor sets every field once, so instances exist only after bind has found
 * every view, and the references never change afterwards.
 */
public final class ContentReportingGridBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with the LinearLayout type that
   * bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aimLast;

  @NonNull
  public final View aimLineSpacerHeader;

  @NonNull
  public final ImageView buttonCopy;

  @NonNull
  public final ImageView buttonLineDown;

  @NonNull
  public final ImageView buttonLineUp;

  /**
   * A nested binding rather than a View; the include's own child views are reached through this
   * object.
   */
  @NonNull
  public final ContentGuideModeBinding includeGuideMode;

  @NonNull
  public final LinearLayout infoPanelKeyboard;

  @NonNull
  public final InstantAutoComplete inputComments;

  @NonNull
  public final View lastAnswerL;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final TextView qAimHeader;

  @NonNull
  public final TextView qAimHeaderLast;

  @NonNull
  public final View qInd;

  @NonNull
  public final TextView qLastAns;

  @NonNull
  public final TextView questIndicator;

  @NonNull
  public final RecyclerView questRecyclerView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView titleFilter;

  /**
   * Private so the only way to build an instance is bind's success path; the arguments follow the
   * order in which the fields are declared.
   */
  private ContentReportingGridBinding(@NonNull LinearLayout rootView, @NonNull View aimLast,
      @NonNull View aimLineSpacerHeader, @NonNull ImageView buttonCopy,
      @NonNull ImageView buttonLineDown, @NonNull ImageView buttonLineUp,
      @NonNull ContentGuideModeBinding includeGuideMode, @NonNull LinearLayout infoPanelKeyboard,
      @NonNull InstantAutoComplete inputComments, @NonNull View lastAnswerL,
      @NonNull LinearLayout layButtons, @NonNull TextView qAimHeader,
      @NonNull TextView qAimHeaderLast, @NonNull View qInd, @NonNull TextView qLastAns,
      @NonNull TextView questIndicator, @NonNull RecyclerView questRecyclerView,
      @NonNull TextView summary, @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.aimLast = aimLast;
    this.aimLineSpacerHeader = aimLineSpacerHeader;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.includeGuideMode = includeGuideMode;
    this.infoPanelKeyboard = infoPanelKeyboard;
    this.inputComments = inputComments;
    this.lastAnswerL = lastAnswerL;
    this.layButtons = layButtons;
    this.qAimHeader = qAimHeader;
    this.qAimHeaderLast = qAimHeaderLast;
    this.qInd = qInd;
    this.qLastAns = qLastAns;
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
  public static ContentReportingGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root, so a container that
    // adds it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but attach is
    // always false here so the root is attached at most once, by the step below.
    View root = inflater.inflate(R.layout.content_reporting_grid, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets a failed lookup jump past the constructor call. id always holds the
    // ID of the last lookup attempted, and that is the missing one whenever the block is left by
    // break.
    missingId: {
      id = R.id.aim_last;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID.
      View aimLast = ViewBindings.findChildViewById(rootView, id);
      if (aimLast == null) {
        break missingId;
      }

      id = R.id.aim_line_spacer_header;
      View aimLineSpacerHeader = ViewBindings.findChildViewById(rootView, id);
      if (aimLineSpacerHeader == null) {
        break missingId;
      }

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
      // The include's root is bound only after its presence has been checked; anything
      // ContentGuideModeBinding.bind throws leaves this method before the later lookups run.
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

      id = R.id.last_answer_l;
      View lastAnswerL = ViewBindings.findChildViewById(rootView, id);
      if (lastAnswerL == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.q_aim_header;
      TextView qAimHeader = ViewBindings.findChildViewById(rootView, id);
      if (qAimHeader == null) {
        break missingId;
      }

      id = R.id.q_aim_header_last;
      TextView qAimHeaderLast = ViewBindings.findChildViewById(rootView, id);
      if (qAimHeaderLast == null) {
        break missingId;
      }

      id = R.id.q_ind;
      View qInd = ViewBindings.findChildViewById(rootView, id);
      if (qInd == null) {
        break missingId;
      }

      id = R.id.q_last_ans;
      TextView qLastAns = ViewBindings.findChildViewById(rootView, id);
      if (qLastAns == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even after every lookup has passed.
      return new ContentReportingGridBinding((LinearLayout) rootView, aimLast, aimLineSpacerHeader,
          buttonCopy, buttonLineDown, buttonLineUp, binding_includeGuideMode, infoPanelKeyboard,
          inputComments, lastAnswerL, layButtons, qAimHeader, qAimHeaderLast, qInd, qLastAns,
          questIndicator, questRecyclerView, summary, titleFilter);
    }
    // Reached only through a break. Example: if quest_recycler_view is absent, every earlier
    // lookup succeeds, id is left holding R.id.quest_recycler_view, and getResourceName turns it
    // into a name of the form package:id/quest_recycler_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
