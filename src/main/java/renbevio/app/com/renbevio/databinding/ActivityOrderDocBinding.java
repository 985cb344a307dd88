/*
 * Gives typed access to the activity_order_doc layout: its LinearLayout root, its toolbar and a
 * nested ContentOrderDocBinding for the included content. inflate always defers to bind. bind
 * looks the views up by id and either returns a fully populated binding or throws, naming the
 * first id it could not find.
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
 * Typed references to the views of layout activity_order_doc, all non-null once bind returns.
 */
public final class ActivityOrderDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentOrderDocBinding orderDocInclude;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOrderDocBinding(@NonNull LinearLayout rootView,
      @NonNull ContentOrderDocBinding orderDocInclude, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderDocInclude = orderDocInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself, then adds it by
    // hand; with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDocBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id on the view
    // that was missing, and the message below names it.
    missingId: {
      id = R.id.orderDocInclude;
      View orderDocInclude = ViewBindings.findChildViewById(rootView, id);
      if (orderDocInclude == null) {
        break missingId;
      }
      // The view found under orderDocInclude is the included layout's root, and its own views are
      // bound from there.
      ContentOrderDocBinding binding_orderDocInclude = ContentOrderDocBinding.bind(orderDocInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOrderDocBinding((LinearLayout) rootView, binding_orderDocInclude, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
