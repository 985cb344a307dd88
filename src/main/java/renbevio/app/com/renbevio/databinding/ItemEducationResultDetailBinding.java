/*
 * Wraps the item_education_result_detail layout, exposing its line divider and the tvQuestName and
 * tvQuestResult text views as final fields of one object. inflate produces the view tree and hands
 * its root to bind. bind checks the three children in turn before calling the private constructor,
 * so a returned binding never holds a null view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemEducationResultDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvQuestName;

  @NonNull
  public final TextView tvQuestResult;

  /**
   * Reached only from bind, after each child has been found.
   */
  private ItemEducationResultDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvQuestName, @NonNull TextView tvQuestResult) {
    this.rootView = rootView;
    this.line = line;
    this.tvQuestName = tvQuestName;
    this.tvQuestResult = tvQuestResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_education_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationResultDetailBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups go line, tvQuestName, tvQuestResult. If tvQuestName is absent, the break skips the
    // constructor with id set to R.id.tvQuestName for the exception below.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvQuestName;
      TextView tvQuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestName == null) {
        break missingId;
      }

      id = R.id.tvQuestResult;
      TextView tvQuestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemEducationResultDetailBinding((ConstraintLayout) rootView, line, tvQuestName,
          tvQuestResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
