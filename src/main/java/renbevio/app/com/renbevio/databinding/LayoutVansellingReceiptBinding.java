/*
 * Binds the receipt layout, whose root is a LinearLayout, to one TableLayout, one plain View and
 * ten TextViews held in final fields. inflate creates the tree from
 * R.layout.layout_vanselling_receipt and hands it to bind. bind can also take a view inflated
 * elsewhere. Lookups run in a fixed order, and the first absent id stops construction with an
 * exception naming it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutVansellingReceiptBinding implements ViewBinding {
  /**
   * Typed LinearLayout. bind casts the given root to this type, so a root of any other class fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tlGeneral;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberAndDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSum;

  /**
   * Despite the tv prefix, this is typed and looked up as a View, so TextView methods need a cast.
   */
  @NonNull
  public final View tvTitleBorder;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to build one, and only after all twelve lookups succeed.
   */
  private LayoutVansellingReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tlGeneral, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvNameTitle, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberAndDate, @NonNull TextView tvPrice, @NonNull TextView tvSum,
      @NonNull View tvTitleBorder, @NonNull TextView tvTitleHint, @NonNull TextView tvTotal,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tlGeneral = tlGeneral;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNumber = tvNumber;
    this.tvNumberAndDate = tvNumberAndDate;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvTitleBorder = tvTitleBorder;
    this.tvTitleHint = tvTitleHint;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVansellingReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and it stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVansellingReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the receipt's own root, which bind needs. Attaching is
    // done by hand only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_vanselling_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every one of the twelve ids resolves under rootView; no partly
   * filled binding is ever returned.
   */
  @NonNull
  public static LayoutVansellingReceiptBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tlGeneral;
      TableLayout tlGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tlGeneral == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberAndDate;
      TextView tvNumberAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAndDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Looked up as a View, so any view class carrying this id passes the check.
      id = R.id.tvTitleBorder;
      View tvTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBorder == null) {
        break missingId;
      }

      id = R.id.tvTitleHint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every child has been found.
      return new LayoutVansellingReceiptBinding((LinearLayout) rootView, tlGeneral, tvCount, tvName,
          tvNameTitle, tvNumber, tvNumberAndDate, tvPrice, tvSum, tvTitleBorder, tvTitleHint,
          tvTotal, tvUnit);
    }
    // Example: if tvTitleHint is absent, id still equals R.id.tvTitleHint from its assignment, and
    // the message names it. tvTotal and tvUnit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
