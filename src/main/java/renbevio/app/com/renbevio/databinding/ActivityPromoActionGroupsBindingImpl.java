/*
 * Concrete binding for activity_promo_action_groups that keeps four text views in step with
 * observable fields of the view model. Changes are tracked as bits in mDirtyFlags. setViewModel,
 * invalidateAll and field-change callbacks set bits and request a rebind; executeBindings later
 * takes and clears the bits under the lock and updates only the views whose mask matches.
 * executeBindings also re-registers a listener on each observable field it reads, and
 * onFieldChange receives that listener's callbacks, so a new view model or a replaced field is
 * picked up on the next pass.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public class ActivityPromoActionGroupsBindingImpl extends ActivityPromoActionGroupsBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views 4 to 15. Slot 0 (the root) and slots
     * 1 to 3 (the three text views that receive values) have no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.clPromoDescription, 6);
        sViewsWithIds.put(R.id.tvPromoTitle, 7);
        sViewsWithIds.put(R.id.tvPromoDesc, 8);
        sViewsWithIds.put(R.id.tlConditions, 9);
        sViewsWithIds.put(R.id.cbOnlyAvailableProducts, 10);
        sViewsWithIds.put(R.id.cbAvailableInStock, 11);
        sViewsWithIds.put(R.id.tvInOrder, 12);
        sViewsWithIds.put(R.id.tvInPromo, 13);
        sViewsWithIds.put(R.id.rvProductsList, 14);
        sViewsWithIds.put(R.id.imageViewShadow, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Allocates sixteen slots, one more than the highest index, 15, used in the map above.
     */
    public ActivityPromoActionGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPromoActionGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots, matching localFieldId 0 to 3 in
        // onFieldChange. Each array index feeds one parent view field in order; for example,
        // bindings[1] becomes tvPromoGroupUseQnt.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the three views that receive values, now that they
        // are bound.
        this.mboundView0.setTag(null);
        this.tvAlreadyDone.setTag(null);
        this.tvAlreadyDoneUnits.setTag(null);
        this.tvPromoGroupUseQnt.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit; that bit is in every mask in executeBindings, so the
        // first pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full refresh, because it is part of 0x31, 0x32,
                // 0x34 and 0x38, so every update block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still needs writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; for any other id nothing is stored and
        // false is returned, so the caller knows the variable is unknown here.
        if (2 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model itself. It is in all four masks, so swapping the model
            // rereads every field and moves the registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that the view-model property changed, before the rebind
        // is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // color, 1 the units, 2 the done text and 3 the group count. Unknown slots return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyDoneColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAlreadyDoneUnits((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAlreadyDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGroupsMultiplyDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlreadyDoneColor, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a new value with field id 0, so only that case marks bit
            // 0x1; returning true asks the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneUnits(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDoneUnits, int fieldId) {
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
    private boolean onChangeViewModelAlreadyDone(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGroupsMultiplyDone(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupsMultiplyDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // The bits are copied and cleared in one locked step, so a change arriving during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlreadyDoneGet = null;
        java.lang.String viewModelAlreadyDoneUnitsGet = null;
        java.lang.String viewModelGroupsMultiplyDoneGet = null;
        int viewModelAlreadyDoneColorGet = 0;
        java.lang.Integer viewModelAlreadyDoneColorGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDone = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAlreadyDoneColor = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDoneUnits = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupsMultiplyDone = null;

        // 0x3f covers all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers the color (0x1), the view model (0x10) and invalidate-all (0x20). For
            // example, after only alreadyDoneColor changes, dirtyFlags is 0x1, so this block runs
            // while the 0x32, 0x34 and 0x38 blocks do not.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDoneColor
                        viewModelAlreadyDoneColor = viewModel.getAlreadyDoneColor();
                    }
                    // Runs even when the field is null, so a missing view model drops any listener
                    // left on the old field in slot 0.
                    updateRegistration(0, viewModelAlreadyDoneColor);


                    if (viewModelAlreadyDoneColor != null) {
                        // read viewModel.alreadyDoneColor.get()
                        viewModelAlreadyDoneColorGetValue = viewModelAlreadyDoneColor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alreadyDoneColor.get())
                    viewModelAlreadyDoneColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyDoneColorGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDoneUnits
                        viewModelAlreadyDoneUnits = viewModel.getAlreadyDoneUnits();
                    }
                    updateRegistration(1, viewModelAlreadyDoneUnits);


                    if (viewModelAlreadyDoneUnits != null) {
                        // read viewModel.alreadyDoneUnits.get()
                        viewModelAlreadyDoneUnitsGet = viewModelAlreadyDoneUnits.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDone
                        viewModelAlreadyDone = viewModel.getAlreadyDone();
                    }
                    updateRegistration(2, viewModelAlreadyDone);


                    if (viewModelAlreadyDone != null) {
                        // read viewModel.alreadyDone.get()
                        viewModelAlreadyDoneGet = viewModelAlreadyDone.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupsMultiplyDone
                        viewModelGroupsMultiplyDone = viewModel.getGroupsMultiplyDone();
                    }
                    updateRegistration(3, viewModelGroupsMultiplyDone);


                    if (viewModelGroupsMultiplyDone != null) {
                        // read viewModel.groupsMultiplyDone.get()
                        viewModelGroupsMultiplyDoneGet = viewModelGroupsMultiplyDone.get();
                    }
            }
        }
        // Writes happen only after all reads, and each view is touched only when its mask matched
        // above, so the values used here are the ones just read.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlreadyDone, viewModelAlreadyDoneGet);
        }
        // The same color is applied to both the done count and its units label.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvAlreadyDone.setTextColor(viewModelAlreadyDoneColorGet);
            this.tvAlreadyDoneUnits.setTextColor(viewModelAlreadyDoneColorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlreadyDoneUnits, viewModelAlreadyDoneUnitsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Shows groupsMultiplyDone in tvPromoGroupUseQnt; a null value leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoGroupUseQnt, viewModelGroupsMultiplyDoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alreadyDoneColor
        flag 1 (0x2L): viewModel.alreadyDoneUnits
        flag 2 (0x4L): viewModel.alreadyDone
        flag 3 (0x8L): viewModel.groupsMultiplyDone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
