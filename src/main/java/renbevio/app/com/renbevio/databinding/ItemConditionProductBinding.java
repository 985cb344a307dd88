/*
 * Binds the item_condition_product layout. Its CardView root contains a ConstraintLayout, four
 * ImageViews, a ProgressBar and seven TextViews. Both inflate overloads end in bind, which finds
 * these thirteen children by ID in a fixed order and reuses the root as cvItem. Only after that
 * does it build the holder, whose fields are all final. A missing child raises a
 * NullPointerException that names its resource ID. Callers read the public fields directly and
 * attach getRoot() wherever the card is shown.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemConditionProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clControll;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivFromOrderRight;

  @NonNull
  public final ImageView ivInOrderLeft;

  @NonNull
  public final ImageView ivMultiplyDown;

  @NonNull
  public final ImageView ivMultiplyUp;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvInPromo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductsInOrder;

  @NonNull
  public final TextView tvRemainsAmount;

  @NonNull
  public final TextView tvRemainsLabel;

  @NonNull
  public final TextView tvUnitCount;

  /**
   * Stores the views without checking them. Callers reach the constructor only through bind, which
   * has already rejected any null view.
   */
  private ItemConditionProductBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clControll, @NonNull CardView cvItem,
      @NonNull ImageView ivFromOrderRight, @NonNull ImageView ivInOrderLeft,
      @NonNull ImageView ivMultiplyDown, @NonNull ImageView ivMultiplyUp,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvInPromo, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvProductsInOrder,
      @NonNull TextView tvRemainsAmount, @NonNull TextView tvRemainsLabel,
      @NonNull TextView tvUnitCount) {
    this.rootView = rootView;
    this.clControll = clControll;
    this.cvItem = cvItem;
    this.ivFromOrderRight = ivFromOrderRight;
    this.ivInOrderLeft = ivInOrderLeft;
    this.ivMultiplyDown = ivMultiplyDown;
    this.ivMultiplyUp = ivMultiplyUp;
    this.pbProgress = pbProgress;
    this.tvInPromo = tvInPromo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductsInOrder = tvProductsInOrder;
    this.tvRemainsAmount = tvRemainsAmount;
    this.tvRemainsLabel = tvRemainsLabel;
    this.tvUnitCount = tvUnitCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no container layout parameters, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build matching layout parameters. Attachment
    // is done by hand so that bind receives the card rather than the parent. Setting
    // attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_condition_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in order and stops at the first one that is absent. For example, if
   * clControll and all four ImageViews exist but pbProgress does not, the block is left with id
   * equal to R.id.pbProgress. The message then reports that name, and the TextViews after it are
   * never checked.
   */
  @NonNull
  public static ItemConditionProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clControll;
      ConstraintLayout clControll = ViewBindings.findChildViewById(rootView, id);
      if (clControll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match rootView
      // itself. A root that is not a CardView throws ClassCastException here, after clControll was
      // already found.
      CardView cvItem = (CardView) rootView;

      id = R.id.ivFromOrderRight;
      ImageView ivFromOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFromOrderRight == null) {
        break missingId;
      }

      id = R.id.ivInOrderLeft;
      ImageView ivInOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInOrderLeft == null) {
        break missingId;
      }

      id = R.id.ivMultiplyDown;
      ImageView ivMultiplyDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplyDown == null) {
        break missingId;
      }

      id = R.id.ivMultiplyUp;
      ImageView ivMultiplyUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplyUp == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvInPromo;
      TextView tvInPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvInPromo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductsInOrder;
      TextView tvProductsInOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsInOrder == null) {
        break missingId;
      }

      id = R.id.tvRemainsAmount;
      TextView tvRemainsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainsAmount == null) {
        break missingId;
      }

      id = R.id.tvRemainsLabel;
      TextView tvRemainsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainsLabel == null) {
        break missingId;
      }

      id = R.id.tvUnitCount;
      TextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast a second time for
      // rootView, so rootView and cvItem end up as one object.
      return new ItemConditionProductBinding((CardView) rootView, clControll, cvItem,
          ivFromOrderRight, ivInOrderLeft, ivMultiplyDown, ivMultiplyUp, pbProgress, tvInPromo,
          tvName, tvPrice, tvProductsInOrder, tvRemainsAmount, tvRemainsLabel, tvUnitCount);
    }
    // Only reached through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
