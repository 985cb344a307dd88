/*
 * Binds the doc_sale_actions layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up seven buttons and two nested LinearLayouts by id, then hands them
 * and the root to the private constructor. A missing id makes bind throw, so it never returns a
 * partly filled binding. docSaleActions and getRoot return the same LinearLayout, and every field
 * points into that one inflated tree.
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

public final class DocSaleActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCopyIItoI;

  @NonNull
  public final Button buttonCopyItoII;

  @NonNull
  public final Button buttonDocCalcPromo;

  @NonNull
  public final Button buttonDocCalcPromoDiscount;

  @NonNull
  public final Button buttonPredOrderCopyToI;

  @NonNull
  public final Button buttonPredOrderCopyToII;

  @NonNull
  public final Button buttonSelectColumns;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout docSaleActions;

  @NonNull
  public final LinearLayout layoutCopyRecommend;

  @NonNull
  public final LinearLayout layoutCopyToAnotherForm;

  private DocSaleActionsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCopyIItoI,
      @NonNull Button buttonCopyItoII, @NonNull Button buttonDocCalcPromo,
      @NonNull Button buttonDocCalcPromoDiscount, @NonNull Button buttonPredOrderCopyToI,
      @NonNull Button buttonPredOrderCopyToII, @NonNull Button buttonSelectColumns,
      @NonNull LinearLayout docSaleActions, @NonNull LinearLayout layoutCopyRecommend,
      @NonNull LinearLayout layoutCopyToAnotherForm) {
    this.rootView = rootView;
    this.buttonCopyIItoI = buttonCopyIItoI;
    this.buttonCopyItoII = buttonCopyItoII;
    this.buttonDocCalcPromo = buttonDocCalcPromo;
    this.buttonDocCalcPromoDiscount = buttonDocCalcPromoDiscount;
    this.buttonPredOrderCopyToI = buttonPredOrderCopyToI;
    this.buttonPredOrderCopyToII = buttonPredOrderCopyToII;
    this.buttonSelectColumns = buttonSelectColumns;
    this.docSaleActions = docSaleActions;
    this.layoutCopyRecommend = layoutCopyRecommend;
    this.layoutCopyToAnotherForm = layoutCopyToAnotherForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout params from, and the new root
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than parent, which is what bind expects. parent only supplies layout params here, and
    // the attach happens in the next step.
    View root = inflater.inflate(R.layout.doc_sale_actions, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers that pass attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. Only the first absent id in this order is reported: if buttonCopyIItoI is found
    // but buttonCopyItoII is not, the message names buttonCopyItoII.
    missingId: {
      id = R.id.buttonCopyIItoI;
      Button buttonCopyIItoI = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyIItoI == null) {
        break missingId;
      }

      id = R.id.buttonCopyItoII;
      Button buttonCopyItoII = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyItoII == null) {
        break missingId;
      }

      id = R.id.buttonDocCalcPromo;
      Button buttonDocCalcPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDocCalcPromo == null) {
        break missingId;
      }

      id = R.id.buttonDocCalcPromoDiscount;
      Button buttonDocCalcPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDocCalcPromoDiscount == null) {
        break missingId;
      }

      id = R.id.buttonPredOrderCopyToI;
      Button buttonPredOrderCopyToI = ViewBindings.findChildViewById(rootView, id);
      if (buttonPredOrderCopyToI == null) {
        break missingId;
      }

      id = R.id.buttonPredOrderCopyToII;
      Button buttonPredOrderCopyToII = ViewBindings.findChildViewById(rootView, id);
      if (buttonPredOrderCopyToII == null) {
        break missingId;
      }

      id = R.id.buttonSelectColumns;
      Button buttonSelectColumns = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectColumns == null) {
        break missingId;
      }

      // No lookup for this field; the root is cast directly. A root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-id error.
      LinearLayout docSaleActions = (LinearLayout) rootView;

      id = R.id.layoutCopyRecommend;
      LinearLayout layoutCopyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyRecommend == null) {
        break missingId;
      }

      id = R.id.layoutCopyToAnotherForm;
      LinearLayout layoutCopyToAnotherForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyToAnotherForm == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new DocSaleActionsBinding((LinearLayout) rootView, buttonCopyIItoI, buttonCopyItoII,
          buttonDocCalcPromo, buttonDocCalcPromoDiscount, buttonPredOrderCopyToI,
          buttonPredOrderCopyToII, buttonSelectColumns, docSaleActions, layoutCopyRecommend,
          layoutCopyToAnotherForm);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
