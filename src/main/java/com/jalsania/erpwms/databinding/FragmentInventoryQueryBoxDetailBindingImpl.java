/*
 * Builds the box-detail binding by collecting its views by id and handing them to the parent, with
 * no variables and no observed fields. setVariable returns true without storing anything,
 * onFieldChange always returns false, and executeBindings only clears the dirty flags. The binding
 * therefore never writes to its views itself. Its one piece of state, mDirtyFlags, is guarded by
 * this binding's lock; invalidateAll sets it and executeBindings clears it.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInventoryQueryBoxDetailBindingImpl extends FragmentInventoryQueryBoxDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which has no id entry here, and slots 1 to 18 are the
        // views with ids. That gives the array size of 19 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.toolbar, 1);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.iv_filter, 2);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.layout_product, 3);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.sv_box_type, 4);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_productName, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.iv_product, 6);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_skuName, 7);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_fnskuName, 8);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_shopName, 9);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_box_stock_num, 10);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_box_count, 11);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_lock_box_num, 12);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_wh_position, 13);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_no_lock, 14);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_totalDesc, 15);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_wms_ivnt, 16);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rl_detail, 17);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rv_detail, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInventoryQueryBoxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentInventoryQueryBoxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable-field slots are reserved because no field in the layout is observed; the
        // casts must follow the slots in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[11]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[10]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[12]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[9]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once it has been mapped; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Still schedules one pass, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means the scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every id, including unknown ones, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no case can match and no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only marks the work as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
