/*
 * Binds the fragment_language_select layout, a LinearLayout root holding a radio button and two
 * language-name text views. bind resolves the radio button first, takes the root as selectLayout,
 * then resolves both text views. It returns a binding only when all three children are present and
 * otherwise throws, naming the first one it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonSelect;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView tvlanguageName;

  @NonNull
  public final TextView tvlanguageNameEn;

  /**
   * Private, so instances come only from bind, which never passes a null child.
   */
  private FragmentLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonSelect, @NonNull LinearLayout selectLayout,
      @NonNull TextView tvlanguageName, @NonNull TextView tvlanguageNameEn) {
    this.rootView = rootView;
    this.radioButtonSelect = radioButtonSelect;
    this.selectLayout = selectLayout;
    this.tvlanguageName = tvlanguageName;
    this.tvlanguageNameEn = tvlanguageNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the root is returned; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if it and a text view are both absent, the error names
      // radioButtonSelect.
      id = R.id.radioButtonSelect;
      RadioButton radioButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelect == null) {
        break missingId;
      }

      // selectLayout is the root itself, taken without a lookup, so it and rootView refer to one
      // LinearLayout and it can never be reported missing.
      LinearLayout selectLayout = (LinearLayout) rootView;

      id = R.id.tvlanguageName;
      TextView tvlanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvlanguageName == null) {
        break missingId;
      }

      id = R.id.tvlanguageNameEn;
      TextView tvlanguageNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvlanguageNameEn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLanguageSelectBinding((LinearLayout) rootView, radioButtonSelect,
          selectLayout, tvlanguageName, tvlanguageNameEn);
    }
    // Names the missing child, e.g. "renbevio.app.com.renbevio:id/tvlanguageNameEn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
