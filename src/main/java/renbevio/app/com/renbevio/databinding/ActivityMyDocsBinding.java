/*
 * Gives typed access to activity_my_docs: a LinearLayout root holding a progress bar, two
 * RecyclerViews, a toolbar, a nested LinearLayout and seven text views. inflate builds the tree,
 * and bind resolves the twelve children by id in field order. bind stops at the first absent child
 * with a NullPointerException that names it. A returned binding therefore has every field set, and
 * because the fields are final, the same views are returned for the binding's life.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_my_docs, all non-null once bind returns.
 */
public final class ActivityMyDocsBinding implements ViewBinding {
  /**
   * Root held for getRoot; it is never looked up by id, only cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, the same type as the root, but found by its own id below it.
   */
  @NonNull
  public final LinearLayout llAmountByUnits;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Bound from R.id.rvDocuments; the second RecyclerView below comes from a different id,
   * rvQuantityByUnits.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final RecyclerView rvQuantityByUnits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvSumOrders;

  @NonNull
  public final TextView tvSumPayments;

  @NonNull
  public final TextView tvTotalCreateDocsAmount;

  @NonNull
  public final TextView tvTotalDraftDocAmount;

  @NonNull
  public final TextView tvTotalDraftDocsLabel;

  @NonNull
  public final TextView tvTotalSentDocAmount;

  /**
   * Parameters follow field order. With seven TextViews and two RecyclerViews among them, a
   * misplaced argument still compiles, so the order is the only guard.
   */
  private ActivityMyDocsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAmountByUnits, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView rvDocuments, @NonNull RecyclerView rvQuantityByUnits,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptyData, @NonNull TextView tvSumOrders,
      @NonNull TextView tvSumPayments, @NonNull TextView tvTotalCreateDocsAmount,
      @NonNull TextView tvTotalDraftDocAmount, @NonNull TextView tvTotalDraftDocsLabel,
      @NonNull TextView tvTotalSentDocAmount) {
    this.rootView = rootView;
    this.llAmountByUnits = llAmountByUnits;
    this.pbProgress = pbProgress;
    this.rvDocuments = rvDocuments;
    this.rvQuantityByUnits = rvQuantityByUnits;
    this.toolbar = toolbar;
    this.tvEmptyData = tvEmptyData;
    this.tvSumOrders = tvSumOrders;
    this.tvSumPayments = tvSumPayments;
    this.tvTotalCreateDocsAmount = tvTotalCreateDocsAmount;
    this.tvTotalDraftDocAmount = tvTotalDraftDocAmount;
    this.tvTotalDraftDocsLabel = tvTotalDraftDocsLabel;
    this.tvTotalSentDocAmount = tvTotalSentDocAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fresh tree is inflated from activity_my_docs on each call. parent only supplies layout
    // params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_my_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDocsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when a break exits this block, id is the one whose
    // view was not found.
    missingId: {
      id = R.id.llAmountByUnits;
      LinearLayout llAmountByUnits = ViewBindings.findChildViewById(rootView, id);
      if (llAmountByUnits == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.rvQuantityByUnits;
      RecyclerView rvQuantityByUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantityByUnits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if tvEmptyData were absent, the five lookups before it would have succeeded and
      // the block would break here. The message would carry the tvEmptyData id name, and none of
      // the six later text views would be searched.
      id = R.id.tvEmptyData;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvSumOrders;
      TextView tvSumOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvSumOrders == null) {
        break missingId;
      }

      id = R.id.tvSumPayments;
      TextView tvSumPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPayments == null) {
        break missingId;
      }

      id = R.id.tvTotalCreateDocsAmount;
      TextView tvTotalCreateDocsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCreateDocsAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDraftDocAmount;
      TextView tvTotalDraftDocAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDraftDocAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDraftDocsLabel;
      TextView tvTotalDraftDocsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDraftDocsLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalSentDocAmount;
      TextView tvTotalSentDocAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSentDocAmount == null) {
        break missingId;
      }

      // The unchecked cast of the root throws ClassCastException if the root is not a
      // LinearLayout. This happens only after all twelve lookups have passed.
      return new ActivityMyDocsBinding((LinearLayout) rootView, llAmountByUnits, pbProgress,
          rvDocuments, rvQuantityByUnits, toolbar, tvEmptyData, tvSumOrders, tvSumPayments,
          tvTotalCreateDocsAmount, tvTotalDraftDocAmount, tvTotalDraftDocsLabel,
          tvTotalSentDocAmount);
    }
    // getResourceName turns the numeric id back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
