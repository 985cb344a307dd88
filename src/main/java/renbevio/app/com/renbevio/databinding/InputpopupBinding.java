/*
 * Holds typed references to the views of the inputpopup layout. That layout has a LinearLayout
 * root, eighteen Buttons with digit and operator IDs, two EditTexts, two TextInputLayouts, a
 * CheckBox, a TabLayout with two TabItems, and five TextViews. Both inflate overloads build the
 * tree from R.layout.inputpopup and pass it to bind. bind looks up every required child by ID and
 * calls the private constructor only after all of them are found. A returned binding therefore
 * never has a null field. Callers read the public final fields directly and hand getRoot() to
 * whatever container or dialog shows the popup.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

public final class InputpopupBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot. It is the same object
   * that bind also stores in InputPopUp.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button0;

  @NonNull
  public final Button Button1;

  @NonNull
  public final Button Button2;

  @NonNull
  public final Button Button3;

  @NonNull
  public final Button Button4;

  @NonNull
  public final Button Button5;

  @NonNull
  public final Button Button6;

  @NonNull
  public final Button Button7;

  @NonNull
  public final Button Button8;

  @NonNull
  public final Button Button9;

  @NonNull
  public final Button ButtonBackspace;

  @NonNull
  public final Button ButtonC;

  @NonNull
  public final Button ButtonDivide;

  @NonNull
  public final Button ButtonEquals;

  @NonNull
  public final Button ButtonMinus;

  @NonNull
  public final Button ButtonMultiply;

  @NonNull
  public final Button ButtonPeriod;

  @NonNull
  public final Button ButtonPlus;

  /**
   * This is not a separate child view. bind casts the root view itself into this field, so
   * InputPopUp and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout InputPopUp;

  @NonNull
  public final EditText InputValue;

  @NonNull
  public final CheckBox checkApplyToAll;

  @NonNull
  public final TextInputLayout inputPack;

  @NonNull
  public final TextInputLayout inputPiece;

  @NonNull
  public final EditText inputValuePerPack;

  @NonNull
  public final TabItem tabPackCount;

  @NonNull
  public final TabItem tabProductCount;

  @NonNull
  public final TabLayout tlCountType;

  @NonNull
  public final TextView tvCountPerPack;

  @NonNull
  public final TextView tvPricePack;

  @NonNull
  public final TextView tvPricePiece;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so an instance can only come from bind. By the time it runs, bind
   * has already checked each argument for null, and the constructor only stores them.
   */
  private InputpopupBinding(@NonNull LinearLayout rootView, @NonNull Button Button0,
      @NonNull Button Button1, @NonNull Button Button2, @NonNull Button Button3,
      @NonNull Button Button4, @NonNull Button Button5, @NonNull Button Button6,
      @NonNull Button Button7, @NonNull Button Button8, @NonNull Button Button9,
      @NonNull Button ButtonBackspace, @NonNull Button ButtonC, @NonNull Button ButtonDivide,
      @NonNull Button ButtonEquals, @NonNull Button ButtonMinus, @NonNull Button ButtonMultiply,
      @NonNull Button ButtonPeriod, @NonNull Button ButtonPlus, @NonNull LinearLayout InputPopUp,
      @NonNull EditText InputValue, @NonNull CheckBox checkApplyToAll,
      @NonNull TextInputLayout inputPack, @NonNull TextInputLayout inputPiece,
      @NonNull EditText inputValuePerPack, @NonNull TabItem tabPackCount,
      @NonNull TabItem tabProductCount, @NonNull TabLayout tlCountType,
      @NonNull TextView tvCountPerPack, @NonNull TextView tvPricePack, @NonNull TextView tvPricePiece,
      @NonNull TextView tvProductName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Button0 = Button0;
    this.Button1 = Button1;
    this.Button2 = Button2;
    this.Button3 = Button3;
    this.Button4 = Button4;
    this.Button5 = Button5;
    this.Button6 = Button6;
    this.Button7 = Button7;
    this.Button8 = Button8;
    this.Button9 = Button9;
    this.ButtonBackspace = ButtonBackspace;
    this.ButtonC = ButtonC;
    this.ButtonDivide = ButtonDivide;
    this.ButtonEquals = ButtonEquals;
    this.ButtonMinus = ButtonMinus;
    this.ButtonMultiply = ButtonMultiply;
    this.ButtonPeriod = ButtonPeriod;
    this.ButtonPlus = ButtonPlus;
    this.InputPopUp = InputPopUp;
    this.InputValue = InputValue;
    this.checkApplyToAll = checkApplyToAll;
    this.inputPack = inputPack;
    this.inputPiece = inputPiece;
    this.inputValuePerPack = inputValuePerPack;
    this.tabPackCount = tabPackCount;
    this.tabProductCount = tabProductCount;
    this.tlCountType = tlCountType;
    this.tvCountPerPack = tvCountPerPack;
    this.tvPricePack = tvPricePack;
    this.tvPricePiece = tvPricePiece;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the narrowed LinearLayout type instead of View, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). Without a parent, the root gets no layout parameters
   * from a container, and the caller must add getRoot() to a view tree or dialog itself.
   */
  @NonNull
  public static InputpopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout parameters that suit that container, even when
   * the view is not attached. With attachToParent set to true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static InputpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached (false), and the view is attached by hand afterwards. When
    // attaching, inflate returns the parent rather than the layout root, so inflating detached
    // ensures bind receives the inputpopup root itself.
    View root = inflater.inflate(R.layout.inputpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks an already-inflated inputpopup tree and wraps it in a binding. Children are looked up
   * in a fixed order, and the first lookup that returns null leaves the labeled block early. The
   * ID held in id at that moment becomes the exception message, so only the first missing view is
   * reported, even if several are absent. A root that is not a LinearLayout throws
   * ClassCastException at the cast further down.
   */
  @NonNull
  public static InputpopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the block and reassigned before each lookup, so after a break it
    // still names the view that was missing. For example, if Button0 and Button1 exist but Button2
    // does not, id equals R.id.Button2 when the break happens, and later views are never checked.
    missingId: {
      id = R.id.Button0;
      // findChildViewById searches the descendants of rootView, never rootView itself. It returns
      // null when the root is not a ViewGroup, in which case this first lookup already ends the
      // block.
      Button Button0 = ViewBindings.findChildViewById(rootView, id);
      if (Button0 == null) {
        break missingId;
      }

      id = R.id.Button1;
      Button Button1 = ViewBindings.findChildViewById(rootView, id);
      if (Button1 == null) {
        break missingId;
      }

      id = R.id.Button2;
      Button Button2 = ViewBindings.findChildViewById(rootView, id);
      if (Button2 == null) {
        break missingId;
      }

      id = R.id.Button3;
      Button Button3 = ViewBindings.findChildViewById(rootView, id);
      if (Button3 == null) {
        break missingId;
      }

      id = R.id.Button4;
      Button Button4 = ViewBindings.findChildViewById(rootView, id);
      if (Button4 == null) {
        break missingId;
      }

      id = R.id.Button5;
      Button Button5 = ViewBindings.findChildViewById(rootView, id);
      if (Button5 == null) {
        break missingId;
      }

      id = R.id.Button6;
      Button Button6 = ViewBindings.findChildViewById(rootView, id);
      if (Button6 == null) {
        break missingId;
      }

      id = R.id.Button7;
      Button Button7 = ViewBindings.findChildViewById(rootView, id);
      if (Button7 == null) {
        break missingId;
      }

      id = R.id.Button8;
      Button Button8 = ViewBindings.findChildViewById(rootView, id);
      if (Button8 == null) {
        break missingId;
      }

      id = R.id.Button9;
      Button Button9 = ViewBindings.findChildViewById(rootView, id);
      if (Button9 == null) {
        break missingId;
      }

      id = R.id.ButtonBackspace;
      Button ButtonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (ButtonBackspace == null) {
        break missingId;
      }

      id = R.id.ButtonC;
      Button ButtonC = ViewBindings.findChildViewById(rootView, id);
      if (ButtonC == null) {
        break missingId;
      }

      id = R.id.ButtonDivide;
      Button ButtonDivide = ViewBindings.findChildViewById(rootView, id);
      if (ButtonDivide == null) {
        break missingId;
      }

      id = R.id.ButtonEquals;
      Button ButtonEquals = ViewBindings.findChildViewById(rootView, id);
      if (ButtonEquals == null) {
        break missingId;
      }

      id = R.id.ButtonMinus;
      Button ButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (ButtonMinus == null) {
        break missingId;
      }

      id = R.id.ButtonMultiply;
      Button ButtonMultiply = ViewBindings.findChildViewById(rootView, id);
      if (ButtonMultiply == null) {
        break missingId;
      }

      id = R.id.ButtonPeriod;
      Button ButtonPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ButtonPeriod == null) {
        break missingId;
      }

      id = R.id.ButtonPlus;
      Button ButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (ButtonPlus == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById would never match
      // rootView itself. id is left unchanged because a cast cannot yield null. A non-LinearLayout
      // root throws ClassCastException here, after all eighteen buttons were found.
      LinearLayout InputPopUp = (LinearLayout) rootView;

      id = R.id.InputValue;
      EditText InputValue = ViewBindings.findChildViewById(rootView, id);
      if (InputValue == null) {
        break missingId;
      }

      id = R.id.checkApplyToAll;
      CheckBox checkApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (checkApplyToAll == null) {
        break missingId;
      }

      id = R.id.inputPack;
      TextInputLayout inputPack = ViewBindings.findChildViewById(rootView, id);
      if (inputPack == null) {
        break missingId;
      }

      id = R.id.inputPiece;
      TextInputLayout inputPiece = ViewBindings.findChildViewById(rootView, id);
      if (inputPiece == null) {
        break missingId;
      }

      id = R.id.inputValuePerPack;
      EditText inputValuePerPack = ViewBindings.findChildViewById(rootView, id);
      if (inputValuePerPack == null) {
        break missingId;
      }

      id = R.id.tabPackCount;
      TabItem tabPackCount = ViewBindings.findChildViewById(rootView, id);
      if (tabPackCount == null) {
        break missingId;
      }

      id = R.id.tabProductCount;
      TabItem tabProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tabProductCount == null) {
        break missingId;
      }

      id = R.id.tlCountType;
      TabLayout tlCountType = ViewBindings.findChildViewById(rootView, id);
      if (tlCountType == null) {
        break missingId;
      }

      id = R.id.tvCountPerPack;
      TextView tvCountPerPack = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPerPack == null) {
        break missingId;
      }

      id = R.id.tvPricePack;
      TextView tvPricePack = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePack == null) {
        break missingId;
      }

      id = R.id.tvPricePiece;
      TextView tvPricePiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePiece == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast once more for the private
      // rootView field, giving the same object as InputPopUp.
      return new InputpopupBinding((LinearLayout) rootView, Button0, Button1, Button2, Button3,
          Button4, Button5, Button6, Button7, Button8, Button9, ButtonBackspace, ButtonC,
          ButtonDivide, ButtonEquals, ButtonMinus, ButtonMultiply, ButtonPeriod, ButtonPlus,
          InputPopUp, InputValue, checkApplyToAll, inputPack, inputPiece, inputValuePerPack,
          tabPackCount, tabProductCount, tlCountType, tvCountPerPack, tvPricePack, tvPricePiece,
          tvProductName, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so the message points to the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
