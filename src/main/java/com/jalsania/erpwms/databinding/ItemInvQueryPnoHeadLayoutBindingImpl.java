/*
 * Binds a ProductItemOb and a ProductTotalOb to a header view. It sets the product-name text from
 * the observable info.productName, forwards info to the included product-info binding and pInfo to
 * the included product-total binding. Setters and observed field changes set bits in mDirtyFlags
 * and call requestRebind. executeBindings takes and clears those bits under the lock, updates only
 * the branches whose bits are set, and then runs both included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach both included bindings.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInvQueryPnoHeadLayoutBindingImpl extends ItemInvQueryPnoHeadLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 5 binding slots; the two layouts included under the root (slot 0) fill slots 3
        // and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_product_info_layout", "item_product_total_layout"},
            new int[] {3, 4},
            new int[] {com.jalsania.erpwms.R.layout.item_product_info_layout,
                com.jalsania.erpwms.R.layout.item_product_total_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.databinding.ItemProductInfoLayoutBinding mboundView01;
    @NonNull
    private final com.jalsania.erpwms.databinding.ItemProductTotalLayoutBinding mboundView02;
    /**
     * Built from slot 2 with a plain bind rather than setContainedBinding, so this class never
     * invalidates, checks or executes it.
     */
    @Nullable
    private final com.jalsania.erpwms.databinding.ItemIvtQueryHeadLayoutBinding mboundView03;

    public ItemInvQueryPnoHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, tvProductName at 1, the view at 2 and the two included bindings
        // at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvQueryPnoHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: info.productName, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jalsania.erpwms.databinding.ItemProductInfoLayoutBinding) bindings[3];
        // Marks the included binding as contained by this one; its updates still run through the
        // explicit executeBindingsOn calls in executeBindings.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.jalsania.erpwms.databinding.ItemProductTotalLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        Object iItemIvt = bindings[2];
        // Stays null when slot 2 holds no view.
        this.mboundView03 = (iItemIvt != null) ? com.jalsania.erpwms.databinding.ItemIvtQueryHeadLayoutBinding.bind((View) iItemIvt) : null;
        this.tvProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and all three masks in executeBindings (0xd, 0xc, 0xa) include
                // it, so a full invalidate reruns every branch.
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, so a full refresh reaches their views as well.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id setPInfo notifies with and 4 the one setInfo uses; any other id stores
        // nothing and returns false.
        if (5 == variableId) {
            setPInfo((com.jalsania.erpwms.data.model.bean.ProductTotalOb) variable);
        }
        else if (4 == variableId) {
            setInfo((com.jalsania.erpwms.data.model.bean.ProductItemOb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPInfo(@Nullable com.jalsania.erpwms.data.model.bean.ProductTotalOb PInfo) {
        this.mPInfo = PInfo;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0xa, so a new pInfo refreshes just the product-total
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setInfo(@Nullable com.jalsania.erpwms.data.model.bean.ProductItemOb Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xc: setInfo alone gives dirtyFlags 0x4, which rereads
            // productName (0x4 & 0xd ≠ 0), updates the info binding (0x4 & 0xc ≠ 0) and skips the
            // total binding (0x4 & 0xa = 0).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the included bindings so their observation follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the productName observable registered by updateRegistration(0, …);
        // other indices are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoProductName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoProductName(com.jalsania.common.callback.databind.StringObservableField InfoProductName, int fieldId) {
        // Only fieldId 0 marks flag 0 and triggers a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.productName
        flag 1 (0x2L): pInfo
        flag 2 (0x4L): info
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // binding sets new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.data.model.bean.ProductTotalOb pInfo = mPInfo;
        com.jalsania.erpwms.data.model.bean.ProductItemOb info = mInfo;
        java.lang.String infoProductNameGet = null;
        com.jalsania.common.callback.databind.StringObservableField infoProductName = null;

        // 0xd covers a productName change (0x1), a new info (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (info != null) {
                    // read info.productName
                    infoProductName = info.getProductName();
                }
                // Re-registers observation on the current field, which is null when info is null,
                // so later changes come back through onFieldChange.
                updateRegistration(0, infoProductName);


                if (infoProductName != null) {
                    // read info.productName.get()
                    infoProductNameGet = infoProductName.get();
                }
        }
        // 0xc omits 0x1, so a productName change alone leaves the info binding untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setInfo(info);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView02.setInfo(pInfo);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is null when info or its productName field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, infoProductNameGet);
        }
        // The included bindings run after this one has passed them their new values.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
