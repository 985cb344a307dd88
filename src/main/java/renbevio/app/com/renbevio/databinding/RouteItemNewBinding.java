/*
 * Binds the route_item_new layout, the largest row layout here: seventeen child views, including a
 * CardView, a RelativeLayout, two LinearLayouts, several TextViews and ImageViews, and three views
 * typed only as View. Creating a binding runs through bind, which looks up every id in the order
 * the fields are declared and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The fields are public and final, so after
 * construction callers read and update the views directly and no further lookups happen.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class RouteItemNewBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final CardView cwBackground;

  @NonNull public final ImageView ivTTKpi;

  /**
   * Typed as plain View, like line2Steps and vDivider, so any view class found under these ids is
   * accepted without a narrower cast.
   */
  @NonNull public final View line1Steps;

  @NonNull public final View line2Steps;

  @NonNull public final LinearLayout lloRecTime;

  @NonNull public final TextView manufacturerTimelimits;

  @NonNull public final TextView ttAdress;

  @NonNull public final TextView ttAttributes;

  @NonNull public final TextView ttClient;

  @NonNull public final LinearLayout ttLayoutClicker;

  @NonNull public final ImageView ttMapIndicator;

  @NonNull public final TextView ttNumber;

  @NonNull public final TextView ttNumber2;

  @NonNull public final RelativeLayout ttNumberRelativ;

  @NonNull public final ImageView ttPhotoIndicator;

  @NonNull public final TextView ttRecTime;

  @NonNull public final View vDivider;

  /**
   * Takes the root plus seventeen views in one fixed order; bind passes them in that same order,
   * so adding or reordering a field means changing both this signature and the call in bind.
   */
  private RouteItemNewBinding(@NonNull LinearLayout rootView, @NonNull CardView cwBackground,
      @NonNull ImageView ivTTKpi, @NonNull View line1Steps, @NonNull View line2Steps,
      @NonNull LinearLayout lloRecTime, @NonNull TextView manufacturerTimelimits,
      @NonNull TextView ttAdress, @NonNull TextView ttAttributes, @NonNull TextView ttClient,
      @NonNull LinearLayout ttLayoutClicker, @NonNull ImageView ttMapIndicator,
      @NonNull TextView ttNumber, @NonNull TextView ttNumber2,
      @NonNull RelativeLayout ttNumberRelativ, @NonNull ImageView ttPhotoIndicator,
      @NonNull TextView ttRecTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cwBackground = cwBackground;
    this.ivTTKpi = ivTTKpi;
    this.line1Steps = line1Steps;
    this.line2Steps = line2Steps;
    this.lloRecTime = lloRecTime;
    this.manufacturerTimelimits = manufacturerTimelimits;
    this.ttAdress = ttAdress;
    this.ttAttributes = ttAttributes;
    this.ttClient = ttClient;
    this.ttLayoutClicker = ttLayoutClicker;
    this.ttMapIndicator = ttMapIndicator;
    this.ttNumber = ttNumber;
    this.ttNumber2 = ttNumber2;
    this.ttNumberRelativ = ttNumberRelativ;
    this.ttPhotoIndicator = ttPhotoIndicator;
    this.ttRecTime = ttRecTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, then adds it
    // by hand when asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.route_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run top to bottom; an earlier failure stops the search, so a later missing id is not
    // reported until the earlier one is present.
    missingId: {
      id = R.id.cwBackground;
      CardView cwBackground = ViewBindings.findChildViewById(rootView, id);
      if (cwBackground == null) {
        break missingId;
      }

      id = R.id.ivTTKpi;
      ImageView ivTTKpi = ViewBindings.findChildViewById(rootView, id);
      if (ivTTKpi == null) {
        break missingId;
      }

      // Found by the id line_1_steps while the field is named line1Steps; the field names here do
      // not always match their ids exactly.
      id = R.id.line_1_steps;
      View line1Steps = ViewBindings.findChildViewById(rootView, id);
      if (line1Steps == null) {
        break missingId;
      }

      id = R.id.line_2_steps;
      View line2Steps = ViewBindings.findChildViewById(rootView, id);
      if (line2Steps == null) {
        break missingId;
      }

      id = R.id.lloRecTime;
      LinearLayout lloRecTime = ViewBindings.findChildViewById(rootView, id);
      if (lloRecTime == null) {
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

      id = R.id.tt_number;
      TextView ttNumber = ViewBindings.findChildViewById(rootView, id);
      if (ttNumber == null) {
        break missingId;
      }

      id = R.id.tt_number2;
      TextView ttNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ttNumber2 == null) {
        break missingId;
      }

      id = R.id.tt_numberRelativ;
      RelativeLayout ttNumberRelativ = ViewBindings.findChildViewById(rootView, id);
      if (ttNumberRelativ == null) {
        break missingId;
      }

      id = R.id.tt_photo_indicator;
      ImageView ttPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.tt_RecTime;
      TextView ttRecTime = ViewBindings.findChildViewById(rootView, id);
      if (ttRecTime == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root cast throws ClassCastException if the inflated
      // or passed root is not a LinearLayout.
      return new RouteItemNewBinding((LinearLayout) rootView, cwBackground, ivTTKpi, line1Steps,
          line2Steps, lloRecTime, manufacturerTimelimits, ttAdress, ttAttributes, ttClient,
          ttLayoutClicker, ttMapIndicator, ttNumber, ttNumber2, ttNumberRelativ, ttPhotoIndicator,
          ttRecTime, vDivider);
    }
    // getResourceName turns the failed id back into a name. For example, if every view up to
    // tt_photo_indicator is found but tt_RecTime is absent, the message ends with
    // package:id/tt_RecTime, even if vDivider is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
