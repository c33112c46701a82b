/*
 * Drives the receipt list layout from a ReceiptViewModel and a ReceiptFragment.ProxyClick handler.
 * The toolbar title follows a LiveData, the label shows selectLabel, and the scan view's hint
 * follows labelHint. Setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads only the affected values and writes
 * only the affected views. Three callbacks are created once in the constructor and attached on a
 * full rebind: two click listeners that call pickType, and a toolbar back callback that calls
 * clickBack. Each reads the current handler when it fires.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

/**
 * Implements both listener interfaces, so clicks arrive at _internalCallbackOnClick and the
 * toolbar's back action arrives at _internalCallbackInvoke.
 */
public class FragmentReceiptBindingImpl extends FragmentReceiptBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Unbound views take slots 5 to 7; slots 0 to 4 are the bound views, 8 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.ll_sc, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.smRefresh, 6);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rv_list, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held only in this class; the base class exposes no toolbar field, so callers cannot reach it
     * through the binding.
     */
    @NonNull
    private final com.jalsania.erpwms.ui.widget.MyToolbar mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Source ids are mCallback56 = 1 (toolbar back), mCallback57 = 2 (label) and mCallback58 = 3
     * (image). The id passed at construction, not the field name, decides which case runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Bits: 0x1 toolBarTitle, 0x2 labelHint, 0x4 selectLabel, 0x8 vm, 0x10 click, 0x20 full
     * rebind. The constructor's invalidateAll sets it to 0x20 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, numbered 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        );
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.scView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback57 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // The first pass attaches all three callbacks and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since every write branch in executeBindings also
            // tests 0x20.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 and 2 are this layout's ids for vm and click; any other id returns false.
        boolean variableSet = true;
        // 7: vm, 2: click
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.ReceiptViewModel) variable);
        } else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.ReceiptViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x8 is in the 0x29, 0x2a and 0x2c masks, so a new vm re-reads and re-registers all
            // three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // No mask in executeBindings includes 0x10. The callbacks pick up the new handler
            // because they read mClick at event time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolBarTitle LiveData, 1 is labelHint and 2 is selectLabel, matching the
        // registration calls in executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmToolBarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmLabelHint((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2:
                return onChangeVmSelectLabel((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmToolBarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmToolBarTitle, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids return false and trigger no rebind.
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLabelHint(com.jalsania.common.callback.databind.StringObservableField VmLabelHint, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectLabel(com.jalsania.common.callback.databind.StringObservableField VmSelectLabel, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means changes made during this pass queue another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.jalsania.erpwms.viewmodel.state.ReceiptViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmToolBarTitle = null;
        java.lang.String vmLabelHintGet = null;
        java.lang.String vmToolBarTitleGetValue = null;
        com.jalsania.common.callback.databind.StringObservableField vmLabelHint = null;
        com.jalsania.common.callback.databind.StringObservableField vmSelectLabel = null;
        java.lang.String vmSelectLabelGet = null;

        // 0x2f is every bit except click; a pass caused only by setClick reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is full rebind, a new vm, or a title change. A null vm registers null, which
            // removes the observer on an earlier model's title.
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.toolBarTitle
                    vmToolBarTitle = vm.getToolBarTitle();
                }
                updateLiveDataRegistration(0, vmToolBarTitle);


                // The title stays null when vm, the LiveData or its value is null, and titleText
                // then receives null.
                if (vmToolBarTitle != null) {
                    // read vm.toolBarTitle.getValue()
                    vmToolBarTitleGetValue = vmToolBarTitle.getValue();
                }
            }
            // 0x2a is full rebind, a new vm, or a labelHint change.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.labelHint
                    vmLabelHint = vm.getLabelHint();
                }
                updateRegistration(1, vmLabelHint);


                if (vmLabelHint != null) {
                    // read vm.labelHint.get()
                    vmLabelHintGet = vmLabelHint.get();
                }
            }
            // 0x2c is full rebind, a new vm, or a selectLabel change.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.selectLabel
                    vmSelectLabel = vm.getSelectLabel();
                }
                updateRegistration(2, vmSelectLabel);


                if (vmSelectLabel != null) {
                    // read vm.selectLabel.get()
                    vmSelectLabelGet = vmSelectLabel.get();
                }
            }
        }
        // Runs only on a full rebind. The label gets id 2, the toolbar back action id 1, and the
        // image id 3.
        if ((dirtyFlags & 0x20L) != 0) {

            this.label.setOnClickListener(mCallback57);
            this.mboundView1.clickBackCall(mCallback56);
            this.mboundView3.setOnClickListener(mCallback58);
        }
        // Each view is rewritten only when its own source could have changed; a labelHint change
        // (0x2) touches only the scan view.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vmSelectLabelGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.jalsania.erpwms.data.bindadapter.CustomBindAdapterKt.titleText(this.mboundView1, vmToolBarTitleGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.scView.setEditTextHint(vmLabelHintGet);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick click = mClick;


        // Ids 2 and 3 both run pickType, so the label and the image act the same. Id 1 never
        // reaches this switch, because its callback arrives through _internalCallbackInvoke.
        switch (sourceId) {
            case 2: {
                // null check
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.pickType();
                }
                break;
            }
            case 3: {
                // null check
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.pickType();
                }
                break;
            }
        }
    }

    /**
     * Handles the toolbar back callback. sourceId is not checked because mCallback56 is the only
     * Function0 created. clickBack runs only when a handler is set, and null is returned either
     * way.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment.ProxyClick click = mClick;
        // click != null


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.clickBack();
        }
        return null;
    }
}
