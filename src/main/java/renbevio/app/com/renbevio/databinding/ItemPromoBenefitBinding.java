/*
 * Wraps an inflated item_promo_benefit view tree and exposes typed references to its check box,
 * recycler list and inner panel. Both inflate overloads end in bind, and callers that already have
 * a root can call bind directly. bind looks up each view once, so the fields never change
 * afterwards. If any of the three ids is absent, bind throws instead of returning a partly filled
 * object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_promo_benefit, all non-null once bind returns.
 */
public final class ItemPromoBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chBenefitGroup;

  @NonNull
  public final RecyclerView rvPromoBenefits;

  @NonNull
  public final LinearLayout topPanel;

  private ItemPromoBenefitBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chBenefitGroup,
      @NonNull RecyclerView rvPromoBenefits, @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.chBenefitGroup = chBenefitGroup;
    this.rvPromoBenefits = rvPromoBenefits;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the item root and not the
    // parent, which keeps the root cast in bind valid. The parent still supplies layout params and
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_promo_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBenefitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first lookup that returns null, and id still holds that
    // lookup's resource id, so the exception below names exactly the first missing view.
    missingId: {
      id = R.id.chBenefitGroup;
      CheckBox chBenefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (chBenefitGroup == null) {
        break missingId;
      }

      id = R.id.rvPromoBenefits;
      RecyclerView rvPromoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoBenefits == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new ItemPromoBenefitBinding((LinearLayout) rootView, chBenefitGroup, rvPromoBenefits,
          topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
