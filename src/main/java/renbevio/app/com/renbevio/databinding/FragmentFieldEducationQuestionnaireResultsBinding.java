/*
 * Wraps the fragment_field_education_questionnaire_results layout: a root ConstraintLayout, a
 * nested ConstraintLayout and a RecyclerView. inflate creates the view tree and delegates to bind.
 * bind resolves the nested block and then the list by ID below the root, failing fast on the first
 * one it cannot find. The resulting holder's fields are final and keep whatever views bind
 * located.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentFieldEducationQuestionnaireResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mainBlock is looked up by ID below the root, so it is a separate ConstraintLayout from
   * rootView, even though both share the type.
   */
  @NonNull
  public final ConstraintLayout mainBlock;

  @NonNull
  public final RecyclerView rvEducationQuestionnaire;

  private FragmentFieldEducationQuestionnaireResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainBlock, @NonNull RecyclerView rvEducationQuestionnaire) {
    this.rootView = rootView;
    this.mainBlock = mainBlock;
    this.rvEducationQuestionnaire = rvEducationQuestionnaire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldEducationQuestionnaireResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldEducationQuestionnaireResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind expects;
    // attachToParent is applied afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_field_education_questionnaire_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldEducationQuestionnaireResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // Breaking out of this labeled block skips construction, and id keeps the ID of the view that
    // could not be found. Because mainBlock is checked first, a layout missing both children
    // reports mainBlock.
    missingId: {
      id = R.id.mainBlock;
      ConstraintLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.rvEducationQuestionnaire;
      RecyclerView rvEducationQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationQuestionnaire == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentFieldEducationQuestionnaireResultsBinding((ConstraintLayout) rootView,
          mainBlock, rvEducationQuestionnaire);
    }
    // The resource name, such as one ending in id/rvEducationQuestionnaire, makes the exception
    // point at the exact child that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
