/*
 * Wraps the item_promo_bottom layout, a LinearLayout root holding two buttons. Callers either
 * inflate it or pass an existing root to bind. bind resolves both buttons by id and returns the
 * binding only when both exist; otherwise it throws, naming the first missing button.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_promo_bottom, all non-null once bind returns.
 */
public final class ItemPromoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPromo;

  @NonNull
  public final Button btnDeletePromo;

  private ItemPromoBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmPromo,
      @NonNull Button btnDeletePromo) {
    this.rootView = rootView;
    this.btnConfirmPromo = btnConfirmPromo;
    this.btnDeletePromo = btnDeletePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind sees the LinearLayout root, then attaches by hand when
    // asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promo_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBottomBinding bind(@NonNull View rootView) {
    int id;
    // btnConfirmPromo is checked first, so if both buttons are absent the message names
    // btnConfirmPromo.
    missingId: {
      id = R.id.btnConfirmPromo;
      Button btnConfirmPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPromo == null) {
        break missingId;
      }

      id = R.id.btnDeletePromo;
      Button btnDeletePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePromo == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast, which throws ClassCastException
      // for any other root type.
      return new ItemPromoBottomBinding((LinearLayout) rootView, btnConfirmPromo, btnDeletePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
