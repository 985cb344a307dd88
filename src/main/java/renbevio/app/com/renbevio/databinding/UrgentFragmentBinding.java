/*
 * View binding for urgent_fragment with a ConstraintLayout root and the single RecyclerView
 * recyclerview_urgent. The inflate overloads inflate detached, attach by hand when asked and pass
 * the root to bind. bind looks up the RecyclerView and throws if it is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout urgent_fragment, all non-null once bind returns.
 */
public final class UrgentFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewUrgent;

  private UrgentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewUrgent) {
    this.rootView = rootView;
    this.recyclerviewUrgent = recyclerviewUrgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would hand back the parent; false keeps the returned view
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.urgent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With one view the labeled block has one exit: a null lookup breaks out with id equal to
    // R.id.recyclerview_urgent.
    missingId: {
      id = R.id.recyclerview_urgent;
      RecyclerView recyclerviewUrgent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUrgent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new UrgentFragmentBinding((ConstraintLayout) rootView, recyclerviewUrgent);
    }
    // The message gives the missing view's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
