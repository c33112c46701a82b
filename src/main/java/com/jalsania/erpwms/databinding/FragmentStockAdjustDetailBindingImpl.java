/*
 * Binds a stock-adjust detail screen's views to a view model's observable fields and passes two
 * user actions to a click handler. The binding watches each field through a numbered registration.
 * A change sets one bit in a shared dirty-flag word, and executeBindings later copies that word
 * and re-reads and re-applies only the values whose bits are set. Three editable views write their
 * contents back into the view model through change listeners, which are attached on a full binding
 * pass. setVm and setClick supply the two variables, and the confirm button and toolbar back
 * action reach the click object that is current when the event fires.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

/**
 * Implements both callback listener interfaces so that the Function0 and OnClickListener objects
 * built in the constructor call back into _internalCallbackInvoke and _internalCallbackOnClick on
 * this instance, passing their numeric source id.
 */
public class FragmentStockAdjustDetailBindingImpl extends FragmentStockAdjustDetailBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared for this screen, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 16 to 26 come from this table, while
        // slots 0 to 15 are located by mapBindings through layout tags, which gives the 27 slots
        // requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 16);
        sViewsWithIds.put(R.id.t5, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.tv2, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.cHead1, 22);
        sViewsWithIds.put(R.id.head_state1, 23);
        sViewsWithIds.put(R.id.t2, 24);
        sViewsWithIds.put(R.id.t3, 25);
        sViewsWithIds.put(R.id.t4, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final kotlin.jvm.functions.Function0 mCallback3;
    /**
     * Listener for the confirm button. It and the back callback above are created once in the
     * constructor and attached only during a full binding pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener clearTextcontentAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the text currently in clearText and copies it into vm.adjustNum. When no view
        // model is set, or its field is null, the edited text is not stored anywhere. Writing the
        // field fires onFieldChange for local id 7, so flag 0x80 is set and that value is pushed
        // back into clearText on the next pass.
        @Override
        public void onChange() {
            // Inverse of vm.adjustNum
            java.lang.String clearTextValue = com.jalsania.erpwms.data.bindadapter.ClearBindAdapter.getClearText(FragmentStockAdjustDetailBindingImpl.this.clearText);
            // The view model is read into a local once, so the null check and the write below see
            // the same object even if setVm runs meanwhile.
            com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel vm = FragmentStockAdjustDetailBindingImpl.this.mVm;
            if (vm != null) {
                com.jalsania.common.callback.databind.StringObservableField vmAdjustNum = vm.getAdjustNum();
                if (vmAdjustNum != null) {
                    vmAdjustNum.set(clearTextValue);
                }
            }
        }
    };
    /**
     * Same pattern for the product barcode view: its text is written into vm.productCode, which in
     * turn sets flag 0x8 through local id 3.
     */
    private androidx.databinding.InverseBindingListener labelProductNocontentAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productCode
            java.lang.String labelProductNoValue = com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(FragmentStockAdjustDetailBindingImpl.this.labelProductNo);
            com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel vm = FragmentStockAdjustDetailBindingImpl.this.mVm;
            if (vm != null) {
                com.jalsania.common.callback.databind.StringObservableField vmProductCode = vm.getProductCode();
                if (vmProductCode != null) {
                    vmProductCode.set(labelProductNoValue);
                }
            }
        }
    };
    /**
     * Same pattern for the warehouse selector, but it reads through getScanTextChangeSelect and
     * writes vm.wareHouse, setting flag 0x1000 through local id 12. It is attached with
     * setChangeListener2 rather than setChangeListener.
     */
    private androidx.databinding.InverseBindingListener labelWhcontentAttrChangedScan = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.wareHouse
            java.lang.String labelWhValue = com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getScanTextChangeSelect(FragmentStockAdjustDetailBindingImpl.this.labelWh);
            com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel vm = FragmentStockAdjustDetailBindingImpl.this.mVm;
            if (vm != null) {
                com.jalsania.common.callback.databind.StringObservableField vmWareHouse = vm.getWareHouse();
                if (vmWareHouse != null) {
                    vmWareHouse.set(labelWhValue);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 27-slot array of views, which the private
     * constructor then casts to the typed fields.
     */
    public FragmentStockAdjustDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentStockAdjustDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed to the superclass is the number of observable-field registrations this
        // binding uses, matching local ids 0 to 13 in onFieldChange and executeBindings. Each cast
        // must match the view type at that slot in the layout, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 14
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.jalsania.erpwms.ui.widget.ClearEditText) bindings[4]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[2]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[3]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Each view that mapBindings located by tag has that tag reset to null. Views found
        // through sViewsWithIds are not touched.
        this.btnConfirm.setTag(null);
        this.clProduct.setTag(null);
        this.clearText.setTag(null);
        this.ivPic.setTag(null);
        this.labelProductNo.setTag(null);
        this.labelWh.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.tvFnsku.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductType.setTag(null);
        this.tvSku.setTag(null);
        this.tvStore.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTotal2.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        // Source ids 1 and 2 are passed back to the callback methods. Each of those methods serves
        // a single source, so neither inspects the id.
        mCallback2 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Queues a full first pass: when executeBindings runs, the listeners are attached and
        // every view is filled.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 16 alone. Every apply block's mask contains 0x10000, so
     * this one bit makes executeBindings re-read every field and re-run every setter, including
     * the listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, including a variable or field change not
     * yet applied. The check uses the same lock as the writers.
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
     * Dispatches by variable id: 7 sets the view model and 2 sets the click handler. Any other id
     * is ignored and false is returned, telling the caller this binding has no such variable. A
     * value of the wrong type for id 7 or 2 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable 7: vm
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel) variable);
        }
        // variable 2: click
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 14 (0x4000), which is part of the mask of every field-reading block. Swapping the
     * view model therefore re-reads all 14 fields from the new object and moves each registration
     * to the new field. A null view model leaves every value null or false.
     */
    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 7 changed. The rebind request after it
        // schedules a pass rather than applying values here, so several setters in a row can share
        // one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 15 (0x8000), which no mask in executeBindings tests, so a new handler redraws
     * nothing. The callbacks read mClick at the moment of the event, so the new handler takes
     * effect from the next tap.
     */
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration, so slot 3 means vm.productCode and slot 9 means vm.isCanClick. Returning
     * true means a bit was set and a rebind should follow; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast matches the type registered at that slot in executeBindings: slots 9
                // and 11 hold BooleanObservableField, and all the others hold
                // StringObservableField.
                return onChangeVmLock((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmSellerName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmSku((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmProductCode((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmUnLock((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeVmWhCode((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeVmPicUrl((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeVmAdjustNum((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeVmFnsku((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeVmIsCanClick((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 10 :
                return onChangeVmStockQt((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeVmIsShowProductInfo((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 12 :
                return onChangeVmWareHouse((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 13 :
                return onChangeVmProductName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks vm.lock dirty (bit 0x1). Any other field id
     * returns false and leaves the flags unchanged. The methods below follow the same rule, each
     * with its own bit from 0x2 up to 0x2000.
     */
    private boolean onChangeVmLock(com.jalsania.common.callback.databind.StringObservableField VmLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSellerName(com.jalsania.common.callback.databind.StringObservableField VmSellerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSku(com.jalsania.common.callback.databind.StringObservableField VmSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductCode(com.jalsania.common.callback.databind.StringObservableField VmProductCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnLock(com.jalsania.common.callback.databind.StringObservableField VmUnLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWhCode(com.jalsania.common.callback.databind.StringObservableField VmWhCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPicUrl(com.jalsania.common.callback.databind.StringObservableField VmPicUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdjustNum(com.jalsania.common.callback.databind.StringObservableField VmAdjustNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFnsku(com.jalsania.common.callback.databind.StringObservableField VmFnsku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCanClick(com.jalsania.common.callback.databind.BooleanObservableField VmIsCanClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStockQt(com.jalsania.common.callback.databind.StringObservableField VmStockQt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowProductInfo(com.jalsania.common.callback.databind.BooleanObservableField VmIsShowProductInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWareHouse(com.jalsania.common.callback.databind.StringObservableField VmWareHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductName(com.jalsania.common.callback.databind.StringObservableField VmProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. The flags are copied and cleared under the lock first,
     * so a change arriving while views are being updated sets fresh bits and requests another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.common.callback.databind.StringObservableField vmLock = null;
        java.lang.String vmLockValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmSellerName = null;
        java.lang.String vmSellerNameValue = null;
        boolean vmSellerNameNotEmpty = false;
        java.lang.String tvStoreText = null;
        com.jalsania.common.callback.databind.StringObservableField vmSku = null;
        java.lang.String vmSkuValue = null;
        boolean vmSkuNotEmpty = false;
        java.lang.String tvSkuText = null;
        com.jalsania.common.callback.databind.StringObservableField vmProductCode = null;
        java.lang.String vmProductCodeValue = null;
        // The view model is read once into a local, so the whole pass works from one object even
        // if setVm is called meanwhile.
        com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel vm = mVm;
        com.jalsania.common.callback.databind.StringObservableField vmUnLock = null;
        java.lang.String vmUnLockValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmWhCode = null;
        java.lang.String vmWhCodeValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmPicUrl = null;
        java.lang.String vmPicUrlValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmAdjustNum = null;
        java.lang.String vmAdjustNumValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmFnsku = null;
        java.lang.String vmFnskuValue = null;
        boolean vmFnskuNotEmpty = false;
        java.lang.String tvFnskuText = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsCanClick = null;
        java.lang.Boolean vmIsCanClickValue = null;
        boolean vmIsCanClickUnboxed = false;
        com.jalsania.common.callback.databind.StringObservableField vmStockQt = null;
        java.lang.String vmStockQtValue = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsShowProductInfo = null;
        java.lang.Boolean vmIsShowProductInfoValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmWareHouse = null;
        java.lang.String vmWareHouseValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmProductName = null;
        java.lang.String vmProductNameValue = null;
        boolean vmProductNameNotEmpty = false;
        java.lang.String tvProductNameText = null;
        com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustDetailFragment.ProxyClick click = mClick;

        // 0x17fff covers the 14 field bits, bit 14 (vm) and bit 16 (full pass). Only bit 15 is
        // left out, so a change of click alone skips every read.
        if ((dirtyFlags & 0x17fffL) != 0) {


            // Mask 0x14001 is bit 0 (vm.lock) plus bit 14 (vm) and bit 16 (full pass). Each block
            // below is built the same way from its own field bit.
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (vm != null) {
                        // read vm.lock
                        vmLock = vm.getLock();
                    }
                    // Called even when vmLock is null. A missing view model or field then drops
                    // the old registration at slot 0, and updates from a previous object stop
                    // arriving. Otherwise the binding now listens to this field.
                    updateRegistration(0, vmLock);


                    // With no view model or no field the value stays null, and tvTotal is then
                    // given null text.
                    if (vmLock != null) {
                        // read vm.lock.get()
                        vmLockValue = vmLock.get();
                    }
            }
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (vm != null) {
                        // read vm.sellerName
                        vmSellerName = vm.getSellerName();
                    }
                    updateRegistration(1, vmSellerName);


                    if (vmSellerName != null) {
                        // read vm.sellerName.get()
                        vmSellerNameValue = vmSellerName.get();
                    }


                    // read !TextUtils.isEmpty(vm.sellerName.get())
                    vmSellerNameNotEmpty = !android.text.TextUtils.isEmpty(vmSellerNameValue);
                if((dirtyFlags & 0x14002L) != 0) {
                    if(vmSellerNameNotEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read !TextUtils.isEmpty(vm.sellerName.get()) ? vm.sellerName.get() : @string/wms_def
                    tvStoreText = ((vmSellerNameNotEmpty) ? (vmSellerNameValue) : (tvStore.getResources().getString(R.string.wms_def)));
            }
            // Worked case: vm.sku changes, onChangeVmSku sets 0x4, and dirtyFlags is 0x4. Both
            // 0x17fff & 0x4 and 0x14004 & 0x4 are non-zero, while every other block's mask lacks
            // bit 2, so only this read runs and only tvSku receives new text further down.
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (vm != null) {
                        // read vm.sku
                        vmSku = vm.getSku();
                    }
                    updateRegistration(2, vmSku);


                    // A null sku and an empty string both count as empty for TextUtils.isEmpty, so
                    // tvSku shows the wms_def resource text in either case. A value such as "A1"
                    // is shown as is.
                    if (vmSku != null) {
                        // read vm.sku.get()
                        vmSkuValue = vmSku.get();
                    }


                    // read !TextUtils.isEmpty(vm.sku.get())
                    vmSkuNotEmpty = !android.text.TextUtils.isEmpty(vmSkuValue);
                if((dirtyFlags & 0x14004L) != 0) {
                    if(vmSkuNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read !TextUtils.isEmpty(vm.sku.get()) ? vm.sku.get() : @string/wms_def
                    tvSkuText = ((vmSkuNotEmpty) ? (vmSkuValue) : (tvSku.getResources().getString(R.string.wms_def)));
            }
            // Product code has no fallback: its raw value, possibly null, goes to the barcode view
            // through setLabelBarcodeScanView.
            if ((dirtyFlags & 0x14008L) != 0) {

                    if (vm != null) {
                        // read vm.productCode
                        vmProductCode = vm.getProductCode();
                    }
                    updateRegistration(3, vmProductCode);


                    if (vmProductCode != null) {
                        // read vm.productCode.get()
                        vmProductCodeValue = vmProductCode.get();
                    }
            }
            // vm.unLock is read here and later shown in tvProductType, as read and with null
            // included.
            if ((dirtyFlags & 0x14010L) != 0) {

                    if (vm != null) {
                        // read vm.unLock
                        vmUnLock = vm.getUnLock();
                    }
                    updateRegistration(4, vmUnLock);


                    if (vmUnLock != null) {
                        // read vm.unLock.get()
                        vmUnLockValue = vmUnLock.get();
                    }
            }
            // vm.whCode feeds tvTitle1 without a fallback.
            if ((dirtyFlags & 0x14020L) != 0) {

                    if (vm != null) {
                        // read vm.whCode
                        vmWhCode = vm.getWhCode();
                    }
                    updateRegistration(5, vmWhCode);


                    if (vmWhCode != null) {
                        // read vm.whCode.get()
                        vmWhCodeValue = vmWhCode.get();
                    }
            }
            // picUrl is handed to CustomBindAdapter.imageUrl even when null, so the image view
            // receives whatever that adapter does with a null URL.
            if ((dirtyFlags & 0x14040L) != 0) {

                    if (vm != null) {
                        // read vm.picUrl
                        vmPicUrl = vm.getPicUrl();
                    }
                    updateRegistration(6, vmPicUrl);


                    if (vmPicUrl != null) {
                        // read vm.picUrl.get()
                        vmPicUrlValue = vmPicUrl.get();
                    }
            }
            // adjustNum is the same field that clearTextcontentAttrChanged writes, so text typed
            // into clearText comes back through this block on the next pass.
            if ((dirtyFlags & 0x14080L) != 0) {

                    if (vm != null) {
                        // read vm.adjustNum
                        vmAdjustNum = vm.getAdjustNum();
                    }
                    updateRegistration(7, vmAdjustNum);


                    if (vmAdjustNum != null) {
                        // read vm.adjustNum.get()
                        vmAdjustNumValue = vmAdjustNum.get();
                    }
            }
            // fnsku gets the same empty-to-wms_def fallback as sku and seller name before it
            // reaches tvFnsku.
            if ((dirtyFlags & 0x14100L) != 0) {

                    if (vm != null) {
                        // read vm.fnsku
                        vmFnsku = vm.getFnsku();
                    }
                    updateRegistration(8, vmFnsku);


                    if (vmFnsku != null) {
                        // read vm.fnsku.get()
                        vmFnskuValue = vmFnsku.get();
                    }


                    // read !TextUtils.isEmpty(vm.fnsku.get())
                    vmFnskuNotEmpty = !android.text.TextUtils.isEmpty(vmFnskuValue);
                if((dirtyFlags & 0x14100L) != 0) {
                    if(vmFnskuNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !TextUtils.isEmpty(vm.fnsku.get()) ? vm.fnsku.get() : @string/wms_def
                    tvFnskuText = ((vmFnskuNotEmpty) ? (vmFnskuValue) : (tvFnsku.getResources().getString(R.string.wms_def)));
            }
            // safeUnbox turns a null Boolean into false. With no view model, no field or no value,
            // the confirm button is therefore given false through setEnableClick.
            if ((dirtyFlags & 0x14200L) != 0) {

                    if (vm != null) {
                        // read vm.isCanClick
                        vmIsCanClick = vm.isCanClick();
                    }
                    updateRegistration(9, vmIsCanClick);


                    if (vmIsCanClick != null) {
                        // read vm.isCanClick.get()
                        vmIsCanClickValue = vmIsCanClick.get();
                    }


                    // read safeUnbox(vm.isCanClick.get())
                    vmIsCanClickUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCanClickValue);
            }
            // stockQt is shown in tvTotal2 as read, null included.
            if ((dirtyFlags & 0x14400L) != 0) {

                    if (vm != null) {
                        // read vm.stockQt
                        vmStockQt = vm.getStockQt();
                    }
                    updateRegistration(10, vmStockQt);


                    if (vmStockQt != null) {
                        // read vm.stockQt.get()
                        vmStockQtValue = vmStockQt.get();
                    }
            }
            // This Boolean stays boxed rather than unboxed, so it may reach ViewAdapter.isVisible
            // as null.
            if ((dirtyFlags & 0x14800L) != 0) {

                    if (vm != null) {
                        // read vm.isShowProductInfo
                        vmIsShowProductInfo = vm.isShowProductInfo();
                    }
                    updateRegistration(11, vmIsShowProductInfo);


                    if (vmIsShowProductInfo != null) {
                        // read vm.isShowProductInfo.get()
                        vmIsShowProductInfoValue = vmIsShowProductInfo.get();
                    }
            }
            // wareHouse is bit 12; adding 0x4000 and 0x10000 carries into the next hex digit,
            // giving mask 0x15000. The labelWh listener writes this same field.
            if ((dirtyFlags & 0x15000L) != 0) {

                    if (vm != null) {
                        // read vm.wareHouse
                        vmWareHouse = vm.getWareHouse();
                    }
                    updateRegistration(12, vmWareHouse);


                    if (vmWareHouse != null) {
                        // read vm.wareHouse.get()
                        vmWareHouseValue = vmWareHouse.get();
                    }
            }
            // productName is bit 13, giving mask 0x16000. An empty or null name shows the wms_def
            // text in tvProductName.
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (vm != null) {
                        // read vm.productName
                        vmProductName = vm.getProductName();
                    }
                    updateRegistration(13, vmProductName);


                    if (vmProductName != null) {
                        // read vm.productName.get()
                        vmProductNameValue = vmProductName.get();
                    }


                    // read !TextUtils.isEmpty(vm.productName.get())
                    vmProductNameNotEmpty = !android.text.TextUtils.isEmpty(vmProductNameValue);
                if((dirtyFlags & 0x16000L) != 0) {
                    if(vmProductNameNotEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read !TextUtils.isEmpty(vm.productName.get()) ? vm.productName.get() : @string/wms_def
                    tvProductNameText = ((vmProductNameNotEmpty) ? (vmProductNameValue) : (tvProductName.getResources().getString(R.string.wms_def)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {
            // Runs only when bit 16 is set, which invalidateAll does. Later field or variable
            // changes do not attach these listeners again.
            this.btnConfirm.setOnClickListener(mCallback2);
            // These three listeners carry edits from the views back into vm.adjustNum,
            // vm.productCode and vm.wareHouse.
            com.jalsania.erpwms.data.bindadapter.ClearBindAdapter.setChangeListener(this.clearText, clearTextcontentAttrChanged);
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener(this.labelProductNo, labelProductNocontentAttrChanged);
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener2(this.labelWh, labelWhcontentAttrChangedScan);
            // The toolbar back action goes through mCallback3 and ends in click.clickBack().
            this.toolbar.clickBackCall(mCallback3);
        }
        // Every setter below is guarded by exactly the mask of the read that produced its value,
        // so no view is given a value that was not read in this pass.
        if ((dirtyFlags & 0x14200L) != 0) {

            this.btnConfirm.setEnableClick(vmIsCanClickUnboxed);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.clProduct, vmIsShowProductInfoValue, null);
        }
        if ((dirtyFlags & 0x14080L) != 0) {

            // Pushes vm.adjustNum into clearText. The same text can arrive here right after
            // clearTextcontentAttrChanged wrote it from this view.
            com.jalsania.erpwms.data.bindadapter.ClearBindAdapter.setClearText(this.clearText, vmAdjustNumValue);
        }
        if ((dirtyFlags & 0x14040L) != 0) {

            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.imageUrl(this.ivPic, vmPicUrlValue);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelProductNo, vmProductCodeValue);
        }
        if ((dirtyFlags & 0x15000L) != 0) {

            // setScanTextChangeSelect pairs with getScanTextChangeSelect in the labelWh listener:
            // one writes the view and the other reads it.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setScanTextChangeSelect(this.labelWh, vmWareHouseValue);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFnsku, tvFnskuText);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, tvProductNameText);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

            // tvProductType shows vm.unLock, and below that tvTitle1 shows vm.whCode and tvTotal
            // shows vm.lock. These pairings are set here and do not follow the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductType, vmUnLockValue);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSku, tvSkuText);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            // tvStore receives the seller name, or the wms_def text when that name is null or
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, tvStoreText);
        }
        if ((dirtyFlags & 0x14020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle1, vmWhCodeValue);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, vmLockValue);
        }
        if ((dirtyFlags & 0x14400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal2, vmStockQtValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // mClick is copied to a local first so the null check and the call use the same handler.
        // With no handler set, the back action does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickBack();
        }
        return null;
    }
    /**
     * Runs when btnConfirm is tapped, through mCallback2 with source id 2. The tapped view
     * argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // With no handler set the tap is ignored; otherwise confirmation is left entirely to
            // clickConfirm.
            click.clickConfirm();
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lock
        flag 1 (0x2L): vm.sellerName
        flag 2 (0x4L): vm.sku
        flag 3 (0x8L): vm.productCode
        flag 4 (0x10L): vm.unLock
        flag 5 (0x20L): vm.whCode
        flag 6 (0x40L): vm.picUrl
        flag 7 (0x80L): vm.adjustNum
        flag 8 (0x100L): vm.fnsku
        flag 9 (0x200L): vm.isCanClick
        flag 10 (0x400L): vm.stockQt
        flag 11 (0x800L): vm.isShowProductInfo
        flag 12 (0x1000L): vm.wareHouse
        flag 13 (0x2000L): vm.productName
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): click
        flag 16 (0x10000L): null
        flag 17 (0x20000L): !TextUtils.isEmpty(vm.fnsku.get()) ? vm.fnsku.get() : @string/wms_def
        flag 18 (0x40000L): !TextUtils.isEmpty(vm.fnsku.get()) ? vm.fnsku.get() : @string/wms_def
        flag 19 (0x80000L): !TextUtils.isEmpty(vm.sku.get()) ? vm.sku.get() : @string/wms_def
        flag 20 (0x100000L): !TextUtils.isEmpty(vm.sku.get()) ? vm.sku.get() : @string/wms_def
        flag 21 (0x200000L): !TextUtils.isEmpty(vm.productName.get()) ? vm.productName.get() : @string/wms_def
        flag 22 (0x400000L): !TextUtils.isEmpty(vm.productName.get()) ? vm.productName.get() : @string/wms_def
        flag 23 (0x800000L): !TextUtils.isEmpty(vm.sellerName.get()) ? vm.sellerName.get() : @string/wms_def
        flag 24 (0x1000000L): !TextUtils.isEmpty(vm.sellerName.get()) ? vm.sellerName.get() : @string/wms_def
    flag mapping end*/
}
