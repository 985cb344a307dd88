/*
 * Binds the item_choise_employee layout, a LinearLayout root containing a CheckBox and a TextView.
 * inflate builds the tree and passes it to bind. bind finds the two children by ID and reuses the
 * root as layoutClicker. If a child is missing, it throws a NullPointerException naming the first
 * missing ID instead of returning a partial binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemChoiseEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxChoise;

  /**
   * Refers to the same LinearLayout as rootView, so a click listener set on layoutClicker applies
   * to the whole row.
   */
  @NonNull
  public final LinearLayout layoutClicker;

  @NonNull
  public final TextView txtEmployeeName;

  private ItemChoiseEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxChoise, @NonNull LinearLayout layoutClicker,
      @NonNull TextView txtEmployeeName) {
    this.rootView = rootView;
    this.checkboxChoise = checkboxChoise;
    this.layoutClicker = layoutClicker;
    this.txtEmployeeName = txtEmployeeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the returned view is the row itself and not the
    // parent. If attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_choise_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiseEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkboxChoise;
      CheckBox checkboxChoise = ViewBindings.findChildViewById(rootView, id);
      if (checkboxChoise == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below the
      // root. A root of another type throws ClassCastException here, before txtEmployeeName is
      // checked.
      LinearLayout layoutClicker = (LinearLayout) rootView;

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      return new ItemChoiseEmployeeBinding((LinearLayout) rootView, checkboxChoise, layoutClicker,
          txtEmployeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
