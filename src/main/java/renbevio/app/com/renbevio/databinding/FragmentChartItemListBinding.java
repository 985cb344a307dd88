/*
 * Wraps the fragment_chart_item_list layout, whose root is itself a RecyclerView. inflate creates
 * it and bind casts the root without any id lookup. listChart and getRoot return the same
 * RecyclerView.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class FragmentChartItemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listChart;

  private FragmentChartItemListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listChart) {
    this.rootView = rootView;
    this.listChart = listChart;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RecyclerView, not parent. An attach, if asked
    // for, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_chart_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartItemListBinding bind(@NonNull View rootView) {
    // Explicit null check, since nothing else in bind would reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one view. A root of another type throws ClassCastException.
    RecyclerView listChart = (RecyclerView) rootView;

    return new FragmentChartItemListBinding((RecyclerView) rootView, listChart);
  }
}
