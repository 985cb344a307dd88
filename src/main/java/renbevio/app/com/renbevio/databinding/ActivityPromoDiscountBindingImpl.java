/*
 * Ties the visibility of the flProgress overlay in activity_promo_discount to vm.loading, the only
 * observable this binding watches. setVm, invalidateAll and the loading field's change callback
 * each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, re-reads vm.loading through the current view model and re-registers
 * its listener in slot 0. Every other view is only looked up and exposed, never updated here.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the activity_promo_discount layout; observes vm.loading.
 */
public class ActivityPromoDiscountBindingImpl extends ActivityPromoDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.switchInOrder, 3);
        sViewsWithIds.put(R.id.switchCurrentProduct, 4);
        sViewsWithIds.put(R.id.llDiscountFilterTypes, 5);
        sViewsWithIds.put(R.id.tvDiscountFilterTypes, 6);
        sViewsWithIds.put(R.id.cbSelectAllAvailableDiscounts, 7);
        sViewsWithIds.put(R.id.rvDiscountList, 8);
        sViewsWithIds.put(R.id.tvDoNotExistPromo, 9);
        // flProgress uses slot 1, the slot the constructor reads for it. The 10 slots passed to
        // mapBindings cover indices 0 through 9.
        sViewsWithIds.put(R.id.flProgress, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPromoDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPromoDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable fields registered: vm.loading only.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and flProgress carry the binding tags used by mapBindings. Those tags are
        // cleared here, and setRootTag then links the root to this binding.
        this.flProgress.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-everything bit. Every mask in executeBindings is 0x7, so this
                // bit, like any other, refreshes the overlay.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for vm, matching notifyPropertyChanged(3); any other id
        // returns false.
        if (3 == variableId) {
            setVm((renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model. The next pass then reads its loading field and moves
            // the listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one passed to updateRegistration for vm.loading. Unknown slots
                // return false, so they request no rebind.
                return onChangeVmLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmLoading, int fieldId) {
        switch (fieldId) {
            // Only a whole-field change (id 0, as ObservableField.set reports) marks loading
            // dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a change made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmLoading = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


            // This test repeats the outer mask 0x7, so any set bit makes the view model be read.
            // For example, a loading change gives 0x1 & 0x7 = 1, which is non-zero.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Passing null removes the listener from the previous field, so a cleared vm
                    // stops being observed.
                    updateRegistration(0, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGet = vmLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null Boolean unboxes to false, so with no view model or no value the overlay is
            // GONE; true makes it VISIBLE.
            this.flProgress.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
