/*
 * Gives typed access to the item_education_result_question layout: imageView9, the
 * ivShareQuestionnaire image, the separatorBottom view and the tvAddress and tvQuestionValue text
 * views. Both inflate overloads end in bind, which also serves views inflated elsewhere, and bind
 * is the only caller of the private constructor. A returned instance holds all five children plus
 * the ConstraintLayout root. A missing id raises an exception rather than producing a partly
 * filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemEducationResultQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView ivShareQuestionnaire;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvQuestionValue;

  /**
   * Stores the already verified views; because every field is final, none can be reassigned
   * afterwards.
   */
  private ItemEducationResultQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView9, @NonNull AppCompatImageView ivShareQuestionnaire,
      @NonNull View separatorBottom, @NonNull TextView tvAddress,
      @NonNull TextView tvQuestionValue) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.ivShareQuestionnaire = ivShareQuestionnaire;
    this.separatorBottom = separatorBottom;
    this.tvAddress = tvAddress;
    this.tvQuestionValue = tvQuestionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationResultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards keeps root pointing at the inflated
    // layout, which bind needs for its child lookups.
    View root = inflater.inflate(R.layout.item_education_result_question, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationResultQuestionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The checks run in field order and stop at the first absent view. A layout lacking
    // separatorBottom leaves id equal to R.id.separatorBottom, and tvAddress and tvQuestionValue
    // are never looked up.
    missingId: {
      id = R.id.imageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivShareQuestionnaire;
      AppCompatImageView ivShareQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQuestionnaire == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvQuestionValue;
      TextView tvQuestionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionValue == null) {
        break missingId;
      }

      return new ItemEducationResultQuestionBinding((ConstraintLayout) rootView, imageView9,
          ivShareQuestionnaire, separatorBottom, tvAddress, tvQuestionValue);
    }
    // The resource name makes the exception message readable instead of showing only the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
