/*
 * Gives typed access to the four views of the activity_order_basket layout: a progress frame, a
 * tab bar, a toolbar and a view pager. Its static factories either inflate the layout or bind to a
 * root that is already inflated. Each short factory fills in DataBindingUtil's default component
 * and forwards to its deprecated twin. That twin hands the layout id to ViewDataBinding, so the
 * data binding runtime returns the concrete binding for this layout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

/**
 * Base binding for the activity_order_basket layout: its views by id.
 */
public abstract class ActivityOrderBasketBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, like the other three view fields below.
   */
  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpContent;

  protected ActivityOrderBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutProgress, TabLayout tlTabs, Toolbar toolbar, ViewPager vpContent) {
    // Passes the count of tracked observables up to ViewDataBinding, which keeps one listener slot
    // per observable; the concrete subclass passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.tlTabs = tlTabs;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag only takes effect when root is non-null, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityOrderBasketBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBasketBinding>inflateInternal(inflater, R.layout.activity_order_basket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityOrderBasketBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBasketBinding>inflateInternal(inflater, R.layout.activity_order_basket, null, false, component);
  }

  @NonNull
  public static ActivityOrderBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. It should
   * not be called directly from your code. Use
   * {@link ActivityOrderBasketBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id; the view must be the root of an activity_order_basket
    // layout for the cast to succeed.
    return (ActivityOrderBasketBinding)bind(component, view, R.layout.activity_order_basket);
  }
}
