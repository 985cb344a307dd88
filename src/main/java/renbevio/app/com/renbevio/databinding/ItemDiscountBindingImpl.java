/*
 * Builds the item_discount binding from an already inflated view. mapBindings collects the
 * layout's views into an array using the id-to-slot table below, and the constructor passes each
 * slot to the matching field of ItemDiscountBinding. The layout has no bound variables, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags without touching any view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the item_discount layout.
 */
public class ItemDiscountBindingImpl extends ItemDiscountBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 16; slot 0 is left for the root, so the array needs 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.cbTitle, 2);
        sViewsWithIds.put(R.id.tvCurrDiscount, 3);
        sViewsWithIds.put(R.id.btnDetails, 4);
        sViewsWithIds.put(R.id.ivBtnDetails, 5);
        sViewsWithIds.put(R.id.clDetails, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.tvBalancesInPoint, 10);
        sViewsWithIds.put(R.id.layoutBalancesAll, 11);
        sViewsWithIds.put(R.id.tvBalancesAll, 12);
        sViewsWithIds.put(R.id.btnSynchBalances, 13);
        sViewsWithIds.put(R.id.innerDivider, 14);
        sViewsWithIds.put(R.id.lloListDiscountTargets, 15);
        sViewsWithIds.put(R.id.vDivider, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 17 because slots 0 through 16 are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot its id was given above. For example, R.id.btnDetails maps
        // to 4, so bindings[4] becomes btnDetails. Reordering either the table or these casts
        // would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the outer LinearLayout, distinct from clRoot in slot 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag; the binding itself is recorded separately by
        // setRootTag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-bits-set value to the single flag; the flag mapping ties
                // bit 0 to no variable. Set under the same lock that executeBindings uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind that will eventually run executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a rebind is still due. This stays true from construction until
        // executeBindings first clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any variableId, and true is still returned for each one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under lock, so hasPendingBindings reports false afterwards.
        // No view is updated, since the layout binds nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
