/*
 * Binds the fragment_promo_group_condition layout to typed final fields. The ConstraintLayout root
 * holds a progress bar, a RecyclerView, a Material TabLayout, an error TextView and a ViewPager.
 * inflate creates the view tree and passes it to bind, which finds the five children in a fixed
 * order. bind returns the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing id. No views are linked here, so connecting
 * tabLayout to vpContent happens outside this binding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

public final class FragmentPromoGroupConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllPromo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so the only route to an instance is bind, which ensures every argument is non-null.
   */
  private FragmentPromoGroupConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAllPromo,
      @NonNull TabLayout tabLayout, @NonNull TextView tvErrorMsg, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAllPromo = rvAllPromo;
    this.tabLayout = tabLayout;
    this.tvErrorMsg = tvErrorMsg;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoGroupConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoGroupConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params; the addView below attaches when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promo_group_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoGroupConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If tabLayout is missing, progressBar and rvAllPromo were
    // already found, the message names tabLayout, and tvErrorMsg and vpContent are never checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAllPromo;
      RecyclerView rvAllPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvAllPromo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentPromoGroupConditionBinding((ConstraintLayout) rootView, progressBar,
          rvAllPromo, tabLayout, tvErrorMsg, vpContent);
    }
    // Builds the message from the resource name of id, which is the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
