/*
 * Gives typed, non-null references to the views of layout dash_fragm: two dashboard item layouts,
 * an exit button, a guideline, a result container, six text views labelled textIn and textInfo,
 * and two card layouts. inflate produces a detached tree, attaches it to a parent only on request,
 * and delegates to bind. bind resolves each id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The one exception is container, which is the root itself
 * and needs no lookup. Every field is final and assigned once, so a binding never changes which
 * views it points to.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout dash_fragm, all non-null once bind returns.
 */
public final class DashFragmBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind received. It is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundDashboardItem3;

  @NonNull
  public final LinearLayout backgroundDashboardItem4;

  @NonNull
  public final AppCompatButton btnExit;

  /**
   * Always the root view itself, not a child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Resolved and checked like every other view, even though a Guideline only positions other
   * views; a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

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
  public final TextView textInfoD2a;

  @NonNull
  public final TextView textInfoD2a4;

  @NonNull
  public final LinearLayout textInfoD2aCard;

  @NonNull
  public final TextView textInfoDa;

  @NonNull
  public final TextView textInfoDa3;

  @NonNull
  public final LinearLayout textInfoDaCard;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DashFragmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundDashboardItem3,
      @NonNull LinearLayout backgroundDashboardItem4, @NonNull AppCompatButton btnExit,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineHorizontal,
      @NonNull LinearLayout resultContainer, @NonNull TextView textIn, @NonNull TextView textIn2,
      @NonNull TextView textIn3, @NonNull TextView textIn4, @NonNull TextView textInfoD2a,
      @NonNull TextView textInfoD2a4, @NonNull LinearLayout textInfoD2aCard,
      @NonNull TextView textInfoDa, @NonNull TextView textInfoDa3,
      @NonNull LinearLayout textInfoDaCard) {
    this.rootView = rootView;
    this.backgroundDashboardItem3 = backgroundDashboardItem3;
    this.backgroundDashboardItem4 = backgroundDashboardItem4;
    this.btnExit = btnExit;
    this.container = container;
    this.guidelineHorizontal = guidelineHorizontal;
    this.resultContainer = resultContainer;
    this.textIn = textIn;
    this.textIn2 = textIn2;
    this.textIn3 = textIn3;
    this.textIn4 = textIn4;
    this.textInfoD2a = textInfoD2a;
    this.textInfoD2a4 = textInfoD2a4;
    this.textInfoD2aCard = textInfoD2aCard;
    this.textInfoDa = textInfoDa;
    this.textInfoDa3 = textInfoDa3;
    this.textInfoDaCard = textInfoDaCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashFragmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout parameters until something
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashFragmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dash_fragm root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.dash_fragm, parent, false);
    // parent may be null only when this flag is false; with true it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashFragmBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the failure path reports the view that caused the break.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing, for
      // example background_dashboard_item3 before btn_exit.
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

      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is non-null. This step also leaves id
      // unchanged, so it can never be the one reported as missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The check for btn_exit has passed by this point, so a missing guideline_horizontal is
      // reported under its own id.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      // The four textIn views are resolved one by one. A gap such as a missing textIn3 stops the
      // search before textIn4 is tried.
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

      // A card layout is looked up separately from the text views inside it. Each needs its own id
      // in the layout, and each is checked on its own.
      id = R.id.textInfoD2aCard;
      LinearLayout textInfoD2aCard = ViewBindings.findChildViewById(rootView, id);
      if (textInfoD2aCard == null) {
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

      // The last lookup. Once it passes, every field of the binding has a non-null value.
      id = R.id.textInfoDaCard;
      LinearLayout textInfoDaCard = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDaCard == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, a separate
      // failure from a missing id.
      return new DashFragmBinding((ConstraintLayout) rootView, backgroundDashboardItem3,
          backgroundDashboardItem4, btnExit, container, guidelineHorizontal, resultContainer,
          textIn, textIn2, textIn3, textIn4, textInfoD2a, textInfoD2a4, textInfoD2aCard, textInfoDa,
          textInfoDa3, textInfoDaCard);
    }
    // Only reached through a break, so id is always one of the looked-up ids and never
    // container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
