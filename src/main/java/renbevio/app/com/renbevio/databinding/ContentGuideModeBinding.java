/*
 * Binds the content_guide_mode layout, whose root LinearLayout is itself the guide-mode indicator,
 * and exposes that root and one TextView child. inflate builds the tree and hands it to bind,
 * which throws an error naming the missing id's resource if the child is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentGuideModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuideModeIndicator;

  @NonNull
  public final TextView tvGuideModeDisable;

  private ContentGuideModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuideModeIndicator, @NonNull TextView tvGuideModeDisable) {
    this.rootView = rootView;
    this.llGuideModeIndicator = llGuideModeIndicator;
    this.tvGuideModeDisable = tvGuideModeDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGuideModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGuideModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_guide_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGuideModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llGuideModeIndicator = (LinearLayout) rootView;

    int id;
    missingId: {
      // This is the only lookup; id is set first so that the error path below can name it by
      // resource.
      id = R.id.tvGuideModeDisable;
      TextView tvGuideModeDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeDisable == null) {
        break missingId;
      }

      return new ContentGuideModeBinding((LinearLayout) rootView, llGuideModeIndicator,
          tvGuideModeDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
