/*
 * Binds the item_password_validator layout: a LinearLayout root holding an AppCompatImageView and
 * a TextView, both found by id. inflate creates the root and delegates to bind. bind resolves the
 * two children and throws a NullPointerException naming the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemPasswordValidatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clPasswordValidator;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final TextView tvValidatorConditionText;

  private ItemPasswordValidatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clPasswordValidator, @NonNull AppCompatImageView ivPassword,
      @NonNull TextView tvValidatorConditionText) {
    this.rootView = rootView;
    this.clPasswordValidator = clPasswordValidator;
    this.ivPassword = ivPassword;
    this.tvValidatorConditionText = tvValidatorConditionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_password_validator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordValidatorBinding bind(@NonNull View rootView) {
    // clPasswordValidator is not looked up by id. It is the root view itself cast to LinearLayout,
    // so it and getRoot refer to the same object.
    LinearLayout clPasswordValidator = (LinearLayout) rootView;

    int id;
    // id is reassigned before every lookup. When a lookup returns null, the break therefore leaves
    // the id of that missing child for the error message below.
    missingId: {
      id = R.id.ivPassword;
      AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tvValidatorConditionText;
      TextView tvValidatorConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvValidatorConditionText == null) {
        break missingId;
      }

      return new ItemPasswordValidatorBinding((LinearLayout) rootView, clPasswordValidator,
          ivPassword, tvValidatorConditionText);
    }
    // getResourceName turns the numeric id into its resource name, such as one ending in
    // id/ivPassword, so the exception identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
