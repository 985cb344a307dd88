/*
 * Wraps the views of the item_document_info layout as typed public fields, so callers reach them
 * without their own findViewById calls. Control goes either through inflate, which builds the view
 * tree from that layout and hands it to bind, or straight to bind when a view tree already exists.
 * bind looks up every expected child by id in a fixed order. Only when all are present does it
 * call the private constructor, so a built instance never holds a null view. A missing child ends
 * binding with an exception naming its resource id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the fields are final, so one binding stays tied to the one view tree it was built from.
 */
public final class ItemDocumentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCreateXls;

  @NonNull
  public final ImageView ivDeleteDoc;

  @NonNull
  public final ImageView ivEditDoc;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final ImageView ivShareXls;

  /**
   * This class sets no adapter or layout manager on either list; that is left to whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final RecyclerView rvQuantityByUnits;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLabel;

  @NonNull
  public final TextView tvBlockedInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractLabel;

  @NonNull
  public final TextView tvDocCode;

  @NonNull
  public final TextView tvDocCodeLabel;

  @NonNull
  public final TextView tvDocCreateDate;

  @NonNull
  public final TextView tvDocCreateDateLabel;

  @NonNull
  public final TextView tvDocDeliveryDate;

  @NonNull
  public final TextView tvDocDeliveryDateLabel;

  @NonNull
  public final TextView tvDocForm;

  @NonNull
  public final TextView tvDocFormLabel;

  /**
   * Not filled by a child lookup: bind casts the root view itself, so this is the same object as
   * rootView and getRoot(), and a change made through either reference affects one layout.
   */
  @NonNull
  public final ConstraintLayout tvDocRoot;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPaymentForm;

  @NonNull
  public final TextView tvPaymentFormLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSentInfo;

  @NonNull
  public final TextView tvTotalSum;

  @NonNull
  public final TextView tvTotalSumLabel;

  @NonNull
  public final TextView tvTtName;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseLabel;

  /**
   * Only stores views that bind has already checked for null. Parameter order must match the
   * argument list in bind: many parameters share the type TextView, so a swapped pair would still
   * compile but would tie each field to the wrong view.
   */
  private ItemDocumentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCreateXls, @NonNull ImageView ivDeleteDoc, @NonNull ImageView ivEditDoc,
      @NonNull ImageView ivMenu, @NonNull ImageView ivReceipt, @NonNull ImageView ivShareXls,
      @NonNull RecyclerView rvAttributes, @NonNull RecyclerView rvQuantityByUnits,
      @NonNull View separator, @NonNull TextView tvAddress, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorLabel, @NonNull TextView tvBlockedInfo, @NonNull TextView tvComment,
      @NonNull TextView tvCommentLabel, @NonNull TextView tvContract,
      @NonNull TextView tvContractLabel, @NonNull TextView tvDocCode,
      @NonNull TextView tvDocCodeLabel, @NonNull TextView tvDocCreateDate,
      @NonNull TextView tvDocCreateDateLabel, @NonNull TextView tvDocDeliveryDate,
      @NonNull TextView tvDocDeliveryDateLabel, @NonNull TextView tvDocForm,
      @NonNull TextView tvDocFormLabel, @NonNull ConstraintLayout tvDocRoot,
      @NonNull TextView tvDocStatus, @NonNull TextView tvOrderId, @NonNull TextView tvOrderType,
      @NonNull TextView tvPaymentForm, @NonNull TextView tvPaymentFormLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvSentInfo,
      @NonNull TextView tvTotalSum, @NonNull TextView tvTotalSumLabel, @NonNull TextView tvTtName,
      @NonNull TextView tvWarehouse, @NonNull TextView tvWarehouseLabel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCreateXls = ivCreateXls;
    this.ivDeleteDoc = ivDeleteDoc;
    this.ivEditDoc = ivEditDoc;
    this.ivMenu = ivMenu;
    this.ivReceipt = ivReceipt;
    this.ivShareXls = ivShareXls;
    this.rvAttributes = rvAttributes;
    this.rvQuantityByUnits = rvQuantityByUnits;
    this.separator = separator;
    this.tvAddress = tvAddress;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLabel = tvAuthorLabel;
    this.tvBlockedInfo = tvBlockedInfo;
    this.tvComment = tvComment;
    this.tvCommentLabel = tvCommentLabel;
    this.tvContract = tvContract;
    this.tvContractLabel = tvContractLabel;
    this.tvDocCode = tvDocCode;
    this.tvDocCodeLabel = tvDocCodeLabel;
    this.tvDocCreateDate = tvDocCreateDate;
    this.tvDocCreateDateLabel = tvDocCreateDateLabel;
    this.tvDocDeliveryDate = tvDocDeliveryDate;
    this.tvDocDeliveryDateLabel = tvDocDeliveryDateLabel;
    this.tvDocForm = tvDocForm;
    this.tvDocFormLabel = tvDocFormLabel;
    this.tvDocRoot = tvDocRoot;
    this.tvDocStatus = tvDocStatus;
    this.tvOrderId = tvOrderId;
    this.tvOrderType = tvOrderType;
    this.tvPaymentForm = tvPaymentForm;
    this.tvPaymentFormLabel = tvPaymentFormLabel;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSentInfo = tvSentInfo;
    this.tvTotalSum = tvTotalSum;
    this.tvTotalSumLabel = tvTotalSumLabel;
    this.tvTtName = tvTtName;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseLabel = tvWarehouseLabel;
  }

  /**
   * Returns the layout's top-level ConstraintLayout, the view to put on screen or attach to a
   * parent, while the other fields point at views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root's layout_ attributes get no container to
   * build layout params from, and nothing is attached, so the caller must add the returned root to
   * a hierarchy itself.
   */
  @NonNull
  public static ItemDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used for addView without a
   * check; when attachToParent is false, parent may be null and serves only to build layout
   * params.
   */
  @NonNull
  public static ItemDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given, because LayoutInflater with attach
    // set to true returns the parent instead of the inflated view; this way bind always receives
    // the layout's own root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_document_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the inflated
    // tree is already attached to parent.
    return bind(root);
  }

  /**
   * Binds a tree that already exists. rootView must be a ConstraintLayout, or the casts below
   * throw ClassCastException. Every expected id must occur below it; a root that is not a
   * ViewGroup has no children to search, so binding stops at the first lookup, naming ivArrow.
   */
  @NonNull
  public static ItemDocumentInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block, so the error code after it is reached only
    // when a lookup failed; the block never ends normally because its last statement returns.
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // instead of throwing when no view has the id; this is what each null test relies on.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCreateXls;
      ImageView ivCreateXls = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateXls == null) {
        break missingId;
      }

      id = R.id.ivDeleteDoc;
      ImageView ivDeleteDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDoc == null) {
        break missingId;
      }

      id = R.id.ivEditDoc;
      ImageView ivEditDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDoc == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivReceipt;
      ImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.ivShareXls;
      ImageView ivShareXls = ViewBindings.findChildViewById(rootView, id);
      if (ivShareXls == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.rvQuantityByUnits;
      RecyclerView rvQuantityByUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantityByUnits == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvAuthorLabel;
      TextView tvAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLabel == null) {
        break missingId;
      }

      id = R.id.tvBlockedInfo;
      TextView tvBlockedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedInfo == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentLabel;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvContractLabel;
      TextView tvContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContractLabel == null) {
        break missingId;
      }

      id = R.id.tvDocCode;
      TextView tvDocCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCode == null) {
        break missingId;
      }

      id = R.id.tvDocCodeLabel;
      TextView tvDocCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvDocCreateDate;
      TextView tvDocCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCreateDate == null) {
        break missingId;
      }

      id = R.id.tvDocCreateDateLabel;
      TextView tvDocCreateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCreateDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDocDeliveryDate;
      TextView tvDocDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDocDeliveryDateLabel;
      TextView tvDocDeliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDeliveryDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDocForm;
      TextView tvDocForm = ViewBindings.findChildViewById(rootView, id);
      if (tvDocForm == null) {
        break missingId;
      }

      id = R.id.tvDocFormLabel;
      TextView tvDocFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocFormLabel == null) {
        break missingId;
      }

      // Taken from rootView itself instead of from a child search, so it needs no null check. The
      // cast throws ClassCastException when the root is another view type, before the remaining
      // lookups run.
      ConstraintLayout tvDocRoot = (ConstraintLayout) rootView;

      id = R.id.tvDocStatus;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPaymentForm;
      TextView tvPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentForm == null) {
        break missingId;
      }

      id = R.id.tvPaymentFormLabel;
      TextView tvPaymentFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFormLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvSentInfo;
      TextView tvSentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      id = R.id.tvTotalSumLabel;
      TextView tvTotalSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSumLabel == null) {
        break missingId;
      }

      id = R.id.tvTtName;
      TextView tvTtName = ViewBindings.findChildViewById(rootView, id);
      if (tvTtName == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tvWarehouseLabel;
      TextView tvWarehouseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the same cast root is passed both as
      // rootView and as tvDocRoot.
      return new ItemDocumentInfoBinding((ConstraintLayout) rootView, ivArrow, ivCreateXls,
          ivDeleteDoc, ivEditDoc, ivMenu, ivReceipt, ivShareXls, rvAttributes, rvQuantityByUnits,
          separator, tvAddress, tvAuthor, tvAuthorLabel, tvBlockedInfo, tvComment, tvCommentLabel,
          tvContract, tvContractLabel, tvDocCode, tvDocCodeLabel, tvDocCreateDate,
          tvDocCreateDateLabel, tvDocDeliveryDate, tvDocDeliveryDateLabel, tvDocForm,
          tvDocFormLabel, tvDocRoot, tvDocStatus, tvOrderId, tvOrderType, tvPaymentForm,
          tvPaymentFormLabel, tvPrice, tvPriceLabel, tvSentInfo, tvTotalSum, tvTotalSumLabel,
          tvTtName, tvWarehouse, tvWarehouseLabel);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into a
    // readable name of the form package:id/entry. For example, with tvAuthor and tvPrice both
    // absent, the tvAuthor check runs first, so the message ends in id/tvAuthor. tvPrice is only
    // reported on a later call once tvAuthor is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads; a caller that catches it finds the missing id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
