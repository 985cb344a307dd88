/*
 * Binds the views of the content_order_doc layout to typed final fields so callers can reach them
 * without their own lookups. Inflation goes through inflate, which builds the view tree, adds it
 * to a parent when asked, and hands its root to bind. bind finds each required child by resource
 * id, in a fixed order, and stops at the first one that is absent, throwing an exception that
 * names it. If every lookup succeeds, the private constructor stores all references once, so an
 * instance never changes which views it holds. Callers must get an instance from inflate or bind
 * before touching any field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

/**
 * Immutable holder of one inflated content_order_doc tree. It implements ViewBinding so generic
 * code can reach the root through getRoot. Every public field is final and marked non-null, and
 * bind constructs an instance only after each lookup has returned a view.
 */
public final class ContentOrderDocBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to LinearLayout, so the layout's top element
   * must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat SwitchCompatRest;

  /**
   * Despite its name this field is a SwitchCompat, not a Button, so callers handle it through
   * checked-state changes rather than plain clicks.
   */
  @NonNull
  public final SwitchCompat buttonActiveInputField;

  /**
   * Each field's declared type must match the view class in the layout. bind assigns every lookup
   * result to that type, and a mismatch fails at the assignment instead of returning null.
   */
  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonDot;

  /**
   * Typed as ImageView, not Button. Only the View-level API, such as click listeners, is shared
   * with the Button fields around it.
   */
  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final Button buttonEight;

  @NonNull
  public final Button buttonFive;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final ImageView buttonLineDown;

  @NonNull
  public final ImageView buttonLineUp;

  @NonNull
  public final Button buttonNine;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonSeven;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonZero;

  @NonNull
  public final Button buttonemp;

  @NonNull
  public final ImageButton clearFilterButton;

  @NonNull
  public final ImageButton clearFilterGroupsButton;

  /**
   * DataGrid is a view class from the project's own controls package. bind only checks that a view
   * with this id exists and has this type.
   */
  @NonNull
  public final DataGrid dataGridItems;

  @NonNull
  public final ImageButton editHeader;

  @NonNull
  public final TextView filterGroupsText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final ImageButton ibPromoAction;

  @NonNull
  public final LinearLayout infoPanelPlacement;

  @NonNull
  public final LinearLayout itemGroupFilterTexts;

  @NonNull
  public final LinearLayout itemGroupTexts;

  @NonNull
  public final ImageView ivPlans;

  @NonNull
  public final ImageView ivRecommendedOrder;

  @NonNull
  public final ImageView ivWarehouses;

  @NonNull
  public final ConstraintLayout orderTotals;

  @NonNull
  public final ProgressBar pbCalculation;

  @NonNull
  public final ImageButton recalculatePrices;

  @NonNull
  public final ImageButton recyclerBin;

  /**
   * The binding only locates this list. It sets no adapter or layout manager, so the caller must
   * attach both before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvQuantityByUnits;

  @NonNull
  public final SwitchCompat switchCompatInOrder;

  @NonNull
  public final TextView tvLabelQuantity;

  @NonNull
  public final TextView tvLabelSum;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvProductsQuantity;

  @NonNull
  public final TextView tvTotalSum;

  /**
   * Private so that bind is the only way to create an instance. This guarantees that all 43 view
   * fields, plus the root, come from successful lookups on the same tree.
   */
  private ContentOrderDocBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat SwitchCompatRest, @NonNull SwitchCompat buttonActiveInputField,
      @NonNull Button buttonClear, @NonNull Button buttonDot, @NonNull ImageView buttonEdit,
      @NonNull Button buttonEight, @NonNull Button buttonFive, @NonNull Button buttonFour,
      @NonNull ImageView buttonLineDown, @NonNull ImageView buttonLineUp, @NonNull Button buttonNine,
      @NonNull Button buttonOne, @NonNull Button buttonSeven, @NonNull Button buttonSix,
      @NonNull Button buttonThree, @NonNull Button buttonTwo, @NonNull Button buttonZero,
      @NonNull Button buttonemp, @NonNull ImageButton clearFilterButton,
      @NonNull ImageButton clearFilterGroupsButton, @NonNull DataGrid dataGridItems,
      @NonNull ImageButton editHeader, @NonNull TextView filterGroupsText,
      @NonNull TextView filterText, @NonNull ConstraintLayout headerPanel,
      @NonNull ImageButton ibPromoAction, @NonNull LinearLayout infoPanelPlacement,
      @NonNull LinearLayout itemGroupFilterTexts, @NonNull LinearLayout itemGroupTexts,
      @NonNull ImageView ivPlans, @NonNull ImageView ivRecommendedOrder,
      @NonNull ImageView ivWarehouses, @NonNull ConstraintLayout orderTotals,
      @NonNull ProgressBar pbCalculation, @NonNull ImageButton recalculatePrices,
      @NonNull ImageButton recyclerBin, @NonNull RecyclerView rvQuantityByUnits,
      @NonNull SwitchCompat switchCompatInOrder, @NonNull TextView tvLabelQuantity,
      @NonNull TextView tvLabelSum, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvProductsQuantity, @NonNull TextView tvTotalSum) {
    this.rootView = rootView;
    this.SwitchCompatRest = SwitchCompatRest;
    this.buttonActiveInputField = buttonActiveInputField;
    this.buttonClear = buttonClear;
    this.buttonDot = buttonDot;
    this.buttonEdit = buttonEdit;
    this.buttonEight = buttonEight;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.buttonNine = buttonNine;
    this.buttonOne = buttonOne;
    this.buttonSeven = buttonSeven;
    this.buttonSix = buttonSix;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.buttonZero = buttonZero;
    this.buttonemp = buttonemp;
    this.clearFilterButton = clearFilterButton;
    this.clearFilterGroupsButton = clearFilterGroupsButton;
    this.dataGridItems = dataGridItems;
    this.editHeader = editHeader;
    this.filterGroupsText = filterGroupsText;
    this.filterText = filterText;
    this.headerPanel = headerPanel;
    this.ibPromoAction = ibPromoAction;
    this.infoPanelPlacement = infoPanelPlacement;
    this.itemGroupFilterTexts = itemGroupFilterTexts;
    this.itemGroupTexts = itemGroupTexts;
    this.ivPlans = ivPlans;
    this.ivRecommendedOrder = ivRecommendedOrder;
    this.ivWarehouses = ivWarehouses;
    this.orderTotals = orderTotals;
    this.pbCalculation = pbCalculation;
    this.recalculatePrices = recalculatePrices;
    this.recyclerBin = recyclerBin;
    this.rvQuantityByUnits = rvQuantityByUnits;
    this.switchCompatInOrder = switchCompatInOrder;
    this.tvLabelQuantity = tvLabelQuantity;
    this.tvLabelSum = tvLabelSum;
    this.tvOrderAmount = tvOrderAmount;
    this.tvProductsQuantity = tvProductsQuantity;
    this.tvTotalSum = tvTotalSum;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. LayoutInflater then has no parent to resolve the layout's root
   * layout parameters against, and the result is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ContentOrderDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is still used for creating layout parameters, even if
   * attachToParent is false.
   */
  @NonNull
  public static ContentOrderDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.content_order_doc, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView. A parent is
    // required whenever attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before binding. If bind throws, the inflated tree stays
    // attached to the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example by an Activity's setContentView, as long
   * as it contains every id below. ViewBindings.findChildViewById searches the children of
   * rootView, not rootView itself.
   */
  @NonNull
  public static ContentOrderDocBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block used as a single failure exit. Any break skips the constructor call and falls
    // through to the throw, with id still holding the resource id whose lookup just failed.
    missingId: {
      // Lookups run in the same order as the fields. If several views are missing, only the first
      // one in this order is reported; for example, with both buttonDot and tvTotalSum absent, the
      // message names buttonDot.
      id = R.id.SwitchCompatRest;
      // findChildViewById is generic over the result type, so this assignment carries an implicit
      // cast. A view of another class under this id throws a ClassCastException here rather than
      // taking the missing-view path.
      SwitchCompat SwitchCompatRest = ViewBindings.findChildViewById(rootView, id);
      if (SwitchCompatRest == null) {
        break missingId;
      }

      id = R.id.buttonActiveInputField;
      SwitchCompat buttonActiveInputField = ViewBindings.findChildViewById(rootView, id);
      if (buttonActiveInputField == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDot;
      Button buttonDot = ViewBindings.findChildViewById(rootView, id);
      if (buttonDot == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonEight;
      Button buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = R.id.buttonFive;
      Button buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.buttonFour;
      Button buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.buttonLineDown;
      ImageView buttonLineDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineDown == null) {
        break missingId;
      }

      id = R.id.buttonLineUp;
      ImageView buttonLineUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineUp == null) {
        break missingId;
      }

      id = R.id.buttonNine;
      Button buttonNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNine == null) {
        break missingId;
      }

      id = R.id.buttonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonSeven;
      Button buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = R.id.buttonSix;
      Button buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      Button buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonZero;
      Button buttonZero = ViewBindings.findChildViewById(rootView, id);
      if (buttonZero == null) {
        break missingId;
      }

      id = R.id.buttonemp;
      Button buttonemp = ViewBindings.findChildViewById(rootView, id);
      if (buttonemp == null) {
        break missingId;
      }

      // Layout ids in snake_case map to camelCase fields, as clear_filter_button maps to
      // clearFilterButton. Renaming the id in XML changes both the R constant here and the field
      // name.
      id = R.id.clear_filter_button;
      ImageButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.clear_filter_groups_button;
      ImageButton clearFilterGroupsButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterGroupsButton == null) {
        break missingId;
      }

      // A view under this id that is not a DataGrid (or a subclass of it) fails the implicit cast
      // on this line.
      id = R.id.dataGridItems;
      DataGrid dataGridItems = ViewBindings.findChildViewById(rootView, id);
      if (dataGridItems == null) {
        break missingId;
      }

      id = R.id.edit_header;
      ImageButton editHeader = ViewBindings.findChildViewById(rootView, id);
      if (editHeader == null) {
        break missingId;
      }

      id = R.id.filter_groups_text;
      TextView filterGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupsText == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.ibPromoAction;
      ImageButton ibPromoAction = ViewBindings.findChildViewById(rootView, id);
      if (ibPromoAction == null) {
        break missingId;
      }

      id = R.id.infoPanelPlacement;
      LinearLayout infoPanelPlacement = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelPlacement == null) {
        break missingId;
      }

      id = R.id.itemGroupFilterTexts;
      LinearLayout itemGroupFilterTexts = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupFilterTexts == null) {
        break missingId;
      }

      id = R.id.itemGroupTexts;
      LinearLayout itemGroupTexts = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupTexts == null) {
        break missingId;
      }

      id = R.id.ivPlans;
      ImageView ivPlans = ViewBindings.findChildViewById(rootView, id);
      if (ivPlans == null) {
        break missingId;
      }

      id = R.id.ivRecommendedOrder;
      ImageView ivRecommendedOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedOrder == null) {
        break missingId;
      }

      id = R.id.ivWarehouses;
      ImageView ivWarehouses = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouses == null) {
        break missingId;
      }

      id = R.id.orderTotals;
      ConstraintLayout orderTotals = ViewBindings.findChildViewById(rootView, id);
      if (orderTotals == null) {
        break missingId;
      }

      id = R.id.pbCalculation;
      ProgressBar pbCalculation = ViewBindings.findChildViewById(rootView, id);
      if (pbCalculation == null) {
        break missingId;
      }

      id = R.id.recalculatePrices;
      ImageButton recalculatePrices = ViewBindings.findChildViewById(rootView, id);
      if (recalculatePrices == null) {
        break missingId;
      }

      // Another snake_case id: recycler_bin becomes the field recyclerBin.
      id = R.id.recycler_bin;
      ImageButton recyclerBin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBin == null) {
        break missingId;
      }

      id = R.id.rvQuantityByUnits;
      RecyclerView rvQuantityByUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantityByUnits == null) {
        break missingId;
      }

      id = R.id.switchCompatInOrder;
      SwitchCompat switchCompatInOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatInOrder == null) {
        break missingId;
      }

      id = R.id.tvLabelQuantity;
      TextView tvLabelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQuantity == null) {
        break missingId;
      }

      id = R.id.tvLabelSum;
      TextView tvLabelSum = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSum == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvProductsQuantity;
      TextView tvProductsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsQuantity == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 43 children were found.
      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child lookup has succeeded. A wrong root
      // type is therefore reported as a ClassCastException, never as a missing view.
      return new ContentOrderDocBinding((LinearLayout) rootView, SwitchCompatRest,
          buttonActiveInputField, buttonClear, buttonDot, buttonEdit, buttonEight, buttonFive,
          buttonFour, buttonLineDown, buttonLineUp, buttonNine, buttonOne, buttonSeven, buttonSix,
          buttonThree, buttonTwo, buttonZero, buttonemp, clearFilterButton, clearFilterGroupsButton,
          dataGridItems, editHeader, filterGroupsText, filterText, headerPanel, ibPromoAction,
          infoPanelPlacement, itemGroupFilterTexts, itemGroupTexts, ivPlans, ivRecommendedOrder,
          ivWarehouses, orderTotals, pbCalculation, recalculatePrices, recyclerBin,
          rvQuantityByUnits, switchCompatInOrder, tvLabelQuantity, tvLabelSum, tvOrderAmount,
          tvProductsQuantity, tvTotalSum);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName turns the
    // number into a readable "package:id/entry" name; a missing filter_text yields a name ending
    // in id/filter_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's name. A caller that wraps
    // inflate or bind sees this type, not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
