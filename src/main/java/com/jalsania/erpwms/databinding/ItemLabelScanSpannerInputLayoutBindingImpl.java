/*
 * Builds the scan-with-spinner binding: mapBindings fills a seven-slot array in one walk of the
 * view tree, and the constructor casts each slot and hands it to the base class, with clBg as the
 * root in slot 0. With no variables, one dirty bit is the whole state. It is set at construction
 * and by invalidateAll, reported by hasPendingBindings, and cleared by executeBindings, which
 * writes no view.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Maps the scan-with-spinner input by id; clBg is the root itself, in slot 0.
 */
public class ItemLabelScanSpannerInputLayoutBindingImpl extends ItemLabelScanSpannerInputLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id follow in layout order, so the
        // bindings array has 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.fl_clear, 3);
        sViewsWithIds.put(R.id.view_div, 4);
        sViewsWithIds.put(R.id.iv_list, 5);
        sViewsWithIds.put(R.id.fl_scan_view, 6);
    }

    public ItemLabelScanSpannerInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The base order differs from slot order: etText comes from 2, flClear 3, flScanView 6, ivList
     * 5, tvLabel 1 and viewDiv 4.
     */
    private ItemLabelScanSpannerInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the root's mapping tag (clBg is the root) before setRootTag attaches this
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
        // Only the bit is cleared; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
