/*
 * Gives typed access to an item_contacts row: an edit image, a name text and the row itself.
 * inflate builds the row and passes its root to bind. bind finds the children by id, reuses the
 * root for contactsItem, and throws on the first missing child.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_contacts, all non-null once bind returns.
 */
public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout contactsItem;

  @NonNull
  public final TextView name;

  private ItemContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEdit,
      @NonNull LinearLayout contactsItem, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.contactsItem = contactsItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById looks only below the root, so the root
      // itself is used. This step cannot fail the null check.
      LinearLayout contactsItem = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView fills both the root and the contactsItem slots.
      return new ItemContactsBinding((LinearLayout) rootView, btnEdit, contactsItem, name);
    }
    // id still holds the failed lookup, either btnEdit or name, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
