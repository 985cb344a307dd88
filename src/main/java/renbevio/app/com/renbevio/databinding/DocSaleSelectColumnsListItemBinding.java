/*
 * Binds one row of the doc_sale_select_columns_list_item layout. inflate creates the row and bind
 * collects two image buttons, a check box, an EditText, three TextViews and a divider View from
 * under the LinearLayout root. Lookups run in a fixed order, and the first id not found aborts
 * binding with an exception naming it. rootColumnLayout and getRoot return the same root, so every
 * field points into a single inflated row.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleSelectColumnsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonColumnDown;

  @NonNull
  public final ImageButton buttonColumnUp;

  @NonNull
  public final CheckBox chkBoxColumnVisible;

  @NonNull
  public final EditText editColumnWidth;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View itemDivider;

  /**
   * Same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final LinearLayout rootColumnLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textColumnDescription;

  @NonNull
  public final TextView textColumnName;

  private DocSaleSelectColumnsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonColumnDown, @NonNull ImageButton buttonColumnUp,
      @NonNull CheckBox chkBoxColumnVisible, @NonNull EditText editColumnWidth,
      @NonNull View itemDivider, @NonNull LinearLayout rootColumnLayout, @NonNull TextView text,
      @NonNull TextView textColumnDescription, @NonNull TextView textColumnName) {
    this.rootView = rootView;
    this.buttonColumnDown = buttonColumnDown;
    this.buttonColumnUp = buttonColumnUp;
    this.chkBoxColumnVisible = chkBoxColumnVisible;
    this.editColumnWidth = editColumnWidth;
    this.itemDivider = itemDivider;
    this.rootColumnLayout = rootColumnLayout;
    this.text = text;
    this.textColumnDescription = textColumnDescription;
    this.textColumnName = textColumnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleSelectColumnsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no container layout params. Use the three-argument form when a
    // parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleSelectColumnsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view. parent, if given, only supplies
    // layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.doc_sale_select_columns_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleSelectColumnsListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view; the code after the block reports
    // it. Example: if the up and down buttons exist but chkBoxColumnVisible does not, the message
    // names chkBoxColumnVisible.
    missingId: {
      id = R.id.buttonColumnDown;
      ImageButton buttonColumnDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumnDown == null) {
        break missingId;
      }

      id = R.id.buttonColumnUp;
      ImageButton buttonColumnUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumnUp == null) {
        break missingId;
      }

      id = R.id.chkBoxColumnVisible;
      CheckBox chkBoxColumnVisible = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxColumnVisible == null) {
        break missingId;
      }

      id = R.id.editColumnWidth;
      EditText editColumnWidth = ViewBindings.findChildViewById(rootView, id);
      if (editColumnWidth == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      // findChildViewById is generic, so the result is assigned as View with no narrower type to
      // check.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-LinearLayout root throws ClassCastException.
      LinearLayout rootColumnLayout = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textColumnDescription;
      TextView textColumnDescription = ViewBindings.findChildViewById(rootView, id);
      if (textColumnDescription == null) {
        break missingId;
      }

      id = R.id.textColumnName;
      TextView textColumnName = ViewBindings.findChildViewById(rootView, id);
      if (textColumnName == null) {
        break missingId;
      }

      // Runs only after all eight child lookups succeed.
      return new DocSaleSelectColumnsListItemBinding((LinearLayout) rootView, buttonColumnDown,
          buttonColumnUp, chkBoxColumnVisible, editColumnWidth, itemDivider, rootColumnLayout, text,
          textColumnDescription, textColumnName);
    }
    // Turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
