/*
 * Binds the fragment_promo_list layout: a ConstraintLayout root plus a progress bar, a
 * RecyclerView and an info TextView, exposed as final fields. Both inflate overloads end in bind,
 * which looks up the three children by id and either builds the instance or throws, naming the
 * first id it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentPromoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPromoList;

  @NonNull
  public final TextView tvInfo;

  private FragmentPromoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPromoList,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvPromoList = rvPromoList;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; the parent
    // still supplies layout params, and attaching happens only through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run progressBar, rvPromoList, tvInfo; id is set before each one, so a break leaves
    // it naming the first missing view and the later ones are never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPromoList;
      RecyclerView rvPromoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoList == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all three lookups succeed.
      return new FragmentPromoListBinding((ConstraintLayout) rootView, progressBar, rvPromoList,
          tvInfo);
    }
    // With rvPromoList absent, for example, the message ends in ':id/rvPromoList', and tvInfo is
    // never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
