/*
 * Wraps the item_edited_point_attribute layout, whose root is a LinearLayout, as typed references
 * to its three child views. inflate builds the tree and passes it to bind. bind checks the ids in
 * order and throws, naming the first absent one, so a returned binding always has every field set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemEditedPointAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so callers can read and change the entered text through this field; the
   * binding itself attaches no listeners.
   */
  @NonNull
  public final EditText etAttribute;

  @NonNull
  public final TextView labelAttribute;

  @NonNull
  public final View separatorAttribute;

  private ItemEditedPointAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAttribute, @NonNull TextView labelAttribute,
      @NonNull View separatorAttribute) {
    this.rootView = rootView;
    this.etAttribute = etAttribute;
    this.labelAttribute = labelAttribute;
    this.separatorAttribute = separatorAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditedPointAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditedPointAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so root is always the
    // layout's own LinearLayout; passing true for attachToParent with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.item_edited_point_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditedPointAttributeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etAttribute;
      EditText etAttribute = ViewBindings.findChildViewById(rootView, id);
      if (etAttribute == null) {
        break missingId;
      }

      id = R.id.labelAttribute;
      TextView labelAttribute = ViewBindings.findChildViewById(rootView, id);
      if (labelAttribute == null) {
        break missingId;
      }

      id = R.id.separatorAttribute;
      View separatorAttribute = ViewBindings.findChildViewById(rootView, id);
      if (separatorAttribute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new ItemEditedPointAttributeBinding((LinearLayout) rootView, etAttribute,
          labelAttribute, separatorAttribute);
    }
    // For example, without separatorAttribute the message names that id, since the two earlier
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
