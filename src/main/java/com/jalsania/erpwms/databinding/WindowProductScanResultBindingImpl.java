/*
 * Concrete binding for window_product_scan_result, a FrameLayout-rooted layout with no variables
 * or expressions. The constructor maps the whole tree once into an array indexed by the static id
 * table, casts each slot to its view type, and passes them to the base class. invalidateAll sets
 * the dirty flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether a pass is still owed.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class WindowProductScanResultBindingImpl extends WindowProductScanResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root FrameLayout, so the eight ids fill slots 1 to 8 and
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_sku, 2);
        sViewsWithIds.put(R.id.iv_product, 3);
        sViewsWithIds.put(R.id.desc_productName, 4);
        sViewsWithIds.put(R.id.desc_skuName, 5);
        sViewsWithIds.put(R.id.layout_fnsku, 6);
        sViewsWithIds.put(R.id.desc_fnskuName, 7);
        sViewsWithIds.put(R.id.rv_product, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WindowProductScanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in one walk of the tree, placing each view listed in
        // sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WindowProductScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table, not the parameter order: descFnskuName is 7, descProductName
        // 4, descSkuName 5, ivProduct 3, layoutFnsku 6, layoutSku 2, rvProduct 8, toolbar 1.
        // Editing one side without the other would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[7]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's tag once mapping is done; setRootTag then records this binding on
        // that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees one initial rebind pass, which clears the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing is bound; the lock orders this write
                // against executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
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
        // Zero local fields are observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
