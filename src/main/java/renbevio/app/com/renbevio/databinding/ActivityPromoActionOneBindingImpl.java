/*
 * Drives the promo action screen from a PromoActionOneActivityVM. tvAlreadyDone shows alreadyDone;
 * tvAlreadyDoneUnits shows alreadyDoneUnits and is shown or removed by alreadyDoneUnitsVisible.
 * Both texts take their color from alreadyDoneColor, and flProgress is shown by loading and filled
 * with the loadingFill color. Each of the six ObservableFields has an observer slot and a dirty
 * bit; a change only sets its bit. executeBindings later snapshots the bits, re-reads and
 * re-registers the matching fields, and writes only the matching view properties.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the activity_promo_action_one layout; observes viewModel.alreadyDone,
 * viewModel.alreadyDoneColor, viewModel.alreadyDoneUnits, viewModel.alreadyDoneUnitsVisible,
 * viewModel.loading, viewModel.loadingFill.
 */
public class ActivityPromoActionOneBindingImpl extends ActivityPromoActionOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the three views the bindings write to (tvAlreadyDone,
        // tvAlreadyDoneUnits, flProgress); the rest are only looked up by id, slot 0 is the root
        // ConstraintLayout, and the 15 passed to mapBindings covers slots 0 to 14.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cbAvailableInStock, 6);
        sViewsWithIds.put(R.id.cbOnlyAvailableProducts, 7);
        sViewsWithIds.put(R.id.flProgress, 3);
        sViewsWithIds.put(R.id.imageViewShadow, 8);
        sViewsWithIds.put(R.id.lloAlreadyDone, 9);
        sViewsWithIds.put(R.id.rvProductsList, 10);
        sViewsWithIds.put(R.id.tvAlreadyDone, 1);
        sViewsWithIds.put(R.id.tvAlreadyDoneUnits, 2);
        sViewsWithIds.put(R.id.tvInOrder, 11);
        sViewsWithIds.put(R.id.tvInPromo, 12);
        sViewsWithIds.put(R.id.tvPromoDesc, 13);
        sViewsWithIds.put(R.id.tvPromoTitle, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPromoActionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPromoActionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots, numbered 0 to 5 in the order of onFieldChange's cases: alreadyDone,
        // alreadyDoneColor, alreadyDoneUnits, alreadyDoneUnitsVisible, loading, loadingFill.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the tags mapBindings used to find the three written views.
        this.tvAlreadyDone.setTag(null);
        this.tvAlreadyDoneUnits.setTag(null);
        this.flProgress.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set in every per-field mask from 0xc1 to 0xe0, so one call re-reads all
                // six fields and rewrites every bound property.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags, and again after any
     * change sets a bit.
     */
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
        // Variable id 2 is viewModel; the value must be a PromoActionOneActivityVM or the cast
        // throws ClassCastException, and any other id returns false.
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
            // 0x40 is also in every mask, so a new model moves all six listeners from the old
            // model's fields to the new model's and refreshes every view.
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners on this binding with the same id setVariable uses for
        // viewModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match the one passed to updateRegistration in executeBindings,
        // since the cast here picks the field type from the slot alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlreadyDoneColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAlreadyDoneUnits((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAlreadyDoneUnitsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingFill((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDone(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDone, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with field id 0 for a whole-value change; returning
            // true makes the base class request a rebind, while other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlreadyDoneColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 feeds two writes below: the text color of tvAlreadyDone and of
                        // tvAlreadyDoneUnits.
                        mDirtyFlags |= 0x2L;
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
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneUnitsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlreadyDoneUnitsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 feeds only the visibility of tvAlreadyDoneUnits, through mask
                        // 0xc8.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
                        mDirtyFlags |= 0x20L;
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
            // Snapshot and clear happen under the lock, so a field change that arrives during the
            // rest of the pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlreadyDoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDone = null;
        java.lang.Integer viewModelAlreadyDoneColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAlreadyDoneColor = null;
        java.lang.String viewModelAlreadyDoneUnitsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDoneUnits = null;
        java.lang.Boolean viewModelAlreadyDoneUnitsVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAlreadyDoneUnitsVisible = null;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer viewModelLoadingFillGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoadingFill = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM viewModel = mViewModel;

        // 0xff covers all eight flags; with no bit set, nothing is read and every write below is
        // skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block below tests its own bit plus 0xc0, the model and invalidate bits.
            // Example: if only alreadyDone changed, dirtyFlags is 0x1 and 0x1 & 0xc1 is 0x1, so
            // this block runs. 0x1 & 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all 0, so only the
            // tvAlreadyDone text is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDone
                        viewModelAlreadyDone = viewModel.getAlreadyDone();
                    }
                    // Points slot 0 at the current field and drops any listener on a previous
                    // model's field; with a null model nothing is registered, so later changes to
                    // the old field are not seen.
                    updateRegistration(0, viewModelAlreadyDone);


                    if (viewModelAlreadyDone != null) {
                        // read viewModel.alreadyDone.get()
                        viewModelAlreadyDoneGet = viewModelAlreadyDone.get();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDoneColor
                        viewModelAlreadyDoneColor = viewModel.getAlreadyDoneColor();
                    }
                    updateRegistration(1, viewModelAlreadyDoneColor);


                    if (viewModelAlreadyDoneColor != null) {
                        // read viewModel.alreadyDoneColor.get()
                        viewModelAlreadyDoneColorGet = viewModelAlreadyDoneColor.get();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDoneUnits
                        viewModelAlreadyDoneUnits = viewModel.getAlreadyDoneUnits();
                    }
                    updateRegistration(2, viewModelAlreadyDoneUnits);


                    if (viewModelAlreadyDoneUnits != null) {
                        // read viewModel.alreadyDoneUnits.get()
                        viewModelAlreadyDoneUnitsGet = viewModelAlreadyDoneUnits.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDoneUnitsVisible
                        viewModelAlreadyDoneUnitsVisible = viewModel.getAlreadyDoneUnitsVisible();
                    }
                    updateRegistration(3, viewModelAlreadyDoneUnitsVisible);


                    if (viewModelAlreadyDoneUnitsVisible != null) {
                        // read viewModel.alreadyDoneUnitsVisible.get()
                        viewModelAlreadyDoneUnitsVisibleGet = viewModelAlreadyDoneUnitsVisible.get();
                    }
            }

            // Example: loading.set(true) gives dirtyFlags 0x10; 0x10 & 0xd0 is nonzero, so loading
            // is read as true and flProgress is made VISIBLE below.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(4, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFill
                        viewModelLoadingFill = viewModel.getLoadingFill();
                    }
                    updateRegistration(5, viewModelLoadingFill);


                    if (viewModelLoadingFill != null) {
                        // read viewModel.loadingFill.get()
                        viewModelLoadingFillGet = viewModelLoadingFill.get();
                    }
            }
        }
        // Every write uses exactly the mask of the read it depends on, so a local that is still
        // null because its field was not re-read never reaches a view.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlreadyDone, viewModelAlreadyDoneGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // safeUnbox maps a null Integer to 0, so a null model or unset field gives color 0
            // instead of an unboxing exception.
            this.tvAlreadyDone.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyDoneColorGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlreadyDoneUnits, viewModelAlreadyDoneUnitsGet);
        }
        // Same mask as the color above: alreadyDoneColor also colors tvAlreadyDoneUnits, so both
        // views always change color together.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvAlreadyDoneUnits.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyDoneColorGet));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // safeUnbox maps a null Boolean to false, so without a value the units view is GONE
            // rather than INVISIBLE and takes no space.
            this.tvAlreadyDoneUnits.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyDoneUnitsVisibleGet)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The same rule applies to the progress frame: a null or false loading value hides it
            // with GONE.
            this.flProgress.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The color int is wrapped into a drawable for setBackground; a null loadingFill
            // becomes color 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flProgress, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFillGet)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alreadyDone
        flag 1 (0x2L): viewModel.alreadyDoneColor
        flag 2 (0x4L): viewModel.alreadyDoneUnits
        flag 3 (0x8L): viewModel.alreadyDoneUnitsVisible
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.loadingFill
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
