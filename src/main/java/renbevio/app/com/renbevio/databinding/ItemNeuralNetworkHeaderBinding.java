/*
 * Binds the item_neural_network_header layout through the data binding library rather than plain
 * view binding: the class is abstract, extends ViewDataBinding and exposes the single tvHeaderRV
 * text view. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin that takes a
 * component. That twin calls into ViewDataBinding with this layout id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemNeuralNetworkHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeaderRV;

  /**
   * The binding component, root view and local field count go to ViewDataBinding unchanged; only
   * tvHeaderRV is stored here.
   */
  protected ItemNeuralNetworkHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHeaderRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderRV = tvHeaderRV;
  }

  @NonNull
  public static ItemNeuralNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNeuralNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding instance the data binding
    // library associates with it, typed as this class.
    return ViewDataBinding.<ItemNeuralNetworkHeaderBinding>inflateInternal(inflater, R.layout.item_neural_network_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNeuralNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNeuralNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form, but with no parent and no attachment.
    return ViewDataBinding.<ItemNeuralNetworkHeaderBinding>inflateInternal(inflater, R.layout.item_neural_network_header, null, false, component);
  }

  @NonNull
  public static ItemNeuralNetworkHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNeuralNetworkHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding registered for item_neural_network_header, so the view passed in
    // must come from that layout for the cast to hold.
    return (ItemNeuralNetworkHeaderBinding)bind(component, view, R.layout.item_neural_network_header);
  }
}
