/*
 * Binds the warehouse position row, which has no variables. The constructor maps the inflated tree
 * into seven slots, passes the six views to the parent in its parameter order and marks the layout
 * dirty. The single dirty bit only records that a pass is pending: executeBindings clears it
 * without touching any view, and setVariable accepts every id.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Maps the warehouse row by id; the inventory query items fill the views.
 */
public class ItemWarehouseBindingImpl extends ItemWarehouseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id follow in layout order, so the
        // bindings array has 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_warehouseName, 1);
        sViewsWithIds.put(R.id.state_warehouse, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.tv_unlockCount, 4);
        sViewsWithIds.put(R.id.tv_lockCount, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWarehouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root slot plus the six ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWarehouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is ivEdit, stateWarehouse, tvLockCount, tvTotal, tvUnlockCount,
        // tvWarehouseName. For example, tv_lockCount (slot 5) is passed third and tv_warehouseName
        // (slot 1) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then records this binding on the root for
        // later bind() lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables: one bit stands for the whole layout.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set although nothing is stored; there is no variable here to hold
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
