/*
 * Binds the views of the activity_products_content layout to typed fields so callers can reach
 * them without repeated lookups. Instances come only from bind. It is called either directly on an
 * existing view or through inflate, which inflates the layout first and then calls bind; the
 * constructor just stores what bind found. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name, so a returned
 * binding always holds every view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding class for the layout R.layout.activity_products_content.
 */
public final class ActivityProductsContentBinding implements ViewBinding {
  /**
   * This is the same object as container, because bind passes the root view, cast to
   * LinearLayoutCompat, as both arguments.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is not looked up by id; it is the root view itself, so it exists whenever the cast in
   * bind succeeds.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayout llWarehouseBlock;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView textViewDiscountContent;

  @NonNull
  public final TextView textViewDiscountText;

  @NonNull
  public final TextView textViewPriceContent;

  @NonNull
  public final TextView textViewPriceText;

  @NonNull
  public final TextView textViewWarehouseContent;

  @NonNull
  public final TextView textViewWarehouseText;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewDiscount;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewPrice;

  /**
   * The constructor is private, so every instance passes through bind and every field holds a view
   * that bind found.
   */
  private ActivityProductsContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayout llWarehouseBlock,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvProducts,
      @NonNull TextView textViewDiscountContent, @NonNull TextView textViewDiscountText,
      @NonNull TextView textViewPriceContent, @NonNull TextView textViewPriceText,
      @NonNull TextView textViewWarehouseContent, @NonNull TextView textViewWarehouseText,
      @NonNull TextView textviewAmount, @NonNull TextView textviewDiscount,
      @NonNull TextView textviewName, @NonNull TextView textviewPrice) {
    this.rootView = rootView;
    this.container = container;
    this.llWarehouseBlock = llWarehouseBlock;
    this.loading = loading;
    this.rvProducts = rvProducts;
    this.textViewDiscountContent = textViewDiscountContent;
    this.textViewDiscountText = textViewDiscountText;
    this.textViewPriceContent = textViewPriceContent;
    this.textViewPriceText = textViewPriceText;
    this.textViewWarehouseContent = textViewWarehouseContent;
    this.textViewWarehouseText = textViewWarehouseText;
    this.textviewAmount = textviewAmount;
    this.textviewDiscount = textviewDiscount;
    this.textviewName = textviewName;
    this.textviewPrice = textviewPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added afterward, so
    // parent must be non-null in that case or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_products_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and skips the return, reaching the exception below with id still
    // holding the id that failed. For example, a missing rvProducts ends the search there, the
    // message names rvProducts, and the later views are not looked up.
    missingId: {
      // Throws ClassCastException if the given root is not a LinearLayoutCompat; the root gets no
      // id check.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.llWarehouseBlock;
      // findChildViewById searches below the root rather than the root itself and returns null
      // when nothing matches, which the following check turns into a break.
      LinearLayout llWarehouseBlock = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseBlock == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.textViewDiscountContent;
      TextView textViewDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountContent == null) {
        break missingId;
      }

      id = R.id.textViewDiscountText;
      TextView textViewDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountText == null) {
        break missingId;
      }

      id = R.id.textViewPriceContent;
      TextView textViewPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceContent == null) {
        break missingId;
      }

      id = R.id.textViewPriceText;
      TextView textViewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceText == null) {
        break missingId;
      }

      id = R.id.textViewWarehouseContent;
      TextView textViewWarehouseContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarehouseContent == null) {
        break missingId;
      }

      id = R.id.textViewWarehouseText;
      TextView textViewWarehouseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarehouseText == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_discount;
      TextView textviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textviewDiscount == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_price;
      TextView textviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityProductsContentBinding((LinearLayoutCompat) rootView, container,
          llWarehouseBlock, loading, rvProducts, textViewDiscountContent, textViewDiscountText,
          textViewPriceContent, textViewPriceText, textViewWarehouseContent, textViewWarehouseText,
          textviewAmount, textviewDiscount, textviewName, textviewPrice);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // says which view of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
