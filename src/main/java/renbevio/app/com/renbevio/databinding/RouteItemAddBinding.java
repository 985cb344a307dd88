/*
 * Binds the route_item_add layout. It inflates the layout or takes an existing LinearLayout root,
 * finds nine child views by id, and keeps them in public final fields, so callers reach each view
 * without looking it up again. Both inflate overloads end in bind, which is the only place views
 * are found and checked. A layout that lacks any listed id therefore fails as soon as the binding
 * is created, with a NullPointerException that names the id, rather than later when the view is
 * used.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class RouteItemAddBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final CheckBox checkBoxAddAs;

  @NonNull public final TextView manufacturerTimelimits;

  @NonNull public final TextView ttAdress;

  @NonNull public final TextView ttAttributes;

  @NonNull public final TextView ttClient;

  @NonNull public final TextView ttExtid;

  @NonNull public final LinearLayout ttLayoutClicker;

  @NonNull public final ImageView ttMapIndicator;

  @NonNull public final ImageView ttPhotoIndicator;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null;
   * the fields never change afterwards.
   */
  private RouteItemAddBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxAddAs,
      @NonNull TextView manufacturerTimelimits, @NonNull TextView ttAdress,
      @NonNull TextView ttAttributes, @NonNull TextView ttClient, @NonNull TextView ttExtid,
      @NonNull LinearLayout ttLayoutClicker, @NonNull ImageView ttMapIndicator,
      @NonNull ImageView ttPhotoIndicator) {
    this.rootView = rootView;
    this.checkBoxAddAs = checkBoxAddAs;
    this.manufacturerTimelimits = manufacturerTimelimits;
    this.ttAdress = ttAdress;
    this.ttAttributes = ttAttributes;
    this.ttClient = ttClient;
    this.ttExtid = ttExtid;
    this.ttLayoutClicker = ttLayoutClicker;
    this.ttMapIndicator = ttMapIndicator;
    this.ttPhotoIndicator = ttPhotoIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout parameters to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets parent supply layout parameters while the call still
    // returns the new root itself, which is what bind needs; attaching is then done by hand. When
    // attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.route_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.checkBoxAddAs;
      CheckBox checkBoxAddAs = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAs == null) {
        break missingId;
      }

      id = R.id.manufacturerTimelimits;
      TextView manufacturerTimelimits = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTimelimits == null) {
        break missingId;
      }

      id = R.id.tt_adress;
      TextView ttAdress = ViewBindings.findChildViewById(rootView, id);
      if (ttAdress == null) {
        break missingId;
      }

      id = R.id.tt_attributes;
      TextView ttAttributes = ViewBindings.findChildViewById(rootView, id);
      if (ttAttributes == null) {
        break missingId;
      }

      id = R.id.tt_client;
      TextView ttClient = ViewBindings.findChildViewById(rootView, id);
      if (ttClient == null) {
        break missingId;
      }

      id = R.id.tt_extid;
      TextView ttExtid = ViewBindings.findChildViewById(rootView, id);
      if (ttExtid == null) {
        break missingId;
      }

      id = R.id.tt_layout_clicker;
      LinearLayout ttLayoutClicker = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutClicker == null) {
        break missingId;
      }

      id = R.id.tt_map_indicator;
      ImageView ttMapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttMapIndicator == null) {
        break missingId;
      }

      id = R.id.tt_photo_indicator;
      ImageView ttPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttPhotoIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RouteItemAddBinding((LinearLayout) rootView, checkBoxAddAs, manufacturerTimelimits,
          ttAdress, ttAttributes, ttClient, ttExtid, ttLayoutClicker, ttMapIndicator,
          ttPhotoIndicator);
    }
    // id still holds the last id tried, which is the one that was not found. For example, if
    // checkBoxAddAs, manufacturerTimelimits and tt_adress exist but tt_attributes does not, the
    // message ends with a resource name of the form package:id/tt_attributes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
