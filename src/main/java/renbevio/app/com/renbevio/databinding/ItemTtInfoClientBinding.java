/*
 * Gives typed access to layout item_tt_info_client, whose LinearLayout root holds two image views,
 * four LinearLayout sections and three text views. Callers inflate the layout or pass an existing
 * root to bind. bind resolves the nine children in declaration order, and the resulting fields are
 * fixed. Because the sections are exposed as LinearLayouts, callers can add child rows to them or
 * toggle them directly.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_tt_info_client, all non-null once bind returns.
 */
public final class ItemTtInfoClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContragentArrow;

  @NonNull
  public final ImageView ivLicensesArrow;

  /**
   * Typed as LinearLayout rather than View, so callers can addView or removeAllViews on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout lloContractsItems;

  @NonNull
  public final LinearLayout lloContractsTitle;

  @NonNull
  public final LinearLayout lloLicensesItems;

  @NonNull
  public final LinearLayout lloLicensesTitle;

  @NonNull
  public final TextView tvContragentAddress;

  @NonNull
  public final TextView tvContragentTitle;

  @NonNull
  public final TextView tvEDRPOUValue;

  private ItemTtInfoClientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContragentArrow, @NonNull ImageView ivLicensesArrow,
      @NonNull LinearLayout lloContractsItems, @NonNull LinearLayout lloContractsTitle,
      @NonNull LinearLayout lloLicensesItems, @NonNull LinearLayout lloLicensesTitle,
      @NonNull TextView tvContragentAddress, @NonNull TextView tvContragentTitle,
      @NonNull TextView tvEDRPOUValue) {
    this.rootView = rootView;
    this.ivContragentArrow = ivContragentArrow;
    this.ivLicensesArrow = ivLicensesArrow;
    this.lloContractsItems = lloContractsItems;
    this.lloContractsTitle = lloContractsTitle;
    this.lloLicensesItems = lloLicensesItems;
    this.lloLicensesTitle = lloLicensesTitle;
    this.tvContragentAddress = tvContragentAddress;
    this.tvContragentTitle = tvContragentTitle;
    this.tvEDRPOUValue = tvEDRPOUValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtInfoClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Attaching afterwards
    // keeps bind working on that root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tt_info_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtInfoClientBinding bind(@NonNull View rootView) {
    int id;
    // If lookup number k is the first to fail, id holds that k-th id, and none of the later
    // lookups run. For example, a missing lloContractsTitle stops the block after three successful
    // lookups.
    missingId: {
      id = R.id.ivContragentArrow;
      ImageView ivContragentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContragentArrow == null) {
        break missingId;
      }

      id = R.id.ivLicensesArrow;
      ImageView ivLicensesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLicensesArrow == null) {
        break missingId;
      }

      // The LinearLayout type is only asserted through generics. If a view with this id exists but
      // is another type, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      id = R.id.lloContractsItems;
      LinearLayout lloContractsItems = ViewBindings.findChildViewById(rootView, id);
      if (lloContractsItems == null) {
        break missingId;
      }

      id = R.id.lloContractsTitle;
      LinearLayout lloContractsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lloContractsTitle == null) {
        break missingId;
      }

      id = R.id.lloLicensesItems;
      LinearLayout lloLicensesItems = ViewBindings.findChildViewById(rootView, id);
      if (lloLicensesItems == null) {
        break missingId;
      }

      id = R.id.lloLicensesTitle;
      LinearLayout lloLicensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (lloLicensesTitle == null) {
        break missingId;
      }

      id = R.id.tvContragentAddress;
      TextView tvContragentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentAddress == null) {
        break missingId;
      }

      id = R.id.tvContragentTitle;
      TextView tvContragentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentTitle == null) {
        break missingId;
      }

      id = R.id.tvEDRPOUValue;
      TextView tvEDRPOUValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEDRPOUValue == null) {
        break missingId;
      }

      // The root is cast and stored but is not one of the nine looked-up ids, so it never appears
      // in the missing-view message.
      return new ItemTtInfoClientBinding((LinearLayout) rootView, ivContragentArrow,
          ivLicensesArrow, lloContractsItems, lloContractsTitle, lloLicensesItems, lloLicensesTitle,
          tvContragentAddress, tvContragentTitle, tvEDRPOUValue);
    }
    // The message carries the resource name, not the numeric id, which makes the absent view
    // identifiable from a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
