/*
 * Concrete binding for item_rv_receipt_layout. A static table gives six view ids the slots 1 to 6,
 * mapBindings fills a seven-slot array from the inflated tree, and the constructor passes the
 * typed views to the parent. The root is a LinearLayout in slot 0, kept privately rather than
 * exposed. With no variables or observed fields, the dirty-flag cycle sets and clears a single bit
 * without updating any view.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemRvReceiptLayoutBindingImpl extends ItemRvReceiptLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 must stay below the array size 7 given to mapBindings, with slot 0 left for
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_sn, 1);
        sViewsWithIds.put(R.id.tv_supplier_name, 2);
        sViewsWithIds.put(R.id.tv_total_wait_quantity, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.tv_create_time, 5);
        sViewsWithIds.put(R.id.item, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRvReceiptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot, 6, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRvReceiptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parameter order, item reads slot 6, ivRight slot 4, tvCreateTime slot 5, tvOrderSn
        // slot 1, tvSupplierName slot 2 and tvTotalWaitQuantity slot 3. A wrong slot breaks the
        // cast or swaps views.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.ImageSizeView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after lookup. setRootTag then stores this binding on the root so
        // it can be fetched from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-bits-set initial flag with bit 0, which still counts as pending, and
     * requests a rebind.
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
            // Accepts any variable id and discards the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has nothing to apply, so it only clears the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
