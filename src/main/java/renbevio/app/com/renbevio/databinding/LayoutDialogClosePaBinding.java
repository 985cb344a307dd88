/*
 * Binds the layout_dialog_close_pa layout to public final fields. Its LinearLayout root holds a
 * postpone check box, a comment input, a photo image and a photo list, an inner layout and three
 * text views. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the eight children one at a time, in a fixed order, and calls the private constructor only after
 * all eight are found. The first failed lookup skips the constructor and throws with that view's
 * resource name, so an instance never holds a null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutDialogClosePaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPostpone;

  @NonNull
  public final AutoCompleteTextView inputComments;

  @NonNull
  public final LinearLayout layPinkNeedPhoto;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final RecyclerView photoListDone;

  @NonNull
  public final TextView textNeedPhoto;

  @NonNull
  public final TextView textPhotoError;

  @NonNull
  public final TextView textTakePhoto;

  /**
   * Private. Every argument reaches it from bind, already checked for null.
   */
  private LayoutDialogClosePaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPostpone,
      @NonNull AutoCompleteTextView inputComments, @NonNull LinearLayout layPinkNeedPhoto,
      @NonNull ImageView photoImg, @NonNull RecyclerView photoListDone,
      @NonNull TextView textNeedPhoto, @NonNull TextView textPhotoError,
      @NonNull TextView textTakePhoto) {
    this.rootView = rootView;
    this.cbPostpone = cbPostpone;
    this.inputComments = inputComments;
    this.layPinkNeedPhoto = layPinkNeedPhoto;
    this.photoImg = photoImg;
    this.photoListDone = photoListDone;
    this.textNeedPhoto = textNeedPhoto;
    this.textPhotoError = textPhotoError;
    this.textTakePhoto = textTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogClosePaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogClosePaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent is, so the returned view is the layout root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_close_pa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogClosePaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbPostpone;
      CheckBox cbPostpone = ViewBindings.findChildViewById(rootView, id);
      if (cbPostpone == null) {
        break missingId;
      }

      id = R.id.input_comments;
      AutoCompleteTextView inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.lay_pink_need_photo;
      LinearLayout layPinkNeedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPinkNeedPhoto == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      // The result is assigned as a RecyclerView, so a view of another type under this id throws
      // ClassCastException rather than breaking out.
      id = R.id.photo_list_done;
      RecyclerView photoListDone = ViewBindings.findChildViewById(rootView, id);
      if (photoListDone == null) {
        break missingId;
      }

      id = R.id.textNeedPhoto;
      TextView textNeedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textNeedPhoto == null) {
        break missingId;
      }

      id = R.id.textPhotoError;
      TextView textPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoError == null) {
        break missingId;
      }

      // This is the last check. If only textTakePhoto is missing, the seven views already found
      // are dropped and the message names textTakePhoto.
      id = R.id.textTakePhoto;
      TextView textTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTakePhoto == null) {
        break missingId;
      }

      return new LayoutDialogClosePaBinding((LinearLayout) rootView, cbPostpone, inputComments,
          layPinkNeedPhoto, photoImg, photoListDone, textNeedPhoto, textPhotoError, textTakePhoto);
    }
    // id holds the view that failed, because each step sets id before its lookup. getResourceName
    // turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
