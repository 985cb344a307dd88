/*
 * View binding for popup_order_totals, with a ScrollView root and three LinearLayouts for
 * warehouse counts, names and totals. bind looks the three up in field order and stops at the
 * first one missing, throwing with its resource name. The inflate overloads only inflate,
 * optionally attach and then call bind.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout popup_order_totals, all non-null once bind returns.
 */
public final class PopupOrderTotalsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout warehouseCounts;

  @NonNull
  public final LinearLayout warehouseNames;

  @NonNull
  public final LinearLayout warehouseTotals;

  private PopupOrderTotalsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout warehouseCounts, @NonNull LinearLayout warehouseNames,
      @NonNull LinearLayout warehouseTotals) {
    this.rootView = rootView;
    this.warehouseCounts = warehouseCounts;
    this.warehouseNames = warehouseNames;
    this.warehouseTotals = warehouseTotals;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so inflate returns the ScrollView itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.popup_order_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderTotalsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null leaves the block with id set to that view's id.
    missingId: {
      id = R.id.warehouseCounts;
      LinearLayout warehouseCounts = ViewBindings.findChildViewById(rootView, id);
      if (warehouseCounts == null) {
        break missingId;
      }

      id = R.id.warehouseNames;
      LinearLayout warehouseNames = ViewBindings.findChildViewById(rootView, id);
      if (warehouseNames == null) {
        break missingId;
      }

      id = R.id.warehouseTotals;
      LinearLayout warehouseTotals = ViewBindings.findChildViewById(rootView, id);
      if (warehouseTotals == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new PopupOrderTotalsBinding((ScrollView) rootView, warehouseCounts, warehouseNames,
          warehouseTotals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without warehouseTotals fails here after the other two were found, and the message
    // carries that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
