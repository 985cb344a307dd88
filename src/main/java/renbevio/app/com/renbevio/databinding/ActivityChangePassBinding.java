/*
 * Binds the activity_change_pass layout, which holds a Toolbar and a nested content view. The
 * nested part is exposed as its own ActivityChangePassContentBinding rather than as a plain view.
 * inflate delegates to bind, which checks each id and throws naming the first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityChangePassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by passing the found view to ActivityChangePassContentBinding.bind, so the inner views
   * are reached through this object, e.g. changePassContent.inputPasswordOld.
   */
  @NonNull
  public final ActivityChangePassContentBinding changePassContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangePassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityChangePassContentBinding changePassContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changePassContent = changePassContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.change_pass_content;
      View changePassContent = ViewBindings.findChildViewById(rootView, id);
      if (changePassContent == null) {
        break missingId;
      }
      // The nested bind runs before toolbar is checked. It throws its own NullPointerException
      // when a view inside the content is missing, so that error names the inner id, and a missing
      // toolbar goes unreported. It also requires the content's top view to be a NestedScrollView.
      ActivityChangePassContentBinding binding_changePassContent = ActivityChangePassContentBinding.bind(changePassContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChangePassBinding((CoordinatorLayout) rootView, binding_changePassContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
