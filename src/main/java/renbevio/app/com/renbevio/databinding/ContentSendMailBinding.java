/*
 * Binds the content_send_mail layout, whose root is a NestedScrollView, to nine typed child views:
 * four EditText fields, four LinearLayout containers and an AppCompatButton. inflate creates the
 * tree and hands its root to bind. bind resolves each ID in order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first ID it cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentSendMailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the layout root to that class; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputPhoneSend;

  @NonNull
  public final EditText inputSendName;

  @NonNull
  public final EditText inputTextMess;

  @NonNull
  public final LinearLayout ipPhonesInject;

  @NonNull
  public final LinearLayout ipTelegram;

  @NonNull
  public final LinearLayout ipViber;

  @NonNull
  public final LinearLayout ipWhatsapp;

  @NonNull
  public final AppCompatButton sendMail;

  /**
   * Private, so a binding exists only after bind has found all nine views; arguments follow field
   * order.
   */
  private ContentSendMailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText inputCompany, @NonNull EditText inputPhoneSend,
      @NonNull EditText inputSendName, @NonNull EditText inputTextMess,
      @NonNull LinearLayout ipPhonesInject, @NonNull LinearLayout ipTelegram,
      @NonNull LinearLayout ipViber, @NonNull LinearLayout ipWhatsapp,
      @NonNull AppCompatButton sendMail) {
    this.rootView = rootView;
    this.inputCompany = inputCompany;
    this.inputPhoneSend = inputPhoneSend;
    this.inputSendName = inputSendName;
    this.inputTextMess = inputTextMess;
    this.ipPhonesInject = ipPhonesInject;
    this.ipTelegram = ipTelegram;
    this.ipViber = ipViber;
    this.ipWhatsapp = ipWhatsapp;
    this.sendMail = sendMail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent to build layout parameters, but it is told not to attach, so
    // attaching happens at most once, below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_send_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSendMailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id changes before every lookup; a break leaves it pointing at the failed ID, which the
    // message after the block reports.
    missingId: {
      id = R.id.input_company;
      EditText inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_phone_send;
      EditText inputPhoneSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneSend == null) {
        break missingId;
      }

      id = R.id.input_send_name;
      EditText inputSendName = ViewBindings.findChildViewById(rootView, id);
      if (inputSendName == null) {
        break missingId;
      }

      id = R.id.input_text_mess;
      EditText inputTextMess = ViewBindings.findChildViewById(rootView, id);
      if (inputTextMess == null) {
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

      id = R.id.send_mail;
      AppCompatButton sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a NestedScrollView, even when
      // every child view was found.
      return new ContentSendMailBinding((NestedScrollView) rootView, inputCompany, inputPhoneSend,
          inputSendName, inputTextMess, ipPhonesInject, ipTelegram, ipViber, ipWhatsapp, sendMail);
    }
    // Example: if send_mail is missing, the eight earlier lookups succeed, id holds
    // R.id.send_mail, and the message names it in the form package:id/send_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
