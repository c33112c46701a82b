/*
 * Binds the views of the product detail item layout. A static table maps six view ids to slots in
 * the array that mapBindings fills, and the private constructor hands those slots, cast to their
 * widget types, to the base class. No variable or observable field is bound here, so a rebind pass
 * only clears the dirty flags. invalidateAll, hasPendingBindings and executeBindings all work on
 * that one flag word under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemProductDetailBindingImpl extends ItemProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids met while walking the inflated tree, and values are array slots 1
        // through 6. Slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.desc_skuName, 2);
        sViewsWithIds.put(R.id.desc_fnskuName, 3);
        sViewsWithIds.put(R.id.desc_shopName, 4);
        sViewsWithIds.put(R.id.desc_stockCount, 5);
        sViewsWithIds.put(R.id.desc_unlockCount, 6);
    }

    public ItemProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to cover slot 0 plus the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read by slot number, so the arguments do not run in index order; for
        // example, slot 3 is the view with id desc_fnskuName.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[3]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[2]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's layout tag after mapping so it does not stay on the view before
        // setRootTag stores the binding.
        this.layoutProduct.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
