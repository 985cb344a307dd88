package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * The Class ContentAddPointBinding.
 */
public final class ContentAddPointBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The all tt list. */
  @NonNull
  public final RecyclerView allTtList;

  /** The check box add all. */
  @NonNull
  public final CheckBox checkBoxAddAll;

  /** The layout add all. */
  @NonNull
  public final CardView layoutAddAll;

  /** The layout add points. */
  @NonNull
  public final LinearLayout layoutAddPoints;

  /** The layout clicker. */
  @NonNull
  public final LinearLayout layoutClicker;

  /** The linear layout. */
  @NonNull
  public final LinearLayout linearLayout;

  /** The text label find. */
  @NonNull
  public final TextView textLabelFind;

  /** The text points count. */
  @NonNull
  public final TextView textPointsCount;

  /** The txt employee name. */
  @NonNull
  public final TextView txtEmployeeName;

  /** The underline. */
  @NonNull
  public final View underline;

  /**
   * Instantiates a new content add point binding.
   *
   * @param rootView the root view
   * @param allTtList the all tt list
   * @param checkBoxAddAll the check box add all
   * @param layoutAddAll the layout add all
   * @param layoutAddPoints the layout add points
   * @param layoutClicker the layout clicker
   * @param linearLayout the linear layout
   * @param textLabelFind the text label find
   * @param textPointsCount the text points count
   * @param txtEmployeeName the txt employee name
   * @param underline the underline
   */
  private ContentAddPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allTtList, @NonNull CheckBox checkBoxAddAll,
      @NonNull CardView layoutAddAll, @NonNull LinearLayout layoutAddPoints,
      @NonNull LinearLayout layoutClicker, @NonNull LinearLayout linearLayout,
      @NonNull TextView textLabelFind, @NonNull TextView textPointsCount,
      @NonNull TextView txtEmployeeName, @NonNull View underline) {
    // bind is the only caller and passes only non-null views, so every field here can be used
    // without null checks.
    this.rootView = rootView;
    this.allTtList = allTtList;
    this.checkBoxAddAll = checkBoxAddAll;
    this.layoutAddAll = layoutAddAll;
    this.layoutAddPoints = layoutAddPoints;
    this.layoutClicker = layoutClicker;
    this.linearLayout = linearLayout;
    this.textLabelFind = textLabelFind;
    this.textPointsCount = textPointsCount;
    this.txtEmployeeName = txtEmployeeName;
    this.underline = underline;
  }

  /* (non-Javadoc)
   * @see androidx.viewbinding.ViewBinding#getRoot()
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the content add point binding
   */
  @NonNull
  public static ContentAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the content add point binding
   */
  @NonNull
  public static ContentAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind needs. The
    // parent only resolves layout parameters.
    View root = inflater.inflate(R.layout.content_add_point, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws a NullPointerException.
      // Binding runs after attaching, so a missing id is reported with the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.
   *
   * @param rootView the root view
   * @return the content add point binding
   */
  @NonNull
  public static ContentAddPointBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup leaves the block with id naming that view. Only the first missing id, in
    // this order, reaches the message.
    missingId: {
      id = R.id.all_tt_list;
      RecyclerView allTtList = ViewBindings.findChildViewById(rootView, id);
      if (allTtList == null) {
        break missingId;
      }

      id = R.id.checkBoxAddAll;
      CheckBox checkBoxAddAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAll == null) {
        break missingId;
      }

      id = R.id.layoutAddAll;
      CardView layoutAddAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAll == null) {
        break missingId;
      }

      id = R.id.layoutAddPoints;
      LinearLayout layoutAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPoints == null) {
        break missingId;
      }

      id = R.id.layoutClicker;
      LinearLayout layoutClicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutClicker == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textLabelFind;
      TextView textLabelFind = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFind == null) {
        break missingId;
      }

      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.underline;
      // underline is typed as plain View, so a view of any class with this id is accepted. The
      // typed lookups above throw ClassCastException on a class mismatch.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ContentAddPointBinding((ConstraintLayout) rootView, allTtList, checkBoxAddAll,
          layoutAddAll, layoutAddPoints, layoutClicker, linearLayout, textLabelFind,
          textPointsCount, txtEmployeeName, underline);
    }
    // id still holds the failed lookup, so the message names that resource; no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
