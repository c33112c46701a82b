/*
 * Concrete binding for a warehouse-query row: the constructor maps the root LinearLayout and ten
 * identified views into an eleven-slot array, casts each slot to its view type for the superclass,
 * then queues a first bind. It declares no variables and no observable fields, so its rebind cycle
 * only sets and clears mDirtyFlags under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemWarehouseQueryBindingImpl extends ItemWarehouseQueryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 plus root slot 0 give the size 11 passed to mapBindings; changing a slot
        // here means changing the matching cast below.
        sViewsWithIds.put(R.id.layout_product, 1);
        sViewsWithIds.put(R.id.tv_productName, 2);
        sViewsWithIds.put(R.id.iv_product, 3);
        sViewsWithIds.put(R.id.desc_skuName, 4);
        sViewsWithIds.put(R.id.desc_fnskuName, 5);
        sViewsWithIds.put(R.id.desc_shopName, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.layout_count, 8);
        sViewsWithIds.put(R.id.desc_total, 9);
        sViewsWithIds.put(R.id.desc_lockCount, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWarehouseQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemWarehouseQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass parameter order: slot 5 (desc_fnskuName) first, slot 10
        // (desc_lockCount) second, down to slot 2 (tv_productName) last.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[10]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the all-dirty bit and asks for a rebind, which here only resets the flag.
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
            // Any nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since nothing here observes fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
