/*
 * Binds the return_item layout, whose root is a TableRow holding an expiration date text with its
 * divider, a reason image, and name, abbreviation and value texts. bind resolves the six child ids
 * in order and also exposes the root row as tableRowQuest. It returns an instance when every view
 * is found and otherwise throws, naming the first missing id. inflate builds the row and passes it
 * to bind, attaching it to the given parent when asked.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * getRoot returns a TableRow rather than a LinearLayout, so code adding this row to a container
 * gets the row type directly.
 */
public final class ReturnItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final View expirationDateDivider;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final TextView name;

  /**
   * Holds the same TableRow object as rootView; it is taken from the root, not found among the
   * children.
   */
  @NonNull
  public final TableRow tableRowQuest;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView value;

  private ReturnItemBinding(@NonNull TableRow rootView, @NonNull TextView expirationDate,
      @NonNull View expirationDateDivider, @NonNull ImageView ivReason, @NonNull TextView name,
      @NonNull TableRow tableRowQuest, @NonNull TextView tvAbbreviation, @NonNull TextView value) {
    this.rootView = rootView;
    this.expirationDate = expirationDate;
    this.expirationDateDivider = expirationDateDivider;
    this.ivReason = ivReason;
    this.name = name;
    this.tableRowQuest = tableRowQuest;
    this.tvAbbreviation = tvAbbreviation;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the row's layout params from
    // that parent, while root stays the row itself.
    View root = inflater.inflate(R.layout.return_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expirationDateDivider;
      View expirationDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateDivider == null) {
        break missingId;
      }

      id = R.id.ivReason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast sits between lookups and sets no id, so a root that is not a TableRow fails with
      // ClassCastException after name is found and before tvAbbreviation is searched.
      TableRow tableRowQuest = (TableRow) rootView;

      id = R.id.tvAbbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ReturnItemBinding((TableRow) rootView, expirationDate, expirationDateDivider,
          ivReason, name, tableRowQuest, tvAbbreviation, value);
    }
    // The name comes from the id of the failed lookup, so for a missing tvAbbreviation the message
    // names tvAbbreviation even though four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
