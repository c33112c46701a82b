/*
 * Concrete binding for item_right_goods_item2_ayout that resolves its views once and passes them
 * to the parent. A static table gives each of eighteen view ids a slot from 1 to 18. mapBindings
 * fills a nineteen-slot array from the inflated tree, with slot 0 holding the root
 * ConstraintLayout. No variables or observed fields are defined, so invalidateAll sets one dirty
 * bit and requests a rebind, and executeBindings just clears it. No view content is set by this
 * class.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemRightGoodsItem2AyoutBindingImpl extends ItemRightGoodsItem2AyoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the parent's parameter order. For example, tvProductName is
        // slot 1 yet is the twelfth view argument, so the constructor's casts read slots out of
        // sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_product_name, 1);
        sViewsWithIds.put(R.id.cState, 2);
        sViewsWithIds.put(R.id.compose_delete, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.tv_sku, 8);
        sViewsWithIds.put(R.id.tv_fnsku, 9);
        sViewsWithIds.put(R.id.tv_store, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.t3, 12);
        sViewsWithIds.put(R.id.tv_wait_quantity, 13);
        sViewsWithIds.put(R.id.tv_nm, 14);
        sViewsWithIds.put(R.id.tv_reset, 15);
        sViewsWithIds.put(R.id.tv_scan_num, 16);
        sViewsWithIds.put(R.id.tv_rq, 17);
        sViewsWithIds.put(R.id.et_num, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRightGoodsItem2AyoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the highest slot, 18, plus one for the root. A new view id needs both a
        // fresh slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemRightGoodsItem2AyoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced by position: the third argument, etNum, reads slot 18, the fifth, line, reads
        // slot 11, and the last, tvWaitQuantity, reads slot 13. Any mismatch throws
        // ClassCastException or binds the wrong view. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.fragment.receipt.ReceiptStateClass) bindings[2]
            , (com.jalsania.erpwms.ui.widget.DeleteView) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root so
        // it can be fetched from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag starts with all bits set. This narrows it to bit 0, which still marks a pending
     * rebind, then schedules one.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps no variable and reports every id as handled.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, the rebind only resets the flag, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
