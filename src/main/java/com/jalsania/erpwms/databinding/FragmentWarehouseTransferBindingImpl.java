/*
 * Connects a layout with one custom input view (etTotalCount), scan views, a toolbar, a confirm
 * button and two included layouts to two view models: vm (StockAdjustViewModel) and commVm
 * (CommonConfigViewModel). Setters and observed-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads just the affected
 * observables, re-registers their observers and pushes the values into etTotalCount through static
 * helpers in LabInputClearViewKt. Two inverse listeners carry user edits back: the typed text into
 * vm.transferNum and the auto-fill state into commVm.isAutoShelfFillQuantity. The two included
 * child bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentWarehouseTransferBindingImpl extends FragmentWarehouseTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the inner LinearLayout, hosts the two included layouts, which mapBindings places
        // in slots 3 and 4 of the 10-slot array.
        sIncludes.setIncludes(1,
            new String[] {"layout_product_detail", "item_warehouse_detail"},
            new int[] {3, 4},
            new int[] {com.jalsania.erpwms.R.layout.layout_product_detail, com.jalsania.erpwms.R.layout.item_warehouse_detail});
        // Views found by resource id fill slots 5 to 9. Slot 0 is the root and slot 2 is
        // etTotalCount, which mapBindings locates by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.toolbar, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.scan_product, 6);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.scan_originWarehouse, 7);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.scan_newWarehouse, 8);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTotalCountbodyTextChangeEvent = new InverseBindingListener() {
        // Runs when etTotalCount's body text changes and copies the text that getLcBodyText reads
        // back into vm.transferNum.
        @Override
        public void onChange() {
            // Inverse of vm.transferNum.get()
            //         is vm.getTransferNum().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jalsania.erpwms.ui.widget.LabInputClearViewKt.getLcBodyText(etTotalCount);
            // localize variables for thread safety
            // vm.transferNum != null
            boolean vmTransferNumJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.transferNum
            com.jalsania.common.callback.databind.StringObservableField vmTransferNum = null;
            // vm
            com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel vm = mVm;



            // The text reaches transferNum only through a non-null vm and a non-null field. If
            // either is missing, the edit is dropped and nothing is written.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTransferNum = vm.getTransferNum();

                vmTransferNumJavaLangObjectNull = (vmTransferNum) != (null);
                if (vmTransferNumJavaLangObjectNull) {




                    // When the field reports this change, the observer registered under local
                    // field 1 sets flag 0x2, and the next pass hands the same text back to
                    // lcBodyText.
                    vmTransferNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etTotalCountlfAutoFillChanged = new InverseBindingListener() {
        // Runs when etTotalCount's auto-fill state changes and copies the boolean from
        // getLcAutoFill into commVm.isAutoShelfFillQuantity.
        @Override
        public void onChange() {
            // Inverse of commVm.isAutoShelfFillQuantity.get()
            //         is commVm.isAutoShelfFillQuantity().set(callbackArg_0)
            boolean callbackArg_0 = com.jalsania.erpwms.ui.widget.LabInputClearViewKt.getLcAutoFill(etTotalCount);
            // localize variables for thread safety
            // commVm.isAutoShelfFillQuantity != null
            boolean commVmIsAutoShelfFillQuantityJavaLangObjectNull = false;
            // commVm
            com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel commVm = mCommVm;
            // commVm.isAutoShelfFillQuantity
            com.jalsania.common.callback.databind.BooleanObservableField commVmIsAutoShelfFillQuantity = null;
            // commVm != null
            boolean commVmJavaLangObjectNull = false;



            // As with the text listener, a null commVm or a null field means the new state is not
            // stored anywhere.
            commVmJavaLangObjectNull = (commVm) != (null);
            if (commVmJavaLangObjectNull) {


                commVmIsAutoShelfFillQuantity = commVm.isAutoShelfFillQuantity();

                commVmIsAutoShelfFillQuantityJavaLangObjectNull = (commVmIsAutoShelfFillQuantity) != (null);
                if (commVmIsAutoShelfFillQuantityJavaLangObjectNull) {




                    // When this field reports the change, the observer under local field 6 sets
                    // flag 0x40, so setLbAutoFill receives the stored value on the next pass.
                    commVmIsAutoShelfFillQuantity.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentWarehouseTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, using sIncludes and
        // sViewsWithIds to decide each view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match ids 0 to 6 in onFieldChange. Slots go to the base class in its
        // field order: for example, slot 9 is the ConfirmButton and slots 6 to 8 are the three
        // scan views.
        super(bindingComponent, root, 7
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[9]
            , (com.jalsania.erpwms.ui.widget.LabInputClearView) bindings[2]
            , (com.jalsania.erpwms.databinding.LayoutProductDetailBinding) bindings[3]
            , (com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding) bindings[4]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[7]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[5]
            );
        // The tag served only to locate the view during mapBindings, so clearing it leaves the
        // view's tag free.
        this.etTotalCount.setTag(null);
        // Links each included binding to this one as its container before the first invalidateAll
        // touches them.
        setContainedBinding(this.includeProductDetail);
        setContainedBinding(this.includeWarehouseDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, no view model value is shown and
        // neither inverse listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the initial all-ones value. Bit
                // 0x200 is part of every mask tested in executeBindings, so it alone forces every
                // read and write branch, including listener attachment.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so one full refresh covers the whole tree.
        includeProductDetail.invalidateAll();
        includeWarehouseDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the bits set for the included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are asked only when this binding has no flags of its own.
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
        // Id 3 goes to setCommVm and id 7 goes to setVm. Any other id changes nothing and returns
        // false. A value of the wrong type fails the cast with a ClassCastException.
        if (3 == variableId) {
            setCommVm((com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel) variable);
        }
        else if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommVm(@Nullable com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel CommVm) {
        // The field is stored before the flag is raised, so the pass that reads mCommVm sees the
        // new object. Bit 0x80 lies in masks 0x288 and 0x2c0 only, so both commVm branches rerun
        // and no vm branch does.
        this.mCommVm = CommVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel Vm) {
        // Bit 0x100 lies in masks 0x302, 0x304 and 0x310, so transferNum, enableInput and unLockOb
        // are all re-read and rebound, while the commVm branches are skipped.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner matters for the LiveData vm.unLockOb registered in executeBindings. Passing it
        // on lets the included layouts observe LiveData the same way.
        super.setLifecycleOwner(lifecycleOwner);
        includeProductDetail.setLifecycleOwner(lifecycleOwner);
        includeWarehouseDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id here is the first argument of an updateRegistration or
        // updateLiveDataRegistration call. Each handler records its bit only for fieldId 0, the
        // whole-object change, and returns true to mark the binding dirty. Any other property id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWarehouseDetail((com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding) object, fieldId);
            case 1 :
                return onChangeVmTransferNum((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmEnableInput((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeCommVmIsEnableTransferFillQuantity((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeVmUnLockOb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIncludeProductDetail((com.jalsania.erpwms.databinding.LayoutProductDetailBinding) object, fieldId);
            case 6 :
                return onChangeCommVmIsAutoShelfFillQuantity((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWarehouseDetail(com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding IncludeWarehouseDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransferNum(com.jalsania.common.callback.databind.StringObservableField VmTransferNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableInput(com.jalsania.common.callback.databind.BooleanObservableField VmEnableInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommVmIsEnableTransferFillQuantity(com.jalsania.common.callback.databind.BooleanObservableField CommVmIsEnableTransferFillQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.unLockOb is LiveData, not an observable field, so its changes arrive here through the
     * lifecycle-aware registration under id 4.
     */
    private boolean onChangeVmUnLockOb(androidx.lifecycle.MutableLiveData<java.lang.String> VmUnLockOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProductDetail(com.jalsania.erpwms.databinding.LayoutProductDetailBinding IncludeProductDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommVmIsAutoShelfFillQuantity(com.jalsania.common.callback.databind.BooleanObservableField CommVmIsAutoShelfFillQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUnLockObGetValue = null;
        boolean commVmIsEnableTransferFillQuantityGet = false;
        boolean vmEnableInputGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUnLockOb = null;
        boolean commVmIsAutoShelfFillQuantityGet = false;
        com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel commVm = mCommVm;
        java.lang.String vmTransferNumGet = null;
        com.jalsania.common.callback.databind.BooleanObservableField commVmIsEnableTransferFillQuantity = null;
        com.jalsania.common.callback.databind.StringObservableField vmTransferNum = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmEnableInput = null;
        com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel vm = mVm;
        com.jalsania.common.callback.databind.BooleanObservableField commVmIsAutoShelfFillQuantity = null;

        // The outer masks group the commVm bits (0x2c8) and the vm bits (0x316). For example, a
        // change to isEnableTransferFillQuantity sets only 0x8, so 0x2c8 and 0x288 match while
        // 0x2c0 does not.
        if ((dirtyFlags & 0x2c8L) != 0) {


            if ((dirtyFlags & 0x288L) != 0) {

                    if (commVm != null) {
                        // read commVm.isEnableTransferFillQuantity
                        commVmIsEnableTransferFillQuantity = commVm.isEnableTransferFillQuantity();
                    }
                    // Registering under id 3 replaces the observer on any earlier field. A null
                    // field just removes it, so swapping commVm stops updates from the old one.
                    updateRegistration(3, commVmIsEnableTransferFillQuantity);


                    if (commVmIsEnableTransferFillQuantity != null) {
                        // read commVm.isEnableTransferFillQuantity.get()
                        commVmIsEnableTransferFillQuantityGet = ViewDataBinding.safeUnbox(commVmIsEnableTransferFillQuantity.get());
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (commVm != null) {
                        // read commVm.isAutoShelfFillQuantity
                        commVmIsAutoShelfFillQuantity = commVm.isAutoShelfFillQuantity();
                    }
                    updateRegistration(6, commVmIsAutoShelfFillQuantity);


                    if (commVmIsAutoShelfFillQuantity != null) {
                        // read commVm.isAutoShelfFillQuantity.get()
                        commVmIsAutoShelfFillQuantityGet = ViewDataBinding.safeUnbox(commVmIsAutoShelfFillQuantity.get());
                    }
            }
        }
        // For example, typing into etTotalCount sets only 0x2. Then 0x316 and 0x302 match, but
        // 0x304 and 0x310 do not, so enableInput and unLockOb are neither re-read nor rewritten.
        if ((dirtyFlags & 0x316L) != 0) {


            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.transferNum
                        vmTransferNum = vm.getTransferNum();
                    }
                    updateRegistration(1, vmTransferNum);


                    if (vmTransferNum != null) {
                        // read vm.transferNum.get()
                        vmTransferNumGet = vmTransferNum.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.enableInput
                        vmEnableInput = vm.getEnableInput();
                    }
                    updateRegistration(2, vmEnableInput);


                    if (vmEnableInput != null) {
                        // read vm.enableInput.get()
                        vmEnableInputGet = ViewDataBinding.safeUnbox(vmEnableInput.get());
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        // read vm.unLockOb
                        vmUnLockOb = vm.getUnLockOb();
                    }
                    // LiveData registration needs the lifecycle owner from setLifecycleOwner to
                    // deliver changes.
                    updateLiveDataRegistration(4, vmUnLockOb);


                    if (vmUnLockOb != null) {
                        // read vm.unLockOb.getValue()
                        vmUnLockObGetValue = vmUnLockOb.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x310L) != 0) {

            // The same unLockOb value feeds both helpers. A null vm, a null LiveData or an unset
            // value passes null.
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.lcRightBody(this.etTotalCount, vmUnLockObGetValue);
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.lcAutoBody(this.etTotalCount, vmUnLockObGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // A null vm or a null transferNum passes null as the text.
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.lcBodyText(this.etTotalCount, vmTransferNumGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener objects live as long as this binding, so they are attached only on a
            // full pass (0x200).
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.setBodTextChangeListener(this.etTotalCount, etTotalCountbodyTextChangeEvent);
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.setLcAutoFillChangeListener(this.etTotalCount, etTotalCountlfAutoFillChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Without vm or enableInput, false is passed.
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.lcEnableInput(this.etTotalCount, vmEnableInputGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // Reads and writes use the same mask, so this runs only when the value was just
            // re-read.
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.setLbAutoFill(this.etTotalCount, commVmIsAutoShelfFillQuantityGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // A missing commVm or field leaves the default false.
            com.jalsania.erpwms.ui.widget.LabInputClearViewKt.lcEnableAutoFill(this.etTotalCount, commVmIsEnableTransferFillQuantityGet);
        }
        // The included layouts run their own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(includeProductDetail);
        executeBindingsOn(includeWarehouseDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWarehouseDetail
        flag 1 (0x2L): vm.transferNum
        flag 2 (0x4L): vm.enableInput
        flag 3 (0x8L): commVm.isEnableTransferFillQuantity
        flag 4 (0x10L): vm.unLockOb
        flag 5 (0x20L): includeProductDetail
        flag 6 (0x40L): commVm.isAutoShelfFillQuantity
        flag 7 (0x80L): commVm
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
