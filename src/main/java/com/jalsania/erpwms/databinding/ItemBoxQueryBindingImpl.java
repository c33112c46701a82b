/*
 * Builds the concrete box-row binding. mapBindings walks the inflated tree once, putting the root
 * in slot 0 and each view listed in sViewsWithIds into its slot. The private constructor then
 * casts those slots into the superclass fields. The layout has no variables or observables, so a
 * binding pass only clears mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings all access under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Maps the box row's views by id. It declares no variables, so nothing is bound into them.
 */
public class ItemBoxQueryBindingImpl extends ItemBoxQueryBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id follow in layout order, so the
        // bindings array has 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_box_code, 1);
        sViewsWithIds.put(R.id.sv_box_type, 2);
        sViewsWithIds.put(R.id.tv_box_bind_status, 3);
        sViewsWithIds.put(R.id.tv_shipment_box_no, 4);
        sViewsWithIds.put(R.id.tv_box_spec, 5);
        sViewsWithIds.put(R.id.tv_box_weight, 6);
        sViewsWithIds.put(R.id.tv_box_total_count, 7);
        sViewsWithIds.put(R.id.tv_warehouse_position, 8);
        sViewsWithIds.put(R.id.ll_product_list_container, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBoxQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must be one more than the highest slot in sViewsWithIds, or a slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBoxQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the first
        // view argument is slot 9, ll_product_list_container.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which the layout used during mapping, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops mDirtyFlags from its all-ones start to 1 and asks for a binding pass.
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
            // Any nonzero value counts as pending, including the all-ones start before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since no observables are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; resetting to 0 makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
