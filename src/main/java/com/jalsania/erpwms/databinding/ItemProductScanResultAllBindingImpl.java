/*
 * Concrete binding for the all-fields scan result layout, rooted at a LinearLayout with seven
 * identified views and no data variables. Construction maps the view tree into an eight-slot
 * array, casts the slots into the superclass fields, records this binding on the root and requests
 * the first pass. After that, the dirty flag held under the object's monitor tracks whether a pass
 * is pending.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemProductScanResultAllBindingImpl extends ItemProductScanResultAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow tree order, from the product name row down to the right-hand image; slot
     * 0 stays for the root, which leaves slots 1 to 7 for the ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_productName, 1);
        sViewsWithIds.put(R.id.iv_product, 2);
        sViewsWithIds.put(R.id.desc_productName, 3);
        sViewsWithIds.put(R.id.desc_skuName, 4);
        sViewsWithIds.put(R.id.desc_fnskuName, 5);
        sViewsWithIds.put(R.id.desc_shopName, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemProductScanResultAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProductScanResultAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters: the fnsku description
        // comes from slot 5, the product name from 3, the shop from 6 and the sku from 4.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[3]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x1 marks a full rebind, and requestRebind then schedules
                // executeBindings.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id reports true and nothing is stored.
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
            // Nothing is bound, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
}
