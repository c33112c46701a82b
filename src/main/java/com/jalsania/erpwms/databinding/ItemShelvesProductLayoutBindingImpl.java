/*
 * Concrete binding for item_shelves_product_layout that finds its nineteen views in one tree walk
 * and hands them to the abstract parent. The static sViewsWithIds table maps each view id to a
 * slot in the array that mapBindings fills, with slot 0 holding the root ConstraintLayout. The
 * private constructor then casts each slot into the matching parent field. With no variables or
 * observed fields, a rebind writes nothing to the views, so the dirty flag only records whether a
 * rebind is still scheduled.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

public class ItemShelvesProductLayoutBindingImpl extends ItemShelvesProductLayoutBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay unique and below the 19 passed to mapBindings, because the private
     * constructor reads each slot back by index; for example, tv_product_name lands in slot 1 and
     * becomes tvProductName.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_product_name, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_sku_label, 4);
        sViewsWithIds.put(R.id.tv_sku, 5);
        sViewsWithIds.put(R.id.tv_fnsku_label, 6);
        sViewsWithIds.put(R.id.tv_fnsku, 7);
        sViewsWithIds.put(R.id.tv_store_label, 8);
        sViewsWithIds.put(R.id.tv_store, 9);
        sViewsWithIds.put(R.id.line_sku, 10);
        sViewsWithIds.put(R.id.tv_quantity_label, 11);
        sViewsWithIds.put(R.id.et_input_quantity, 12);
        sViewsWithIds.put(R.id.ll_wait_quantity, 13);
        sViewsWithIds.put(R.id.tv_wait_quantity, 14);
        sViewsWithIds.put(R.id.line_quantity, 15);
        sViewsWithIds.put(R.id.tv_recommend_label, 16);
        sViewsWithIds.put(R.id.tv_suggest_position, 17);
        sViewsWithIds.put(R.id.line_suggest, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and returns 19 entries indexed by the slot
     * numbers above.
     */
    public ItemShelvesProductLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the parent constructor exactly. A wrong index still compiles, but
     * then fails with ClassCastException or quietly wires the wrong view of the same type.
     */
    private ItemShelvesProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.LabInputQuantityView) bindings[12]
            , (com.jalsania.erpwms.ui.widget.DeleteView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, so setRootTag can then store this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables to track; any nonzero value means a
                // rebind is pending.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
