/*
 * Binds the views of the item_education_result layout so callers reach its arrow image, nested
 * RecyclerView, three TextViews and view5 through typed final fields rather than repeated lookups.
 * Either inflate overload turns the layout resource into a view tree and passes its root to bind,
 * which resolves every child by id and builds one immutable instance. bind can also be called
 * directly on a view inflated elsewhere. A layout that lacks any listed id fails inside bind
 * instead of leaving a null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemEducationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView rvQuestionnaires;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuestionnaires;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemEducationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView rvQuestionnaires,
      @NonNull TextView tvDate, @NonNull TextView tvQuestionnaires, @NonNull TextView tvUserName,
      @NonNull View view5) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rvQuestionnaires = rvQuestionnaires;
    this.tvDate = tvDate;
    this.tvQuestionnaires = tvQuestionnaires;
    this.tvUserName = tvUserName;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container from which to build the root's layout params,
    // and there is nothing to attach to, so false is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params. Attaching through the inflater
    // would make it return the parent, so the attach is done by hand below and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_education_result, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationResultBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The lookups run in field order. For example, a layout without tvDate exits after ivArrow and
    // rvQuestionnaires were found, with id still equal to R.id.tvDate.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvQuestionnaires;
      RecyclerView rvQuestionnaires = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionnaires == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaires;
      TextView tvQuestionnaires = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaires == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemEducationResultBinding((ConstraintLayout) rootView, ivArrow,
          rvQuestionnaires, tvDate, tvQuestionnaires, tvUserName, view5);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
