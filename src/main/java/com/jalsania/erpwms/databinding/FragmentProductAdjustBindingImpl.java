/*
 * Binds the product-adjust screen's layout, which embeds two included layouts (product detail and
 * warehouse detail) plus six views found by id. The static tables tell mapBindings which slot of a
 * 9-entry array each view or included binding lands in, and the private constructor hands those
 * slots to the parent class. The state is mDirtyFlags: bit 0 is the warehouse include, bit 1 the
 * product include, bit 2 a full refresh. onFieldChange sets bits and executeBindings clears them
 * and runs both includes, while invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * on to the two included bindings.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class FragmentProductAdjustBindingImpl extends FragmentProductAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 9 must equal the array size passed to mapBindings at construction: slot 0 for the
        // root, 1-2 for the includes, 3-8 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes hang off slot 0, the root LinearLayout, and fill slots 1 and 2; the name,
        // slot and layout arrays are read in parallel, so their orders must match.
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_detail", "item_warehouse_detail"},
            new int[] {1, 2},
            new int[] {R.layout.layout_product_detail,
                R.layout.item_warehouse_detail});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot; the constructor casts slot 3 to MyToolbar and so
        // on, so a slot number changed here without the cast fails with ClassCastException.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scan_product, 4);
        sViewsWithIds.put(R.id.scan_warehouse, 5);
        sViewsWithIds.put(R.id.et_totalCount, 6);
        sViewsWithIds.put(R.id.et_remark, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProductAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two includes, which onFieldChange
        // receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.jalsania.erpwms.ui.widget.LabelEditText) bindings[6]
            , (com.jalsania.erpwms.databinding.LayoutProductDetailBinding) bindings[1]
            , (com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding) bindings[2]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[3]
            );
        // Registers each include as a child so its changes arrive through onFieldChange and mark
        // this binding dirty.
        setContainedBinding(this.includeProductDetail);
        setContainedBinding(this.includeWarehouseDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, not ORs, the full-refresh bit; the includes are invalidated on their
                // own next.
                mDirtyFlags = 0x4L;
        }
        includeProductDetail.invalidateAll();
        includeWarehouseDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in this binding or in either include counts, so one dirty child is
            // enough for true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeProductDetail.hasPendingBindings()) {
            return true;
        }
        if (includeWarehouseDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeProductDetail.setLifecycleOwner(lifecycleOwner);
        includeWarehouseDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids run opposite to the slots: field 0 is the warehouse include (slot 2),
        // field 1 the product include (slot 1).
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWarehouseDetail((com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding) object, fieldId);
            case 1 :
                return onChangeIncludeProductDetail((com.jalsania.erpwms.databinding.LayoutProductDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWarehouseDetail(com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding IncludeWarehouseDetail, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit and returns true; any other id is ignored and causes no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeProductDetail(com.jalsania.erpwms.databinding.LayoutProductDetailBinding IncludeProductDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised during their run sets
            // a bit again and gets another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn children
        executeBindingsOn(includeProductDetail);
        // This layout binds no expressions of its own, so running the two includes is all the
        // work.
        executeBindingsOn(includeWarehouseDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWarehouseDetail
        flag 1 (0x2L): includeProductDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
