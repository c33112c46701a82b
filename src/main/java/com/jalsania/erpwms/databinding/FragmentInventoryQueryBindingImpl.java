/*
 * Connects the isSelectBox flag of InventoryQueryViewModel to the selected state of tvBox and
 * tvProduct, so that one is selected and the other is not. The constructor maps the layout's views
 * into an array, passes them to the parent and calls invalidateAll to schedule the first pass.
 * setVm and changes to the observed isSelectBox field OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads the field, moves the
 * listener and sets both views. Every read and write of mDirtyFlags is synchronized on this
 * binding.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInventoryQueryBindingImpl extends FragmentInventoryQueryBinding {

    /**
     * The layout has no included bound layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 do not appear, because
        // they hold the root, tvProduct and tvBox, which mapBindings finds by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.toolbar, 3);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_setting, 4);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.layout_queryType, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_queryType, 6);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.sc_view, 7);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.ll_tab, 8);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.layout_inventoryDetail, 9);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_skuName, 10);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_skuTypeCount, 11);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_checkDetails, 12);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.layout_warehouse, 13);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_warehouseName, 14);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.state_warehouse, 15);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_productTypeCount, 16);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.desc_productCount, 17);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rl_product, 18);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rv_product, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInventoryQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one slot for each index from 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentInventoryQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, which executeBindings uses for vm.isSelectBox
        // as local field 0. Each array index must agree with sViewsWithIds or with the tag slots 0
        // to 2.
        super(bindingComponent, root, 1
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[17]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[7]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[15]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that were used only to locate the root, tvBox and tvProduct are cleared once
        // they have been read; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvBox.setTag(null);
        this.tvProduct.setTag(null);
        setRootTag(root);
        // Schedules one full pass, so the initial tab state is applied even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it takes in the 0x7 check in executeBindings. It
                // is assigned rather than ORed because a full pass covers every other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id under which the vm property is registered; for any other id nothing is set
        // and false is returned.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the vm as replaced, so isSelectBox must be read again from the new
            // instance.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the vm property, then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the isSelectBox field that executeBindings registered through
            // updateRegistration(0, ...).
            case 0 :
                return onChangeVmIsSelectBox((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelectBox(com.jalsania.common.callback.databind.BooleanObservableField VmIsSelectBox, int fieldId) {
        // fieldId 0 means the observable's value itself changed. Any other property id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0x1 and returning true lets the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and causes another pass, instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet = false;
        com.jalsania.common.callback.databind.BooleanObservableField VmIsSelectBox = null;
        com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel Vm = mVm;
        java.lang.Boolean VmIsSelectBoxGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet1 = false;

        // 0x7 covers all three bits, so a new vm, a new isSelectBox value or a full invalidate
        // each re-evaluate both tabs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read Vm.isSelectBox
                    VmIsSelectBox = Vm.isSelectBox();
                }
                // Moves the listener for local field 0 to the current isSelectBox, or drops it
                // when vm is null. This stops a field from an earlier vm from triggering rebinds.
                updateRegistration(0, VmIsSelectBox);


                if (VmIsSelectBox != null) {
                    // read Vm.isSelectBox.get()
                    VmIsSelectBoxGet = VmIsSelectBox.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isSelectBox.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet = androidx.databinding.ViewDataBinding.safeUnbox(VmIsSelectBoxGet);
            // safeUnbox turns a null Boolean into false. For example, with no vm the value is
            // false, so tvBox is set unselected and tvProduct selected.
            androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two tabs always receive opposite selected states from the same value.
            this.tvBox.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet);
            this.tvProduct.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmIsSelectBoxGet1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSelectBox
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
