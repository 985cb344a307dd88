/*
 * Binds the fragment_sale_plans layout, whose root is a FrameLayout that also appears as the
 * public flContentWrapper field. Both inflate overloads feed bind, which checks three children by
 * id and throws a NullPointerException naming the first one missing; otherwise every field is set
 * once and is non-null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentSalePlansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentWrapper;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlContentWrapper;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentSalePlansBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentWrapper, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlContentWrapper, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.flContentWrapper = flContentWrapper;
    this.pbProgress = pbProgress;
    this.rlContentWrapper = rlContentWrapper;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root; attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sale_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalePlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This field is the root itself rather than a child, so no lookup or null check is made and
      // flContentWrapper and getRoot() return the same object. The cast throws ClassCastException
      // before any id is checked if the root is not a FrameLayout.
      FrameLayout flContentWrapper = (FrameLayout) rootView;

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rlContentWrapper;
      RelativeLayout rlContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlContentWrapper == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView is handed to the constructor twice, once as the private root and once as
      // flContentWrapper.
      return new FragmentSalePlansBinding((FrameLayout) rootView, flContentWrapper, pbProgress,
          rlContentWrapper, rvContent);
    }
    // id was last set by the failing lookup, so the message names pbProgress, rlContentWrapper or
    // rvContent, never flContentWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
