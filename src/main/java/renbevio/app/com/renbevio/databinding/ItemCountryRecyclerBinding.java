/*
 * Gives typed access to an item_country_recycler row: the row's LinearLayout and its countryName
 * text. inflate builds the row and hands the root to bind. bind reuses the root as countryItem and
 * looks up only the text by id, throwing if it is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_country_recycler, all non-null once bind returns.
 */
public final class ItemCountryRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; getRoot and countryItem return one view.
   */
  @NonNull
  public final LinearLayout countryItem;

  @NonNull
  public final TextView countryName;

  private ItemCountryRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryItem, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryItem = countryItem;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching waits for the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root holds this id and is not searched, since findChildViewById looks only below it. A
      // root of another type throws ClassCastException here instead of reaching the throw below.
      LinearLayout countryItem = (LinearLayout) rootView;

      // This is the only lookup that can break out, so any exception names countryName.
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new ItemCountryRecyclerBinding((LinearLayout) rootView, countryItem, countryName);
    }
    // Formats the id of the one failed lookup into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
