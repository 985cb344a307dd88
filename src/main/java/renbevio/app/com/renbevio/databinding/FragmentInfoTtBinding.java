/*
 * Inflates the fragment_info_tt layout, or wraps one already inflated, and keeps direct references
 * to its nine named child views so callers read fields instead of repeating lookups. Both inflate
 * overloads end in bind, which checks every required child before any instance exists. An instance
 * cannot be changed once built, and getRoot returns the NestedScrollView at the top of the tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentInfoTtBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lloChannel;

  @NonNull
  public final LinearLayout lloContragentsList;

  @NonNull
  public final LinearLayout lloCustomFieldsList;

  /**
   * Looked up by the id tt_photo_indicator; the field name is that underscore id in camel case.
   */
  @NonNull
  public final ImageView ttPhotoIndicator;

  @NonNull
  public final TextView tvChannelLabel;

  @NonNull
  public final TextView tvChannelValue;

  @NonNull
  public final TextView tvContragentsTitle;

  @NonNull
  public final TextView tvTtAddress;

  @NonNull
  public final TextView tvTtName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a constructor argument
   * only after its lookup returned non-null.
   */
  private FragmentInfoTtBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout lloChannel,
      @NonNull LinearLayout lloContragentsList, @NonNull LinearLayout lloCustomFieldsList,
      @NonNull ImageView ttPhotoIndicator, @NonNull TextView tvChannelLabel,
      @NonNull TextView tvChannelValue, @NonNull TextView tvContragentsTitle,
      @NonNull TextView tvTtAddress, @NonNull TextView tvTtName) {
    this.rootView = rootView;
    this.lloChannel = lloChannel;
    this.lloContragentsList = lloContragentsList;
    this.lloCustomFieldsList = lloCustomFieldsList;
    this.ttPhotoIndicator = ttPhotoIndicator;
    this.tvChannelLabel = tvChannelLabel;
    this.tvChannelValue = tvChannelValue;
    this.tvContragentsTitle = tvContragentsTitle;
    this.tvTtAddress = tvTtAddress;
    this.tvTtName = tvTtName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static FragmentInfoTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always called with attachToRoot false so that it returns the layout root
   * rather than the parent; when attachToParent is true the root is added by hand, which needs a
   * non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentInfoTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTtBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break leaves the labeled block,
    // the code below knows which view was absent; lookups stop at the first miss, so only that one
    // is reported.
    int id;
    missingId: {
      id = R.id.lloChannel;
      // findChildViewById searches only beneath rootView, not rootView itself, and gives null when
      // nothing matches.
      LinearLayout lloChannel = ViewBindings.findChildViewById(rootView, id);
      if (lloChannel == null) {
        break missingId;
      }

      id = R.id.lloContragentsList;
      LinearLayout lloContragentsList = ViewBindings.findChildViewById(rootView, id);
      if (lloContragentsList == null) {
        break missingId;
      }

      id = R.id.lloCustomFieldsList;
      LinearLayout lloCustomFieldsList = ViewBindings.findChildViewById(rootView, id);
      if (lloCustomFieldsList == null) {
        break missingId;
      }

      id = R.id.tt_photo_indicator;
      ImageView ttPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.tvChannelLabel;
      TextView tvChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelLabel == null) {
        break missingId;
      }

      id = R.id.tvChannelValue;
      TextView tvChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelValue == null) {
        break missingId;
      }

      id = R.id.tvContragentsTitle;
      TextView tvContragentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentsTitle == null) {
        break missingId;
      }

      id = R.id.tvTtAddress;
      TextView tvTtAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTtAddress == null) {
        break missingId;
      }

      id = R.id.tvTtName;
      TextView tvTtName = ViewBindings.findChildViewById(rootView, id);
      if (tvTtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, for example when
      // a view from another layout is passed in.
      return new FragmentInfoTtBinding((NestedScrollView) rootView, lloChannel, lloContragentsList,
          lloCustomFieldsList, ttPhotoIndicator, tvChannelLabel, tvChannelValue,
          tvContragentsTitle, tvTtAddress, tvTtName);
    }
    // getResourceName gives "package:id/name", e.g. "renbevio.app.com.renbevio:id/tvTtName", instead of
    // a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
