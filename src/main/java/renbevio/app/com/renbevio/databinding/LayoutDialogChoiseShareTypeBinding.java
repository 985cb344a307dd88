/*
 * Binds the layout_dialog_choise_share_type layout, a LinearLayout root with two radio buttons and
 * a question text view. inflate hands the inflated root to bind. bind looks up the three children
 * in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutDialogChoiseShareTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbTypeExcel;

  @NonNull
  public final RadioButton rbTypeText;

  @NonNull
  public final TextView textQuest;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private LayoutDialogChoiseShareTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbTypeExcel, @NonNull RadioButton rbTypeText,
      @NonNull TextView textQuest) {
    this.rootView = rootView;
    this.rbTypeExcel = rbTypeExcel;
    this.rbTypeText = rbTypeText;
    this.textQuest = textQuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChoiseShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChoiseShareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root so that bind receives it. A non-null parent
    // still supplies layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.layout_dialog_choise_share_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChoiseShareTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rbTypeExcel;
      RadioButton rbTypeExcel = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeExcel == null) {
        break missingId;
      }

      id = R.id.rbTypeText;
      RadioButton rbTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeText == null) {
        break missingId;
      }

      // Example: if both radio buttons are present but textQuest is absent, id is R.id.textQuest
      // at the break, and the message carries that id's resource name.
      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDialogChoiseShareTypeBinding((LinearLayout) rootView, rbTypeExcel,
          rbTypeText, textQuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
