/*
 * Binds the views of the dialog_contacts layout to typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up six child views by id. It reuses
 * the root itself as contactsDialogLayout, then builds the binding only if every lookup succeeded,
 * otherwise throwing with the missing id's name.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.recyclers.ContactsRecyclerView;

public final class DialogContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RelativeLayout constraintLayoutHeader;

  /**
   * Refers to the same RelativeLayout as rootView, so it is the dialog's root rather than a child
   * view.
   */
  @NonNull
  public final RelativeLayout contactsDialogLayout;

  @NonNull
  public final RelativeLayout relativeLayoutBottomButtons;

  /**
   * Typed as the app's own ContactsRecyclerView, so the view under this id must be of that class
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ContactsRecyclerView rvContacts;

  @NonNull
  public final TextView textViewHeader;

  private DialogContactsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnCancel, @NonNull RelativeLayout constraintLayoutHeader,
      @NonNull RelativeLayout contactsDialogLayout,
      @NonNull RelativeLayout relativeLayoutBottomButtons,
      @NonNull ContactsRecyclerView rvContacts, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.contactsDialogLayout = contactsDialogLayout;
    this.relativeLayoutBottomButtons = relativeLayoutBottomButtons;
    this.rvContacts = rvContacts;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so that the inflated root, not the parent, reaches bind;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Only a break leaves this block without returning, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHeader;
      RelativeLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail, because it is rootView itself; id is left unchanged, so a
      // later failure never names this view.
      RelativeLayout contactsDialogLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayoutBottomButtons;
      RelativeLayout relativeLayoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      ContactsRecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // rootView is cast twice to RelativeLayout, once for the root field and once for
      // contactsDialogLayout, so both fields hold the same object.
      return new DialogContactsBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          constraintLayoutHeader, contactsDialogLayout, relativeLayoutBottomButtons, rvContacts,
          textViewHeader);
    }
    // Resolves the failing id to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
