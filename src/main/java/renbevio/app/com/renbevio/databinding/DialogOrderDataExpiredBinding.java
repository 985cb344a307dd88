/*
 * Binds the views of the dialog_order_data_expired layout to typed fields so callers reach them
 * without looking up ids themselves. The usual path is inflate with only an inflater, which passes
 * a null parent and no attach to the three-argument inflate. That method inflates the layout,
 * optionally adds it to the parent, and hands the root to bind. bind looks up each of the sixteen
 * child views by id in a fixed order and either builds the binding through the private constructor
 * or throws, naming the first id it could not find. Every reference an instance holds is final, so
 * a built binding never changes which views it points at.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Holds the root LinearLayout plus the sixteen child views that bind found; every field is final
 * and is set only by the private constructor.
 */
public final class DialogOrderDataExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangeOrder;

  @NonNull
  public final TextView btnGoToDiscounts;

  @NonNull
  public final TextView btnGoToPromo;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout panelButtons;

  @NonNull
  public final RecyclerView rvExpiredDiscountProgram;

  @NonNull
  public final RecyclerView rvExpiredPromoActions;

  @NonNull
  public final RecyclerView rvOverProductsByForm1;

  @NonNull
  public final RecyclerView rvOverProductsByForm2;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textExpiredDiscountProgram;

  @NonNull
  public final TextView textExpiredPromoActions;

  @NonNull
  public final TextView textForm1Title;

  @NonNull
  public final TextView textForm2Title;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance, and every reference passed in has already
   * been checked for null there.
   */
  private DialogOrderDataExpiredBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChangeOrder,
      @NonNull TextView btnGoToDiscounts, @NonNull TextView btnGoToPromo, @NonNull TextView btnOk,
      @NonNull NestedScrollView content, @NonNull LinearLayout panelButtons,
      @NonNull RecyclerView rvExpiredDiscountProgram, @NonNull RecyclerView rvExpiredPromoActions,
      @NonNull RecyclerView rvOverProductsByForm1, @NonNull RecyclerView rvOverProductsByForm2,
      @NonNull TextView textDescription, @NonNull TextView textExpiredDiscountProgram,
      @NonNull TextView textExpiredPromoActions, @NonNull TextView textForm1Title,
      @NonNull TextView textForm2Title, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnChangeOrder = btnChangeOrder;
    this.btnGoToDiscounts = btnGoToDiscounts;
    this.btnGoToPromo = btnGoToPromo;
    this.btnOk = btnOk;
    this.content = content;
    this.panelButtons = panelButtons;
    this.rvExpiredDiscountProgram = rvExpiredDiscountProgram;
    this.rvExpiredPromoActions = rvExpiredPromoActions;
    this.rvOverProductsByForm1 = rvOverProductsByForm1;
    this.rvOverProductsByForm2 = rvOverProductsByForm2;
    this.textDescription = textDescription;
    this.textExpiredDiscountProgram = textExpiredDiscountProgram;
    this.textExpiredPromoActions = textExpiredPromoActions;
    this.textForm1Title = textForm1Title;
    this.textForm2Title = textForm2Title;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDataExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDataExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so LayoutInflater returns the
    // layout's own root rather than the parent, and bind then receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.dialog_order_data_expired, parent, false);
    if (attachToParent) {
      // Adding the root here after inflation still attaches it, while root keeps pointing at the
      // inflated view rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDataExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a break leaves the block, id still
      // names the view that failed; for example, if btnOk is absent, the first three lookups
      // succeed, id holds R.id.btnOk and the message names that resource.
      id = R.id.btnChangeOrder;
      TextView btnChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOrder == null) {
        break missingId;
      }

      id = R.id.btnGoToDiscounts;
      TextView btnGoToDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDiscounts == null) {
        break missingId;
      }

      id = R.id.btnGoToPromo;
      TextView btnGoToPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPromo == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.panelButtons;
      LinearLayout panelButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelButtons == null) {
        break missingId;
      }

      id = R.id.rvExpiredDiscountProgram;
      RecyclerView rvExpiredDiscountProgram = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredDiscountProgram == null) {
        break missingId;
      }

      id = R.id.rvExpiredPromoActions;
      RecyclerView rvExpiredPromoActions = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredPromoActions == null) {
        break missingId;
      }

      id = R.id.rvOverProductsByForm1;
      RecyclerView rvOverProductsByForm1 = ViewBindings.findChildViewById(rootView, id);
      if (rvOverProductsByForm1 == null) {
        break missingId;
      }

      id = R.id.rvOverProductsByForm2;
      RecyclerView rvOverProductsByForm2 = ViewBindings.findChildViewById(rootView, id);
      if (rvOverProductsByForm2 == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textExpiredDiscountProgram;
      TextView textExpiredDiscountProgram = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredDiscountProgram == null) {
        break missingId;
      }

      id = R.id.textExpiredPromoActions;
      TextView textExpiredPromoActions = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredPromoActions == null) {
        break missingId;
      }

      id = R.id.textForm1Title;
      TextView textForm1Title = ViewBindings.findChildViewById(rootView, id);
      if (textForm1Title == null) {
        break missingId;
      }

      id = R.id.textForm2Title;
      TextView textForm2Title = ViewBindings.findChildViewById(rootView, id);
      if (textForm2Title == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, which is what makes the
      // constructor's NonNull parameters hold.
      return new DialogOrderDataExpiredBinding((LinearLayout) rootView, btnChangeOrder,
          btnGoToDiscounts, btnGoToPromo, btnOk, content, panelButtons, rvExpiredDiscountProgram,
          rvExpiredPromoActions, rvOverProductsByForm1, rvOverProductsByForm2, textDescription,
          textExpiredDiscountProgram, textExpiredPromoActions, textForm1Title, textForm2Title,
          textTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view; the exception
    // carries the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
