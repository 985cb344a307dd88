/*
 * Binds the fragment_field_education_results layout, exposing fifteen child views from three
 * groups. Two groups share the same pattern: a label and an image, then two separator views around
 * a RecyclerView. The third group is the outer blocks: lastDaysBlock, mainBlock and
 * todayBlockLabel, plus the progress bar. Both inflate overloads create the view tree and pass its
 * root to bind. bind resolves each child by ID in a fixed order and constructs the holder only
 * after all fifteen are found. If any lookup fails, bind throws and no holder is returned. The
 * fields are final public references to the views bind found, so callers read and change the views
 * directly through them.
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

public final class FragmentFieldEducationResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowToday;

  @NonNull
  public final AppCompatImageView ivFeatureToday;

  @NonNull
  public final ConstraintLayout lastDaysBlock;

  @NonNull
  public final ConstraintLayout mainBlock;

  @NonNull
  public final ProgressBar pbResults;

  @NonNull
  public final RecyclerView rvFeatureGuide;

  @NonNull
  public final RecyclerView rvTodayEducation;

  /**
   * The four separators are typed as plain View, so any view class carrying these IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View separatorBottomFeature;

  @NonNull
  public final View separatorBottomToday;

  @NonNull
  public final View separatorTopFeature;

  @NonNull
  public final View separatorTopToday;

  @NonNull
  public final ConstraintLayout todayBlockLabel;

  @NonNull
  public final TextView tvFeatureLabel;

  @NonNull
  public final TextView tvTodayLabel;

  /**
   * Private, so bind is the only way to obtain an instance, and by then every argument has been
   * checked for null.
   */
  private FragmentFieldEducationResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowToday, @NonNull AppCompatImageView ivFeatureToday,
      @NonNull ConstraintLayout lastDaysBlock, @NonNull ConstraintLayout mainBlock,
      @NonNull ProgressBar pbResults, @NonNull RecyclerView rvFeatureGuide,
      @NonNull RecyclerView rvTodayEducation, @NonNull View separatorBottomFeature,
      @NonNull View separatorBottomToday, @NonNull View separatorTopFeature,
      @NonNull View separatorTopToday, @NonNull ConstraintLayout todayBlockLabel,
      @NonNull TextView tvFeatureLabel, @NonNull TextView tvTodayLabel) {
    this.rootView = rootView;
    this.ivArrowToday = ivArrowToday;
    this.ivFeatureToday = ivFeatureToday;
    this.lastDaysBlock = lastDaysBlock;
    this.mainBlock = mainBlock;
    this.pbResults = pbResults;
    this.rvFeatureGuide = rvFeatureGuide;
    this.rvTodayEducation = rvTodayEducation;
    this.separatorBottomFeature = separatorBottomFeature;
    this.separatorBottomToday = separatorBottomToday;
    this.separatorTopFeature = separatorTopFeature;
    this.separatorTopToday = separatorTopToday;
    this.todayBlockLabel = todayBlockLabel;
    this.tvFeatureLabel = tvFeatureLabel;
    this.tvTodayLabel = tvTodayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldEducationResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldEducationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false so it returns this layout's root and not the parent;
    // bind must receive the root to search its children.
    View root = inflater.inflate(R.layout.fragment_field_education_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldEducationResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // The lookups follow the order of the fields. The first null breaks out with id pointing at
    // that view, and views already found are discarded. For example, if lastDaysBlock is missing,
    // ivArrowToday and ivFeatureToday are found first but the error names lastDaysBlock, and
    // nothing after it is looked up.
    missingId: {
      id = R.id.ivArrowToday;
      // The generic lookup infers AppCompatImageView from the assignment; a view of another class
      // under this ID throws ClassCastException here rather than breaking out.
      AppCompatImageView ivArrowToday = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowToday == null) {
        break missingId;
      }

      id = R.id.ivFeatureToday;
      AppCompatImageView ivFeatureToday = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureToday == null) {
        break missingId;
      }

      id = R.id.lastDaysBlock;
      ConstraintLayout lastDaysBlock = ViewBindings.findChildViewById(rootView, id);
      if (lastDaysBlock == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      ConstraintLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.pbResults;
      // pbResults is required like every other view here; a layout variant without a progress bar
      // fails bind completely.
      ProgressBar pbResults = ViewBindings.findChildViewById(rootView, id);
      if (pbResults == null) {
        break missingId;
      }

      id = R.id.rvFeatureGuide;
      // Both lists must exist, but bind only stores them and never configures them; adapters and
      // layout managers are left to the caller.
      RecyclerView rvFeatureGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureGuide == null) {
        break missingId;
      }

      id = R.id.rvTodayEducation;
      RecyclerView rvTodayEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayEducation == null) {
        break missingId;
      }

      id = R.id.separatorBottomFeature;
      View separatorBottomFeature = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomFeature == null) {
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

      id = R.id.tvTodayLabel;
      TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two same-typed views,
      // such as the two RecyclerViews or any two separators, would compile but wire the wrong
      // views.
      return new FragmentFieldEducationResultsBinding((ConstraintLayout) rootView, ivArrowToday,
          ivFeatureToday, lastDaysBlock, mainBlock, pbResults, rvFeatureGuide, rvTodayEducation,
          separatorBottomFeature, separatorBottomToday, separatorTopFeature, separatorTopToday,
          todayBlockLabel, tvFeatureLabel, tvTodayLabel);
    }
    // Reached only via a break. getResourceName gives a package:id/name string, such as one ending
    // in id/tvTodayLabel when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
