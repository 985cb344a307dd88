/*
 * Gives typed access to the views of the item_education_details layout, which has a
 * ConstraintLayout root. inflate creates the tree and forwards it to bind. bind checks each id in
 * turn and constructs the binding only when none is missing; otherwise it throws with the resource
 * name of the first missing id.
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

public final class ItemEducationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass; any
   * other view type fails at the assignment in bind with ClassCastException rather than at the
   * null test.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvQuestionnaire;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the views; nothing about them is changed here.
   */
  private ItemEducationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull View separator,
      @NonNull TextView tvQuestionnaire, @NonNull TextView tvStatus, @NonNull TextView tvTheme,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.separator = separator;
    this.tvQuestionnaire = tvQuestionnaire;
    this.tvStatus = tvStatus;
    this.tvTheme = tvTheme;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes of the root are not turned into layout params, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_education_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView, the inflated tree stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemEducationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaire;
      TextView tvQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemEducationDetailsBinding((ConstraintLayout) rootView, ivArrow, separator,
          tvQuestionnaire, tvStatus, tvTheme, tvUserName);
    }
    // For example, with tvStatus absent but ivArrow, separator and tvQuestionnaire present, the
    // message ends in id/tvStatus, and tvTheme and tvUserName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
