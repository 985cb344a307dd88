/*
 * Wraps the dash_fragm_trade_agent layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind resolves each required view by id, one after another,
 * and only then calls the private constructor, so every field of a returned instance is non-null.
 * If an id is absent, bind stops at the first such id in its lookup order and throws a
 * NullPointerException naming it. The root must be a ScrollView, and it is exposed both by getRoot
 * and by the container field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the object holds references to existing views and builds none of them.
 */
public final class DashFragmTradeAgentBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is the same object as container, because bind casts the one root
   * view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout backgroundDashboardItem;

  @NonNull
  public final LinearLayout backgroundDashboardItem2;

  @NonNull
  public final LinearLayout backgroundDashboardItem3;

  @NonNull
  public final LinearLayout backgroundDashboardItem4;

  @NonNull
  public final LinearLayout backgroundDashboardItem5;

  @NonNull
  public final AppCompatButton btnExit;

  /**
   * Unlike the other fields, this is not found by id: bind casts the root view itself, so
   * container and getRoot() return the same ScrollView.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imageViewSyncIco;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView textIn;

  @NonNull
  public final TextView textIn2;

  @NonNull
  public final TextView textIn3;

  @NonNull
  public final TextView textIn4;

  @NonNull
  public final TextView textIn5;

  @NonNull
  public final TextView textInfoD2a;

  @NonNull
  public final TextView textInfoD2a4;

  @NonNull
  public final TextView textInfoDa;

  @NonNull
  public final TextView textInfoDa3;

  @NonNull
  public final TextView textInfoDa5;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Only stores references; bind, its sole caller, has already rejected every null.
   */
  private DashFragmTradeAgentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout backgroundDashboardItem, @NonNull LinearLayout backgroundDashboardItem2,
      @NonNull LinearLayout backgroundDashboardItem3, @NonNull LinearLayout backgroundDashboardItem4,
      @NonNull LinearLayout backgroundDashboardItem5, @NonNull AppCompatButton btnExit,
      @NonNull ScrollView container, @NonNull FrameLayout flContent,
      @NonNull ImageView imageViewSyncIco, @NonNull LinearLayout resultContainer,
      @NonNull TextView textIn, @NonNull TextView textIn2, @NonNull TextView textIn3,
      @NonNull TextView textIn4, @NonNull TextView textIn5, @NonNull TextView textInfoD2a,
      @NonNull TextView textInfoD2a4, @NonNull TextView textInfoDa, @NonNull TextView textInfoDa3,
      @NonNull TextView textInfoDa5, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.backgroundDashboardItem = backgroundDashboardItem;
    this.backgroundDashboardItem2 = backgroundDashboardItem2;
    this.backgroundDashboardItem3 = backgroundDashboardItem3;
    this.backgroundDashboardItem4 = backgroundDashboardItem4;
    this.backgroundDashboardItem5 = backgroundDashboardItem5;
    this.btnExit = btnExit;
    this.container = container;
    this.flContent = flContent;
    this.imageViewSyncIco = imageViewSyncIco;
    this.resultContainer = resultContainer;
    this.textIn = textIn;
    this.textIn2 = textIn2;
    this.textIn3 = textIn3;
    this.textIn4 = textIn4;
    this.textIn5 = textIn5;
    this.textInfoD2a = textInfoD2a;
    this.textInfoD2a4 = textInfoD2a4;
    this.textInfoDa = textInfoDa;
    this.textInfoDa3 = textInfoDa3;
    this.textInfoDa5 = textInfoDa5;
    this.textViewUserName = textViewUserName;
  }

  /**
   * Satisfies ViewBinding and returns the root with its ScrollView type kept, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static DashFragmTradeAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; attachToParent set to true needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static DashFragmTradeAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root get layout params built by that
    // parent, and leaves the attaching to the check below.
    View root = inflater.inflate(R.layout.dash_fragm_trade_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree, so a layout that lacks a required id fails here with bind's
    // exception.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere; rootView must be a ScrollView with every required id
   * beneath it, or a ClassCastException or NullPointerException results.
   */
  @NonNull
  public static DashFragmTradeAgentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A failed lookup breaks to the error path after this block, so reaching the return inside
    // means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that the error names exactly the missing view; for
      // example, if background_dashboard_item3 is absent, id stays at that value and the later ids
      // are never tried.
      id = R.id.background_dashboard_item;
      LinearLayout backgroundDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item2;
      LinearLayout backgroundDashboardItem2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem2 == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item3;
      LinearLayout backgroundDashboardItem3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem3 == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item4;
      LinearLayout backgroundDashboardItem4 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem4 == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item5;
      LinearLayout backgroundDashboardItem5 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem5 == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Not checked for null: the root itself serves as the container, and this cast throws
      // ClassCastException if the layout's root is another view type.
      ScrollView container = (ScrollView) rootView;

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.imageViewSyncIco;
      ImageView imageViewSyncIco = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSyncIco == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.textIn;
      TextView textIn = ViewBindings.findChildViewById(rootView, id);
      if (textIn == null) {
        break missingId;
      }

      id = R.id.textIn2;
      TextView textIn2 = ViewBindings.findChildViewById(rootView, id);
      if (textIn2 == null) {
        break missingId;
      }

      id = R.id.textIn3;
      TextView textIn3 = ViewBindings.findChildViewById(rootView, id);
      if (textIn3 == null) {
        break missingId;
      }

      id = R.id.textIn4;
      TextView textIn4 = ViewBindings.findChildViewById(rootView, id);
      if (textIn4 == null) {
        break missingId;
      }

      id = R.id.textIn5;
      TextView textIn5 = ViewBindings.findChildViewById(rootView, id);
      if (textIn5 == null) {
        break missingId;
      }

      id = R.id.textInfoD2a;
      TextView textInfoD2a = ViewBindings.findChildViewById(rootView, id);
      if (textInfoD2a == null) {
        break missingId;
      }

      id = R.id.textInfoD2a4;
      TextView textInfoD2a4 = ViewBindings.findChildViewById(rootView, id);
      if (textInfoD2a4 == null) {
        break missingId;
      }

      id = R.id.textInfoDa;
      TextView textInfoDa = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDa == null) {
        break missingId;
      }

      id = R.id.textInfoDa3;
      TextView textInfoDa3 = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDa3 == null) {
        break missingId;
      }

      id = R.id.textInfoDa5;
      TextView textInfoDa5 = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDa5 == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and container refer to
      // one object.
      return new DashFragmTradeAgentBinding((ScrollView) rootView, backgroundDashboardItem,
          backgroundDashboardItem2, backgroundDashboardItem3, backgroundDashboardItem4,
          backgroundDashboardItem5, btnExit, container, flContent, imageViewSyncIco,
          resultContainer, textIn, textIn2, textIn3, textIn4, textIn5, textInfoD2a, textInfoD2a4,
          textInfoDa, textInfoDa3, textInfoDa5, textViewUserName);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
