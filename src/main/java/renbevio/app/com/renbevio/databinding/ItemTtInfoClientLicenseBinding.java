/*
 * Holds direct references to the seven child views of the item_tt_info_client_license layout:
 * three LinearLayout rows and four TextViews. Both inflate overloads create the layout and then
 * call bind. bind resolves every required child by id before the private constructor runs, so each
 * public field is non-null on any instance that exists. The inflated root must be a LinearLayout,
 * which getRoot returns.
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

/**
 * Typed references to the views of layout item_tt_info_client_license, all non-null once bind
 * returns.
 */
public final class ItemTtInfoClientLicenseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view to add to a container or return from an adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lloBeginDate;

  @NonNull
  public final LinearLayout lloDescription;

  @NonNull
  public final LinearLayout lloEndDate;

  @NonNull
  public final TextView tvBeginDateValue;

  @NonNull
  public final TextView tvContragentLicenseTitle;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvEndDateValue;

  private ItemTtInfoClientLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloBeginDate, @NonNull LinearLayout lloDescription,
      @NonNull LinearLayout lloEndDate, @NonNull TextView tvBeginDateValue,
      @NonNull TextView tvContragentLicenseTitle, @NonNull TextView tvDescriptionValue,
      @NonNull TextView tvEndDateValue) {
    this.rootView = rootView;
    this.lloBeginDate = lloBeginDate;
    this.lloDescription = lloDescription;
    this.lloEndDate = lloEndDate;
    this.tvBeginDateValue = tvBeginDateValue;
    this.tvContragentLicenseTitle = tvContragentLicenseTitle;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvEndDateValue = tvEndDateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtInfoClientLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoClientLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than the parent;
    // attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_tt_info_client_license, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtInfoClientLicenseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the first view, in field
    // order, that could not be found; for example a layout without lloDescription reports
    // lloDescription even if later ids are also absent.
    missingId: {
      id = R.id.lloBeginDate;
      LinearLayout lloBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lloBeginDate == null) {
        break missingId;
      }

      id = R.id.lloDescription;
      LinearLayout lloDescription = ViewBindings.findChildViewById(rootView, id);
      if (lloDescription == null) {
        break missingId;
      }

      id = R.id.lloEndDate;
      LinearLayout lloEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lloEndDate == null) {
        break missingId;
      }

      id = R.id.tvBeginDateValue;
      TextView tvBeginDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDateValue == null) {
        break missingId;
      }

      id = R.id.tvContragentLicenseTitle;
      TextView tvContragentLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemTtInfoClientLicenseBinding((LinearLayout) rootView, lloBeginDate,
          lloDescription, lloEndDate, tvBeginDateValue, tvContragentLicenseTitle,
          tvDescriptionValue, tvEndDateValue);
    }
    // Converts the failing id to its resource name for the error message, which therefore names
    // the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
