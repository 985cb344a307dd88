/*
 * Declares the data-binding holder for the item_product layout: four TextViews plus a bindable
 * ProductPreview variable. A subclass supplies setProduct and the code that writes values into the
 * views. The static inflate and bind methods here create instances through ViewDataBinding using
 * the item_product layout id, with the default DataBindingComponent unless one is passed in.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview;

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceWithDiscount;

  /**
   * Holds the last value passed to setProduct. getProduct returns it, and it stays null until a
   * product is set.
   */
  @Bindable
  protected ProductPreview mProduct;

  /**
   * The view arguments arrive already resolved from the inflated tree. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields.
   */
  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAmount, TextView textName, TextView textPrice, TextView textPriceWithDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAmount = textAmount;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceWithDiscount = textPriceWithDiscount;
  }

  public abstract void setProduct(@Nullable ProductPreview product);

  @Nullable
  public ProductPreview getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal, which inflates item_product and returns
    // its binding.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the matching binding. The cast holds only
    // for a view inflated from item_product.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
