/*
 * Keeps textView4 in step with the view model: its text follows the alreadyDone field and its
 * color follows alreadyDoneColor. Each ObservableField change callback only sets a dirty bit and
 * returns true, after which the base class schedules executeBindings. That method snapshots and
 * clears the bits, re-reads and re-registers only the fields whose masks match, and writes only
 * the matching view properties. Replacing the model or invalidating sets a bit that both masks
 * contain, so text and color are both refreshed.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the activity_order_rewards_by_promo layout; observes viewModel.alreadyDone,
 * viewModel.alreadyDoneColor.
 */
public class ActivityOrderRewardsByPromoBindingImpl extends ActivityOrderRewardsByPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout; textView4 at slot 1 is the only named view the bindings
        // write to, and the 4 passed to mapBindings covers slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textView4, 1);
        sViewsWithIds.put(R.id.rvRewardsList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOrderRewardsByPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderRewardsByPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 watches viewModel.alreadyDone and slot 1 watches
        // viewModel.alreadyDoneColor, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both 0xd and 0xe, so a full invalidate refreshes both the
                // text and the color.
                mDirtyFlags = 0x8L;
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
        // 2 is the variable id that names viewModel; any other id is reported as not set.
        if (2 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model re-reads both fields and moves the
            // listeners from the old model's fields to the new ones.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that the viewModel variable changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on executeBindings only ever registering slot 0 with alreadyDone
                // and slot 1 with alreadyDoneColor.
                return onChangeViewModelAlreadyDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlreadyDoneColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDone(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDone, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with field id 0, meaning the whole value changed; any
            // other id is ignored and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlreadyDoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDone = null;
        java.lang.Integer viewModelAlreadyDoneColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAlreadyDoneColor = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM viewModel = mViewModel;

        // 0xf covers all four flags, so this guard only skips the reads when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if alreadyDoneColor alone changes, dirtyFlags is 0x2. 0x2 & 0xd is 0, so
            // this block and the setText below are skipped. 0x2 & 0xe is 0x2, so only the color is
            // read and applied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alreadyDone
                        viewModelAlreadyDone = viewModel.getAlreadyDone();
                    }
                    // Registers a listener on the current field under slot 0 and drops any earlier
                    // one; with a null model the field is null, and slot 0 ends up unregistered.
                    updateRegistration(0, viewModelAlreadyDone);


                    if (viewModelAlreadyDone != null) {
                        // read viewModel.alreadyDone.get()
                        viewModelAlreadyDoneGet = viewModelAlreadyDone.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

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
        }
        // Uses the same mask as the read above, so the local, still null when the text was not
        // re-read, is never written.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelAlreadyDoneGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns a null color into 0, so a missing model or an unset field gives
            // textView4 color 0.
            this.textView4.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyDoneColorGet));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alreadyDone
        flag 1 (0x2L): viewModel.alreadyDoneColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
