/*
 * Binds the info_panel_item_sold layout: a LinearLayout root with an arrow icon, a name TextView,
 * a TabLayout and a ViewPager. Both inflate overloads end in bind. bind looks up the four children
 * by id and builds the binding, or throws a NullPointerException naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

public final class InfoPanelItemSoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icArrowDown;

  @NonNull
  public final LinearLayout itemInfoPanel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final ViewPager vpContent;

  private InfoPanelItemSoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrowDown,
      @NonNull LinearLayout itemInfoPanel, @NonNull TabLayout tabLayout,
      @NonNull TextView textItemName, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.icArrowDown = icArrowDown;
    this.itemInfoPanel = itemInfoPanel;
    this.tabLayout = tabLayout;
    this.textItemName = textItemName;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelItemSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelItemSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_panel_item_sold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelItemSoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icArrowDown;
      ImageView icArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowDown == null) {
        break missingId;
      }

      // itemInfoPanel is the root itself, not a looked-up child, so it and getRoot() return the
      // same object. The cast comes between the icArrowDown and tabLayout lookups, so a root that
      // is not a LinearLayout fails with ClassCastException only once icArrowDown has been found.
      LinearLayout itemInfoPanel = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as itemInfoPanel.
      return new InfoPanelItemSoldBinding((LinearLayout) rootView, icArrowDown, itemInfoPanel,
          tabLayout, textItemName, vpContent);
    }
    // id here is one of icArrowDown, tabLayout, textItemName or vpContent, never the root, since
    // the root is not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
