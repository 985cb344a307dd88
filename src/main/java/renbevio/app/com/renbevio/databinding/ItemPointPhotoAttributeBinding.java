/*
 * Binds the item_point_photo_attribute layout, a ConstraintLayout root holding a TextView and an
 * ImageView. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, then call bind. bind resolves both children by id and throws a NullPointerException
 * naming the first one missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemPointPhotoAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attributeName;

  @NonNull
  public final ImageView btnEdit;

  /**
   * Same object as the root view: bind assigns it from the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout pointPhotoAttributeItem;

  private ItemPointPhotoAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attributeName, @NonNull ImageView btnEdit,
      @NonNull ConstraintLayout pointPhotoAttributeItem) {
    this.rootView = rootView;
    this.attributeName = attributeName;
    this.btnEdit = btnEdit;
    this.pointPhotoAttributeItem = pointPhotoAttributeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointPhotoAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointPhotoAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_photo_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointPhotoAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field attributeName corresponds to the layout id attribute_name; the lookup uses the
      // layout id.
      id = R.id.attribute_name;
      TextView attributeName = ViewBindings.findChildViewById(rootView, id);
      if (attributeName == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout pointPhotoAttributeItem = (ConstraintLayout) rootView;

      return new ItemPointPhotoAttributeBinding((ConstraintLayout) rootView, attributeName, btnEdit,
          pointPhotoAttributeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
