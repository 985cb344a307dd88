/*
 * Holds typed references to the views of the product_detail_view layout, so callers reach them
 * without repeated lookups. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or by calling bind directly on a view that already
 * holds that layout. bind resolves every child id once, in a fixed order. It either returns a
 * fully populated instance or throws, naming the first id it could not find. The root is a
 * LinearLayout that is also exposed as the item field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Every public field is final and non-null after construction, because the only constructor is
 * private and bind calls it only after each lookup succeeded.
 */
public final class ProductDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView; bind takes both from the root view instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivPhotoItem;

  @NonNull
  public final LinearLayout lloError;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCaseAmount;

  @NonNull
  public final TextView tvCasesPalletAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDoNotExists;

  @NonNull
  public final TextView tvEan;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvMultiplicity;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvQuantityPerUnit;

  @NonNull
  public final TextView tvReloadImage;

  @NonNull
  public final TextView tvSubBrand;

  @NonNull
  public final TextView tvSubcategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ProductDetailViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivPhotoItem, @NonNull LinearLayout lloError,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvBrand, @NonNull TextView tvCaseAmount,
      @NonNull TextView tvCasesPalletAmount, @NonNull TextView tvCategory,
      @NonNull TextView tvDoNotExists, @NonNull TextView tvEan, @NonNull TextView tvFullName,
      @NonNull TextView tvGroup, @NonNull TextView tvLicense, @NonNull TextView tvLine,
      @NonNull TextView tvManufacture, @NonNull TextView tvMultiplicity,
      @NonNull TextView tvPackageAmount, @NonNull TextView tvQuantityPerUnit,
      @NonNull TextView tvReloadImage, @NonNull TextView tvSubBrand, @NonNull TextView tvSubcategory,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.item = item;
    this.ivPhotoItem = ivPhotoItem;
    this.lloError = lloError;
    this.pbProgress = pbProgress;
    this.tvBrand = tvBrand;
    this.tvCaseAmount = tvCaseAmount;
    this.tvCasesPalletAmount = tvCasesPalletAmount;
    this.tvCategory = tvCategory;
    this.tvDoNotExists = tvDoNotExists;
    this.tvEan = tvEan;
    this.tvFullName = tvFullName;
    this.tvGroup = tvGroup;
    this.tvLicense = tvLicense;
    this.tvLine = tvLine;
    this.tvManufacture = tvManufacture;
    this.tvMultiplicity = tvMultiplicity;
    this.tvPackageAmount = tvPackageAmount;
    this.tvQuantityPerUnit = tvQuantityPerUnit;
    this.tvReloadImage = tvReloadImage;
    this.tvSubBrand = tvSubBrand;
    this.tvSubcategory = tvSubcategory;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than the parent, while
    // the parent is still used to build the root's layout params; attaching is done by hand below
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.product_detail_view, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // A cast of the root itself, not a lookup, so it sets no id; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error below.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ivPhotoItem;
      // findChildViewById searches the root's descendants rather than the root, and a null result
      // means the bound layout lacks this id.
      ImageView ivPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoItem == null) {
        break missingId;
      }

      id = R.id.lloError;
      LinearLayout lloError = ViewBindings.findChildViewById(rootView, id);
      if (lloError == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCaseAmount;
      TextView tvCaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseAmount == null) {
        break missingId;
      }

      id = R.id.tvCasesPalletAmount;
      TextView tvCasesPalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCasesPalletAmount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDoNotExists;
      TextView tvDoNotExists = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotExists == null) {
        break missingId;
      }

      id = R.id.tvEan;
      TextView tvEan = ViewBindings.findChildViewById(rootView, id);
      if (tvEan == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvManufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tvMultiplicity;
      TextView tvMultiplicity = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplicity == null) {
        break missingId;
      }

      id = R.id.tvPackageAmount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tvQuantityPerUnit;
      TextView tvQuantityPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPerUnit == null) {
        break missingId;
      }

      id = R.id.tvReloadImage;
      TextView tvReloadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadImage == null) {
        break missingId;
      }

      id = R.id.tvSubBrand;
      TextView tvSubBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBrand == null) {
        break missingId;
      }

      id = R.id.tvSubcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the root is cast again for the
      // private rootView field, so item and rootView hold the same object.
      return new ProductDetailViewBinding((LinearLayout) rootView, item, ivPhotoItem, lloError,
          pbProgress, tvBrand, tvCaseAmount, tvCasesPalletAmount, tvCategory, tvDoNotExists, tvEan,
          tvFullName, tvGroup, tvLicense, tvLine, tvManufacture, tvMultiplicity, tvPackageAmount,
          tvQuantityPerUnit, tvReloadImage, tvSubBrand, tvSubcategory, tvTitle, tvUnit);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "renbevio.app.com.renbevio:id/tvUnit".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so only one missing view is reported; if tvEan and tvUnit
    // were both absent, id still holds tvEan's id when the block breaks, and only tvEan is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
