/*
 * Binds the fragment_field_education_training layout to twenty-one typed child views plus its root
 * ConstraintLayout. The children form three parallel sections: a today section, a feature section
 * and a previous section. Each section has a RecyclerView, a TextView label, top and bottom
 * separators and related blocks and images, and a progress bar and a main block sit beside them.
 * inflate builds the tree unattached, optionally adds it to the parent, and passes the root to
 * bind. bind resolves each ID in a fixed order and throws on the first view it cannot find, so a
 * returned holder always has all twenty-one fields filled. The fields are final, so one holder
 * stays tied to one inflated tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentFieldEducationTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * featureBlock and previousBlock are containers for their sections; the today section instead
   * has todayBlockLabel, so the three sections are not exactly symmetric.
   */
  @NonNull
  public final ConstraintLayout featureBlock;

  @NonNull
  public final AppCompatImageView ivArrowToday;

  @NonNull
  public final AppCompatImageView ivFeatureToday;

  /**
   * ivPrevious belongs to the previous section, parallel to ivArrowToday and ivFeatureToday for
   * the other two.
   */
  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final ConstraintLayout mainBlock;

  @NonNull
  public final ProgressBar pbFieldEducation;

  @NonNull
  public final ConstraintLayout previousBlock;

  /**
   * Three lists, one per section: feature, previous and today. Each is bracketed by its own pair
   * of separator views declared below.
   */
  @NonNull
  public final RecyclerView rvFeatureEducation;

  @NonNull
  public final RecyclerView rvPreviousEducation;

  @NonNull
  public final RecyclerView rvTodayEducation;

  /**
   * The separators are typed as View, so bind accepts any view class under these IDs; only their
   * presence is checked.
   */
  @NonNull
  public final View separatorBottomFeature;

  @NonNull
  public final View separatorBottomPrevious;

  @NonNull
  public final View separatorBottomToday;

  @NonNull
  public final View separatorTopFeature;

  @NonNull
  public final View separatorTopPrevious;

  @NonNull
  public final View separatorTopToday;

  @NonNull
  public final ConstraintLayout todayBlockLabel;

  @NonNull
  public final TextView tvFeatureLabel;

  @NonNull
  public final TextView tvPreviousLabel;

  @NonNull
  public final TextView tvTodayLabel;

  /**
   * Only bind calls this constructor, after confirming each view is non-null; parameter order must
   * match the argument list at the end of bind.
   */
  private FragmentFieldEducationTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featureBlock, @NonNull AppCompatImageView ivArrowToday,
      @NonNull AppCompatImageView ivFeatureToday, @NonNull AppCompatImageView ivPrevious,
      @NonNull ConstraintLayout mainBlock, @NonNull ProgressBar pbFieldEducation,
      @NonNull ConstraintLayout previousBlock, @NonNull RecyclerView rvFeatureEducation,
      @NonNull RecyclerView rvPreviousEducation, @NonNull RecyclerView rvTodayEducation,
      @NonNull View separatorBottomFeature, @NonNull View separatorBottomPrevious,
      @NonNull View separatorBottomToday, @NonNull View separatorTopFeature,
      @NonNull View separatorTopPrevious, @NonNull View separatorTopToday,
      @NonNull ConstraintLayout todayBlockLabel, @NonNull TextView tvFeatureLabel,
      @NonNull TextView tvPreviousLabel, @NonNull TextView tvTodayLabel) {
    this.rootView = rootView;
    this.featureBlock = featureBlock;
    this.ivArrowToday = ivArrowToday;
    this.ivFeatureToday = ivFeatureToday;
    this.ivPrevious = ivPrevious;
    this.mainBlock = mainBlock;
    this.pbFieldEducation = pbFieldEducation;
    this.previousBlock = previousBlock;
    this.rvFeatureEducation = rvFeatureEducation;
    this.rvPreviousEducation = rvPreviousEducation;
    this.rvTodayEducation = rvTodayEducation;
    this.separatorBottomFeature = separatorBottomFeature;
    this.separatorBottomPrevious = separatorBottomPrevious;
    this.separatorBottomToday = separatorBottomToday;
    this.separatorTopFeature = separatorTopFeature;
    this.separatorTopPrevious = separatorTopPrevious;
    this.separatorTopToday = separatorTopToday;
    this.todayBlockLabel = todayBlockLabel;
    this.tvFeatureLabel = tvFeatureLabel;
    this.tvPreviousLabel = tvPreviousLabel;
    this.tvTodayLabel = tvTodayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldEducationTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldEducationTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the layout root. The parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_field_education_training, parent, false);
    if (attachToParent) {
      // Adding the root by hand here reproduces what attach true would do, while still letting
      // bind receive the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldEducationTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // Lookups run in a fixed order that follows the fields. A null result breaks out of the block,
    // skipping the constructor, with id left on the failed ID. If several views are absent, only
    // the earliest in this order is reported. For example, with previousBlock and tvTodayLabel
    // both missing, the message names previousBlock.
    missingId: {
      id = R.id.featureBlock;
      // The target type comes from the assignment; a view of a different class under this ID
      // throws ClassCastException on assignment and never reaches the null check.
      ConstraintLayout featureBlock = ViewBindings.findChildViewById(rootView, id);
      if (featureBlock == null) {
        break missingId;
      }

      id = R.id.ivArrowToday;
      AppCompatImageView ivArrowToday = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowToday == null) {
        break missingId;
      }

      id = R.id.ivFeatureToday;
      AppCompatImageView ivFeatureToday = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureToday == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      ConstraintLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.pbFieldEducation;
      // The progress bar is mandatory; bind fails if the layout omits it, even though every list
      // after it is present.
      ProgressBar pbFieldEducation = ViewBindings.findChildViewById(rootView, id);
      if (pbFieldEducation == null) {
        break missingId;
      }

      id = R.id.previousBlock;
      ConstraintLayout previousBlock = ViewBindings.findChildViewById(rootView, id);
      if (previousBlock == null) {
        break missingId;
      }

      id = R.id.rvFeatureEducation;
      RecyclerView rvFeatureEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureEducation == null) {
        break missingId;
      }

      id = R.id.rvPreviousEducation;
      RecyclerView rvPreviousEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviousEducation == null) {
        break missingId;
      }

      id = R.id.rvTodayEducation;
      // rvTodayEducation is the last of the three lists; the separators that follow are checked
      // only after all lists are found.
      RecyclerView rvTodayEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayEducation == null) {
        break missingId;
      }

      id = R.id.separatorBottomFeature;
      View separatorBottomFeature = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomFeature == null) {
        break missingId;
      }

      id = R.id.separatorBottomPrevious;
      View separatorBottomPrevious = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomPrevious == null) {
        break missingId;
      }

      id = R.id.separatorBottomToday;
      View separatorBottomToday = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomToday == null) {
        break missingId;
      }

      id = R.id.separatorTopFeature;
      View separatorTopFeature = ViewBindings.findChildViewById(rootView, id);
      if (separatorTopFeature == null) {
        break missingId;
      }

      id = R.id.separatorTopPrevious;
      View separatorTopPrevious = ViewBindings.findChildViewById(rootView, id);
      if (separatorTopPrevious == null) {
        break missingId;
      }

      id = R.id.separatorTopToday;
      View separatorTopToday = ViewBindings.findChildViewById(rootView, id);
      if (separatorTopToday == null) {
        break missingId;
      }

      id = R.id.todayBlockLabel;
      ConstraintLayout todayBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayBlockLabel == null) {
        break missingId;
      }

      id = R.id.tvFeatureLabel;
      TextView tvFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureLabel == null) {
        break missingId;
      }

      id = R.id.tvPreviousLabel;
      TextView tvPreviousLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLabel == null) {
        break missingId;
      }

      id = R.id.tvTodayLabel;
      TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      // Twenty-one views plus the cast root go in, in constructor order. Several parameters share
      // a type, such as three RecyclerViews and six Views, so a reordering here would still
      // compile but swap the views.
      return new FragmentFieldEducationTrainingBinding((ConstraintLayout) rootView, featureBlock,
          ivArrowToday, ivFeatureToday, ivPrevious, mainBlock, pbFieldEducation, previousBlock,
          rvFeatureEducation, rvPreviousEducation, rvTodayEducation, separatorBottomFeature,
          separatorBottomPrevious, separatorBottomToday, separatorTopFeature, separatorTopPrevious,
          separatorTopToday, todayBlockLabel, tvFeatureLabel, tvPreviousLabel, tvTodayLabel);
    }
    // Only reachable through a break. The exception text ends with a package:id/name string, such
    // as one ending in id/tvPreviousLabel, which names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
