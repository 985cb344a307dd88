/*
 * Binds the act_login layout to typed fields. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up each required child by ID and creates an instance only when all
 * of them are found. The result exposes a button, a checkbox, two image views, two EditTexts with
 * their TextInputLayout wrappers and two TextViews. Callers bind once per view tree and then read
 * the final public fields; a missing view makes bind throw rather than return a partial binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * Holds one immutable reference per required view, and only bind creates instances because the
 * constructor is private.
 */
public final class ActLoginBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginLa;

  @NonNull
  public final CheckBox checkBoxSavePass;

  /**
   * This is not found by ID: it is the root view cast to ConstraintLayout, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewFinger;

  @NonNull
  public final EditText inputLoginLa;

  @NonNull
  public final TextInputLayout inputLoginLaCont;

  @NonNull
  public final EditText inputPasswordLa;

  @NonNull
  public final TextInputLayout inputPasswordLaCont;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewInfoWork;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginLa,
      @NonNull CheckBox checkBoxSavePass, @NonNull ConstraintLayout container,
      @NonNull ImageView imageViewFinger, @NonNull EditText inputLoginLa,
      @NonNull TextInputLayout inputLoginLaCont, @NonNull EditText inputPasswordLa,
      @NonNull TextInputLayout inputPasswordLaCont, @NonNull ImageView ivLogo,
      @NonNull TextView textViewInfo, @NonNull TextView textViewInfoWork) {
    this.rootView = rootView;
    this.btnLoginLa = btnLoginLa;
    this.checkBoxSavePass = checkBoxSavePass;
    this.container = container;
    this.imageViewFinger = imageViewFinger;
    this.inputLoginLa = inputLoginLa;
    this.inputLoginLaCont = inputLoginLaCont;
    this.inputPasswordLa = inputPasswordLa;
    this.inputPasswordLaCont = inputPasswordLaCont;
    this.ivLogo = ivLogo;
    this.textViewInfo = textViewInfo;
    this.textViewInfoWork = textViewInfoWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no parent-specific layout params for the root, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the explicit addView below. Calling with attachToParent true and a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order, from btn_login_la first to textViewInfoWork last, and reports
   * only the first absent one. rootView must be a ConstraintLayout, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block with id still holding the ID just tried, so the
    // message after the block names that view; the success path returns from inside and never
    // reaches the throw.
    missingId: {
      id = R.id.btn_login_la;
      Button btnLoginLa = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginLa == null) {
        break missingId;
      }

      id = R.id.checkBoxSavePass;
      CheckBox checkBoxSavePass = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSavePass == null) {
        break missingId;
      }

      // The cast happens between lookups but cannot be reported as a missing ID, since it involves
      // no search.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageViewFinger;
      ImageView imageViewFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFinger == null) {
        break missingId;
      }

      id = R.id.input_login_la;
      EditText inputLoginLa = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginLa == null) {
        break missingId;
      }

      id = R.id.input_login_la_cont;
      TextInputLayout inputLoginLaCont = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginLaCont == null) {
        break missingId;
      }

      id = R.id.input_password_la;
      EditText inputPasswordLa = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLa == null) {
        break missingId;
      }

      id = R.id.input_password_la_cont;
      TextInputLayout inputPasswordLaCont = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLaCont == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      // The root is cast again here, so container and the stored rootView are one object.
      return new ActLoginBinding((ConstraintLayout) rootView, btnLoginLa, checkBoxSavePass,
          container, imageViewFinger, inputLoginLa, inputLoginLaCont, inputPasswordLa,
          inputPasswordLaCont, ivLogo, textViewInfo, textViewInfoWork);
    }
    // Turns the numeric ID into its full resource name for the message, e.g.
    // "renbevio.app.com.renbevio:id/ivLogo" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, never after the return inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
