/*
 * Holds typed references to the item_promo layout, whose root is a card: three image views, a
 * plain status view, seven text views and the card itself. inflate creates the tree detached,
 * optionally adds it to a parent, and passes it to bind. bind resolves eleven child ids in turn
 * and fails on the first absent one. The card field and getRoot share one object, because the root
 * doubles as cvPromo rather than being found by id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_promo, all non-null once bind returns.
 */
public final class ItemPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Same instance as rootView, so any change made through this field also changes the view that
   * getRoot returns.
   */
  @NonNull
  public final CardView cvPromo;

  @NonNull
  public final ImageView ivMoveFromOrderToPromo;

  @NonNull
  public final ImageView ivMoveToOrder;

  /**
   * Typed only as View, so callers get just the base View API from it, such as setBackgroundColor
   * or setVisibility.
   */
  @NonNull
  public final View promoStatusLine;

  @NonNull
  public final TextView tvCompletedPromo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInOrderAlready;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPromoBudget;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoTitle;

  private ItemPromoBinding(@NonNull CardView rootView, @NonNull ImageView btnDelete,
      @NonNull CardView cvPromo, @NonNull ImageView ivMoveFromOrderToPromo,
      @NonNull ImageView ivMoveToOrder, @NonNull View promoStatusLine,
      @NonNull TextView tvCompletedPromo, @NonNull TextView tvDate,
      @NonNull TextView tvInOrderAlready, @NonNull TextView tvProgress,
      @NonNull TextView tvPromoBudget, @NonNull TextView tvPromoDescription,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cvPromo = cvPromo;
    this.ivMoveFromOrderToPromo = ivMoveFromOrderToPromo;
    this.ivMoveToOrder = ivMoveToOrder;
    this.promoStatusLine = promoStatusLine;
    this.tvCompletedPromo = tvCompletedPromo;
    this.tvDate = tvDate;
    this.tvInOrderAlready = tvInOrderAlready;
    this.tvProgress = tvProgress;
    this.tvPromoBudget = tvPromoBudget;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so that the root passed to bind is the CardView. With
    // attachToParent true, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If, for example, tvDate is absent, the block exits
    // after five successful lookups with id equal to R.id.tvDate.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // cvPromo is the root itself, so it needs no lookup and can never be the reported missing
      // view. If the inflated root is not a CardView, this cast throws ClassCastException before
      // any later lookup runs.
      CardView cvPromo = (CardView) rootView;

      id = R.id.ivMoveFromOrderToPromo;
      ImageView ivMoveFromOrderToPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveFromOrderToPromo == null) {
        break missingId;
      }

      id = R.id.ivMoveToOrder;
      ImageView ivMoveToOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveToOrder == null) {
        break missingId;
      }

      id = R.id.promoStatusLine;
      View promoStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (promoStatusLine == null) {
        break missingId;
      }

      id = R.id.tvCompletedPromo;
      TextView tvCompletedPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedPromo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInOrderAlready;
      TextView tvInOrderAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvInOrderAlready == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPromoBudget;
      TextView tvPromoBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBudget == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The root cast repeats the one made for cvPromo, so both constructor arguments refer to the
      // same CardView.
      return new ItemPromoBinding((CardView) rootView, btnDelete, cvPromo, ivMoveFromOrderToPromo,
          ivMoveToOrder, promoStatusLine, tvCompletedPromo, tvDate, tvInOrderAlready, tvProgress,
          tvPromoBudget, tvPromoDescription, tvPromoTitle);
    }
    // Reached only through a break, so id always names one of the eleven looked-up children and
    // never the card, whose id is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
