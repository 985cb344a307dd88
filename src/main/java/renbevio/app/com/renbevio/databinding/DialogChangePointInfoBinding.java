/*
 * Binds the views of the dialog_change_point_info layout to typed final fields. The two inflate
 * overloads inflate that layout and then pass its root to bind; callers with a root they inflated
 * themselves can call bind directly. bind looks up twenty child views, namely two auto-complete
 * fields, three EditTexts, a RecyclerView, a NestedScrollView, text views, a button panel, an
 * image button and three plain separator Views. Only when all of them are found does it build the
 * binding; otherwise it throws with the name of the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * One instance maps one inflated dialog_change_point_info tree; nothing here sets listeners,
 * adapters or text, so callers wire those onto the fields.
 */
public final class DialogChangePointInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its root to that class once every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextFormats;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextRegions;

  /**
   * btnCancel and btnOk are TextViews, not Button subclasses, so callers attach click handling to
   * plain TextViews.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageButton btnScanQRCode;

  /**
   * The NestedScrollView is found by id like the other views; findChildViewById searches all
   * descendants, so views nested inside it are still found from the root.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etQRCode;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelFormat;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelQRCode;

  @NonNull
  public final TextView labelRegion;

  @NonNull
  public final LinearLayout panelButtons;

  /**
   * rvAttributes is only located here; it has no adapter or layout manager until a caller sets
   * them.
   */
  @NonNull
  public final RecyclerView rvAttributes;

  /**
   * The separators are typed as plain View, so only the base View API is available on them.
   */
  @NonNull
  public final View separatorAddress;

  @NonNull
  public final View separatorName;

  @NonNull
  public final View separatorQRCode;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance; it copies the references without any
   * checks.
   */
  private DialogChangePointInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextFormats,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextRegions, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageButton btnScanQRCode,
      @NonNull NestedScrollView content, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull EditText etQRCode, @NonNull TextView labelAddress, @NonNull TextView labelFormat,
      @NonNull TextView labelName, @NonNull TextView labelQRCode, @NonNull TextView labelRegion,
      @NonNull LinearLayout panelButtons, @NonNull RecyclerView rvAttributes,
      @NonNull View separatorAddress, @NonNull View separatorName, @NonNull View separatorQRCode,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.autoCompleteTextFormats = autoCompleteTextFormats;
    this.autoCompleteTextRegions = autoCompleteTextRegions;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnScanQRCode = btnScanQRCode;
    this.content = content;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etQRCode = etQRCode;
    this.labelAddress = labelAddress;
    this.labelFormat = labelFormat;
    this.labelName = labelName;
    this.labelQRCode = labelQRCode;
    this.labelRegion = labelRegion;
    this.panelButtons = panelButtons;
    this.rvAttributes = rvAttributes;
    this.separatorAddress = separatorAddress;
    this.separatorName = separatorName;
    this.separatorQRCode = separatorQRCode;
    this.textTitle = textTitle;
  }

  /**
   * Returns the LinearLayout that bind received, with the covariant return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached, and its root layout parameters are not resolved against a parent.
   */
  @NonNull
  public static DialogChangePointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because LayoutInflater would then return the parent rather than
    // the new root; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_change_point_info, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if none is missing.
   */
  @NonNull
  public static DialogChangePointInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, and
    // id then holds the failing lookup's id.
    missingId: {
      // Each id is assigned before its search; for example, if etName is absent, the seven earlier
      // lookups succeed, id is R.id.etName at the break, and the message names etName.
      id = R.id.autoCompleteTextFormats;
      AppCompatAutoCompleteTextView autoCompleteTextFormats = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextFormats == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextRegions;
      AppCompatAutoCompleteTextView autoCompleteTextRegions = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextRegions == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnScanQRCode;
      ImageButton btnScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQRCode == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etQRCode;
      EditText etQRCode = ViewBindings.findChildViewById(rootView, id);
      if (etQRCode == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelFormat;
      TextView labelFormat = ViewBindings.findChildViewById(rootView, id);
      if (labelFormat == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelQRCode;
      TextView labelQRCode = ViewBindings.findChildViewById(rootView, id);
      if (labelQRCode == null) {
        break missingId;
      }

      id = R.id.labelRegion;
      TextView labelRegion = ViewBindings.findChildViewById(rootView, id);
      if (labelRegion == null) {
        break missingId;
      }

      id = R.id.panelButtons;
      LinearLayout panelButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelButtons == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.separatorAddress;
      View separatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddress == null) {
        break missingId;
      }

      id = R.id.separatorName;
      View separatorName = ViewBindings.findChildViewById(rootView, id);
      if (separatorName == null) {
        break missingId;
      }

      id = R.id.separatorQRCode;
      View separatorQRCode = ViewBindings.findChildViewById(rootView, id);
      if (separatorQRCode == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast to LinearLayout happens
      // here, after the lookups.
      return new DialogChangePointInfoBinding((LinearLayout) rootView, autoCompleteTextFormats,
          autoCompleteTextRegions, btnCancel, btnOk, btnScanQRCode, content, etAddress, etName,
          etQRCode, labelAddress, labelFormat, labelName, labelQRCode, labelRegion, panelButtons,
          rvAttributes, separatorAddress, separatorName, separatorQRCode, textTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
