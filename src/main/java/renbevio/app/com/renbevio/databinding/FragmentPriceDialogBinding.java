/*
 * Wraps the fragment_price_dialog layout in one object whose final fields expose its views: a
 * LinearLayout root holding a discount EditText, a label, two separator views and two spinners.
 * The static inflate overloads build the tree and hand it to bind. bind resolves every child id in
 * a fixed order. It either returns a binding with every field filled or throws naming the first id
 * not found, so it never produces a binding with a null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPriceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextDiscount;

  @NonNull
  public final TextView labelPrices;

  @NonNull
  public final View separatorPrices;

  @NonNull
  public final View separatorPrices2;

  @NonNull
  public final Spinner spinnerPrice;

  @NonNull
  public final Spinner spinnerStock;

  /**
   * Private so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentPriceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextDiscount, @NonNull TextView labelPrices,
      @NonNull View separatorPrices, @NonNull View separatorPrices2, @NonNull Spinner spinnerPrice,
      @NonNull Spinner spinnerStock) {
    this.rootView = rootView;
    this.edittextDiscount = edittextDiscount;
    this.labelPrices = labelPrices;
    this.separatorPrices = separatorPrices;
    this.separatorPrices2 = separatorPrices2;
    this.spinnerPrice = spinnerPrice;
    this.spinnerStock = spinnerStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the view joins parent once and only when
    // attachToParent is true; here parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. If both spinner_price and
    // spinner_stock are absent, id is left at spinner_price and that is the name reported.
    missingId: {
      id = R.id.edittext_discount;
      EditText edittextDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edittextDiscount == null) {
        break missingId;
      }

      id = R.id.labelPrices;
      TextView labelPrices = ViewBindings.findChildViewById(rootView, id);
      if (labelPrices == null) {
        break missingId;
      }

      id = R.id.separatorPrices;
      View separatorPrices = ViewBindings.findChildViewById(rootView, id);
      if (separatorPrices == null) {
        break missingId;
      }

      id = R.id.separatorPrices2;
      View separatorPrices2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorPrices2 == null) {
        break missingId;
      }

      id = R.id.spinner_price;
      Spinner spinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrice == null) {
        break missingId;
      }

      id = R.id.spinner_stock;
      Spinner spinnerStock = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStock == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentPriceDialogBinding((LinearLayout) rootView, edittextDiscount, labelPrices,
          separatorPrices, separatorPrices2, spinnerPrice, spinnerStock);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
