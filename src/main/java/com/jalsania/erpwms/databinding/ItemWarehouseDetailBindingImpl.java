/*
 * Concrete binding for a warehouse-detail row: the constructor maps the root LinearLayout and five
 * identified views into a six-slot array, passes the children to the superclass and queues the
 * first bind. With no variables and no observable fields, executeBindings only resets mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemWarehouseDetailBindingImpl extends ItemWarehouseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_warehouseName, 1);
        sViewsWithIds.put(R.id.state_warehouse, 2);
        sViewsWithIds.put(R.id.desc_unlockCount, 3);
        sViewsWithIds.put(R.id.desc_lockCount, 4);
        sViewsWithIds.put(R.id.desc_stockCount, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWarehouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWarehouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 (desc_lockCount)
        // goes first and slot 1 (tv_warehouseName) last. A cast that disagrees with the layout's
        // view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[3]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        // Accepts any id and stores nothing, since this binding declares no variables.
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
            // Nothing is written to the views; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
