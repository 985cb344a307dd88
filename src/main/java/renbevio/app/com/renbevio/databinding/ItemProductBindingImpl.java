/*
 * Implements the item_product binding. It maps the four TextViews from the inflated tree, keeps a
 * dirty-flag mask, and copies fields of the bound ProductPreview into the views. setProduct and
 * invalidateAll mark flags and request a rebind. executeBindings later snapshots and clears the
 * flags under the object lock; if either flag is set, it reads the product and writes its strings
 * into the TextViews.
 */
package renbevio.app.com.renbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProductBindingImpl extends ItemProductBinding {

    /**
     * Both tables are null, so mapBindings receives no included layouts and no extra id mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views. Index 0 is the root LinearLayout. The private
        // constructor passes indices 1 to 4 on as name (1), amount (2), price (3) and discounted
        // price (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped. setRootTag then ties the root to this
        // binding, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.textAmount.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceWithDiscount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 is the whole-refresh flag, and it falls inside
                // the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is product, the same id setProduct passes to notifyPropertyChanged. Any
        // other id returns false, meaning the variable was not set.
        if (1 == variableId) {
            setProduct((renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Because the flags are cleared under the lock, a setProduct call made while bindings
            // run sets a fresh flag and triggers another pass instead of being absorbed by this
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String productPriceToUser = null;
        java.lang.String productName = null;
        java.lang.String productPriceWithDiscountToUser = null;
        java.lang.String productAmount = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview product = mProduct;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, all four strings stay null and are still written, so each
                // TextView receives null text.
                if (product != null) {
                    // read product.priceToUser
                    productPriceToUser = product.getPriceToUser();
                    // read product.name
                    productName = product.getName();
                    // read product.priceWithDiscountToUser
                    productPriceWithDiscountToUser = product.getPriceWithDiscountToUser();
                    // read product.amount
                    productAmount = product.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, productAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, productPriceToUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPriceWithDiscount, productPriceWithDiscountToUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
