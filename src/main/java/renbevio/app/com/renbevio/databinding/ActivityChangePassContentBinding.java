/*
 * Holds references to the views of the activity_change_pass_content layout, whose top element is a
 * NestedScrollView. It is created either on its own through inflate, or through bind when
 * ActivityChangePassBinding wraps the nested content view it found. bind checks fourteen ids in
 * turn, builds the binding only when all of them are present, and otherwise throws naming the
 * first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

public final class ActivityChangePassContentBinding implements ViewBinding {
  /**
   * Same object that bind casts from its argument. getRoot returns it typed as NestedScrollView,
   * not as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView imageViewFingerNew;

  @NonNull
  public final ImageView imageViewFingerOld;

  @NonNull
  public final ImageView imageViewFingerRepNew;

  @NonNull
  public final TextInputLayout inputPasswordLaNew;

  @NonNull
  public final TextInputLayout inputPasswordLaOld;

  @NonNull
  public final TextInputLayout inputPasswordLaRepNew;

  @NonNull
  public final EditText inputPasswordNew;

  @NonNull
  public final EditText inputPasswordOld;

  @NonNull
  public final EditText inputPasswordRepNew;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvPasswordValidator;

  @NonNull
  public final TextView rvPasswordValidatorText;

  /**
   * The three EditText parameters sit next to each other, as do the three TextInputLayout and the
   * three ImageView ones. Because they share types, a swapped argument in bind would compile and
   * silently bind the wrong field.
   */
  private ActivityChangePassContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnChangePassword, @NonNull LinearLayoutCompat container,
      @NonNull ImageView imageViewFingerNew, @NonNull ImageView imageViewFingerOld,
      @NonNull ImageView imageViewFingerRepNew, @NonNull TextInputLayout inputPasswordLaNew,
      @NonNull TextInputLayout inputPasswordLaOld, @NonNull TextInputLayout inputPasswordLaRepNew,
      @NonNull EditText inputPasswordNew, @NonNull EditText inputPasswordOld,
      @NonNull EditText inputPasswordRepNew, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvPasswordValidator, @NonNull TextView rvPasswordValidatorText) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.container = container;
    this.imageViewFingerNew = imageViewFingerNew;
    this.imageViewFingerOld = imageViewFingerOld;
    this.imageViewFingerRepNew = imageViewFingerRepNew;
    this.inputPasswordLaNew = inputPasswordLaNew;
    this.inputPasswordLaOld = inputPasswordLaOld;
    this.inputPasswordLaRepNew = inputPasswordLaRepNew;
    this.inputPasswordNew = inputPasswordNew;
    this.inputPasswordOld = inputPasswordOld;
    this.inputPasswordRepNew = inputPasswordRepNew;
    this.loading = loading;
    this.rvPasswordValidator = rvPasswordValidator;
    this.rvPasswordValidatorText = rvPasswordValidatorText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static ActivityChangePassContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater never attaches; the view is
   * added afterwards, so the returned root is the NestedScrollView rather than parent.
   */
  @NonNull
  public static ActivityChangePassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pass_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks among the descendants of rootView, which, when called from ActivityChangePassBinding, is
   * only the nested content view and not the whole screen. The final cast requires the top element
   * to be a NestedScrollView and throws a ClassCastException otherwise.
   */
  @NonNull
  public static ActivityChangePassContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if every view up to loading exists but rvPasswordValidator is absent, the break
    // leaves id at R.id.rvPasswordValidator and the message ends with that entry's name.
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageViewFingerNew;
      ImageView imageViewFingerNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerNew == null) {
        break missingId;
      }

      id = R.id.imageViewFingerOld;
      ImageView imageViewFingerOld = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerOld == null) {
        break missingId;
      }

      id = R.id.imageViewFingerRepNew;
      ImageView imageViewFingerRepNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerRepNew == null) {
        break missingId;
      }

      id = R.id.input_password_la_new;
      TextInputLayout inputPasswordLaNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLaNew == null) {
        break missingId;
      }

      id = R.id.input_password_la_old;
      TextInputLayout inputPasswordLaOld = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLaOld == null) {
        break missingId;
      }

      id = R.id.input_password_la_rep_new;
      TextInputLayout inputPasswordLaRepNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLaRepNew == null) {
        break missingId;
      }

      id = R.id.input_password_new;
      EditText inputPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordNew == null) {
        break missingId;
      }

      id = R.id.input_password_old;
      EditText inputPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordOld == null) {
        break missingId;
      }

      id = R.id.input_password_rep_new;
      EditText inputPasswordRepNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordRepNew == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvPasswordValidator;
      RecyclerView rvPasswordValidator = ViewBindings.findChildViewById(rootView, id);
      if (rvPasswordValidator == null) {
        break missingId;
      }

      id = R.id.rvPasswordValidatorText;
      TextView rvPasswordValidatorText = ViewBindings.findChildViewById(rootView, id);
      if (rvPasswordValidatorText == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups have succeeded.
      return new ActivityChangePassContentBinding((NestedScrollView) rootView, btnChangePassword,
          container, imageViewFingerNew, imageViewFingerOld, imageViewFingerRepNew,
          inputPasswordLaNew, inputPasswordLaOld, inputPasswordLaRepNew, inputPasswordNew,
          inputPasswordOld, inputPasswordRepNew, loading, rvPasswordValidator,
          rvPasswordValidatorText);
    }
    // The message carries the full resource name of the inner layout's id. A failure raised here
    // while ActivityChangePassBinding is binding therefore points at the exact missing inner view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
