/*
 * Resolves the children of the item_education_result_questionnaire layout: an arrow image, a
 * RecyclerView, two separator views, a nested ConstraintLayout and a label text view. The inflate
 * path inflates the layout detached, optionally adds it to the parent, then calls bind. bind finds
 * each child by id in field order and passes all six plus the root to the private constructor.
 * Because the fields are final and set once, a binding is tied to the single view tree it was
 * built from, and a new tree needs a new call to bind.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemEducationResultQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowToday;

  @NonNull
  public final RecyclerView rvEducationQuestionnaire;

  @NonNull
  public final View separatorBottomToday;

  @NonNull
  public final View separatorTopToday;

  /**
   * Found by id among rootView's descendants, so it is a separate view from the outer rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout todayBlockLabel;

  @NonNull
  public final TextView tvTodayLabel;

  /**
   * Only bind calls this, after confirming that all six children exist.
   */
  private ItemEducationResultQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowToday, @NonNull RecyclerView rvEducationQuestionnaire,
      @NonNull View separatorBottomToday, @NonNull View separatorTopToday,
      @NonNull ConstraintLayout todayBlockLabel, @NonNull TextView tvTodayLabel) {
    this.rootView = rootView;
    this.ivArrowToday = ivArrowToday;
    this.rvEducationQuestionnaire = rvEducationQuestionnaire;
    this.separatorBottomToday = separatorBottomToday;
    this.separatorTopToday = separatorTopToday;
    this.todayBlockLabel = todayBlockLabel;
    this.tvTodayLabel = tvTodayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationResultQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationResultQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so bind always gets the layout
    // root back.
    View root = inflater.inflate(R.layout.item_education_result_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationResultQuestionnaireBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The six lookups run in this order. For example, if todayBlockLabel is absent, the four views
    // before it are found, the break fires, and tvTodayLabel is never searched.
    missingId: {
      id = R.id.ivArrowToday;
      AppCompatImageView ivArrowToday = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowToday == null) {
        break missingId;
      }

      id = R.id.rvEducationQuestionnaire;
      RecyclerView rvEducationQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationQuestionnaire == null) {
        break missingId;
      }

      id = R.id.separatorBottomToday;
      View separatorBottomToday = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomToday == null) {
        break missingId;
      }

      id = R.id.separatorTopToday;
      View separatorTopToday = ViewBindings.findChildViewById(rootView, id);
      if (separatorTopToday == null) {
        break missingId;
      }

      id = R.id.todayBlockLabel;
      // The result is cast to ConstraintLayout on assignment, so a view of another type under this
      // id throws ClassCastException rather than breaking out.
      ConstraintLayout todayBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayBlockLabel == null) {
        break missingId;
      }

      id = R.id.tvTodayLabel;
      TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ItemEducationResultQuestionnaireBinding((ConstraintLayout) rootView, ivArrowToday,
          rvEducationQuestionnaire, separatorBottomToday, separatorTopToday, todayBlockLabel,
          tvTodayLabel);
    }
    // Reached only through a break, so id always names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
