/*
 * Binds the navigation header layout, a LinearLayout root holding a RatingBar and four TextViews,
 * to final fields. inflate builds the tree from R.layout.nav_header_start and passes its root to
 * bind. bind may also receive a header view inflated elsewhere. Each id is looked up under the
 * root in turn, and the first absent one stops construction with a NullPointerException naming it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class NavHeaderStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView; typing it as RatingBar makes rating methods available
   * without a cast.
   */
  @NonNull
  public final RatingBar ratingBarUser;

  @NonNull
  public final TextView textViewDayTimer;

  @NonNull
  public final TextView textViewDayTimesInfo;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Private, and trusts bind to pass only views it actually found.
   */
  private NavHeaderStartBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBarUser, @NonNull TextView textViewDayTimer,
      @NonNull TextView textViewDayTimesInfo, @NonNull TextView textViewEmail,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.ratingBarUser = ratingBarUser;
    this.textViewDayTimer = textViewDayTimer;
    this.textViewDayTimesInfo = textViewDayTimesInfo;
    this.textViewEmail = textViewEmail;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand afterwards. This
    // way bind receives the header's own LinearLayout. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nav_header_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout from this layout. Its descendants are searched for the five
   * ids, but rootView itself is not.
   */
  @NonNull
  public static NavHeaderStartBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if only textViewEmail is absent, the first three checks pass, then id is set to
      // R.id.textViewEmail. The break skips textViewUserName, so the message names textViewEmail.
      id = R.id.ratingBarUser;
      RatingBar ratingBarUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarUser == null) {
        break missingId;
      }

      id = R.id.textViewDayTimer;
      TextView textViewDayTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayTimer == null) {
        break missingId;
      }

      id = R.id.textViewDayTimesInfo;
      TextView textViewDayTimesInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayTimesInfo == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The cast is reached only after all five children are found.
      return new NavHeaderStartBinding((LinearLayout) rootView, ratingBarUser, textViewDayTimer,
          textViewDayTimesInfo, textViewEmail, textViewUserName);
    }
    // Resolves the last assigned id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
