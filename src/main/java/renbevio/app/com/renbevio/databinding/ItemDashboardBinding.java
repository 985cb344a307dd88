/*
 * Gives typed access to an item_dashboard cell: its ConstraintLayout and the tvDashboardName text.
 * inflate builds the cell and passes its root to bind. bind reuses the root as clDashboard and
 * searches only for the text, throwing if it is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout item_dashboard, all non-null once bind returns.
 */
public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final TextView tvDashboardName;

  private ItemDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDashboard, @NonNull TextView tvDashboardName) {
    this.rootView = rootView;
    this.clDashboard = clDashboard;
    this.tvDashboardName = tvDashboardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the cell is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachment follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this id, so it is cast rather than searched for. This step never breaks
      // out, but a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout clDashboard = (ConstraintLayout) rootView;

      // The only lookup that can fail, so a thrown exception always names tvDashboardName.
      id = R.id.tvDashboardName;
      TextView tvDashboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardName == null) {
        break missingId;
      }

      return new ItemDashboardBinding((ConstraintLayout) rootView, clDashboard, tvDashboardName);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
