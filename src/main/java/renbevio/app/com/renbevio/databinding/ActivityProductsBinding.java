/*
 * Gives typed access to the activity_products layout: its LinearLayout root, its toolbar and the
 * nested ActivityProductsContentBinding of the included products content. bind resolves the
 * include first, then the toolbar. It throws with the name of the first id it cannot find, so a
 * returned binding is fully populated.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Typed references to the views of layout activity_products, all non-null once bind returns.
 */
public final class ActivityProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view carrying the productsContent id, which is the root of the included layout.
   */
  @NonNull
  public final ActivityProductsContentBinding productsContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityProductsContentBinding productsContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productsContent = productsContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root; a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productsContent;
      View productsContent = ViewBindings.findChildViewById(rootView, id);
      if (productsContent == null) {
        break missingId;
      }
      // Any exception from the include's own bind propagates from here before the toolbar is
      // checked.
      ActivityProductsContentBinding binding_productsContent = ActivityProductsContentBinding.bind(productsContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProductsBinding((LinearLayout) rootView, binding_productsContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
