/*
 * Declares the data-binding type for the coverage menu item layout, holding six TextViews as
 * public final fields on top of ViewDataBinding. Instances come only through the static inflate
 * and bind methods, which hand the layout id to ViewDataBinding. Because the class is abstract,
 * what they return is a subclass instance chosen for that layout. The overloads without a
 * component parameter fill it from DataBindingUtil.getDefaultComponent().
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

public abstract class MenuCoverageItemBinding extends ViewDataBinding {

    public final TextView tvCreateEducationVisit;
    public final TextView tvCreateOrder;
    public final TextView tvCreatePayment;
    public final TextView tvPointInfo;
    public final TextView tvQrPayment;
    public final TextView tvShowOnMap;

    /**
     * Protected, so only subclasses call it. _root and _localFieldCount go straight to
     * ViewDataBinding, which keeps the root, so there is no root field here.
     */
    protected MenuCoverageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCreateEducationVisit, TextView tvCreateOrder, TextView tvCreatePayment,
            TextView tvPointInfo, TextView tvQrPayment, TextView tvShowOnMap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreateEducationVisit = tvCreateEducationVisit;
        this.tvCreateOrder = tvCreateOrder;
        this.tvCreatePayment = tvCreatePayment;
        this.tvPointInfo = tvPointInfo;
        this.tvQrPayment = tvQrPayment;
        this.tvShowOnMap = tvShowOnMap;
    }

    public static MenuCoverageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated overload, so both paths
        // inflate the same layout with the same attach rule.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuCoverageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type of the generic inflateInternal to this
        // binding.
        return ViewDataBinding.<MenuCoverageItemBinding>inflateInternal(inflater, R.layout.menu_coverage_item, root, attachToRoot, component);
    }


    public static MenuCoverageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuCoverageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Passes null and false, so the inflated item has no parent and is not attached.
        return ViewDataBinding.<MenuCoverageItemBinding>inflateInternal(inflater, R.layout.menu_coverage_item, null, false, component);
    }

    public static MenuCoverageItemBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuCoverageItemBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // ViewDataBinding's static bind returns a general binding for the layout id. The cast
        // assumes the view was inflated from menu_coverage_item.
        return (MenuCoverageItemBinding) bind(component, view, R.layout.menu_coverage_item);
    }
}
