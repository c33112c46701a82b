/*
 * Supplies the concrete binding for item_goods_item2_ayout. mapBindings fills a 23-slot array from
 * one pass over the tree: slot 0 is the root ConstraintLayout, and slots 1 to 22 follow the ID
 * table in the static block. The constructor converts slot 1, the include, into a
 * LayoutReceiptInputsBinding and casts the other slots into the base class's fields. The layout
 * has no variables, so invalidateAll only sets the dirty flag and executeBindings only clears it,
 * and no view is ever updated from here.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

@SuppressWarnings("unchecked")
public class ItemGoodsItem2AyoutBindingImpl extends ItemGoodsItem2AyoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the included layout's root view. It is mapped like any other ID and turned
        // into a binding in the constructor.
        sViewsWithIds.put(R.id.box_receipt_inputs, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.cState, 3);
        sViewsWithIds.put(R.id.compose_delete, 4);
        sViewsWithIds.put(R.id.tv_current_num, 5);
        sViewsWithIds.put(R.id.tv_total_num, 6);
        sViewsWithIds.put(R.id.iv_pic, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.tv_sku, 11);
        sViewsWithIds.put(R.id.tv_fnsku, 12);
        sViewsWithIds.put(R.id.tv_store, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.t3, 15);
        sViewsWithIds.put(R.id.tv_wait_quantity, 16);
        sViewsWithIds.put(R.id.tv_nm, 17);
        sViewsWithIds.put(R.id.tv_reset, 18);
        sViewsWithIds.put(R.id.tv_scan_num, 19);
        sViewsWithIds.put(R.id.tv_rq, 20);
        sViewsWithIds.put(R.id.et_num, 21);
        sViewsWithIds.put(R.id.group_single, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodsItem2AyoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are the root in slot 0 plus the 22 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemGoodsItem2AyoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's alphabetical order, so slot numbers jump around:
        // etNum comes fourth but reads slot 21, and tvProductName reads slot 2. If slot 1 is null,
        // the included binding is passed as null instead of calling bind.
        super(bindingComponent, root, 0
            // the included layout is mapped as a plain view and bound here
            , bindings[1] != null ? com.jalsania.erpwms.databinding.LayoutReceiptInputsBinding.bind((android.view.View) bindings[1]) : null
            , (com.jalsania.erpwms.ui.fragment.receipt.ReceiptStateClass) bindings[3]
            , (com.jalsania.erpwms.ui.widget.DeleteView) bindings[4]
            , (android.widget.EditText) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every variable ID reports as set and the value is
        // discarded.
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
            // Only resets the flag; with no variables or expressions, there is nothing to write to
            // the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending from the start. After
     * invalidateAll, only bit 0x1 is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
