/*
 * Binds the dialog_expiry_calculator layout to typed fields: a LinearLayout root holding two
 * EditTexts, a Spinner, an ImageView, a plain View and five TextViews. inflate creates the tree
 * and delegates to bind, which resolves the ten IDs in a fixed order and calls the private
 * constructor only when all are present. No listeners, adapters or values are set here, so any
 * text in the result view and any Spinner entries come from the caller.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogExpiryCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final EditText dateEditText;

  /**
   * Bound and exposed as a TextView, so code using this field gets TextView methods only.
   */
  @NonNull
  public final TextView dateTextInputLayout;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final TextView labelUnits;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final View separatorView;

  /**
   * Held as an EditText, so callers reach its content through EditText members only.
   */
  @NonNull
  public final EditText unitAutoCompleteTextView;

  @NonNull
  public final Spinner unitSpinner;

  /**
   * Private; reached only from bind once all ten views exist, so every field is set to a non-null
   * view.
   */
  private DialogExpiryCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull EditText dateEditText,
      @NonNull TextView dateTextInputLayout, @NonNull ImageView imageCalendar,
      @NonNull TextView labelUnits, @NonNull TextView labelValue, @NonNull TextView resultTextView,
      @NonNull View separatorView, @NonNull EditText unitAutoCompleteTextView,
      @NonNull Spinner unitSpinner) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.imageCalendar = imageCalendar;
    this.labelUnits = labelUnits;
    this.labelValue = labelValue;
    this.resultTextView = resultTextView;
    this.separatorView = separatorView;
    this.unitAutoCompleteTextView = unitAutoCompleteTextView;
    this.unitSpinner = unitSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiryCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiryCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below through addView, so passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_expiry_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiryCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // findChildViewById searches below the root and returns null on no match, which sends
      // control to the error path.
      id = R.id.dateEditText;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateTextInputLayout;
      TextView dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.imageCalendar;
      ImageView imageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.labelUnits;
      TextView labelUnits = ViewBindings.findChildViewById(rootView, id);
      if (labelUnits == null) {
        break missingId;
      }

      id = R.id.labelValue;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      // The separator is fetched as a plain View, so a view of any View subclass with this ID
      // satisfies the lookup.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.unitAutoCompleteTextView;
      EditText unitAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.unitSpinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      // All ten views were found; casting rootView assumes it is a LinearLayout and throws
      // ClassCastException otherwise.
      return new DialogExpiryCalculatorBinding((LinearLayout) rootView, closeButton, dateEditText,
          dateTextInputLayout, imageCalendar, labelUnits, labelValue, resultTextView, separatorView,
          unitAutoCompleteTextView, unitSpinner);
    }
    // Example: if unitSpinner, the last lookup, is missing, the nine views before it were found
    // but are discarded, and the message names the unitSpinner resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
