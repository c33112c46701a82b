/*
 * Builds the concrete receipt-row binding. The public constructor walks the root's tree once with
 * mapBindings, filling a 13-slot array by the ids in sViewsWithIds, and the private constructor
 * casts each slot into the matching superclass field. There are no layout variables and no
 * observed fields, so the dirty flag only tracks whether a pass was requested. invalidateAll sets
 * it and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Maps the receipt row by id. The layout_receipt_inputs include has no data binding of its own, so
 * its root is found by id and wrapped with LayoutReceiptInputsBinding.bind.
 */
public class ItemReceiptItem2LayoutBindingImpl extends ItemReceiptItem2LayoutBinding {

    /**
     * Null because the nested inputs box is not bound as an include; it is picked up by id and
     * wrapped afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id follow in layout order, so the
        // bindings array has 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.cState, 3);
        sViewsWithIds.put(R.id.compose_delete, 4);
        sViewsWithIds.put(R.id.tv_sku, 5);
        sViewsWithIds.put(R.id.tv_fnsku, 6);
        sViewsWithIds.put(R.id.tv_store, 7);
        sViewsWithIds.put(R.id.tv_wait_quantity, 8);
        sViewsWithIds.put(R.id.tv_scan_num, 9);
        sViewsWithIds.put(R.id.et_num, 10);
        sViewsWithIds.put(R.id.group_single, 11);
        sViewsWithIds.put(R.id.box_receipt_inputs, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiptItem2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are passed to the superclass. The size 13 must equal the largest
        // slot in sViewsWithIds plus one; otherwise slot 12, box_receipt_inputs, would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemReceiptItem2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivPic is
        // the sixth view argument but reads slot 1, and tvWaitQuantity is last but reads slot 8.
        // Only boxReceiptInputs checks its slot before wrapping it.
        super(bindingComponent, root, 0
            , bindings[12] != null ? com.jalsania.erpwms.databinding.LayoutReceiptInputsBinding.bind((android.view.View) bindings[12]) : null
            , (com.jalsania.erpwms.ui.fragment.receipt.ReceiptStateClass) bindings[3]
            , (com.jalsania.erpwms.ui.widget.DeleteView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the tags, so the root's plain tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding on that root
        // returns this instance instead of building another.
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass never sees a half-built
        // binding. It also replaces the all-bits-set starting flag with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables: one bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules a later executeBindings pass rather than running
        // one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a requested pass has not run yet. The read happens under the
            // same lock that executeBindings clears the flag under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every variableId is reported as set and the value
        // is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions there is nothing to write to the views, so a pass
            // only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
