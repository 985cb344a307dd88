/*
 * Binds the item_support_contact layout, whose LinearLayout root doubles as ipPhoneLl and holds
 * one text view. bind casts the root first, then finds text_ip_phone by id and throws if it is
 * absent, so both public fields are non-null in any instance.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemSupportContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ipPhoneLl;

  @NonNull
  public final TextView textIpPhone;

  private ItemSupportContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ipPhoneLl, @NonNull TextView textIpPhone) {
    this.rootView = rootView;
    this.ipPhoneLl = ipPhoneLl;
    this.textIpPhone = textIpPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent. The view is attached with
    // addView only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    LinearLayout ipPhoneLl = (LinearLayout) rootView;

    // text_ip_phone is the only child looked up, so a missing-view error always names it. A root
    // that is not a LinearLayout fails earlier, at the cast above, with ClassCastException.
    int id;
    missingId: {
      id = R.id.text_ip_phone;
      TextView textIpPhone = ViewBindings.findChildViewById(rootView, id);
      if (textIpPhone == null) {
        break missingId;
      }

      return new ItemSupportContactBinding((LinearLayout) rootView, ipPhoneLl, textIpPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
