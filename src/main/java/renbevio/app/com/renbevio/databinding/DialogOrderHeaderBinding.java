/*
 * Holds typed references to the views of the dialog_order_header layout that other code reads or
 * fills in. A caller gets an instance in one of two ways: from inflate, which builds the layout
 * and hands its root to bind, or from bind directly with a root that is already inflated. bind
 * looks up each required child by resource ID in a fixed order. It builds the object only when
 * every lookup succeeds, and otherwise throws an exception naming the first missing ID. Every
 * field is final, so the references stay the same for the life of the binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field points into
 * the single view tree whose top is returned by getRoot.
 */
public final class DialogOrderHeaderBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind stores this same object in docSaleHeaderDialog too, because it
   * casts the root itself for that field instead of searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout blockComment1;

  @NonNull
  public final RelativeLayout blockComment2;

  @NonNull
  public final ImageView btnDropdownComment1;

  @NonNull
  public final ImageView btnDropdownComment2;

  @NonNull
  public final TextView contractsLabel;

  @NonNull
  public final View contractsSeparator;

  /**
   * Not found by ID: bind fills it with the root view cast to LinearLayout, so it is the same
   * instance getRoot returns. Changing the root element of the layout to another type breaks that
   * cast.
   */
  @NonNull
  public final LinearLayout docSaleHeaderDialog;

  @NonNull
  public final EditText etComment1;

  @NonNull
  public final EditText etComment2;

  @NonNull
  public final EditText etRespite;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelClients;

  @NonNull
  public final TextView labelComment1;

  @NonNull
  public final TextView labelComment2;

  @NonNull
  public final TextView labelContacts;

  @NonNull
  public final TextView labelDeliveryDate;

  @NonNull
  public final TextView labelDeliveryTimeFrom;

  @NonNull
  public final TextView labelDeliveryTimeTo;

  @NonNull
  public final TextView labelPaymentForm;

  @NonNull
  public final TextView labelPrices;

  @NonNull
  public final TextView labelRespite;

  @NonNull
  public final TextView labelWarehouse;

  /**
   * Filled by its own lookup under R.id.rootLayer, unlike docSaleHeaderDialog, which is filled
   * with the root that was passed in.
   */
  @NonNull
  public final LinearLayout rootLayer;

  /**
   * All five spinners are typed as Spinner, so a layout that puts another widget type under one of
   * these IDs fails with a ClassCastException when the lookup result is assigned in bind, not
   * later when the field is used.
   */
  @NonNull
  public final Spinner sClients;

  @NonNull
  public final Spinner sContracts;

  @NonNull
  public final Spinner sPaymentForm;

  @NonNull
  public final Spinner sPrices;

  @NonNull
  public final Spinner sWarehouse;

  /**
   * The separators are held as plain View, so any widget type under these IDs is accepted. They
   * are still required, though, and a missing separator stops bind just as a missing input field
   * does.
   */
  @NonNull
  public final View separatorAddress;

  @NonNull
  public final View separatorClients;

  @NonNull
  public final View separatorComment1;

  @NonNull
  public final View separatorComment2;

  @NonNull
  public final View separatorContacts;

  @NonNull
  public final View separatorDeliveryDate;

  @NonNull
  public final View separatorDeliveryTimeFrom;

  @NonNull
  public final View separatorDeliveryTimeTo;

  @NonNull
  public final View separatorPaymentForm;

  @NonNull
  public final View separatorPrices;

  @NonNull
  public final View separatorRespite;

  @NonNull
  public final View separatorWarehouse;

  /**
   * Looked up like any other child. Its position in the layout hierarchy plays no part in the
   * lookup, which searches below the root by ID alone.
   */
  @NonNull
  public final ScrollView svOrderHeader;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvComment1Status;

  @NonNull
  public final TextView tvComment2Status;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryTimeFrom;

  @NonNull
  public final TextView tvDeliveryTimeTo;

  @NonNull
  public final TextView tvLicenseDate;

  /**
   * Filled from R.id.tv_max_respite. That ID is spelled differently from the field name, so
   * renaming it in the XML means editing the lookup in bind as well.
   */
  @NonNull
  public final TextView tvMaxRespite;

  /**
   * Stores the views exactly as given and performs no checks. Because the constructor is private,
   * the null tests in bind are the only guard on these arguments.
   */
  private DialogOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout blockComment1, @NonNull RelativeLayout blockComment2,
      @NonNull ImageView btnDropdownComment1, @NonNull ImageView btnDropdownComment2,
      @NonNull TextView contractsLabel, @NonNull View contractsSeparator,
      @NonNull LinearLayout docSaleHeaderDialog, @NonNull EditText etComment1,
      @NonNull EditText etComment2, @NonNull EditText etRespite, @NonNull TextView labelAddress,
      @NonNull TextView labelClients, @NonNull TextView labelComment1,
      @NonNull TextView labelComment2, @NonNull TextView labelContacts,
      @NonNull TextView labelDeliveryDate, @NonNull TextView labelDeliveryTimeFrom,
      @NonNull TextView labelDeliveryTimeTo, @NonNull TextView labelPaymentForm,
      @NonNull TextView labelPrices, @NonNull TextView labelRespite, @NonNull TextView labelWarehouse,
      @NonNull LinearLayout rootLayer, @NonNull Spinner sClients, @NonNull Spinner sContracts,
      @NonNull Spinner sPaymentForm, @NonNull Spinner sPrices, @NonNull Spinner sWarehouse,
      @NonNull View separatorAddress, @NonNull View separatorClients,
      @NonNull View separatorComment1, @NonNull View separatorComment2,
      @NonNull View separatorContacts, @NonNull View separatorDeliveryDate,
      @NonNull View separatorDeliveryTimeFrom, @NonNull View separatorDeliveryTimeTo,
      @NonNull View separatorPaymentForm, @NonNull View separatorPrices,
      @NonNull View separatorRespite, @NonNull View separatorWarehouse,
      @NonNull ScrollView svOrderHeader, @NonNull TextView textDialogTitle,
      @NonNull TextView tvAddr, @NonNull TextView tvButtonCancel, @NonNull TextView tvButtonOk,
      @NonNull TextView tvComment1Status, @NonNull TextView tvComment2Status,
      @NonNull TextView tvContacts, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryTimeFrom, @NonNull TextView tvDeliveryTimeTo,
      @NonNull TextView tvLicenseDate, @NonNull TextView tvMaxRespite) {
    this.rootView = rootView;
    this.blockComment1 = blockComment1;
    this.blockComment2 = blockComment2;
    this.btnDropdownComment1 = btnDropdownComment1;
    this.btnDropdownComment2 = btnDropdownComment2;
    this.contractsLabel = contractsLabel;
    this.contractsSeparator = contractsSeparator;
    this.docSaleHeaderDialog = docSaleHeaderDialog;
    this.etComment1 = etComment1;
    this.etComment2 = etComment2;
    this.etRespite = etRespite;
    this.labelAddress = labelAddress;
    this.labelClients = labelClients;
    this.labelComment1 = labelComment1;
    this.labelComment2 = labelComment2;
    this.labelContacts = labelContacts;
    this.labelDeliveryDate = labelDeliveryDate;
    this.labelDeliveryTimeFrom = labelDeliveryTimeFrom;
    this.labelDeliveryTimeTo = labelDeliveryTimeTo;
    this.labelPaymentForm = labelPaymentForm;
    this.labelPrices = labelPrices;
    this.labelRespite = labelRespite;
    this.labelWarehouse = labelWarehouse;
    this.rootLayer = rootLayer;
    this.sClients = sClients;
    this.sContracts = sContracts;
    this.sPaymentForm = sPaymentForm;
    this.sPrices = sPrices;
    this.sWarehouse = sWarehouse;
    this.separatorAddress = separatorAddress;
    this.separatorClients = separatorClients;
    this.separatorComment1 = separatorComment1;
    this.separatorComment2 = separatorComment2;
    this.separatorContacts = separatorContacts;
    this.separatorDeliveryDate = separatorDeliveryDate;
    this.separatorDeliveryTimeFrom = separatorDeliveryTimeFrom;
    this.separatorDeliveryTimeTo = separatorDeliveryTimeTo;
    this.separatorPaymentForm = separatorPaymentForm;
    this.separatorPrices = separatorPrices;
    this.separatorRespite = separatorRespite;
    this.separatorWarehouse = separatorWarehouse;
    this.svOrderHeader = svOrderHeader;
    this.textDialogTitle = textDialogTitle;
    this.tvAddr = tvAddr;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
    this.tvComment1Status = tvComment1Status;
    this.tvComment2Status = tvComment2Status;
    this.tvContacts = tvContacts;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryTimeFrom = tvDeliveryTimeFrom;
    this.tvDeliveryTimeTo = tvDeliveryTimeTo;
    this.tvLicenseDate = tvLicenseDate;
    this.tvMaxRespite = tvMaxRespite;
  }

  /**
   * Returns the outermost LinearLayout, which is the view to place in a dialog or container. It is
   * the same instance as docSaleHeaderDialog.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. With no parent, LayoutInflater drops the root's layout_ attributes, and the
   * returned root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching. The parent still supplies layout
   * params for the root, while inflate keeps returning the layout's own root rather than the
   * parent, which is what bind needs. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static DialogOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind. In that case, with
    // attachToParent true, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the required IDs one by one. Each step assigns id before its lookup, so when a lookup
   * returns null the break leaves id holding the ID that was missing. The order of the steps
   * decides which ID the error names when several views are absent.
   */
  @NonNull
  public static DialogOrderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a forward jump: any break skips the constructor call and lands on the
    // error path after the block.
    missingId: {
      id = R.id.blockComment1;
      RelativeLayout blockComment1 = ViewBindings.findChildViewById(rootView, id);
      if (blockComment1 == null) {
        break missingId;
      }

      id = R.id.blockComment2;
      RelativeLayout blockComment2 = ViewBindings.findChildViewById(rootView, id);
      if (blockComment2 == null) {
        break missingId;
      }

      id = R.id.btnDropdownComment1;
      ImageView btnDropdownComment1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdownComment1 == null) {
        break missingId;
      }

      id = R.id.btnDropdownComment2;
      ImageView btnDropdownComment2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdownComment2 == null) {
        break missingId;
      }

      id = R.id.contractsLabel;
      TextView contractsLabel = ViewBindings.findChildViewById(rootView, id);
      if (contractsLabel == null) {
        break missingId;
      }

      id = R.id.contractsSeparator;
      View contractsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contractsSeparator == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast directly. The cast runs after the first six
      // checks, so a root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-ID error, unless one of those six views is already absent.
      LinearLayout docSaleHeaderDialog = (LinearLayout) rootView;

      id = R.id.etComment1;
      EditText etComment1 = ViewBindings.findChildViewById(rootView, id);
      if (etComment1 == null) {
        break missingId;
      }

      id = R.id.etComment2;
      EditText etComment2 = ViewBindings.findChildViewById(rootView, id);
      if (etComment2 == null) {
        break missingId;
      }

      id = R.id.etRespite;
      EditText etRespite = ViewBindings.findChildViewById(rootView, id);
      if (etRespite == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelClients;
      TextView labelClients = ViewBindings.findChildViewById(rootView, id);
      if (labelClients == null) {
        break missingId;
      }

      id = R.id.labelComment1;
      TextView labelComment1 = ViewBindings.findChildViewById(rootView, id);
      if (labelComment1 == null) {
        break missingId;
      }

      id = R.id.labelComment2;
      TextView labelComment2 = ViewBindings.findChildViewById(rootView, id);
      if (labelComment2 == null) {
        break missingId;
      }

      id = R.id.labelContacts;
      TextView labelContacts = ViewBindings.findChildViewById(rootView, id);
      if (labelContacts == null) {
        break missingId;
      }

      id = R.id.labelDeliveryDate;
      TextView labelDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryDate == null) {
        break missingId;
      }

      id = R.id.labelDeliveryTimeFrom;
      TextView labelDeliveryTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryTimeFrom == null) {
        break missingId;
      }

      id = R.id.labelDeliveryTimeTo;
      TextView labelDeliveryTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryTimeTo == null) {
        break missingId;
      }

      id = R.id.labelPaymentForm;
      TextView labelPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentForm == null) {
        break missingId;
      }

      id = R.id.labelPrices;
      TextView labelPrices = ViewBindings.findChildViewById(rootView, id);
      if (labelPrices == null) {
        break missingId;
      }

      id = R.id.labelRespite;
      TextView labelRespite = ViewBindings.findChildViewById(rootView, id);
      if (labelRespite == null) {
        break missingId;
      }

      id = R.id.labelWarehouse;
      TextView labelWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (labelWarehouse == null) {
        break missingId;
      }

      // Searches for R.id.rootLayer below the root, so this result is a separate view from the
      // root object held in rootView.
      id = R.id.rootLayer;
      LinearLayout rootLayer = ViewBindings.findChildViewById(rootView, id);
      if (rootLayer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the Spinner type is enforced only by this assignment.
      id = R.id.sClients;
      Spinner sClients = ViewBindings.findChildViewById(rootView, id);
      if (sClients == null) {
        break missingId;
      }

      id = R.id.sContracts;
      Spinner sContracts = ViewBindings.findChildViewById(rootView, id);
      if (sContracts == null) {
        break missingId;
      }

      id = R.id.sPaymentForm;
      Spinner sPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (sPaymentForm == null) {
        break missingId;
      }

      id = R.id.sPrices;
      Spinner sPrices = ViewBindings.findChildViewById(rootView, id);
      if (sPrices == null) {
        break missingId;
      }

      id = R.id.sWarehouse;
      Spinner sWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sWarehouse == null) {
        break missingId;
      }

      id = R.id.separatorAddress;
      View separatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddress == null) {
        break missingId;
      }

      id = R.id.separatorClients;
      View separatorClients = ViewBindings.findChildViewById(rootView, id);
      if (separatorClients == null) {
        break missingId;
      }

      id = R.id.separatorComment1;
      View separatorComment1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorComment1 == null) {
        break missingId;
      }

      id = R.id.separatorComment2;
      View separatorComment2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorComment2 == null) {
        break missingId;
      }

      id = R.id.separatorContacts;
      View separatorContacts = ViewBindings.findChildViewById(rootView, id);
      if (separatorContacts == null) {
        break missingId;
      }

      id = R.id.separatorDeliveryDate;
      View separatorDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (separatorDeliveryDate == null) {
        break missingId;
      }

      id = R.id.separatorDeliveryTimeFrom;
      View separatorDeliveryTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (separatorDeliveryTimeFrom == null) {
        break missingId;
      }

      id = R.id.separatorDeliveryTimeTo;
      View separatorDeliveryTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (separatorDeliveryTimeTo == null) {
        break missingId;
      }

      id = R.id.separatorPaymentForm;
      View separatorPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (separatorPaymentForm == null) {
        break missingId;
      }

      id = R.id.separatorPrices;
      View separatorPrices = ViewBindings.findChildViewById(rootView, id);
      if (separatorPrices == null) {
        break missingId;
      }

      id = R.id.separatorRespite;
      View separatorRespite = ViewBindings.findChildViewById(rootView, id);
      if (separatorRespite == null) {
        break missingId;
      }

      id = R.id.separatorWarehouse;
      View separatorWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (separatorWarehouse == null) {
        break missingId;
      }

      // A ScrollView in this layout is required like every other child; if it is missing, bind
      // fails at this step and no views after it are checked.
      id = R.id.svOrderHeader;
      ScrollView svOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (svOrderHeader == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvButtonOk;
      TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
        break missingId;
      }

      id = R.id.tvComment1Status;
      TextView tvComment1Status = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Status == null) {
        break missingId;
      }

      id = R.id.tvComment2Status;
      TextView tvComment2Status = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Status == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeFrom;
      TextView tvDeliveryTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeTo;
      TextView tvDeliveryTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeTo == null) {
        break missingId;
      }

      id = R.id.tvLicenseDate;
      TextView tvLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseDate == null) {
        break missingId;
      }

      // The only lookup whose ID uses underscores. The field it feeds is tvMaxRespite, and the two
      // must stay in step if the layout is edited.
      id = R.id.tv_max_respite;
      TextView tvMaxRespite = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRespite == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast again for rootView,
      // giving the same object already held as docSaleHeaderDialog.
      return new DialogOrderHeaderBinding((LinearLayout) rootView, blockComment1, blockComment2,
          btnDropdownComment1, btnDropdownComment2, contractsLabel, contractsSeparator,
          docSaleHeaderDialog, etComment1, etComment2, etRespite, labelAddress, labelClients,
          labelComment1, labelComment2, labelContacts, labelDeliveryDate, labelDeliveryTimeFrom, labelDeliveryTimeTo,
          labelPaymentForm, labelPrices, labelRespite, labelWarehouse, rootLayer, sClients, sContracts,
          sPaymentForm, sPrices, sWarehouse, separatorAddress, separatorClients, separatorComment1,
          separatorComment2, separatorContacts, separatorDeliveryDate, separatorDeliveryTimeFrom,
          separatorDeliveryTimeTo, separatorPaymentForm, separatorPrices, separatorRespite, separatorWarehouse,
          svOrderHeader, textDialogTitle, tvAddr, tvButtonCancel, tvButtonOk, tvComment1Status,
          tvComment2Status, tvContacts, tvDeliveryDate, tvDeliveryTimeFrom, tvDeliveryTimeTo, tvLicenseDate,
          tvMaxRespite);
    }
    // Turns the numeric ID left in id into its full resource name for the message. Example: if
    // blockComment1 is present but blockComment2 is not, the second check breaks out with id equal
    // to R.id.blockComment2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, an unchecked exception. bind therefore
    // never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
