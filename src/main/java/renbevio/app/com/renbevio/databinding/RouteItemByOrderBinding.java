/*
 * Binds the route_item_by_order layout to ten typed fields, among them a ListViewFullHeight and
 * two LinearLayouts around the last-order and last-visit texts. inflate creates the view tree and
 * hands its root to bind. bind finds each child by id in a fixed order and either builds the
 * binding with all ten views or throws at the first id it cannot find. Callers then use the fields
 * directly; the root comes back from getRoot as a LinearLayout.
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
import renbevio.app.com.renbevio.main.ui.widgets.ListViewFullHeight;

public final class RouteItemByOrderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView btnMore;

  @NonNull public final CheckBox checkBoxAddAs;

  @NonNull public final ListViewFullHeight listViewClients;

  @NonNull public final TextView ttAdress;

  @NonNull public final TextView ttClient;

  @NonNull public final TextView ttLastOrder;

  @NonNull public final LinearLayout ttLastOrderL;

  @NonNull public final TextView ttLastVisit;

  @NonNull public final LinearLayout ttLastVisitL;

  @NonNull public final LinearLayout ttLayoutClicker;

  /**
   * Only bind calls this, and it passes references that were already checked against null, so
   * every public field is non-null for the life of the binding.
   */
  private RouteItemByOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull CheckBox checkBoxAddAs, @NonNull ListViewFullHeight listViewClients,
      @NonNull TextView ttAdress, @NonNull TextView ttClient, @NonNull TextView ttLastOrder,
      @NonNull LinearLayout ttLastOrderL, @NonNull TextView ttLastVisit,
      @NonNull LinearLayout ttLastVisitL, @NonNull LinearLayout ttLayoutClicker) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.checkBoxAddAs = checkBoxAddAs;
    this.listViewClients = listViewClients;
    this.ttAdress = ttAdress;
    this.ttClient = ttClient;
    this.ttLastOrder = ttLastOrder;
    this.ttLastOrderL = ttLastOrderL;
    this.ttLastVisit = ttLastVisit;
    this.ttLastVisitL = ttLastVisitL;
    this.ttLayoutClicker = ttLayoutClicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemByOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemByOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root rather than the parent, so
    // bind searches the right tree. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.route_item_by_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemByOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each break missingId leaves this labeled block and skips the return, so control falls to the
    // throw below while id still holds the failed lookup.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.checkBoxAddAs;
      CheckBox checkBoxAddAs = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAs == null) {
        break missingId;
      }

      id = R.id.listViewClients;
      ListViewFullHeight listViewClients = ViewBindings.findChildViewById(rootView, id);
      if (listViewClients == null) {
        break missingId;
      }

      id = R.id.tt_adress;
      TextView ttAdress = ViewBindings.findChildViewById(rootView, id);
      if (ttAdress == null) {
        break missingId;
      }

      id = R.id.tt_client;
      TextView ttClient = ViewBindings.findChildViewById(rootView, id);
      if (ttClient == null) {
        break missingId;
      }

      id = R.id.tt_last_order;
      TextView ttLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (ttLastOrder == null) {
        break missingId;
      }

      id = R.id.tt_last_order_l;
      LinearLayout ttLastOrderL = ViewBindings.findChildViewById(rootView, id);
      if (ttLastOrderL == null) {
        break missingId;
      }

      id = R.id.tt_last_visit;
      TextView ttLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (ttLastVisit == null) {
        break missingId;
      }

      id = R.id.tt_last_visit_l;
      LinearLayout ttLastVisitL = ViewBindings.findChildViewById(rootView, id);
      if (ttLastVisitL == null) {
        break missingId;
      }

      id = R.id.tt_layout_clicker;
      LinearLayout ttLayoutClicker = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutClicker == null) {
        break missingId;
      }

      // Each lookup above has succeeded at this point. The root must also be a LinearLayout, or
      // the cast throws ClassCastException before any binding exists.
      return new RouteItemByOrderBinding((LinearLayout) rootView, btnMore, checkBoxAddAs,
          listViewClients, ttAdress, ttClient, ttLastOrder, ttLastOrderL, ttLastVisit, ttLastVisitL,
          ttLayoutClicker);
    }
    // Only the first missing id in lookup order is reported. If both tt_last_order and
    // tt_last_visit_l are absent, the message names tt_last_order, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
