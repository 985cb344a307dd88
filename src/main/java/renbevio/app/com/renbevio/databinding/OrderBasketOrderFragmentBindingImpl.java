/*
 * Keeps the order fragment's loading overlay in step with the view model: the FrameLayout in
 * binding slot 1 is VISIBLE while viewModel.loading holds true and GONE otherwise. Pending work is
 * kept as bits in mDirtyFlags: 0x1 when the loading field changes, 0x2 when a new view model is
 * set and 0x4 on a full invalidate. setViewModel and onFieldChange set bits and request a rebind.
 * executeBindings later takes and clears the bits, re-reads the view model, moves the observer to
 * the current loading field, updates the overlay and then rebinds the included title layout.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the order_basket_order_fragment layout; observes viewModel.loading.
 */
public class OrderBasketOrderFragmentBindingImpl extends OrderBasketOrderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 the included binding, and 3
        // to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 0 holds one include, order_basket_order_promo_name_item, and its
        // binding is placed in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"order_basket_order_promo_name_item"},
            new int[] {2},
            new int[] {renbevio.app.com.renbevio.R.layout.order_basket_order_promo_name_item});
        // Maps view ids to slots so mapBindings can put rvPrograms, tlForms and vpContent at 3, 4
        // and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPrograms, 3);
        sViewsWithIds.put(R.id.tlForms, 4);
        sViewsWithIds.put(R.id.vpContent, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OrderBasketOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderBasketOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, viewModel.loading, registered under
        // local id 0.
        super(bindingComponent, root, 1
            , (renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoNameItemBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Registers the included binding as a child of this one, so the two are bound together.
        setContainedBinding(this.lloProgramsTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, overwriting the all-ones start value
                // during construction; because executeBindings acts on any of 0x7, this forces a
                // full pass.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full invalidate reaches every view in the
        // layout.
        lloProgramsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (lloProgramsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id changes nothing and returns false so the
        // caller can tell.
        if (2 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending loading change (0x1) instead of wiping it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lloProgramsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only id registered, through updateRegistration in executeBindings; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the loading bit; returning true tells the base class that a
            // rebind is needed.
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
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are updated sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM viewModel = mViewModel;

        // All three bits lead to the same work, because the overlay depends only on
        // viewModel.loading.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even when viewModelLoading is null, so a removed view model drops
                    // the old field's observer; with a new field, the observer moves to it.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null view model, null field or null value into false. Example:
            // loading true gives VISIBLE; a later loading.set(false) fires onFieldChange(0, field,
            // 0), sets 0x1, and the next pass gives GONE.
            this.mboundView1.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The included layout's pending bindings run after this layout's own, in the same pass.
        executeBindingsOn(lloProgramsTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
