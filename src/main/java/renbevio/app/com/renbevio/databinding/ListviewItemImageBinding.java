/*
 * Binds the list-item image layout to final fields: a ConstraintLayout root with two ImageButtons
 * and one ImageView. Both inflate overloads end in bind, which finds the three views by id beneath
 * the root and throws naming the first one that is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ListviewItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Java field names are camel-cased XML ids. imageButtonDeletePhoto comes from
   * imageButton_delete_photo and photoItemEdit from photo_item_edit, so search the layout by the
   * underscored ids.
   */
  @NonNull
  public final ImageButton imageButtonCheck;

  @NonNull
  public final ImageButton imageButtonDeletePhoto;

  @NonNull
  public final ImageView photoItemEdit;

  private ListviewItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonCheck, @NonNull ImageButton imageButtonDeletePhoto,
      @NonNull ImageView photoItemEdit) {
    this.rootView = rootView;
    this.imageButtonCheck = imageButtonCheck;
    this.imageButtonDeletePhoto = imageButtonDeletePhoto;
    this.photoItemEdit = photoItemEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this item's own root, as bind requires.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.listview_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in field order. If all three views are absent, the message names
   * imageButtonCheck, because it is checked first.
   */
  @NonNull
  public static ListviewItemImageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageButtonCheck;
      ImageButton imageButtonCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCheck == null) {
        break missingId;
      }

      id = R.id.imageButton_delete_photo;
      ImageButton imageButtonDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeletePhoto == null) {
        break missingId;
      }

      id = R.id.photo_item_edit;
      ImageView photoItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoItemEdit == null) {
        break missingId;
      }

      // rootView is cast only now, after every child has been found.
      return new ListviewItemImageBinding((ConstraintLayout) rootView, imageButtonCheck,
          imageButtonDeletePhoto, photoItemEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
