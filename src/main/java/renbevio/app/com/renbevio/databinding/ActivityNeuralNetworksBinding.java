/*
 * Declares the data-binding form of activity_neural_networks: an abstract ViewDataBinding holding
 * a FrameLayout, a RecyclerView and a Toolbar. Every inflate and bind overload ends in a
 * ViewDataBinding helper that is given this layout's id. That helper returns an instance cast to
 * this type, whose constructor fills these fields. Overloads without a component first fetch the
 * default one from DataBindingUtil.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the activity_neural_networks layout: its views by id.
 */
public abstract class ActivityNeuralNetworksBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView rvNeuralList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass in views they have already located. _localFieldCount is the number of
   * observable fields the binding tracks, forwarded unchanged to ViewDataBinding.
   */
  protected ActivityNeuralNetworksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flProgress, RecyclerView rvNeuralList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgress = flProgress;
    this.rvNeuralList = rvNeuralList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNeuralNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The public form: it picks up the default component from DataBindingUtil and delegates to the
    // deprecated overload, which does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityNeuralNetworksBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityNeuralNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_neural_networks into root, attaching only when
    // attachToRoot is true, and returns the binding created for the result.
    return ViewDataBinding.<ActivityNeuralNetworksBinding>inflateInternal(inflater, R.layout.activity_neural_networks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNeuralNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityNeuralNetworksBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityNeuralNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and no attaching, so the root is returned
    // detached.
    return ViewDataBinding.<ActivityNeuralNetworksBinding>inflateInternal(inflater, R.layout.activity_neural_networks, null, false, component);
  }

  @NonNull
  public static ActivityNeuralNetworksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityNeuralNetworksBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityNeuralNetworksBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the layout id last. The cast is needed
    // because it returns the base type.
    return (ActivityNeuralNetworksBinding)bind(component, view, R.layout.activity_neural_networks);
  }
}
