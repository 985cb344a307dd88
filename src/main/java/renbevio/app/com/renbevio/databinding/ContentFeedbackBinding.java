/*
 * Gives typed access to the 22 views of the content_feedback layout under a ConstraintLayout root:
 * text inputs, image buttons, a checkbox, several containers, a scroll view, a photo RecyclerView
 * and a send button. The inflate overloads build the tree and hand it to bind, and bind can also
 * be called directly on a tree that already exists. bind looks up each view in field order. It
 * either returns a fully populated binding or throws an error that names the first absent id, so a
 * binding never holds a null view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addBackupButton;

  @NonNull
  public final CheckBox addBackupCheckbox;

  @NonNull
  public final RelativeLayout addBackupContainer;

  @NonNull
  public final RelativeLayout addBackupContainerCheckbox;

  @NonNull
  public final ImageButton addScrshotButton;

  /**
   * Declared as TextView, so the layout may place any TextView subclass under this id. A view of
   * another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnRunEmergencyMode;

  /**
   * This class keeps no copy of the EditText contents, so any value comes from the view at the
   * moment it is read.
   */
  @NonNull
  public final EditText inputBodyMail;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final LinearLayout ipPhonesInject;

  @NonNull
  public final LinearLayout ipTelegram;

  @NonNull
  public final LinearLayout ipViber;

  @NonNull
  public final LinearLayout ipWhatsapp;

  @NonNull
  public final TextView myFIO;

  @NonNull
  public final TextView myFilial;

  @NonNull
  public final TextView myLogin;

  @NonNull
  public final TextView myOrgStruct;

  @NonNull
  public final EditText myPhone;

  @NonNull
  public final TextView myType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final Button sendMail;

  @NonNull
  public final TextView textViewInfoWork;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument list at the return in bind, because many parameters share a type and a swap would
   * still compile.
   */
  private ContentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addBackupButton, @NonNull CheckBox addBackupCheckbox,
      @NonNull RelativeLayout addBackupContainer,
      @NonNull RelativeLayout addBackupContainerCheckbox, @NonNull ImageButton addScrshotButton,
      @NonNull TextView btnRunEmergencyMode, @NonNull EditText inputBodyMail,
      @NonNull EditText inputTitle, @NonNull LinearLayout ipPhonesInject,
      @NonNull LinearLayout ipTelegram, @NonNull LinearLayout ipViber,
      @NonNull LinearLayout ipWhatsapp, @NonNull TextView myFIO, @NonNull TextView myFilial,
      @NonNull TextView myLogin, @NonNull TextView myOrgStruct, @NonNull EditText myPhone,
      @NonNull TextView myType, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView photoListView, @NonNull Button sendMail,
      @NonNull TextView textViewInfoWork) {
    this.rootView = rootView;
    this.addBackupButton = addBackupButton;
    this.addBackupCheckbox = addBackupCheckbox;
    this.addBackupContainer = addBackupContainer;
    this.addBackupContainerCheckbox = addBackupContainerCheckbox;
    this.addScrshotButton = addScrshotButton;
    this.btnRunEmergencyMode = btnRunEmergencyMode;
    this.inputBodyMail = inputBodyMail;
    this.inputTitle = inputTitle;
    this.ipPhonesInject = ipPhonesInject;
    this.ipTelegram = ipTelegram;
    this.ipViber = ipViber;
    this.ipWhatsapp = ipWhatsapp;
    this.myFIO = myFIO;
    this.myFilial = myFilial;
    this.myLogin = myLogin;
    this.myOrgStruct = myOrgStruct;
    this.myPhone = myPhone;
    this.myType = myType;
    this.nestedScrollView = nestedScrollView;
    this.photoListView = photoListView;
    this.sendMail = sendMail;
    this.textViewInfoWork = textViewInfoWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root's layout_* attributes
   * get no parent to produce layout params from.
   */
  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only lets it build layout params for
    // the root. Attachment, if requested, happens next, and with a null parent that addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.content_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths both go through bind, so missing views are reported the same
    // way on either path.
    return bind(root);
  }

  @NonNull
  public static ContentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Control
    // leaves the block only through break, because its last statement returns.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found. The order of these blocks therefore decides which view is reported when several
      // are absent.
      id = R.id.add_backup_button;
      ImageButton addBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (addBackupButton == null) {
        break missingId;
      }

      id = R.id.add_backup_checkbox;
      CheckBox addBackupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addBackupCheckbox == null) {
        break missingId;
      }

      id = R.id.add_backup_container;
      RelativeLayout addBackupContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBackupContainer == null) {
        break missingId;
      }

      id = R.id.add_backup_container_checkbox;
      RelativeLayout addBackupContainerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addBackupContainerCheckbox == null) {
        break missingId;
      }

      id = R.id.add_scrshot_button;
      ImageButton addScrshotButton = ViewBindings.findChildViewById(rootView, id);
      if (addScrshotButton == null) {
        break missingId;
      }

      id = R.id.btnRunEmergencyMode;
      TextView btnRunEmergencyMode = ViewBindings.findChildViewById(rootView, id);
      if (btnRunEmergencyMode == null) {
        break missingId;
      }

      id = R.id.input_body_mail;
      EditText inputBodyMail = ViewBindings.findChildViewById(rootView, id);
      if (inputBodyMail == null) {
        break missingId;
      }

      id = R.id.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ip_phones_inject;
      LinearLayout ipPhonesInject = ViewBindings.findChildViewById(rootView, id);
      if (ipPhonesInject == null) {
        break missingId;
      }

      id = R.id.ip_telegram;
      LinearLayout ipTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ipTelegram == null) {
        break missingId;
      }

      id = R.id.ip_viber;
      LinearLayout ipViber = ViewBindings.findChildViewById(rootView, id);
      if (ipViber == null) {
        break missingId;
      }

      id = R.id.ip_whatsapp;
      LinearLayout ipWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ipWhatsapp == null) {
        break missingId;
      }

      id = R.id.myFIO;
      TextView myFIO = ViewBindings.findChildViewById(rootView, id);
      if (myFIO == null) {
        break missingId;
      }

      id = R.id.myFilial;
      TextView myFilial = ViewBindings.findChildViewById(rootView, id);
      if (myFilial == null) {
        break missingId;
      }

      id = R.id.myLogin;
      TextView myLogin = ViewBindings.findChildViewById(rootView, id);
      if (myLogin == null) {
        break missingId;
      }

      id = R.id.myOrgStruct;
      TextView myOrgStruct = ViewBindings.findChildViewById(rootView, id);
      if (myOrgStruct == null) {
        break missingId;
      }

      id = R.id.myPhone;
      EditText myPhone = ViewBindings.findChildViewById(rootView, id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.myType;
      TextView myType = ViewBindings.findChildViewById(rootView, id);
      if (myType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Only presence and type are checked here; no adapter or layout manager is attached to the
      // RecyclerView.
      id = R.id.photo_listView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.send_mail;
      Button sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type makes
      // bind throw ClassCastException even when every child was found.
      return new ContentFeedbackBinding((ConstraintLayout) rootView, addBackupButton, addBackupCheckbox,
          addBackupContainer, addBackupContainerCheckbox, addScrshotButton, btnRunEmergencyMode,
          inputBodyMail, inputTitle, ipPhonesInject, ipTelegram, ipViber, ipWhatsapp, myFIO,
          myFilial, myLogin, myOrgStruct, myPhone, myType, nestedScrollView, photoListView,
          sendMail, textViewInfoWork);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has every other view but lacks send_mail yields a message ending
    // in id/send_mail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
