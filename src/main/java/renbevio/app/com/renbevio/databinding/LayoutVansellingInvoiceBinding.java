/*
 * Binds the invoice layout's root ConstraintLayout and its 26 child views to final fields, so
 * callers can fill the views without repeated lookups. Both inflate overloads end in bind, and
 * bind also accepts a view that was inflated elsewhere. bind resolves each id beneath the root in
 * a fixed order. It builds the object only when every view exists, and otherwise throws at the
 * first id it cannot find. All fields are final, so a binding stays tied to the view tree it was
 * built from.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutVansellingInvoiceBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout. bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemSeparator;

  /**
   * The only container among the child fields; every other child field except itemSeparator is a
   * TextView.
   */
  @NonNull
  public final TableLayout tlGeneral;

  /**
   * The 24 TextViews start here. Several form Title/Value pairs by name (AcceptedBySign,
   * AcceptedBy, Received, ReleasedBySign, ReleasedBy, Released, Through); the rest stand alone.
   */
  @NonNull
  public final TextView tvAcceptedBySignTitle;

  @NonNull
  public final TextView tvAcceptedBySignValue;

  @NonNull
  public final TextView tvAcceptedByTitle;

  @NonNull
  public final TextView tvAcceptedByValue;

  @NonNull
  public final TextView tvAllReleased;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberAndDate;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceivedTitle;

  @NonNull
  public final TextView tvReceivedValue;

  @NonNull
  public final TextView tvReleasedBySignTitle;

  @NonNull
  public final TextView tvReleasedBySignValue;

  @NonNull
  public final TextView tvReleasedByTitle;

  @NonNull
  public final TextView tvReleasedByValue;

  @NonNull
  public final TextView tvReleasedTitle;

  @NonNull
  public final TextView tvReleasedValue;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvThroughTitle;

  @NonNull
  public final TextView tvThroughValue;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind having found every one.
   */
  private LayoutVansellingInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemSeparator, @NonNull TableLayout tlGeneral,
      @NonNull TextView tvAcceptedBySignTitle, @NonNull TextView tvAcceptedBySignValue,
      @NonNull TextView tvAcceptedByTitle, @NonNull TextView tvAcceptedByValue,
      @NonNull TextView tvAllReleased, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberAndDate,
      @NonNull TextView tvPageNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvReceivedTitle, @NonNull TextView tvReceivedValue,
      @NonNull TextView tvReleasedBySignTitle, @NonNull TextView tvReleasedBySignValue,
      @NonNull TextView tvReleasedByTitle, @NonNull TextView tvReleasedByValue,
      @NonNull TextView tvReleasedTitle, @NonNull TextView tvReleasedValue, @NonNull TextView tvSum,
      @NonNull TextView tvThroughTitle, @NonNull TextView tvThroughValue,
      @NonNull TextView tvTotal, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.itemSeparator = itemSeparator;
    this.tlGeneral = tlGeneral;
    this.tvAcceptedBySignTitle = tvAcceptedBySignTitle;
    this.tvAcceptedBySignValue = tvAcceptedBySignValue;
    this.tvAcceptedByTitle = tvAcceptedByTitle;
    this.tvAcceptedByValue = tvAcceptedByValue;
    this.tvAllReleased = tvAllReleased;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberAndDate = tvNumberAndDate;
    this.tvPageNumber = tvPageNumber;
    this.tvPrice = tvPrice;
    this.tvReceivedTitle = tvReceivedTitle;
    this.tvReceivedValue = tvReceivedValue;
    this.tvReleasedBySignTitle = tvReleasedBySignTitle;
    this.tvReleasedBySignValue = tvReleasedBySignValue;
    this.tvReleasedByTitle = tvReleasedByTitle;
    this.tvReleasedByValue = tvReleasedByValue;
    this.tvReleasedTitle = tvReleasedTitle;
    this.tvReleasedValue = tvReleasedValue;
    this.tvSum = tvSum;
    this.tvThroughTitle = tvThroughTitle;
    this.tvThroughValue = tvThroughValue;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the same object bind received. Adding it to a parent or measuring it therefore acts on
   * the whole invoice tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add getRoot() to a parent for it to be shown.
   */
  @NonNull
  public static LayoutVansellingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static LayoutVansellingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false as the third
    // argument makes inflate return the layout's own root rather than parent, which bind needs for
    // its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.layout_vanselling_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one from inflate. rootView must
   * itself be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutVansellingInvoiceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds exactly the id that was
      // not found. For example, with itemSeparator and tlGeneral present but tvAcceptedBySignTitle
      // absent, the third check breaks out while id equals R.id.tvAcceptedBySignTitle. The message
      // then ends with a name such as <package>:id/tvAcceptedBySignTitle.
      id = R.id.itemSeparator;
      // findChildViewById searches the views below rootView, so an id carried only by rootView
      // itself does not match here.
      View itemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparator == null) {
        break missingId;
      }

      id = R.id.tlGeneral;
      // The generic lookup is typed by the receiving variable. A view with this id but of another
      // class fails with ClassCastException at this assignment, not with the missing-view error.
      TableLayout tlGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tlGeneral == null) {
        break missingId;
      }

      id = R.id.tvAcceptedBySignTitle;
      TextView tvAcceptedBySignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptedBySignTitle == null) {
        break missingId;
      }

      id = R.id.tvAcceptedBySignValue;
      TextView tvAcceptedBySignValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptedBySignValue == null) {
        break missingId;
      }

      id = R.id.tvAcceptedByTitle;
      TextView tvAcceptedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptedByTitle == null) {
        break missingId;
      }

      id = R.id.tvAcceptedByValue;
      TextView tvAcceptedByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptedByValue == null) {
        break missingId;
      }

      id = R.id.tvAllReleased;
      TextView tvAllReleased = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReleased == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberAndDate;
      TextView tvNumberAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAndDate == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReceivedTitle;
      TextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedValue;
      TextView tvReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedValue == null) {
        break missingId;
      }

      id = R.id.tvReleasedBySignTitle;
      TextView tvReleasedBySignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedBySignTitle == null) {
        break missingId;
      }

      id = R.id.tvReleasedBySignValue;
      TextView tvReleasedBySignValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedBySignValue == null) {
        break missingId;
      }

      id = R.id.tvReleasedByTitle;
      TextView tvReleasedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedByTitle == null) {
        break missingId;
      }

      id = R.id.tvReleasedByValue;
      TextView tvReleasedByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedByValue == null) {
        break missingId;
      }

      id = R.id.tvReleasedTitle;
      TextView tvReleasedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedTitle == null) {
        break missingId;
      }

      id = R.id.tvReleasedValue;
      TextView tvReleasedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedValue == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvThroughTitle;
      TextView tvThroughTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThroughTitle == null) {
        break missingId;
      }

      id = R.id.tvThroughValue;
      TextView tvThroughValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThroughValue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. A missing child is therefore reported before a
      // wrong root type would be.
      return new LayoutVansellingInvoiceBinding((ConstraintLayout) rootView, itemSeparator, tlGeneral,
          tvAcceptedBySignTitle, tvAcceptedBySignValue, tvAcceptedByTitle, tvAcceptedByValue,
          tvAllReleased, tvCount, tvName, tvNumber, tvNumberAndDate, tvPageNumber, tvPrice,
          tvReceivedTitle, tvReceivedValue, tvReleasedBySignTitle, tvReleasedBySignValue,
          tvReleasedByTitle, tvReleasedByValue, tvReleasedTitle, tvReleasedValue, tvSum,
          tvThroughTitle, tvThroughValue, tvTotal, tvUnit);
    }
    // getResourceName turns the stored int id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching this see an ordinary NullPointerException; only the message says which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
