/*
 * Keeps the views of one layout in step with two view models and a click handler, using the
 * androidx data binding runtime that this class extends. Setters and observable-field listeners
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the fields whose bits are set, and pushes the values into the views. Three
 * inverse listeners carry edits from the two barcode-scan widgets back into the observable fields,
 * and those writes mark the matching bits again. Clicks and the toolbar back action go through
 * numbered callback wrappers into the two _internalCallback methods, which forward to the click
 * handler when one is set.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTempStorageBindingImpl extends FragmentTempStorageBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings collects no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array: t1 goes to 14, tv_receipt_model to 15 and rv_product_list to 16. These are the same
     * indices the private constructor casts and hands to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.t1, 14);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_receipt_model, 15);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rv_product_list, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each OnClickListener wrapper holds this binding and a source id, and reports back through
     * _internalCallbackOnClick with that id, so one switch serves every clickable view. The
     * wrappers are attached to views only when bit 0x4000 is dirty.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * This is the only Function0 wrapper. It is handed to the toolbar's clickBackCall and leads to
     * _internalCallbackInvoke, which calls clickBack on the click handler.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private androidx.databinding.InverseBindingListener productNoChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when labelProductNo reports an edit. It reads the widget's current text through
        // getScanTextChangeSelect and writes it into viewmodel.productCode. If the view model or
        // its field is null, the edit is dropped. A successful write fires the listener in slot 8
        // and sets bit 0x100, so the next pass sends the same text back to the widget through
        // setScanTextChangeSelect.
        @Override
        public void onChange() {
            // Inverse of viewmodel.productCode.get()
            //         is viewmodel.productCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo);
            // viewmodel
            com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel viewmodel = mViewmodel;
            // viewmodel.productCode
            com.jalsania.common.callback.databind.StringObservableField viewmodelProductCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.productCode != null
            boolean viewmodelProductCodeJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelProductCode = viewmodel.getProductCode();

                viewmodelProductCodeJavaLangObjectNull = (viewmodelProductCode) != (null);
                if (viewmodelProductCodeJavaLangObjectNull) {




                    viewmodelProductCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the auto-fill state of labelWh back into vm.isAutoShelfFillBin. The boolean is read
     * from the widget before vm is checked, and nothing is written when vm or its field is null.
     * Setting the field marks bit 0x10, and the next pass calls setLbAutoFill with the value just
     * stored.
     */
    private androidx.databinding.InverseBindingListener autoFillChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.isAutoShelfFillBin.get()
            //         is vm.isAutoShelfFillBin.set((boolean) callbackArg_0)
            boolean callbackArg_0 = com.jalsania.erpwms.ui.widget.LabelBarcodeScanViewKt.getLbAutoFill(labelWh);
            // vm.isAutoShelfFillBin
            com.jalsania.common.callback.databind.BooleanObservableField vmIsAutoShelfFillBin = null;
            // vm
            com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel vm = mVm;
            // vm.isAutoShelfFillBin != null
            boolean vmIsAutoShelfFillBinJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsAutoShelfFillBin = vm.isAutoShelfFillBin();

                vmIsAutoShelfFillBinJavaLangObjectNull = (vmIsAutoShelfFillBin) != (null);
                if (vmIsAutoShelfFillBinJavaLangObjectNull) {




                    vmIsAutoShelfFillBin.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of labelWh into viewmodel.wareHouse. labelWh has two inverse listeners, this
     * one for its text and autoFillChangeListener for its auto-fill state, each attached
     * separately in the 0x4000 block of executeBindings. A successful write marks bit 0x8, which
     * leads back to setLabelBarcodeScanView.
     */
    private androidx.databinding.InverseBindingListener warehouseChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.wareHouse.get()
            //         is viewmodel.wareHouse.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelWh);
            // viewmodel.wareHouse
            com.jalsania.common.callback.databind.StringObservableField viewmodelWareHouse = null;
            // viewmodel
            com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.wareHouse != null
            boolean viewmodelWareHouseJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelWareHouse = viewmodel.getWareHouse();

                viewmodelWareHouseJavaLangObjectNull = (viewmodelWareHouse) != (null);
                if (viewmodelWareHouseJavaLangObjectNull) {




                    viewmodelWareHouse.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x400 mark the eleven observed fields by slot number (slot n is bit 1<<n, so
     * slot 10 is 0x400). Bits 0x800, 0x1000 and 0x2000 mark the vm, click and viewmodel variables,
     * and 0x4000 means rebind everything. Writes happen inside synchronized(this) because setters
     * and field listeners can run outside the binding pass. The all-ones start value is replaced
     * by 0x4000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills an array of 17 views. Tagged views are placed by their
     * binding index, and the three id-only views are placed through sViewsWithIds.
     */
    public FragmentTempStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTempStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding registers (0 to 10, matching the cases
        // in onFieldChange). Entries 14 to 16 come from sViewsWithIds and carry no binding
        // expressions.
        super(bindingComponent, root, 11
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.btnConfirm.setTag(null);
        this.clShelfFillModel.setTag(null);
        this.flDown.setTag(null);
        this.labelProductNo.setTag(null);
        this.labelWh.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        // Index 0 is the root FrameLayout. It has no expression of its own but is kept here so its
        // tag can be cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbReceiptByBox.setTag(null);
        this.rbReceiptByPiece.setTag(null);
        this.t3.setTag(null);
        this.t4.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 10);
        // Source ids do not follow the field numbers: for example, mCallback1 carries 5 and
        // mCallback6 carries 10. The id, not the field, decides the branch taken in
        // _internalCallbackOnClick, so a new listener needs an unused id and a matching case
        // there.
        mCallback1 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback3 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 9);
        mCallback4 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 8);
        mCallback2 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass. All views, listeners and values are set when
        // executeBindings sees bit 0x4000.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them, because 0x4000 alone sends every block of
     * executeBindings down its update path. Each block tests a mask containing 0x4000, except the
     * 0x400000 block, which is reached through the 0x6860 block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit remains, that is, between a setter or field change and the next
     * executeBindings, which clears the flags. There are no included bindings that would also need
     * checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id: 7 selects vm, 2 selects click and 6 selects viewmodel. An
     * object of the wrong type for a known id fails in the cast. An unknown id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setViewmodel((com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is in every mask that reads vm (0x4804, 0x4810, 0x4a00 and 0x6860). Replacing vm
     * therefore re-reads its fields in the next pass and moves their listeners onto the new
     * object's fields. isEnableShelfFillQuantity is included only when it is read at all.
     */
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears in no mask of executeBindings. The click callbacks look up mClick each
     * time they fire, so a new handler takes effect on the next click without any view update.
     */
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every viewmodel mask (0x6001, 0x6002, 0x6008, 0x6040, 0x6080, 0x6100,
     * 0x6400 and 0x6860). A new view model therefore has its six fields re-read and re-registered,
     * with isNoDotVisible registered in two slots.
     */
    public void setViewmodel(@Nullable com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, so each
     * case must match the slot used there, and the cast must match the field type registered in
     * it. Returning true tells the runtime a rebind is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsCanClick((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsNoDotVisible((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeVmIsEnableShelfFillBin((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelWareHouse((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmIsAutoShelfFillBin((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeVmIsEnableShelfFillQuantity((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelIsNoDotVisible1((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelSuggestWareHouseFill((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelProductCode((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeVmIsAutoShelfFillQuantity((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelTempStoragePosition((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets this slot's bit. Any other id returns false and
     * schedules nothing. The methods below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewmodelIsCanClick(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsCanClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNoDotVisible(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsNoDotVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnableShelfFillBin(com.jalsania.common.callback.databind.BooleanObservableField VmIsEnableShelfFillBin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWareHouse(com.jalsania.common.callback.databind.StringObservableField ViewmodelWareHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAutoShelfFillBin(com.jalsania.common.callback.databind.BooleanObservableField VmIsAutoShelfFillBin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnableShelfFillQuantity(com.jalsania.common.callback.databind.BooleanObservableField VmIsEnableShelfFillQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is a second listener slot (6) on the same viewmodel.isNoDotVisible field as slot 1,
     * using bit 0x40. Bit 0x2 drives line1 and the t3/t4 colours, while 0x40 drives line2 and the
     * clShelfFillModel visibility.
     */
    private boolean onChangeViewmodelIsNoDotVisible1(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsNoDotVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSuggestWareHouseFill(com.jalsania.common.callback.databind.StringObservableField ViewmodelSuggestWareHouseFill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProductCode(com.jalsania.common.callback.databind.StringObservableField ViewmodelProductCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAutoShelfFillQuantity(com.jalsania.common.callback.databind.BooleanObservableField VmIsAutoShelfFillQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTempStoragePosition(com.jalsania.common.callback.databind.StringObservableField ViewmodelTempStoragePosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current values of the fields whose bits are dirty and writes them into the views.
     * For each group of views it checks whether any bit the group depends on is set, reads only
     * those observable values, and then updates the views. Each read also calls updateRegistration
     * with the field object it just fetched, so listeners follow the current objects when vm or
     * viewmodel is replaced or set to null.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read vm
        com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel vm = mVm;
        // read viewmodel
        com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel viewmodel = mViewmodel;
        // read vm.isEnableShelfFillBin()
        boolean vmIsEnableShelfFillBinGet = false;
        // read vm.isAutoShelfFillBin()
        boolean vmIsAutoShelfFillBinGet = false;
        // read vm.isAutoShelfFillQuantity()
        boolean vmIsAutoShelfFillQuantityGet = false;
        // read !vm.isAutoShelfFillQuantity()
        boolean vmIsAutoShelfFillQuantityGetNot = false;
        // read viewmodel.isCanClick()
        boolean viewmodelIsCanClickGet = false;
        // read viewmodel.isNoDotVisible() ? 4 : 0
        int line1Visibility = 0;
        // read !viewmodel.isNoDotVisible() ? c_0c0e17 : c_8993a3
        int t3TextColor = 0;
        // read viewmodel.isNoDotVisible() ? c_0c0e17 : c_8993a3
        int t4TextColor = 0;
        // read viewmodel.wareHouse.get()
        java.lang.String viewmodelWareHouseGet = null;
        // read !viewmodel.isNoDotVisible()
        boolean viewmodelIsNoDotVisible1GetNot = false;
        // read viewmodel.isNoDotVisible() ? 0 : 4
        int line2Visibility = 0;
        // read viewmodel.suggestWareHouseFill.get()
        java.lang.String viewmodelSuggestWareHouseFillGet = null;
        // read viewmodel.productCode.get()
        java.lang.String viewmodelProductCodeGet = null;
        // read viewmodel.tempStoragePosition.get()
        java.lang.String viewmodelTempStoragePositionGet = null;
        // read vm.isEnableShelfFillQuantity()
        boolean vmIsEnableShelfFillQuantityGet = false;
        // read (!viewmodel.isNoDotVisible() && vm.isEnableShelfFillQuantity()) ? 0 : 8
        int clShelfFillModelVisibility = 0;

        // 0x4a14 is the union of the three vm masks below (0x4804, 0x4810 and 0x4a00), so all
        // three inner tests are skipped together when none of those bits is set.
        if ((dirtyFlags & 0x4a14L) != 0) {


            // For example, 0x4804 passes after invalidateAll (0x4000), a new vm (0x800) or a
            // change to isEnableShelfFillBin (0x4).
            if ((dirtyFlags & 0x4804L) != 0) {
                // read vm.isEnableShelfFillBin
                com.jalsania.common.callback.databind.BooleanObservableField vmIsEnableShelfFillBin = null;
                if (vm != null) {
                    vmIsEnableShelfFillBin = vm.isEnableShelfFillBin();
                }
                // Ties slot 2 to the field just fetched, dropping any listener left on a previous
                // vm's field. A null vm gives a null field and leaves the slot without a listener.
                updateRegistration(2, vmIsEnableShelfFillBin);

                // safeUnbox turns a missing vm, a missing field or a null value into false, so any
                // null on the path binds as false.
                vmIsEnableShelfFillBinGet = ViewDataBinding.safeUnbox(vmIsEnableShelfFillBin != null ? vmIsEnableShelfFillBin.get() : null);
            }
            if ((dirtyFlags & 0x4810L) != 0) {
                // read vm.isAutoShelfFillBin
                com.jalsania.common.callback.databind.BooleanObservableField vmIsAutoShelfFillBin = null;
                if (vm != null) {
                    vmIsAutoShelfFillBin = vm.isAutoShelfFillBin();
                }
                updateRegistration(4, vmIsAutoShelfFillBin);

                vmIsAutoShelfFillBinGet = ViewDataBinding.safeUnbox(vmIsAutoShelfFillBin != null ? vmIsAutoShelfFillBin.get() : null);
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                // read vm.isAutoShelfFillQuantity
                com.jalsania.common.callback.databind.BooleanObservableField vmIsAutoShelfFillQuantity = null;
                if (vm != null) {
                    vmIsAutoShelfFillQuantity = vm.isAutoShelfFillQuantity();
                }
                updateRegistration(9, vmIsAutoShelfFillQuantity);

                vmIsAutoShelfFillQuantityGet = ViewDataBinding.safeUnbox(vmIsAutoShelfFillQuantity != null ? vmIsAutoShelfFillQuantity.get() : null);
                // Both values come from one read, so rbReceiptByBox and rbReceiptByPiece always
                // get opposite states.
                vmIsAutoShelfFillQuantityGetNot = ViewDataBinding.safeUnbox(!vmIsAutoShelfFillQuantityGet);
            }
        }
        // 0x6deb joins every viewmodel mask with the bits of the 0x6860 group, which also depends
        // on vm (0x800) and isEnableShelfFillQuantity (0x20).
        if ((dirtyFlags & 0x6debL) != 0) {


            // Passes for a new view model (0x2000), a change in isCanClick (0x1) or a full
            // invalidate.
            if ((dirtyFlags & 0x6001L) != 0) {
                // read viewmodel.isCanClick
                com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsCanClick = null;
                if (viewmodel != null) {
                    viewmodelIsCanClick = viewmodel.isCanClick();
                }
                updateRegistration(0, viewmodelIsCanClick);

                viewmodelIsCanClickGet = ViewDataBinding.safeUnbox(viewmodelIsCanClick != null ? viewmodelIsCanClick.get() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                // read viewmodel.isNoDotVisible
                com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsNoDotVisible = null;
                if (viewmodel != null) {
                    viewmodelIsNoDotVisible = viewmodel.isNoDotVisible();
                }
                updateRegistration(1, viewmodelIsNoDotVisible);

                boolean viewmodelIsNoDotVisibleGet = ViewDataBinding.safeUnbox(viewmodelIsNoDotVisible != null ? viewmodelIsNoDotVisible.get() : null);
                if(viewmodelIsNoDotVisibleGet) {
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }

                // INVISIBLE (4) hides line1 but keeps its space. For example, when isNoDotVisible
                // is true, line1 gets 4, t4 gets colour c_0c0e17 and t3 gets c_8993a3. When it is
                // false, line1 gets 0 (VISIBLE) and the two colours swap.
                line1Visibility = ((viewmodelIsNoDotVisibleGet) ? (4) : (0));
                t4TextColor = ((viewmodelIsNoDotVisibleGet) ? (getColorFromResource(this.t4, com.jalsania.erpwms.R.color.c_0c0e17)) : (getColorFromResource(this.t4, com.jalsania.erpwms.R.color.c_8993a3)));

                boolean viewmodelIsNoDotVisibleGetNot = !viewmodelIsNoDotVisibleGet;
                if(viewmodelIsNoDotVisibleGetNot) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                t3TextColor = ((viewmodelIsNoDotVisibleGetNot) ? (getColorFromResource(this.t3, com.jalsania.erpwms.R.color.c_0c0e17)) : (getColorFromResource(this.t3, com.jalsania.erpwms.R.color.c_8993a3)));
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                // read viewmodel.wareHouse
                com.jalsania.common.callback.databind.StringObservableField viewmodelWareHouse = null;
                if (viewmodel != null) {
                    viewmodelWareHouse = viewmodel.getWareHouse();
                }
                updateRegistration(3, viewmodelWareHouse);

                // With a null view model or field, viewmodelWareHouseGet stays null, and that null
                // is still passed to setLabelBarcodeScanView below.
                if (viewmodelWareHouse != null) {
                    viewmodelWareHouseGet = viewmodelWareHouse.get();
                }
            }
            // 0x6860 covers slot 6 (0x40), isEnableShelfFillQuantity (0x20), vm (0x800), viewmodel
            // (0x2000) and 0x4000, because the panel visibility computed later needs values from
            // both view models.
            if ((dirtyFlags & 0x6860L) != 0) {
                // read viewmodel.isNoDotVisible
                com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsNoDotVisible1 = null;
                if (viewmodel != null) {
                    viewmodelIsNoDotVisible1 = viewmodel.isNoDotVisible();
                }
                updateRegistration(6, viewmodelIsNoDotVisible1);

                boolean viewmodelIsNoDotVisible1Get = ViewDataBinding.safeUnbox(viewmodelIsNoDotVisible1 != null ? viewmodelIsNoDotVisible1.get() : null);
                // This inner test leaves out the vm and isEnableShelfFillQuantity bits. When only
                // those changed, line2 is not updated below, so the value computed here is not
                // used.
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewmodelIsNoDotVisible1Get) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                viewmodelIsNoDotVisible1GetNot = !viewmodelIsNoDotVisible1Get;
                // 0x400000 marks that vm.isEnableShelfFillQuantity has to be read below
                if(viewmodelIsNoDotVisible1GetNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                // line2 gets INVISIBLE (4) when isNoDotVisible is false and VISIBLE (0) when it is
                // true, the opposite of line1. So whenever both are updated, exactly one of the
                // two lines shows.
                line2Visibility = (((dirtyFlags & 0x6040L) != 0 && !viewmodelIsNoDotVisible1Get) ? (4) : (0));
            }
            // suggestWareHouseFill has no inverse listener, so this path only flows from the view
            // model to labelWh.
            if ((dirtyFlags & 0x6080L) != 0) {
                // read viewmodel.suggestWareHouseFill
                com.jalsania.common.callback.databind.StringObservableField viewmodelSuggestWareHouseFill = null;
                if (viewmodel != null) {
                    viewmodelSuggestWareHouseFill = viewmodel.getSuggestWareHouseFill();
                }
                updateRegistration(7, viewmodelSuggestWareHouseFill);

                if (viewmodelSuggestWareHouseFill != null) {
                    viewmodelSuggestWareHouseFillGet = viewmodelSuggestWareHouseFill.get();
                }
            }
            // Slot 8 is the same field that productNoChangeListener writes, so an edit in the
            // widget comes back through this block.
            if ((dirtyFlags & 0x6100L) != 0) {
                // read viewmodel.productCode
                com.jalsania.common.callback.databind.StringObservableField viewmodelProductCode = null;
                if (viewmodel != null) {
                    viewmodelProductCode = viewmodel.getProductCode();
                }
                updateRegistration(8, viewmodelProductCode);

                if (viewmodelProductCode != null) {
                    viewmodelProductCodeGet = viewmodelProductCode.get();
                }
            }
            // With a null view model or field, the text passed to tvInOrder stays null.
            if ((dirtyFlags & 0x6400L) != 0) {
                // read viewmodel.tempStoragePosition
                com.jalsania.common.callback.databind.StringObservableField viewmodelTempStoragePosition = null;
                if (viewmodel != null) {
                    viewmodelTempStoragePosition = viewmodel.getTempStoragePosition();
                }
                updateRegistration(10, viewmodelTempStoragePosition);

                if (viewmodelTempStoragePosition != null) {
                    viewmodelTempStoragePositionGet = viewmodelTempStoragePosition.get();
                }
            }
        }
        // This block is reached only when the block above found isNoDotVisible false, so
        // isEnableShelfFillQuantity is read and slot 5 registered only in that case. When
        // isNoDotVisible is true, the value stays false and the panel is hidden regardless of the
        // setting.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read vm.isEnableShelfFillQuantity
            com.jalsania.common.callback.databind.BooleanObservableField vmIsEnableShelfFillQuantity = null;
            if (vm != null) {
                vmIsEnableShelfFillQuantity = vm.isEnableShelfFillQuantity();
            }
            updateRegistration(5, vmIsEnableShelfFillQuantity);

            vmIsEnableShelfFillQuantityGet = ViewDataBinding.safeUnbox(vmIsEnableShelfFillQuantity != null ? vmIsEnableShelfFillQuantity.get() : null);
        }
        if ((dirtyFlags & 0x6860L) != 0) {
            // For example, isNoDotVisible false with isEnableShelfFillQuantity true gives VISIBLE
            // (0). Either isNoDotVisible true or the setting false gives GONE (8), which also
            // removes the panel from layout.
            boolean showShelfFillModel = viewmodelIsNoDotVisible1GetNot && vmIsEnableShelfFillQuantityGet;
            if(showShelfFillModel) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }

            clShelfFillModelVisibility = ((showShelfFillModel) ? (0) : (8));
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.btnConfirm.setOnClickListener(mCallback6);
            // Like the btnConfirm line above, these run only on a full invalidate. Click
            // listeners, inverse listeners and touch-area settings are installed once per
            // invalidateAll, not on every field change.
            this.flDown.setOnClickListener(mCallback5);
            // The three inverse listeners are attached here. Until this block first runs, edits in
            // labelProductNo and labelWh do not reach the view models.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener2(labelProductNo, productNoChangeListener);
            com.jalsania.erpwms.ui.widget.LabelBarcodeScanViewKt.setAutoFillChangeListener(labelWh, autoFillChangeListener);
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener(labelWh, warehouseChangeListener);
            this.line1.setOnClickListener(mCallback7);
            // ViewAdapter.clickTouchArea is given 8 for line1 and line2 and 45 for t3 and t4.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.line1, 8);
            this.line2.setOnClickListener(mCallback1);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.line2, 8);
            this.rbReceiptByBox.setOnClickListener(mCallback9);
            this.rbReceiptByPiece.setOnClickListener(mCallback4);
            this.t3.setOnClickListener(mCallback11);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t3, 45);
            this.t4.setOnClickListener(mCallback2);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t4, 45);
            // The toolbar's back action goes to mCallback8, the Function0 wrapper, rather than to
            // an OnClickListener.
            this.toolbar.clickBackCall(mCallback8);
            this.tvInOrder.setOnClickListener(mCallback3);
        }
        // setEnableClick receives viewmodel.isCanClick, or false when the view model or the field
        // is null.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            this.btnConfirm.setEnableClick(viewmodelIsCanClickGet);
        }
        if ((dirtyFlags & 0x6860L) != 0) {
            // api target 1

            this.clShelfFillModel.setVisibility(clShelfFillModelVisibility);
        }
        // Together with productNoChangeListener, this keeps labelProductNo and
        // viewmodel.productCode in step in both directions.
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setScanTextChangeSelect(this.labelProductNo, viewmodelProductCodeGet);
        }
        // lbFillBody receives the suggested value and never writes back to the view model.
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            com.jalsania.erpwms.ui.widget.LabelBarcodeScanViewKt.lbFillBody(this.labelWh, viewmodelSuggestWareHouseFillGet);
        }
        // This pairs with autoFillChangeListener, so the auto-fill state can be set from either
        // the widget or vm.
        if ((dirtyFlags & 0x4810L) != 0) {
            // api target 1

            com.jalsania.erpwms.ui.widget.LabelBarcodeScanViewKt.setLbAutoFill(this.labelWh, vmIsAutoShelfFillBinGet);
        }
        // lbEnableAutoFill follows vm.isEnableShelfFillBin, which has no inverse listener.
        if ((dirtyFlags & 0x4804L) != 0) {
            // api target 1

            com.jalsania.erpwms.ui.widget.LabelBarcodeScanViewKt.lbEnableAutoFill(this.labelWh, vmIsEnableShelfFillBinGet);
        }
        // This also runs after warehouseChangeListener has stored the widget's own text, so the
        // widget receives back the value it just reported.
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelWh, viewmodelWareHouseGet);
        }
        // line1, t3 and t4 are updated together because all three depend on bit 0x2.
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            this.line1.setVisibility(line1Visibility);
            this.t3.setTextColor(t3TextColor);
            this.t4.setTextColor(t4TextColor);
        }
        // line2 depends on bit 0x40 rather than 0x2, even though both slots watch the same field.
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            this.line2.setVisibility(line2Visibility);
        }
        // Exactly one radio button is selected, because the two receive a value and its negation.
        // For example, true selects rbReceiptByPiece and clears rbReceiptByBox.
        if ((dirtyFlags & 0x4a00L) != 0) {
            // api target 1

            this.rbReceiptByBox.setSelected(vmIsAutoShelfFillQuantityGetNot);
            this.rbReceiptByPiece.setSelected(vmIsAutoShelfFillQuantityGet);
        }
        // A null tempStoragePosition is passed on to TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInOrder, viewmodelTempStoragePositionGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 10 btnConfirm → clickConfirm. 2 t3 and 3 line1 → tabClick(true). 4 t4 and
        // 5 line2 → tabClick(false). 6 tvInOrder and 7 flDown → clickStorage. 8 rbReceiptByPiece →
        // radioClick(true). 9 rbReceiptByBox → radioClick(false). With no click object set, a
        // click does nothing.
        switch(sourceId) {
            // The confirm button calls clickConfirm only when a click handler is set.
            case 10: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickConfirm();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                        click.tabClick(false);
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickStorage();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                        click.tabClick(true);
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickStorage();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                        click.tabClick(true);
                }
                break;
            }
            case 9: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                        click.radioClick(false);
                }
                break;
            }
            case 8: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                        click.radioClick(true);
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                        click.tabClick(false);
                }
                break;
            }
        }
    }
    /**
     * Handles the toolbar back callback. sourceId is not checked because mCallback8 is the only
     * Function0 wrapper. clickBack runs only when a click handler is set.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.clickBack();
        }
        return null;
    }
}
