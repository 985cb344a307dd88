/*
 * Keeps the loading overlay of activity_promo_actions in step with the view model. An
 * ObservableField<Boolean> shows or hides the FrameLayout, and an ObservableField<Integer> sets
 * its background color. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll
 * or the field callbacks, and each requestRebind leads to executeBindings. That method takes and
 * clears the bits under the lock and updates only the views whose bits were set. Both fields are
 * read through the current view model on each pass and registered as local fields 0 and 1, so
 * replacing the view model moves the listeners to the new fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the activity_promo_actions layout; observes viewModel.loading, viewModel.loadingFill.
 */
public class ActivityPromoActionsBindingImpl extends ActivityPromoActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the LinearLayout root and the FrameLayout, are not listed here.
        // mapBindings finds them through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rvActionsList, 3);
        sViewsWithIds.put(R.id.tvDoNotExistPromo, 4);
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

    public ActivityPromoActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 5-slot array indexed as in sViewsWithIds, so
        // indices 0 to 4 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPromoActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers: viewModel.loading and
        // viewModel.loadingFill.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the lookup tags frees the views' tags for app code, and setRootTag then links
        // the root to this binding.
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
                // 0x8 is the rebind-everything bit. It is set in both masks used in
                // executeBindings, 0xd and 0xe, so one pass refreshes both visibility and
                // background.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this binding uses for viewModel, matching notifyPropertyChanged(2) below;
        // any other id is reported as not handled.
        if (2 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as changed. It lies in both 0xd and 0xe, so a
            // new view model re-reads both fields and re-registers both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for loading, 1 for loadingFill.
        // Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFill((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField.set reports; other
            // property ids are ignored and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFill(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoadingFill, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copying and zeroing the bits together under the lock means a change arriving during
            // this pass sets fresh bits and gets its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer viewModelLoadingFillGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoadingFill = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers loading, the view model and full invalidation. For example, a loadingFill
            // change alone (0x2 & 0xd = 0) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering null drops the listener on any previous field, so with no view
                    // model nothing is observed in slot 0.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFill
                        viewModelLoadingFill = viewModel.getLoadingFill();
                    }
                    updateRegistration(1, viewModelLoadingFill);


                    if (viewModelLoadingFill != null) {
                        // read viewModel.loadingFill.get()
                        viewModelLoadingFillGet = viewModelLoadingFill.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null Boolean into false, so with no view model or no value the
            // overlay is GONE.
            this.mboundView1.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null Integer unboxes to 0, and convertColorToDrawable wraps that color in a
            // ColorDrawable. An unset fill therefore gives a fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFillGet)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.loadingFill
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
