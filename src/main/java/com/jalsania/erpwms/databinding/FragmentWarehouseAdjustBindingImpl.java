/*
 * Concrete binding for the adjust layout. The public constructor has mapBindings walk the root and
 * fill a ten-slot array with the layout's views and include bindings, and the private constructor
 * copies that array into the fields. The layout declares no variables of its own, so binding work
 * only clears a dirty-flag bitmask and forwards execution to the two included bindings.
 * Invalidation, the pending-bindings check and the lifecycle owner are propagated to both
 * includes. A whole-object change reported by an include sets that include's bit, which schedules
 * a rebind of this binding.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.BR;
import com.jalsania.erpwms.R;

public class FragmentWarehouseAdjustBindingImpl extends FragmentWarehouseAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 10 matches the slot count given to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside the view at slot 1 (mboundView1) and fill slots 2 and 3. The
        // private constructor casts those slots to the product and warehouse detail bindings.
        sIncludes.setIncludes(1, 
            new String[] {"layout_product_detail", "item_warehouse_detail"},
            new int[] {2, 3},
            new int[] {R.layout.layout_product_detail, R.layout.item_warehouse_detail});
        // Views that carry an id get fixed slots 4 to 9. For example, R.id.btn_confirm maps to
        // slot 9, which the constructor reads as btnConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scan_warehouse, 5);
        sViewsWithIds.put(R.id.scan_product, 6);
        sViewsWithIds.put(R.id.et_totalCount, 7);
        sViewsWithIds.put(R.id.et_remark, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentWarehouseAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the slot array that the private constructor unpacks by index. Slots 0 and 1 are
        // the two LinearLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 covers local field ids 0 and 1, which onFieldChange routes to the
        // warehouse and product includes.
        super(bindingComponent, root, 2
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.jalsania.erpwms.ui.widget.LabelEditText) bindings[7]
            , (com.jalsania.erpwms.databinding.LayoutProductDetailBinding) bindings[2]
            , (com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding) bindings[3]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[4]
            );
        // Registers each include as a child of this binding, so this binding is its containing
        // binding.
        setContainedBinding(this.includeProductDetail);
        setContainedBinding(this.includeWarehouseDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which has no field behind it. Setting it alone makes
                // hasPendingBindings true and forces a full pass even when neither include has
                // reported a change.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so each of them also rebinds completely.
        includeProductDetail.invalidateAll();
        includeWarehouseDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true when this binding's flags are set or when either include still has work
            // pending.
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
        switch (localFieldId) {
            // Local id 0 is the warehouse include (bit 0x1) and local id 1 is the product include
            // (bit 0x2). Any other id returns false.
            case 0 :
                return onChangeIncludeWarehouseDetail((com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding) object, fieldId);
            case 1 :
                return onChangeIncludeProductDetail((com.jalsania.erpwms.databinding.LayoutProductDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWarehouseDetail(com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding IncludeWarehouseDetail, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. Changes to single
        // properties return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProductDetail(com.jalsania.erpwms.databinding.LayoutProductDetailBinding IncludeProductDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the includes run, so a change that
            // arrives during this pass sets a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of each include within this pass. Product runs first, then
        // warehouse.
        executeBindingsOn(includeProductDetail);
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
