/*
 * Maps Android layout resource ids and view tags to data-binding objects for 24 layouts, so the
 * AndroidX data-binding runtime can build the right binding class for an inflated view. A static
 * SparseIntArray turns each R.layout id into a small local number from 1 to 24, and getDataBinder
 * switches on that number, checks the root view's tag and constructs the matching *BindingImpl.
 * Two nested lookup tables serve the reverse queries: getLayoutId turns a tag string back into a
 * resource id, and convertBrIdToString turns a binding-variable id into its name.
 * collectDependencies adds the library's base-adapter mapper as the one other mapper this one
 * names.
 */
package renbevio.app.com.renbevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.databinding.ActivityNeuralNetworksBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityOrderBasketBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityOrderRewardsByPromoBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoActionGroupsBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoActionOneBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoActionsBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoDiscountBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemDiscountBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemNeuralNetworkHeaderBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemProductBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemProductPromoActionBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemPromoActionBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemPromotionsRewardBindingImpl;
import renbevio.app.com.renbevio.databinding.MenuCoverageItemBindingImpl;
import renbevio.app.com.renbevio.databinding.MenuOrderPromoVariantsBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderFormFragmentBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderFragmentBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBoldBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoNameItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once in static initializers, so every instance shares the same
 * tables and they are only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key; 0 therefore means "layout not handled here" in getDataBinder, and no constant may ever be
   * 0.
   */
  private static final int LAYOUT_ACTIVITYNEURALNETWORKS = 1;

  private static final int LAYOUT_ACTIVITYORDERBASKET = 2;

  private static final int LAYOUT_ACTIVITYORDERREWARDSBYPROMO = 3;

  private static final int LAYOUT_ACTIVITYPROMOACTIONGROUPS = 4;

  private static final int LAYOUT_ACTIVITYPROMOACTIONONE = 5;

  private static final int LAYOUT_ACTIVITYPROMOACTIONS = 6;

  private static final int LAYOUT_ACTIVITYPROMODISCOUNT = 7;

  /**
   * Numbers 1 to 24 must stay unique and each must appear once in the lookup below and once as a
   * case in the switch, or a layout would resolve to the wrong binding or to none.
   */
  private static final int LAYOUT_ITEMDISCOUNT = 8;

  private static final int LAYOUT_ITEMDISCOUNTITEMTARGET = 9;

  private static final int LAYOUT_ITEMDISCOUNTITEMTARGETDIVIDER = 10;

  private static final int LAYOUT_ITEMNEURALNETWORKHEADER = 11;

  private static final int LAYOUT_ITEMPRODUCT = 12;

  private static final int LAYOUT_ITEMPRODUCTPROMOACTION = 13;

  private static final int LAYOUT_ITEMPROMOACTION = 14;

  private static final int LAYOUT_ITEMPROMOTIONSREWARD = 15;

  private static final int LAYOUT_MENUCOVERAGEITEM = 16;

  private static final int LAYOUT_MENUORDERPROMOVARIANTS = 17;

  private static final int LAYOUT_ORDERBASKETORDERFORMFRAGMENT = 18;

  private static final int LAYOUT_ORDERBASKETORDERFRAGMENT = 19;

  private static final int LAYOUT_ORDERBASKETORDERPRODUCTITEM = 20;

  private static final int LAYOUT_ORDERBASKETORDERPRODUCTITEMBOLD = 21;

  private static final int LAYOUT_ORDERBASKETORDERPROMOITEM = 22;

  private static final int LAYOUT_ORDERBASKETORDERPROMOITEMBOLD = 23;

  private static final int LAYOUT_ORDERBASKETORDERPROMONAMEITEM = 24;

  /**
   * Initial capacity 24 matches the number of put calls below; adding a layout past that only
   * makes the array grow, it does not fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are the app's R.layout resource ids and values the local numbers above; a duplicate key
    // would silently overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_neural_networks, LAYOUT_ACTIVITYNEURALNETWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_order_basket, LAYOUT_ACTIVITYORDERBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_order_rewards_by_promo, LAYOUT_ACTIVITYORDERREWARDSBYPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_promo_action_groups, LAYOUT_ACTIVITYPROMOACTIONGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_promo_action_one, LAYOUT_ACTIVITYPROMOACTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_promo_actions, LAYOUT_ACTIVITYPROMOACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.activity_promo_discount, LAYOUT_ACTIVITYPROMODISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_discount_item_target, LAYOUT_ITEMDISCOUNTITEMTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_discount_item_target_divider, LAYOUT_ITEMDISCOUNTITEMTARGETDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_neural_network_header, LAYOUT_ITEMNEURALNETWORKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_product_promo_action, LAYOUT_ITEMPRODUCTPROMOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_promo_action, LAYOUT_ITEMPROMOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.item_promotions_reward, LAYOUT_ITEMPROMOTIONSREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.menu_coverage_item, LAYOUT_MENUCOVERAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.menu_order_promo_variants, LAYOUT_MENUORDERPROMOVARIANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_form_fragment, LAYOUT_ORDERBASKETORDERFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_fragment, LAYOUT_ORDERBASKETORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_product_item, LAYOUT_ORDERBASKETORDERPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_product_item_bold, LAYOUT_ORDERBASKETORDERPRODUCTITEMBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item, LAYOUT_ORDERBASKETORDERPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item_bold, LAYOUT_ORDERBASKETORDERPROMOITEMBOLD);
    // Last entry maps to 24, the highest local number, so the table and the constants line up one
    // to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(renbevio.app.com.renbevio.R.layout.order_basket_order_promo_name_item, LAYOUT_ORDERBASKETORDERPROMONAMEITEM);
  }

  /**
   * Single-root-view path: the result is a new binding wrapping the given view, or null when the
   * layout id is not in this class's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, get yields 0, which the check below treats as "not ours" and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name and variant, and it is checked before any
      // binding is built so that a view inflated from a different layout cannot be bound by
      // mistake.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws at once rather than returning null, so
      // callers can tell a missing tag apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string of the form "layout/<name>_0" and either
      // constructs the binding or throws; no case falls through to the next.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_neural_networks maps to 1, and with tag
        // "layout/activity_neural_networks_0" this returns a new ActivityNeuralNetworksBindingImpl
        // built from the component and view.
        case  LAYOUT_ACTIVITYNEURALNETWORKS: {
          if ("layout/activity_neural_networks_0".equals(tag)) {
            return new ActivityNeuralNetworksBindingImpl(component, view);
          }
          // Any other tag, for example one from a layout variant not listed here, ends in
          // IllegalArgumentException carrying the received tag.
          throw new IllegalArgumentException("The tag for activity_neural_networks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERBASKET: {
          if ("layout/activity_order_basket_0".equals(tag)) {
            return new ActivityOrderBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERREWARDSBYPROMO: {
          if ("layout/activity_order_rewards_by_promo_0".equals(tag)) {
            return new ActivityOrderRewardsByPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_rewards_by_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOACTIONGROUPS: {
          if ("layout/activity_promo_action_groups_0".equals(tag)) {
            return new ActivityPromoActionGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_action_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOACTIONONE: {
          if ("layout/activity_promo_action_one_0".equals(tag)) {
            return new ActivityPromoActionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_action_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOACTIONS: {
          if ("layout/activity_promo_actions_0".equals(tag)) {
            return new ActivityPromoActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMODISCOUNT: {
          if ("layout/activity_promo_discount_0".equals(tag)) {
            return new ActivityPromoDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNT: {
          if ("layout/item_discount_0".equals(tag)) {
            return new ItemDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTITEMTARGET: {
          if ("layout/item_discount_item_target_0".equals(tag)) {
            return new ItemDiscountItemTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_item_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTITEMTARGETDIVIDER: {
          if ("layout/item_discount_item_target_divider_0".equals(tag)) {
            return new ItemDiscountItemTargetDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_item_target_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEURALNETWORKHEADER: {
          if ("layout/item_neural_network_header_0".equals(tag)) {
            return new ItemNeuralNetworkHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_neural_network_header is invalid. Received: " + tag);
        }
        // Worked case: R.layout.item_product maps to 12, so a view tagged "layout/item_product_0"
        // gets an ItemProductBindingImpl, while the same layout with any other tag throws on the
        // next lines.
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTPROMOACTION: {
          if ("layout/item_product_promo_action_0".equals(tag)) {
            return new ItemProductPromoActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_promo_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOACTION: {
          if ("layout/item_promo_action_0".equals(tag)) {
            return new ItemPromoActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONSREWARD: {
          if ("layout/item_promotions_reward_0".equals(tag)) {
            return new ItemPromotionsRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotions_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCOVERAGEITEM: {
          if ("layout/menu_coverage_item_0".equals(tag)) {
            return new MenuCoverageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_coverage_item is invalid. Received: " + tag);
        }
        // Layout numbers 16 and 17 follow the same tag-and-construct pattern as the activity and
        // item layouts above.
        case  LAYOUT_MENUORDERPROMOVARIANTS: {
          if ("layout/menu_order_promo_variants_0".equals(tag)) {
            return new MenuOrderPromoVariantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_order_promo_variants is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERFORMFRAGMENT: {
          if ("layout/order_basket_order_form_fragment_0".equals(tag)) {
            return new OrderBasketOrderFormFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_form_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERFRAGMENT: {
          if ("layout/order_basket_order_fragment_0".equals(tag)) {
            return new OrderBasketOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPRODUCTITEM: {
          if ("layout/order_basket_order_product_item_0".equals(tag)) {
            return new OrderBasketOrderProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPRODUCTITEMBOLD: {
          if ("layout/order_basket_order_product_item_bold_0".equals(tag)) {
            return new OrderBasketOrderProductItemBoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_product_item_bold is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPROMOITEM: {
          if ("layout/order_basket_order_promo_item_0".equals(tag)) {
            return new OrderBasketOrderPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPROMOITEMBOLD: {
          if ("layout/order_basket_order_promo_item_bold_0".equals(tag)) {
            return new OrderBasketOrderPromoItemBoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_promo_item_bold is invalid. Received: " + tag);
        }
        // Last case, matching local number 24; a new layout needs its constant, its lookup entry,
        // a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_ORDERBASKETORDERPROMONAMEITEM: {
          if ("layout/order_basket_order_promo_name_item_0".equals(tag)) {
            return new OrderBasketOrderPromoNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_promo_name_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP; each known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root overload taking an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-unknown rule as in the single-view overload applies here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: for a layout in the table it throws if that tag is
      // null, and otherwise the method goes on to return null, since this overload builds no
      // binding for any of these layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_product_0" to the R.layout id it names.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here instead of reaching the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // Kept as an Integer so an unknown tag, for which the map returns null, becomes 0 below
    // instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 to 3 yields null; no
    // default string is supplied.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; here the list always holds exactly one, the
   * library's base-adapter mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so callers do not share one dependency object
    // through this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to their names; being a nested class, its table is filled only when
   * it is first used, on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the "_all" entry; ids 1 to 3 name the variables the layouts here can declare.
      sKeys.put(0, "_all");
      sKeys.put(1, "product");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that getDataBinder compares
   * against; its table is filled the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 is the entry count, matching the forward table so the two stay one to one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every key must equal, character for character, the string its getDataBinder case compares
      // with, so getLayoutId of a valid tag gives back a resource id that getDataBinder then
      // accepts with that same tag.
      sKeys.put("layout/activity_neural_networks_0", renbevio.app.com.renbevio.R.layout.activity_neural_networks);
      sKeys.put("layout/activity_order_basket_0", renbevio.app.com.renbevio.R.layout.activity_order_basket);
      sKeys.put("layout/activity_order_rewards_by_promo_0", renbevio.app.com.renbevio.R.layout.activity_order_rewards_by_promo);
      sKeys.put("layout/activity_promo_action_groups_0", renbevio.app.com.renbevio.R.layout.activity_promo_action_groups);
      sKeys.put("layout/activity_promo_action_one_0", renbevio.app.com.renbevio.R.layout.activity_promo_action_one);
      sKeys.put("layout/activity_promo_actions_0", renbevio.app.com.renbevio.R.layout.activity_promo_actions);
      sKeys.put("layout/activity_promo_discount_0", renbevio.app.com.renbevio.R.layout.activity_promo_discount);
      sKeys.put("layout/item_discount_0", renbevio.app.com.renbevio.R.layout.item_discount);
      sKeys.put("layout/item_discount_item_target_0", renbevio.app.com.renbevio.R.layout.item_discount_item_target);
      sKeys.put("layout/item_discount_item_target_divider_0", renbevio.app.com.renbevio.R.layout.item_discount_item_target_divider);
      sKeys.put("layout/item_neural_network_header_0", renbevio.app.com.renbevio.R.layout.item_neural_network_header);
      // Worked case: getLayoutId("layout/item_product_0") returns R.layout.item_product, and
      // passing that id with the same tag to getDataBinder reaches local number 12.
      sKeys.put("layout/item_product_0", renbevio.app.com.renbevio.R.layout.item_product);
      sKeys.put("layout/item_product_promo_action_0", renbevio.app.com.renbevio.R.layout.item_product_promo_action);
      sKeys.put("layout/item_promo_action_0", renbevio.app.com.renbevio.R.layout.item_promo_action);
      sKeys.put("layout/item_promotions_reward_0", renbevio.app.com.renbevio.R.layout.item_promotions_reward);
      sKeys.put("layout/menu_coverage_item_0", renbevio.app.com.renbevio.R.layout.menu_coverage_item);
      sKeys.put("layout/menu_order_promo_variants_0", renbevio.app.com.renbevio.R.layout.menu_order_promo_variants);
      sKeys.put("layout/order_basket_order_form_fragment_0", renbevio.app.com.renbevio.R.layout.order_basket_order_form_fragment);
      sKeys.put("layout/order_basket_order_fragment_0", renbevio.app.com.renbevio.R.layout.order_basket_order_fragment);
      sKeys.put("layout/order_basket_order_product_item_0", renbevio.app.com.renbevio.R.layout.order_basket_order_product_item);
      sKeys.put("layout/order_basket_order_product_item_bold_0", renbevio.app.com.renbevio.R.layout.order_basket_order_product_item_bold);
      sKeys.put("layout/order_basket_order_promo_item_0", renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item);
      sKeys.put("layout/order_basket_order_promo_item_bold_0", renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item_bold);
      // Last of the 24 tag entries; a tag not put here, including one differing only in its
      // trailing variant number, makes getLayoutId return 0.
      sKeys.put("layout/order_basket_order_promo_name_item_0", renbevio.app.com.renbevio.R.layout.order_basket_order_promo_name_item);
    }
  }
}
