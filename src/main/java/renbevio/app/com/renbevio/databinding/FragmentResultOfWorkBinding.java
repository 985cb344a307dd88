/*
 * Gives typed access to the views of the fragment_result_of_work layout. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up each required child by id and
 * either returns a binding or throws, naming the first id it could not find. Callers then read the
 * public fields and use getRoot as the fragment's view.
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

/**
 * Typed references to the views of layout fragment_result_of_work, all non-null once bind returns.
 */
public final class FragmentResultOfWorkBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it is given to
   * FrameLayout, so a root of any other type fails with ClassCastException before any lookup is
   * done.
   */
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

  private FragmentResultOfWorkBinding(@NonNull FrameLayout rootView,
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
  public static FragmentResultOfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultOfWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached until the explicit addView below. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_result_of_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultOfWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a null result leaves id naming the absent
    // view. For example, with no pbProgress child, the second lookup breaks out and the exception
    // names pbProgress.
    missingId: {
      id = R.id.flContentWrapper;
      FrameLayout flContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flContentWrapper == null) {
        break missingId;
      }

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

      return new FragmentResultOfWorkBinding((FrameLayout) rootView, flContentWrapper, pbProgress,
          rlContentWrapper, rvContent);
    }
    // Reached only through a break; getResourceName turns the failing int id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
