/*
 * Keeps the views of a receipt examination screen in step with a ReceiptExamineViewModel and
 * forwards their events to a ReceiptExamineFragment.ProxyClick. Setting vm or click, or a change
 * in any of eleven observed view-model fields, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-reads only the fields they cover and pushes the
 * values to the views. Listeners are attached only on the pass carrying the 0x2000 bit from
 * invalidateAll. Clicks come back by source id to whatever mClick holds, and edits in the barcode
 * scan view are written back into the view model.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalsania.common.callback.databind.StringObservableField;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel;

import kotlin.Unit;

/**
 * Implements both callback listener interfaces so that each wrapper built in the constructor can
 * call back into this binding with its own source id, letting one switch route every view event.
 */
public class FragmentExamineReceiptBindingImpl extends FragmentExamineReceiptBinding implements
        OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are found by id only to slots 16 to 23; executeBindings never pushes
     * values to these views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Seven event wrappers, each built once in the constructor and attached only on a full rebind;
     * the suffixes 115 to 121 belong to source ids 1 to 7 in order.
     */
    @Nullable
    private final View.OnClickListener mCallback118;
    @Nullable
    private final View.OnClickListener mCallback119;
    /**
     * The only Function0 wrapper, id 1, handed to the toolbar's clickBackCall and routed to
     * _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback115;
    @Nullable
    private final View.OnClickListener mCallback121;
    @Nullable
    private final View.OnClickListener mCallback120;
    @Nullable
    private final View.OnClickListener mCallback117;
    @Nullable
    private final View.OnClickListener mCallback116;
    // dataBind
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the view model's inventory attribute text and is updated only when bit 0x8, 0x800 or
     * 0x2000 is present.
     */
    @NonNull
    private final TextView mboundView12;
    // inverse binding
    private InverseBindingListener labelProductNocontentAttrChangedScan = new InverseBindingListener() {
        // Runs when labelProductNo reports a change through the listener hooked in on the full
        // rebind: it reads the view's current value and stores it in the view model's barcode
        // field. Reading mVm into a local keeps one reference for the whole check-and-set, and
        // nothing is written if vm or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBarcodeChange().get()
            //         is viewModel.getBarcodeChange().set((java.lang.String) callbackArg_0)
            String callbackArg0 = LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo);
            // localize variables for thread safety
            // viewModel
            ReceiptExamineViewModel viewModel = mVm;
            // viewModel.getBarcodeChange()
            StringObservableField viewModelBarcodeChange = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBarcodeChange() != null
            boolean viewModelBarcodeChangeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // getBarcodeChange() can itself return null, hence the second check before set.
                viewModelBarcodeChange = viewModel.getBarcodeChange();

                viewModelBarcodeChangeJavaLangObjectNull = (viewModelBarcodeChange) != (null);
                if (viewModelBarcodeChangeJavaLangObjectNull) {

                    viewModelBarcodeChange.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // 用来记录 view（xml文件） 中数据的改变 （避免不必要的刷新）
    private long mDirtyFlags = -1L;

    static {
        // The layout includes no other bound layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slots 16 to 23 follow the bound views in slots 0 to 15, which is why the public
        // constructor asks mapBindings for 24 views in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 16);
        sViewsWithIds.put(R.id.cl33, 17);
        sViewsWithIds.put(R.id.cl2, 18);
        sViewsWithIds.put(R.id.tt1, 19);
        sViewsWithIds.put(R.id.tv_receipt_model, 20);
        sViewsWithIds.put(R.id.tt12, 21);
        sViewsWithIds.put(R.id.iv_arrow, 22);
        sViewsWithIds.put(R.id.cl_cb, 23);
    }

    /**
     * mapBindings walks the root and fills an array indexed by slot; the private constructor then
     * casts each slot to its view type.
     */
    public FragmentExamineReceiptBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to super is the number of observation slots, matching the localFieldId cases 0
     * to 10 in onFieldChange and the registrations made in executeBindings.
     */
    private FragmentExamineReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[22]
                , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[13]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
        );
        // binding设置根目录（view） 指向
        this.cb.setTag(null);
        // Clears the layout tags by which the bound views were located, leaving each view's tag
        // free for other code.
        this.cl222.setTag(null);
        this.clReceiptModel.setTag(null);
        this.labelProductNo.setTag(null);
        this.line11.setTag(null);
        this.ll1.setTag(null);
        this.ll2.setTag(null);
        // The root layout and the inventory text view are kept as private fields here rather than
        // passed to super.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.rbReceiptByBox.setTag(null);
        this.rbReceiptByPiece.setTag(null);
        this.rvProduct.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // 监听事件
        mCallback116 = new OnClickListener(this, 2);
        mCallback120 = new OnClickListener(this, 6);
        mCallback117 = new OnClickListener(this, 3);
        mCallback121 = new OnClickListener(this, 7);
        mCallback118 = new OnClickListener(this, 4);
        // The back callback has id 1, which _internalCallbackInvoke need not check because it is
        // the only Function0.
        mCallback115 = new Function0(this, 1);
        mCallback119 = new OnClickListener(this, 5);
        // Leaves only the 0x2000 bit set, so the first executeBindings reads every field and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 8192 is 0x2000, a bit every view mask in
        // executeBindings includes, so one pass refreshes all views and reattaches listeners; for
        // example 0x2801 & 0x2000 is nonzero.
        synchronized (this) {
            mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the click bit 0x1000 that changes no view, so a
        // click-only change still counts as pending until the next pass clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7 and 2 are the same ids setVm and setClick pass to notifyPropertyChanged; any other
        // id is left unhandled and reported with false.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel) variable);
        } else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x800 is part of every field mask in executeBindings, so a new view model makes
            // every field be re-read and every observation slot move to the new object's fields; a
            // null vm leaves views with false, zero or null values.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1000 lies outside the 0x2fff gate and every view mask, so a new handler
            // changes no view; the callbacks read mClick when they fire, so it takes effect at
            // once.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and slot i sets dirty bit 1 << i; for example slot 6, the
        // receipt type, sets 0x40 and slot 10 sets 0x400. Returning true asks for a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsShowByScan((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1:
                return onChangeVmIsConfirmButton((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 2:
                return onChangeVmBarcodeChange((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3:
                return onChangeVmInventoryAttribute((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4:
                return onChangeVmIsConfirmButton1((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 5:
                return onChangeVmIsBoxModel((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 6:
                return onChangeVmReceiptType((com.jalsania.common.callback.databind.IntObservableField) object, fieldId);
            case 7:
                return onChangeVmCustomOrderSn((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 8:
                return onChangeVmIsEnableConfirmClick((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 9:
                return onChangeVmIsLeftNav((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 10:
                return onChangeVmScanType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsShowByScan(com.jalsania.common.callback.databind.BooleanObservableField VmIsShowByScan, int fieldId) {
        // Only fieldId 0, the whole-object change id, counts; any other property id on the same
        // object returns false and causes no rebind. The ten handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsConfirmButton(com.jalsania.common.callback.databind.BooleanObservableField VmIsConfirmButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmBarcodeChange(com.jalsania.common.callback.databind.StringObservableField VmBarcodeChange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmInventoryAttribute(com.jalsania.common.callback.databind.StringObservableField VmInventoryAttribute, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A second slot on the same isConfirmButton getter: its bit 0x10 drives only the confirm
     * button's visibility, while slot 1's bit 0x2 drives the toolbar's right title.
     */
    private boolean onChangeVmIsConfirmButton1(com.jalsania.common.callback.databind.BooleanObservableField VmIsConfirmButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsBoxModel(com.jalsania.common.callback.databind.BooleanObservableField VmIsBoxModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmReceiptType(com.jalsania.common.callback.databind.IntObservableField VmReceiptType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCustomOrderSn(com.jalsania.common.callback.databind.StringObservableField VmCustomOrderSn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsEnableConfirmClick(com.jalsania.common.callback.databind.BooleanObservableField VmIsEnableConfirmClick, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsLeftNav(com.jalsania.common.callback.databind.BooleanObservableField VmIsLeftNav, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 watches a MutableLiveData rather than an observable field, so it is registered
     * through updateLiveDataRegistration.
     */
    private boolean onChangeVmScanType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmScanType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero the flags under the lock so a change landing during this pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the view model fixed for the whole pass even if setVm runs
        // meanwhile.
        com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel vm = mVm;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsShowByScan = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsConfirmButton = null;
        com.jalsania.common.callback.databind.StringObservableField vmBarcodeChange = null;
        com.jalsania.common.callback.databind.StringObservableField vmInventoryAttribute = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsConfirmButton1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmScanType = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsBoxModel = null;
        com.jalsania.common.callback.databind.IntObservableField vmReceiptType = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsLeftNav = null;
        com.jalsania.common.callback.databind.StringObservableField vmCustomOrderSn = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsEnableConfirmClick = null;
        java.lang.Boolean vmIsShowByScanGet = null;
        java.lang.Boolean vmIsConfirmButtonGet = null;
        java.lang.String vmBarcodeChangeGet = null;
        java.lang.String vmInventoryAttributeGet = null;
        java.lang.Boolean vmIsConfirmButton1Get = null;
        java.lang.Boolean vmIsBoxModelGet = null;
        java.lang.Integer vmReceiptTypeGet = null;
        java.lang.Boolean vmIsLeftNavGet = null;
        java.lang.String vmCustomOrderSnGet = null;
        java.lang.Boolean vmIsEnableConfirmClickGet = null;
        // Primitive results default to false or 0, which is what views receive when vm or the
        // matching field is null.
        boolean vmIsShowByScanGetNot = false;
        boolean vmIsConfirmButtonGetUnboxed = false;
        boolean vmIsBoxType = false;
        boolean receiptModelShown = false;
        int receiptModelVisibility = 0;
        boolean vmIsBoxModelGetUnboxed = false;
        boolean vmIsBoxModelGetNot = false;
        boolean vmReceiptTypeIs3 = false;
        boolean vmIsLeftNavGetUnboxed = false;
        boolean vmIsLeftNavGetNot = false;
        boolean receiptTypeShown = false;
        int receiptTypeVisibility = 0;
        int tvLeftTextColor = 0;
        int tvRightTextColor = 0;
        boolean vmIsEnableConfirmClickGetUnboxed = false;

        // 0x2fff covers slots 0 to 10, the vm bit and the full-pass bit but not the click bit, so
        // a click-only change skips every read.
        if ((dirtyFlags & 0x2fffL) != 0) {

            // Each block pairs one slot bit with 0x2000 and 0x800; 0x2801 runs on a full pass, a
            // new vm, or a change in slot 0.
            if ((dirtyFlags & 0x2801L) != 0) {
                if (vm != null) {
                    // read vm.isShowByScan
                    vmIsShowByScan = vm.isShowByScan();
                }
                // Re-points slot 0 at the current field object, so a replaced vm stops being
                // observed and a null field leaves the slot observing nothing.
                updateRegistration(0, vmIsShowByScan);

                if (vmIsShowByScan != null) {
                    // read vm.isShowByScan.get()
                    vmIsShowByScanGet = vmIsShowByScan.get();
                }
                // read !vm.isShowByScan.get()
                vmIsShowByScanGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowByScanGet);
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                if (vm != null) {
                    // read vm.isConfirmButton
                    vmIsConfirmButton = vm.isConfirmButton();
                }
                updateRegistration(1, vmIsConfirmButton);

                if (vmIsConfirmButton != null) {
                    // read vm.isConfirmButton.get()
                    vmIsConfirmButtonGet = vmIsConfirmButton.get();
                }
                // Unboxed for the toolbar's right title; null reads as false.
                vmIsConfirmButtonGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsConfirmButtonGet);
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                if (vm != null) {
                    // read vm.getBarcodeChange()
                    vmBarcodeChange = vm.getBarcodeChange();
                }
                updateRegistration(2, vmBarcodeChange);

                if (vmBarcodeChange != null) {
                    // read vm.getBarcodeChange().get()
                    vmBarcodeChangeGet = vmBarcodeChange.get();
                }
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                if (vm != null) {
                    // read vm.getInventoryAttribute()
                    vmInventoryAttribute = vm.getInventoryAttribute();
                }
                updateRegistration(3, vmInventoryAttribute);

                if (vmInventoryAttribute != null) {
                    // read vm.getInventoryAttribute().get()
                    vmInventoryAttributeGet = vmInventoryAttribute.get();
                }
            }
            // Kept boxed, so isVisible may receive null when vm or the field is null.
            if ((dirtyFlags & 0x2810L) != 0) {
                if (vm != null) {
                    // read vm.isConfirmButton
                    vmIsConfirmButton1 = vm.isConfirmButton();
                }
                updateRegistration(4, vmIsConfirmButton1);

                if (vmIsConfirmButton1 != null) {
                    // read vm.isConfirmButton.get()
                    vmIsConfirmButton1Get = vmIsConfirmButton1.get();
                }
            }
            // isBoxType is a plain value, not observed, so it is re-read only on a full pass, a
            // new vm or a scanType change (0x400).
            if ((dirtyFlags & 0x2c00L) != 0) {
                if (vm != null) {
                    // read vm.isBoxType
                    vmIsBoxType = vm.isBoxType();
                    // read vm.scanType
                    vmScanType = vm.getScanType();
                }
                updateLiveDataRegistration(10, vmScanType);

                // read (vm.scanType.getValue() == 1) & vm.isBoxType
                receiptModelShown = (androidx.databinding.ViewDataBinding.safeUnbox(vmScanType != null ? vmScanType.getValue() : null) == 1) & vmIsBoxType;
                if ((dirtyFlags & 0x2c00L) != 0) {
                    if (receiptModelShown) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read ((vm.scanType.getValue() == 1) & vm.isBoxType) ? View.VISIBLE : View.GONE
                receiptModelVisibility = (receiptModelShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                if (vm != null) {
                    // read vm.isBoxModel
                    vmIsBoxModel = vm.isBoxModel();
                }
                updateRegistration(5, vmIsBoxModel);

                if (vmIsBoxModel != null) {
                    // read vm.isBoxModel.get()
                    vmIsBoxModelGet = vmIsBoxModel.get();
                }

                // read vm.isBoxModel.get()
                vmIsBoxModelGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBoxModelGet);
                // read !vm.isBoxModel.get()
                vmIsBoxModelGetNot = !vmIsBoxModelGetUnboxed;
            }
            // Receipt type and left-nav are read together because the receipt-type row depends on
            // both; 0x2a40 fires on either slot's bit, 0x40 or 0x200.
            if ((dirtyFlags & 0x2a40L) != 0) {
                if (vm != null) {
                    // read vm.getReceiptType()
                    vmReceiptType = vm.getReceiptType();
                    // read vm.isLeftNav
                    vmIsLeftNav = vm.isLeftNav();
                }
                updateRegistration(6, vmReceiptType);
                updateRegistration(9, vmIsLeftNav);

                if (vmReceiptType != null) {
                    // read vm.getReceiptType().get()
                    vmReceiptTypeGet = vmReceiptType.get();
                }
                if (vmIsLeftNav != null) {
                    // read vm.isLeftNav.get()
                    vmIsLeftNavGet = vmIsLeftNav.get();
                }

                // read vm.isLeftNav.get()
                vmIsLeftNavGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLeftNavGet);
                // 0x2a00 leaves out the receipt-type bit, so the label colors and the ll1/ll2
                // flags are recomputed only on a left-nav change, a new vm or a full pass.
                if ((dirtyFlags & 0x2a00L) != 0) {
                    if (vmIsLeftNavGetUnboxed) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read vm.getReceiptType().get() == 3
                vmReceiptTypeIs3 = androidx.databinding.ViewDataBinding.safeUnbox(vmReceiptTypeGet) == 3;
                // read !vm.isLeftNav.get()
                vmIsLeftNavGetNot = !vmIsLeftNavGetUnboxed;
                if ((dirtyFlags & 0x2a00L) != 0) {
                    if (vmIsLeftNavGetNot) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                if ((dirtyFlags & 0x2a00L) != 0) {
                    // read !vm.isLeftNav.get() ? @color/c_0c0e17 : @color/c_8993a3
                    tvRightTextColor = ((vmIsLeftNavGetNot) ? (getColorFromResource(tvRight, R.color.c_0c0e17)) : (getColorFromResource(tvRight, R.color.c_8993a3)));
                }

                // read (vm.getReceiptType().get() == 3) & !vm.isLeftNav.get()
                receiptTypeShown = vmReceiptTypeIs3 & vmIsLeftNavGetNot;
                if ((dirtyFlags & 0x2a40L) != 0) {
                    if (receiptTypeShown) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read ((vm.getReceiptType().get() == 3) & !vm.isLeftNav.get()) ? View.VISIBLE : View.GONE
                receiptTypeVisibility = (receiptTypeShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                if ((dirtyFlags & 0x2a00L) != 0) {
                    // read vm.isLeftNav.get() ? @color/c_0c0e17 : @color/c_8993a3
                    tvLeftTextColor = ((vmIsLeftNavGetUnboxed) ? (getColorFromResource(tvLeft, R.color.c_0c0e17)) : (getColorFromResource(tvLeft, R.color.c_8993a3)));
                }
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                if (vm != null) {
                    // read vm.getCustomOrderSn()
                    vmCustomOrderSn = vm.getCustomOrderSn();
                }
                updateRegistration(7, vmCustomOrderSn);

                if (vmCustomOrderSn != null) {
                    // read vm.getCustomOrderSn().get()
                    vmCustomOrderSnGet = vmCustomOrderSn.get();
                }
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                if (vm != null) {
                    // read vm.isEnableConfirmClick
                    vmIsEnableConfirmClick = vm.isEnableConfirmClick();
                }
                updateRegistration(8, vmIsEnableConfirmClick);

                if (vmIsEnableConfirmClick != null) {
                    // read vm.isEnableConfirmClick.get()
                    vmIsEnableConfirmClickGet = vmIsEnableConfirmClick.get();
                }

                // read vm.isEnableConfirmClick.get()
                vmIsEnableConfirmClickGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnableConfirmClickGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are set only on a full pass; they need no refresh on a new vm or click
            // because the wrappers read mClick when they fire.
            this.cb.setOnClickListener(mCallback121);
            this.cl222.setOnClickListener(mCallback120);
            // Hooks the inverse listener so edits in the scan view flow back into the view model's
            // barcode field.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener2(this.labelProductNo, this.labelProductNocontentAttrChangedScan);
            this.rbReceiptByBox.setOnClickListener(mCallback119);
            this.rbReceiptByPiece.setOnClickListener(mCallback118);
            this.toolbar.clickBackCall(mCallback115);
            this.tvLeft.setOnClickListener(mCallback116);
            this.tvRight.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            // Each block below applies values gathered under the same mask, so a view is touched
            // only when its inputs were re-read in this pass.
            this.cb.setEnableClick(vmIsEnableConfirmClickGetUnboxed);
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapterKt.isEnableClick(this.toolbar, vmIsEnableConfirmClickGetUnboxed);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            // Receives the boxed value, which is null when vm or the isConfirmButton field is
            // null.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.cb, vmIsConfirmButton1Get, null);
        }
        if ((dirtyFlags & 0x2a40L) != 0) {
            // cl222 and line11 share one computed visibility.
            this.cl222.setVisibility(receiptTypeVisibility);
            this.line11.setVisibility(receiptTypeVisibility);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            this.clReceiptModel.setVisibility(receiptModelVisibility);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            // Pushes the barcode value into the scan view; with the inverse listener this keeps
            // the view and the field bound both ways.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setScanTextChangeSelect(this.labelProductNo, vmBarcodeChangeGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            // ll1 receives !isLeftNav and ll2 receives isLeftNav as the third argument, so the two
            // always get opposite flags.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.ll1, null, vmIsLeftNavGetNot);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.ll2, null, vmIsLeftNavGetUnboxed);
            this.tvLeft.setTextColor(tvLeftTextColor);
            this.tvRight.setTextColor(tvRightTextColor);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmInventoryAttributeGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            // The radio buttons get opposite selected states; a null isBoxModel selects the piece
            // button rather than the box one.
            this.rbReceiptByBox.setSelected(vmIsBoxModelGetUnboxed);
            this.rbReceiptByPiece.setSelected(vmIsBoxModelGetNot);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // rvProduct receives the negation of isShowByScan, so a null isShowByScan passes true.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.rvProduct, vmIsShowByScanGetNot, null);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapterKt.isShowRightTitle(this.toolbar, vmIsConfirmButtonGetUnboxed);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInOrder, vmCustomOrderSnGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the wrappers from the constructor: 2 and 3 the left and right labels, 4
        // and 5 the piece and box radio buttons, 6 cl222, 7 cb. Each case reads mClick once into a
        // local and does nothing if no handler is set; any other id is ignored.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // The left label passes true; case 3, for the right label, passes false.
                    click.navClick(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.navClick(false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // The piece button passes false and the box button true, the same polarity
                    // that selects rbReceiptByBox when isBoxModel is true.
                    click.radioClick(false);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.radioClick(true);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.picker();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.confirm();
                }
                break;
            }
        }
    }

    /**
     * sourceId is not checked because id 1 is the only Function0 wrapper; clickBack is called when
     * a handler is set, and null is returned either way.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment.ProxyClick click = mClick;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.clickBack();
        }
        return null;
    }
}
