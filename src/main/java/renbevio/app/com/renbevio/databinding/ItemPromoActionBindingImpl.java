/*
 * Concrete binding for item_promo_action that also owns the binding of an included divider layout.
 * The constructor maps nineteen slots, passes them to ItemPromoActionBinding and then registers
 * the divider binding as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's single dirty bit and then forward to vInnerDivider.
 * Invalidating the parent therefore invalidates the divider, and the parent counts as pending
 * while either one is.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Binds the item_promo_action layout.
 */
public class ItemPromoActionBindingImpl extends ItemPromoActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root CardView at 0, its LinearLayout child at 1, the include at 7, and the
        // views with ids at 2 to 6 and 8 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the view at slot 1 and its binding goes into slot 7. The three
        // arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"item_discount_item_target_divider"},
            new int[] {7},
            new int[] {renbevio.app.com.renbevio.R.layout.item_discount_item_target_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.pbProgress, 5);
        sViewsWithIds.put(R.id.tvProgress, 6);
        // Slot 7 belongs to the include, so numbering resumes at 8.
        sViewsWithIds.put(R.id.imageView3, 8);
        sViewsWithIds.put(R.id.tvInOrderAlready, 9);
        sViewsWithIds.put(R.id.ivMultiplyLeft, 10);
        sViewsWithIds.put(R.id.ivMultiplyDown, 11);
        sViewsWithIds.put(R.id.tvMultiply, 12);
        sViewsWithIds.put(R.id.ivMultiplyUp, 13);
        sViewsWithIds.put(R.id.ivMultiplyRight, 14);
        sViewsWithIds.put(R.id.tvBalancesInPoint, 15);
        sViewsWithIds.put(R.id.layoutBalancesAll, 16);
        sViewsWithIds.put(R.id.tvBalancesAll, 17);
        sViewsWithIds.put(R.id.btnSynchBalances, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPromoActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must match the IncludedLayouts size and the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemPromoActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not the slot order:
        // btnSynchBalances is bindings[18], cvContent is the root at bindings[0] and vInnerDivider
        // is the included binding at bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) bindings[7]
            );
        // Must come after super, which assigns vInnerDivider. It registers the divider as a child
        // of this binding.
        setContainedBinding(this.vInnerDivider);
        // cvContent is the root, so clearing its tag and setRootTag below both act on the same
        // view.
        this.cvContent.setTag(null);
        // Slot 1 has no id, so it is kept privately; the include lives inside it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag; the divider keeps its own.
                mDirtyFlags = 0x1L;
        }
        // Cascades to the divider so that a full refresh reaches both layouts.
        vInnerDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is still pending while the divider is, even if its own flags are zero.
        if (vInnerDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; any id is reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the divider follows the same lifecycle owner as this binding.
        vInnerDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock before the divider runs, so they are already zero
            // when it executes.
            mDirtyFlags = 0;
        }
        // Runs the divider's own bindings as part of this pass.
        executeBindingsOn(vInnerDivider);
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
