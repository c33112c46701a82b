/*
 * Binds the bigpick prefix list screen to BigPickingViewModel and the fragment's click handler.
 * The constructor maps 11 views, reserves three slots for observable fields, builds a Function0
 * for the toolbar back action and an OnClickListener for the confirm button, and forces a full
 * pass. Setters and field-change callbacks set bits in mDirtyFlags under the instance lock.
 * executeBindings copies and clears those bits, re-reads and re-registers only the view-model
 * fields that need it, and writes the button label and two text views. The callbacks read mClick
 * when they fire.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

public class FragmentBigpickPrefixListBindingImpl extends FragmentBigpickPrefixListBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 5 to 10 and belong to views with no expressions. Slots 0 to 4 are
        // the views that carry expressions or callbacks.
        sViewsWithIds.put(R.id.cl_top, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.l2, 7);
        sViewsWithIds.put(R.id.t3, 8);
        sViewsWithIds.put(R.id.t11, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final kotlin.jvm.functions.Function0 mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentBigpickPrefixListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBigpickPrefixListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three field slots: 0 for isStartPickState, 1 for pickProgress and 2 for shipmentSn.
        // These numbers must match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        this.tvShelvesProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback71 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit. It appears in every mask below, so it forces all
                // three reads, all three text writes and both listener attachments.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the view model and id 2 the click handler; any other id returns false.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.BigPickingViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.BigPickingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of masks 0x29, 0x2a and 0x2c, so a new view model refreshes every field
            // and re-registers every observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in none of the masks, so setting the handler alone schedules a pass that
            // changes nothing. The callbacks read mClick themselves.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that the change was recorded and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsStartPickState((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmPickProgress((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmShipmentSn((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsStartPickState(com.jalsania.common.callback.databind.BooleanObservableField VmIsStartPickState, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets the bit; other property ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 is part of mask 0x29, so only the confirm button label is recomputed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPickProgress(com.jalsania.common.callback.databind.StringObservableField VmPickProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 is part of mask 0x2a, which refreshes only tvShelvesProgress.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmShipmentSn(com.jalsania.common.callback.databind.StringObservableField VmShipmentSn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 is part of mask 0x2c, which refreshes only tvInOrder.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsStartPickStateGet = null;
        java.lang.String vmIsStartPickStateBtnConfirmAndroidStringWmsStartPickVmIsStartPickStateBtnConfirmAndroidStringWmsContinuePick = null;
        java.lang.String vmPickProgressGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmPickProgress = null;
        com.jalsania.common.callback.databind.StringObservableField vmShipmentSn = null;
        com.jalsania.erpwms.viewmodel.state.BigPickingViewModel vm = mVm;
        boolean vmIsStartPickStateJavaLangBooleanFalse = false;
        java.lang.Boolean vmIsStartPickState = null;
        java.lang.String vmIsStartPickStateBtnConfirmAndroidStringWmsStartPickVmIsStartPickStateBtnConfirmAndroidStringWmsContinuePickvmIsStartPickStateGetBtnConfirmGetResourcesGetStringR_stringWms_start_pickBtnConfirmGetResourcesGetStringR_stringWms_continue_pick = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsStartPickState1 = null;
        java.lang.String vmPickProgressGet1 = null;
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment.ProxyClick click = mClick;
        java.lang.String vmShipmentSnGet = null;

        // 0x2f is the union of 0x1, 0x2, 0x4, 0x8 and 0x20, so any change that needs a view-model
        // read enters here.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means the start state, the view model or the full pass is dirty.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.isStartPickState
                        vmIsStartPickState1 = vm.isStartPickState();
                    }
                    // Passing null, for example when vm is null, unregisters slot 0, so an old
                    // view model's field no longer triggers rebinds.
                    updateRegistration(0, vmIsStartPickState1);


                    if (vmIsStartPickState1 != null) {
                        // read vm.isStartPickState.get()
                        vmIsStartPickState = vmIsStartPickState1.get();
                    }


                    vmIsStartPickStateGet = vmIsStartPickState;


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset field shows the continue-pick label.
                    vmIsStartPickStateJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsStartPickStateGet);


                if((dirtyFlags & 0x29L) != 0) {
                    if(vmIsStartPickStateJavaLangBooleanFalse) {
                            // Per the flag mapping, 0x80 and 0x40 mark which of the two label
                            // strings the result depends on.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read vmIsStartPickState.boolean false ? btnConfirm.getResources().getString(R.string.wms_start_pick) : btnConfirm.getResources().getString(R.string.wms_continue_pick)
                vmIsStartPickStateBtnConfirmAndroidStringWmsStartPickVmIsStartPickStateBtnConfirmAndroidStringWmsContinuePickvmIsStartPickStateGetBtnConfirmGetResourcesGetStringR_stringWms_start_pickBtnConfirmGetResourcesGetStringR_stringWms_continue_pick = (vmIsStartPickStateJavaLangBooleanFalse) ? (btnConfirm.getResources().getString(R.string.wms_start_pick)) : (btnConfirm.getResources().getString(R.string.wms_continue_pick));
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (vm != null) {
                        // read vm.pickProgress
                        vmPickProgress = vm.getPickProgress();
                    }
                    // Registering slot 1 makes a later pickProgress change reach
                    // onChangeVmPickProgress.
                    updateRegistration(1, vmPickProgress);


                    if (vmPickProgress != null) {
                        // read vm.pickProgress.get()
                        vmPickProgressGet1 = vmPickProgress.get();
                    }
                    vmPickProgressGet = vmPickProgressGet1;
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (vm != null) {
                        // read vm.shipmentSn
                        vmShipmentSn = vm.getShipmentSn();
                    }
                    // Registering slot 2 makes a later shipmentSn change reach
                    // onChangeVmShipmentSn.
                    updateRegistration(2, vmShipmentSn);


                    if (vmShipmentSn != null) {
                        // read vm.shipmentSn.get()
                        vmShipmentSnGet = vmShipmentSn.get();
                    }
            }
        }
        // Example: when isStartPickState changes to true, the flags are 0x1. 0x1 & 0x29 is
        // non-zero, so the label becomes wms_start_pick, while 0x1 & 0x2a and 0x1 & 0x2c are 0, so
        // both text views are skipped.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, vmIsStartPickStateBtnConfirmAndroidStringWmsStartPickVmIsStartPickStateBtnConfirmAndroidStringWmsContinuePickvmIsStartPickStateGetBtnConfirmGetResourcesGetStringR_stringWms_start_pickBtnConfirmGetResourcesGetStringR_stringWms_continue_pick);
        }
        // Listeners are attached only on the full pass, because they look up the handler when they
        // fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback71);
            this.toolbar.clickBackCall(mCallback70);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInOrder, vmShipmentSnGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShelvesProgress, vmPickProgressGet);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, the back action does nothing.
        if (clickJavaLangObjectNull) {


            click.clickBack();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, a tap on the confirm button does nothing.
        if (clickJavaLangObjectNull) {


            click.clickConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isStartPickState
        flag 1 (0x2L): vm.pickProgress
        flag 2 (0x4L): vm.shipmentSn
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
        flag 6 (0x40L): btnConfirm.getResources().getString(R.string.wms_continue_pick)
        flag 7 (0x80L): btnConfirm.getResources().getString(R.string.wms_start_pick)
    flag mapping end*/
}
