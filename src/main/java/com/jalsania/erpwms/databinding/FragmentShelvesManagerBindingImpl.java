/*
 * Binds the shelves-manager layout to a CommonConfigViewModel (vm), a ShelvesDetailViewModel
 * (viewmodel) and a ProxyClick (click). Each setter or watched observable field ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those bits, re-reads
 * only the fields whose bits are set, and pushes the values into the cached views. Three inverse
 * listeners carry edits from the two scan widgets back into the warehouse, product-code and
 * auto-fill-bin fields. Six click callbacks route through two dispatch methods keyed by source id,
 * and those methods forward to whatever ProxyClick is set when the click arrives.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.common.callback.databind.BooleanObservableField;
import com.jalsania.common.callback.databind.StringObservableField;
import com.jalsania.erpwms.BR;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanViewKt;

/**
 * Implements both listener interfaces so that each callback built in the constructor can call back
 * into _internalCallbackOnClick or _internalCallbackInvoke, passing its own source id.
 */
public class FragmentShelvesManagerBindingImpl extends FragmentShelvesManagerBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; listing them makes mapBindings put them
        // at indices 13 to 15 of the bindings array, where the constructor reads t1,
        // tv_receipt_model and rv_product_list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t1, 13);
        sViewsWithIds.put(R.id.tv_receipt_model, 14);
        sViewsWithIds.put(R.id.rv_product_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback is created once in the constructor with a source id, from 1 for mCallback21 up
     * to 6 for mCallback26, and attached only during a full refresh; the id selects the branch in
     * the dispatch methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener labelProductNocontentAttrChangedScan = new androidx.databinding.InverseBindingListener() {
        // Runs when labelProductNo reports a content change. It reads the scanned text with
        // getScanTextChangeSelect and stores it in viewmodel.getProductCode(). If mViewmodel or
        // that field is null, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo)
            //         is viewmodel.getProductCode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo);
            // localize variables for thread safety
            // viewmodel
            com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel viewmodel = mViewmodel;
            // viewmodel.getProductCode
            StringObservableField viewmodelProductCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getProductCode() != null
            boolean viewmodelProductCodeJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelProductCode = viewmodel.getProductCode();

                viewmodelProductCodeJavaLangObjectNull = (viewmodelProductCode) != (null);
                if (viewmodelProductCodeJavaLangObjectNull) {

                    // Once the field notifies, onChangeViewmodelProductCode sets bit 0x100, and
                    // the next pass writes the value back into labelProductNo, so both directions
                    // pass through the same field.
                    viewmodelProductCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener labelWhautoFillChanged = new androidx.databinding.InverseBindingListener() {
        // Listens to the auto-fill toggle of labelWh. Unlike the other two listeners, it writes
        // into the vm object (isAutoShelfFillBin) rather than viewmodel, and it does nothing while
        // mVm is null.
        @Override
        public void onChange() {
            // Inverse of LabelBarcodeScanViewKt.getLbAutoFill(labelWh)
            //         is vm.isAutoShelfFillBin().set((boolean) callbackArg_0)
            boolean callbackArg_0 = LabelBarcodeScanViewKt.getLbAutoFill(labelWh);
            // localize variables for thread safety
            // vm
            com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel vm = mVm;
            // vm.isAutoShelfFillBin
            BooleanObservableField vmIsAutoShelfFillBin = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isAutoShelfFillBin != null
            boolean vmIsAutoShelfFillBinJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmIsAutoShelfFillBin = vm.isAutoShelfFillBin();

                vmIsAutoShelfFillBinJavaLangObjectNull = (vmIsAutoShelfFillBin) != (null);
                if (vmIsAutoShelfFillBinJavaLangObjectNull) {

                    // The path back to the view is bit 0x10 followed by setLbAutoFill in
                    // executeBindings.
                    vmIsAutoShelfFillBin.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener labelWhcontentAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Second inverse listener on labelWh: it copies the widget's content text into
        // viewmodel.getWareHouse(), dropping the value when viewmodel or the field is null.
        @Override
        public void onChange() {
            // Inverse of LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelWh)
            //         is viewmodel.getWareHouse().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelWh);
            // localize variables for thread safety
            // viewmodel.getWareHouse
            StringObservableField viewmodelWareHouse = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel viewmodel = mViewmodel;
            // viewmodel.getWareHouse() != null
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
     * mapBindings walks root and fills a 16-slot array: the bound views go to the indices used by
     * the super call below, and the id-only views go to slots 13 to 15.
     */
    public FragmentShelvesManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShelvesManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable-field slots, matching local ids 0 through 10 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[7]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate bound views; setRootTag then ties the
        // root view back to this binding.
        this.btnConfirm.setTag(null);
        this.clShelfFillModel.setTag(null);
        this.labelProductNo.setTag(null);
        this.labelWh.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        // The root LinearLayout is always at index 0 and is held in this class rather than passed
        // to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbReceiptByBox.setTag(null);
        this.rbReceiptByPiece.setTag(null);
        this.t3.setTag(null);
        this.t4.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback26 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the first pass attaches them. It
        // replaces the all-ones initial flags with the single bit 0x4000.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x400 are field slots 0 to 10 (bit = 1 << slot), 0x800 is
     * setVm, 0x1000 is setClick, 0x2000 is setViewmodel, and 0x4000 is a full refresh, which every
     * mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending field bits are discarded; this is
                // harmless because 0x4000 alone makes every section run.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including the window between a setter and the pass it
     * requested.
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
     * Routes by BR id: 7 is vm, 2 is click and 6 is viewmodel. Any other id returns false and
     * changes nothing. A value of the wrong type for a matched id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setViewmodel((com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 appears in the masks for all four vm fields (0x4810, 0x4804, 0x4c00, 0x6860), so
     * the next pass re-reads those fields from the new object and moves their registrations to it.
     */
    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in no mask, so no view is rebound. The dispatch methods read mClick at click
     * time, so the new proxy takes effect on the next click.
     */
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every mask that reads a viewmodel field, so all of them are re-read and
     * re-registered against the new object; vm-only sections are left alone.
     */
    @Override
    public void setViewmodel(@Nullable com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration. Each slot maps to one handler and one
     * bit, for example slot 3 maps to 0x8. Returning true asks the base class to schedule a
     * rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsCanClick((BooleanObservableField) object, fieldId);
            // Slots 1 and 6 both watch viewmodel.isNoDotVisible(). One change therefore sets both
            // 0x2 and 0x40, refreshing line1, t3 and t4 as well as line2 and clShelfFillModel.
            case 1 :
                return onChangeViewmodelIsNoDotVisible((BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeVmIsEnableShelfFillBin((BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelWareHouse((StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmIsAutoShelfFillBin((BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeVmIsEnableShelfFillQuantity((BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelIsNoDotVisible1((BooleanObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelSuggestWareHouseFill((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelProductCode((StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelInboundOrder((StringObservableField) object, fieldId);
            case 10 :
                return onChangeVmIsAutoShelfFillQuantity((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit. Any other field id returns false
     * and causes no rebind. Every handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewmodelIsCanClick(BooleanObservableField ViewmodelIsCanClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNoDotVisible(BooleanObservableField ViewmodelIsNoDotVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnableShelfFillBin(BooleanObservableField VmIsEnableShelfFillBin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWareHouse(StringObservableField ViewmodelWareHouse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAutoShelfFillBin(BooleanObservableField VmIsAutoShelfFillBin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnableShelfFillQuantity(BooleanObservableField VmIsEnableShelfFillQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNoDotVisible1(BooleanObservableField ViewmodelIsNoDotVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSuggestWareHouseFill(StringObservableField ViewmodelSuggestWareHouseFill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProductCode(StringObservableField ViewmodelProductCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInboundOrder(StringObservableField ViewmodelInboundOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAutoShelfFillQuantity(BooleanObservableField VmIsAutoShelfFillQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs for each rebind request. It first evaluates each section only when its mask overlaps
     * the snapshot, then applies view updates under the same masks, so a local left at its default
     * by a skipped section is never pushed to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change arriving after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment.ProxyClick click = mClick;
        com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel viewmodel = mViewmodel;
        BooleanObservableField viewmodelIsCanClick = null;
        boolean viewmodelIsCanClickBoolean = false;
        BooleanObservableField viewmodelIsNoDotVisible = null;
        boolean viewmodelIsNoDotVisibleValue = false;
        BooleanObservableField vmIsEnableShelfFillBin = null;
        boolean vmIsEnableShelfFillBinBoolean = false;
        int viewmodelIsNoDotVisibleViewINVISIBLEViewVISIBLE = 0;
        StringObservableField viewmodelWareHouse = null;
        java.lang.String viewmodelWareHouseGet = null;
        BooleanObservableField vmIsAutoShelfFillBin = null;
        java.lang.String viewmodelSuggestWareHouseFill = null;
        boolean vmIsAutoShelfFillBin1 = false;
        BooleanObservableField vmIsEnableShelfFillQuantity = null;
        boolean vmIsEnableShelfFillQuantityBoolean = false;
        boolean vmIsEnableShelfFillQuantityAndNotViewmodelIsNoDotVisible1 = false;
        int clShelfFillModelVisibilityVISIBLEVisibilityGONE = 0;
        int line2AndroidColorVisibleLine2AndroidColorInvisible = 0;
        StringObservableField viewmodelSuggestWareHouseFill1 = null;
        BooleanObservableField vmIsAutoShelfFillQuantity = null;
        StringObservableField viewmodelProductCode = null;
        java.lang.String viewmodelProductCodeGet = null;
        StringObservableField viewmodelInboundOrder = null;
        java.lang.String viewmodelInboundOrderGet = null;
        BooleanObservableField viewmodelIsNoDotVisible1 = null;
        boolean viewmodelIsNoDotVisible1Boolean = false;
        boolean vmIsAutoShelfFillQuantity1 = false;
        boolean notVmIsAutoShelfFillQuantity = false;
        int t4ViewmodelIsNoDotVisibleColorGetColorResourceImplTR_color_c_0c0e17ColorGetColorResourceImplTR_colorC8993a3 = 0;
        int t3DotVisibleColorGetColorResourceImplTR_colorC0c0e17T3ColorGetColorResourceImplTR_colorC8993a3 = 0;

        // Mask 0x6001 covers a full refresh, a new viewmodel, or isCanClick firing. The field is
        // re-registered even when it is null, which stops watching the old one. safeUnbox turns a
        // missing value into false, and that false reaches btnConfirm.setEnableClick.
        if ((dirtyFlags & 0x6001L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isCanClick
                    viewmodelIsCanClick = viewmodel.isCanClick();
                }
                updateRegistration(0, viewmodelIsCanClick);


                if (viewmodelIsCanClick != null) {
                    // read viewmodel.isCanClick.get()
                    viewmodelIsCanClickBoolean = safeUnbox(viewmodelIsCanClick.get());
                }
        }
        // Example: with isNoDotVisible true, line1 becomes INVISIBLE, t4 gets c_0c0e17 and t3 gets
        // c_8993a3. With false, line1 is VISIBLE and the two colors swap, so the highlighted tab
        // always follows this single flag.
        if ((dirtyFlags & 0x6002L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isNoDotVisible
                    viewmodelIsNoDotVisible = viewmodel.isNoDotVisible();
                }
                updateRegistration(1, viewmodelIsNoDotVisible);


                if (viewmodelIsNoDotVisible != null) {
                    // read viewmodel.isNoDotVisible.get()
                    viewmodelIsNoDotVisibleValue = safeUnbox(viewmodelIsNoDotVisible.get());
                }
            if((dirtyFlags & 0x6002L) != 0) {
                if(viewmodelIsNoDotVisibleValue) {
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }
            }
            if((dirtyFlags & 0x6002L) != 0) {
                if(!viewmodelIsNoDotVisibleValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewmodel.isNoDotVisible.get() ? View.INVISIBLE : View.VISIBLE
                viewmodelIsNoDotVisibleViewINVISIBLEViewVISIBLE = ((viewmodelIsNoDotVisibleValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewmodel.isNoDotVisible.get() ? getColorFromResource(t4, R.color.c_0c0e17) : getColorFromResource(t4, R.color.c_8993a3)
                t4ViewmodelIsNoDotVisibleColorGetColorResourceImplTR_color_c_0c0e17ColorGetColorResourceImplTR_colorC8993a3 = ((viewmodelIsNoDotVisibleValue) ? (getColorFromResource(t4, R.color.c_0c0e17)) : (getColorFromResource(t4, R.color.c_8993a3)));
                // read !viewmodel.isNoDotVisible.get() ? getColorFromResource(t3, R.color.c_0c0e17) : getColorFromResource(t3, R.color.c_8993a3)
                t3DotVisibleColorGetColorResourceImplTR_colorC0c0e17T3ColorGetColorResourceImplTR_colorC8993a3 = ((!viewmodelIsNoDotVisibleValue) ? (getColorFromResource(t3, R.color.c_0c0e17)) : (getColorFromResource(t3, R.color.c_8993a3)));
        }
        // If viewmodel or its wareHouse field is null, viewmodelWareHouseGet stays null, and that
        // null is still passed to setLabelBarcodeScanView.
        if ((dirtyFlags & 0x6008L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.wareHouse
                    viewmodelWareHouse = viewmodel.getWareHouse();
                }
                updateRegistration(3, viewmodelWareHouse);


                if (viewmodelWareHouse != null) {
                    // read viewmodel.wareHouse.get()
                    viewmodelWareHouseGet = viewmodelWareHouse.get();
                }
        }
        // vm sections use 0x800 instead of 0x2000, so replacing viewmodel never re-reads them, and
        // replacing vm never re-reads viewmodel-only sections.
        if ((dirtyFlags & 0x4810L) != 0) {

                if (vm != null) {
                    // read vm.isAutoShelfFillBin
                    vmIsAutoShelfFillBin = vm.isAutoShelfFillBin();
                }
                updateRegistration(4, vmIsAutoShelfFillBin);


                if (vmIsAutoShelfFillBin != null) {
                    // read vm.isAutoShelfFillBin.get()
                    vmIsAutoShelfFillBin1 = safeUnbox(vmIsAutoShelfFillBin.get());
                }
        }
        // The suggested fill text goes to labelWh through lbFillBody; it is null when viewmodel or
        // the field is missing.
        if ((dirtyFlags & 0x6080L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.suggestWareHouseFill
                    viewmodelSuggestWareHouseFill1 = viewmodel.getSuggestWareHouseFill();
                }
                updateRegistration(7, viewmodelSuggestWareHouseFill1);


                if (viewmodelSuggestWareHouseFill1 != null) {
                    // read viewmodel.suggestWareHouseFill.get()
                    viewmodelSuggestWareHouseFill = viewmodelSuggestWareHouseFill1.get();
                }
        }
        // A missing vm or field reads as false and is passed to lbEnableAutoFill.
        if ((dirtyFlags & 0x4804L) != 0) {

                if (vm != null) {
                    // read vm.isEnableShelfFillBin
                    vmIsEnableShelfFillBin = vm.isEnableShelfFillBin();
                }
                updateRegistration(2, vmIsEnableShelfFillBin);


                if (vmIsEnableShelfFillBin != null) {
                    // read vm.isEnableShelfFillBin.get()
                    vmIsEnableShelfFillBinBoolean = safeUnbox(vmIsEnableShelfFillBin.get());
                }
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.productCode
                    viewmodelProductCode = viewmodel.getProductCode();
                }
                updateRegistration(8, viewmodelProductCode);


                if (viewmodelProductCode != null) {
                    // read viewmodel.productCode.get()
                    viewmodelProductCodeGet = viewmodelProductCode.get();
                }
        }
        // The inbound-order text is shown in tvInOrder; it is null when the field or viewmodel is
        // missing.
        if ((dirtyFlags & 0x6200L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.inboundOrder
                    viewmodelInboundOrder = viewmodel.getInboundOrder();
                }
                updateRegistration(9, viewmodelInboundOrder);


                if (viewmodelInboundOrder != null) {
                    // read viewmodel.inboundOrder.get()
                    viewmodelInboundOrderGet = viewmodelInboundOrder.get();
                }
        }
        // Both radio states come from one boolean: true selects rbReceiptByPiece and false selects
        // rbReceiptByBox, so exactly one is selected. A missing field reads as false and selects
        // box.
        if ((dirtyFlags & 0x4c00L) != 0) {

                if (vm != null) {
                    // read vm.isAutoShelfFillQuantity
                    vmIsAutoShelfFillQuantity = vm.isAutoShelfFillQuantity();
                }
                updateRegistration(10, vmIsAutoShelfFillQuantity);


                if (vmIsAutoShelfFillQuantity != null) {
                    // read vm.isAutoShelfFillQuantity.get()
                    vmIsAutoShelfFillQuantity1 = safeUnbox(vmIsAutoShelfFillQuantity.get());
                }


                // read !vm.isAutoShelfFillQuantity.get()
                notVmIsAutoShelfFillQuantity = !vmIsAutoShelfFillQuantity1;
        }
        // Mask 0x6860 combines vm.isEnableShelfFillQuantity (0x20 and 0x800) with the second
        // isNoDotVisible slot (0x40 and 0x2000), because the panel's visibility depends on both; a
        // change to either re-evaluates the pair.
        if ((dirtyFlags & 0x6860L) != 0) {

                if (vm != null) {
                    // read vm.isEnableShelfFillQuantity
                    vmIsEnableShelfFillQuantity = vm.isEnableShelfFillQuantity();
                }
                updateRegistration(5, vmIsEnableShelfFillQuantity);


                if (vmIsEnableShelfFillQuantity != null) {
                    // read vm.isEnableShelfFillQuantity.get()
                    vmIsEnableShelfFillQuantityBoolean = safeUnbox(vmIsEnableShelfFillQuantity.get());
                }
        }
        if ((dirtyFlags & 0x6860L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isNoDotVisible
                    viewmodelIsNoDotVisible1 = viewmodel.isNoDotVisible();
                }
                updateRegistration(6, viewmodelIsNoDotVisible1);


                if (viewmodelIsNoDotVisible1 != null) {
                    // read viewmodel.isNoDotVisible.get()
                    viewmodelIsNoDotVisible1Boolean = safeUnbox(viewmodelIsNoDotVisible1.get());
                }
            if((dirtyFlags & 0x6040L) != 0) {
                if(viewmodelIsNoDotVisible1Boolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read vm.isEnableShelfFillQuantity.get() & !viewmodel.isNoDotVisible.get()
                vmIsEnableShelfFillQuantityAndNotViewmodelIsNoDotVisible1 = vmIsEnableShelfFillQuantityBoolean & !viewmodelIsNoDotVisible1Boolean;
            // Example: quantity enabled and no-dot false gives true, so clShelfFillModel is
            // VISIBLE. When no-dot is true, the panel is GONE regardless of the quantity flag. A
            // missing field counts as false.
            if((dirtyFlags & 0x6860L) != 0) {
                if(vmIsEnableShelfFillQuantityAndNotViewmodelIsNoDotVisible1) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read (vm.isEnableShelfFillQuantity.get() & !viewmodel.isNoDotVisible.get()) ? View.VISIBLE : View.GONE
                clShelfFillModelVisibilityVISIBLEVisibilityGONE = ((vmIsEnableShelfFillQuantityAndNotViewmodelIsNoDotVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Narrowed to 0x6040 so that line2 is computed only when its own inputs changed. If
            // only 0x20 fired, the local stays 0 but is not applied, because the apply step uses
            // the same narrower mask.
            if((dirtyFlags & 0x6040L) != 0) {

                // read viewmodel.isNoDotVisible.get() ? View.VISIBLE : View.INVISIBLE
                line2AndroidColorVisibleLine2AndroidColorInvisible = ((viewmodelIsNoDotVisible1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // Runs only on a full refresh. Listeners, inverse listeners and the clickTouchArea values
        // (8 for the two lines, 45 for t3 and t4) are set here once, and no setter or field change
        // sets 0x4000 again.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback26);
            LabelBarcodeScanBindAdapter.setChangeListener2(this.labelProductNo, labelProductNocontentAttrChangedScan);
            LabelBarcodeScanViewKt.setAutoFillChangeListener(this.labelWh, labelWhautoFillChanged);
            // labelWh carries two inverse listeners, one for its auto-fill toggle, which writes to
            // vm, and one for its content, which writes to viewmodel.
            LabelBarcodeScanBindAdapter.setChangeListener(this.labelWh, labelWhcontentAttrChanged);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.line1, 8);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.line2, 8);
            this.rbReceiptByBox.setOnClickListener(mCallback25);
            this.rbReceiptByPiece.setOnClickListener(mCallback24);
            this.t3.setOnClickListener(mCallback22);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t3, 45);
            this.t4.setOnClickListener(mCallback23);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t4, 45);
            // The toolbar's back action uses the Function0 callback with id 1, which ends up in
            // _internalCallbackInvoke.
            this.toolbar.clickBackCall(mCallback21);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.btnConfirm.setEnableClick(viewmodelIsCanClickBoolean);
        }
        if ((dirtyFlags & 0x6860L) != 0) {

            this.clShelfFillModel.setVisibility(clShelfFillModelVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The inverse listener attached above carries user edits back into productCode,
            // closing the two-way loop through this field.
            LabelBarcodeScanBindAdapter.setScanTextChangeSelect(this.labelProductNo, viewmodelProductCodeGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            LabelBarcodeScanViewKt.lbFillBody(this.labelWh, viewmodelSuggestWareHouseFill);
        }
        if ((dirtyFlags & 0x4810L) != 0) {

            LabelBarcodeScanViewKt.setLbAutoFill(this.labelWh, vmIsAutoShelfFillBin1);
        }
        if ((dirtyFlags & 0x4804L) !=  0) {

            LabelBarcodeScanViewKt.lbEnableAutoFill(this.labelWh, vmIsEnableShelfFillBinBoolean);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelWh, viewmodelWareHouseGet);
        }
        // The three isNoDotVisible-driven values are applied together because they were computed
        // under the same mask.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.line1.setVisibility(viewmodelIsNoDotVisibleViewINVISIBLEViewVISIBLE);
            this.t3.setTextColor(t3DotVisibleColorGetColorResourceImplTR_colorC0c0e17T3ColorGetColorResourceImplTR_colorC8993a3);
            this.t4.setTextColor(t4ViewmodelIsNoDotVisibleColorGetColorResourceImplTR_color_c_0c0e17ColorGetColorResourceImplTR_colorC8993a3);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.line2.setVisibility(line2AndroidColorVisibleLine2AndroidColorInvisible);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {

            // The two radio buttons are set from opposite values of the same boolean, so they
            // never end up both selected or both cleared.
            this.rbReceiptByBox.setSelected(notVmIsAutoShelfFillQuantity);
            this.rbReceiptByPiece.setSelected(vmIsAutoShelfFillQuantity1);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            TextViewBindingAdapter.setText(this.tvInOrder, viewmodelInboundOrderGet);
        }
    }
    /**
     * sourceId matches the ids given in the constructor: 2 is t3 and calls tabClick(true), 3 is t4
     * and calls tabClick(false), 4 is rbReceiptByPiece and calls radioClick(true), 5 is
     * rbReceiptByBox and calls radioClick(false), and 6 is btnConfirm and calls clickConfirm(). A
     * null click drops the event.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment.ProxyClick click = mClick;



        switch(sourceId) {
            case 2: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.tabClick(true);
                }
                break;
            }
            case 3: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.tabClick(false);
                }
                break;
            }
            case 4: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.radioClick(true);
                }
                break;
            }
            case 5: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.radioClick(false);
                }
                break;
            }
            case 6: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickConfirm();
                }
                break;
            }
        }
    }
    /**
     * Only the toolbar back callback (id 1) is a Function0, so sourceId is not checked here.
     * clickBack() runs when a click proxy is set and is skipped otherwise.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment.ProxyClick click = mClick;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.clickBack();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
