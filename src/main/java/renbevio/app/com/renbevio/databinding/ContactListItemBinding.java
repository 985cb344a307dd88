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

/**
 * The Class ContactListItemBinding.
 */
public final class ContactListItemBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The btn edit. */
  @NonNull
  public final ImageView btnEdit;

  /** The label comments. */
  @NonNull
  public final TextView labelComments;

  /** The label mail. */
  @NonNull
  public final TextView labelMail;

  /** The label phone 1. */
  @NonNull
  public final TextView labelPhone1;

  /** The label position. */
  @NonNull
  public final TextView labelPosition;

  /** The text comments. */
  @NonNull
  public final TextView textComments;

  /** The text mail. */
  @NonNull
  public final TextView textMail;

  /** The text person. */
  @NonNull
  public final TextView textPerson;

  /** The text phone 1. */
  @NonNull
  public final TextView textPhone1;

  /** The text position. */
  @NonNull
  public final TextView textPosition;

  /**
   * Instantiates a new contact list item binding.
   *
   * @param rootView the root view
   * @param btnEdit the btn edit
   * @param labelComments the label comments
   * @param labelMail the label mail
   * @param labelPhone1 the label phone 1
   * @param labelPosition the label position
   * @param textComments the text comments
   * @param textMail the text mail
   * @param textPerson the text person
   * @param textPhone1 the text phone 1
   * @param textPosition the text position
   */
  private ContactListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEdit,
      @NonNull TextView labelComments, @NonNull TextView labelMail, @NonNull TextView labelPhone1,
      @NonNull TextView labelPosition, @NonNull TextView textComments, @NonNull TextView textMail,
      @NonNull TextView textPerson, @NonNull TextView textPhone1,
      @NonNull TextView textPosition) {
    // Only bind calls this, after every view has been found, so no field is ever null.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.labelComments = labelComments;
    this.labelMail = labelMail;
    this.labelPhone1 = labelPhone1;
    this.labelPosition = labelPosition;
    this.textComments = textComments;
    this.textMail = textMail;
    this.textPerson = textPerson;
    this.textPhone1 = textPhone1;
    this.textPosition = textPosition;
  }

  /* (non-Javadoc)
   * @see androidx.viewbinding.ViewBinding#getRoot()
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the contact list item binding
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the contact list item binding
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item's own root for bind. The parent, if
    // given, only resolves the root's layout parameters.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    // A list adapter creating item views normally passes false and lets the list attach them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.
   *
   * @param rootView the root view
   * @return the contact list item binding
   */
  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id set to that view, so only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.labelComments;
      // The assignment type decides the cast; a view with this id that is not a TextView throws
      // ClassCastException instead of the missing-view message.
      TextView labelComments = ViewBindings.findChildViewById(rootView, id);
      if (labelComments == null) {
        break missingId;
      }

      id = R.id.labelMail;
      TextView labelMail = ViewBindings.findChildViewById(rootView, id);
      if (labelMail == null) {
        break missingId;
      }

      id = R.id.labelPhone1;
      TextView labelPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone1 == null) {
        break missingId;
      }

      id = R.id.labelPosition;
      TextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      id = R.id.textComments;
      TextView textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.textMail;
      TextView textMail = ViewBindings.findChildViewById(rootView, id);
      if (textMail == null) {
        break missingId;
      }

      id = R.id.textPerson;
      TextView textPerson = ViewBindings.findChildViewById(rootView, id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.textPhone1;
      TextView textPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textPhone1 == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all children were found.
      return new ContactListItemBinding((ConstraintLayout) rootView, btnEdit, labelComments,
          labelMail, labelPhone1, labelPosition, textComments, textMail, textPerson, textPhone1,
          textPosition);
    }
    // The message names the resource of the lookup that failed; the bind never returns a partial
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
