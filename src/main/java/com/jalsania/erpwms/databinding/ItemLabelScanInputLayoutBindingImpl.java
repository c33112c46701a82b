/*
 * Builds the scan-input binding: mapBindings walks the view tree once into a nine-slot array, and
 * the constructor casts each slot and passes it to the base class. clBg is the root view itself,
 * so no separate root field is kept. With no variables, one dirty bit covers the layout: it is set
 * at construction and by invalidateAll, and cleared by executeBindings, which writes no view.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Maps the nine views of item_label_scan_input_layout by id; clBg is the root itself, in slot 0.
 */
public class ItemLabelScanInputLayoutBindingImpl extends ItemLabelScanInputLayoutBinding {

    /**
     * The layout has no include tags, so there are no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id follow in layout order, so the
        // bindings array has 9 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.fl_clear, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.tv_fill, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.fl_scan_view, 7);
        sViewsWithIds.put(R.id.iv_scan, 8);
    }

    public ItemLabelScanInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the base in its parameter order: the root from 0, et_text 2, fl_clear 3,
     * fl_scan_view 7, iv_clear 4, iv_scan 8 and line1 6 as plain Views, tv_fill 5, and tv_label 1.
     */
    private ItemLabelScanInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // clBg is the root, so this clears the root's mapping tag before setRootTag attaches the
        // binding.
        this.clBg.setTag(null);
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
        // The value is dropped and true is returned for every id.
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
