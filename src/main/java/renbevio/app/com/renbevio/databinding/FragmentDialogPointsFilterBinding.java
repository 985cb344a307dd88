/*
 * Binds the fragment_dialog_points_filter layout: a ConstraintLayout root with a ProgressBar and a
 * RecyclerView found by id. inflate builds the tree and hands the root to bind. bind checks
 * pbProgress first and then rvContent, and throws naming the first id not found. Fields refer to
 * views inside the one inflated tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentDialogPointsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentDialogPointsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPointsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPointsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root rather than parent. parent, if any,
    // only supplies layout params before addView.
    View root = inflater.inflate(R.layout.fragment_dialog_points_filter, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPointsFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view. If pbProgress is absent,
    // rvContent is never searched and pbProgress is the id reported.
    missingId: {
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-ConstraintLayout root then throws
      // ClassCastException.
      return new FragmentDialogPointsFilterBinding((ConstraintLayout) rootView, pbProgress,
          rvContent);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
