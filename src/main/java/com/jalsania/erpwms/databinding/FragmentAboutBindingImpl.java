/*
 * Keeps the about screen's version row in step with AboutViewModel and forwards its tap to
 * AboutFragment.ProxyClick. A change to either version field, a new vm or a full rebind sets bits
 * that executeBindings takes under the lock. Any of those bits reruns one block, which
 * re-registers both fields, reads them, joins them and sets the row's right text. The click
 * listener is one fixed object attached on a full rebind that reads click when tapped, so setting
 * click alone triggers a pass that changes no view.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Dirty bits: 0x1 vm.versionName, 0x2 vm.versionCode, 0x4 vm replaced, 0x8 click replaced, 0x10
 * full rebind. The toolbar is found by id only; AboutFragment sets its back callback itself.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar has an id but no expression, so it takes slot 2 after the bound versionUpdate.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 must agree with the MyToolbar cast in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 versionUpdate (tag binding_1), 2 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is vm.versionName and 1 is vm.versionCode.
        super(bindingComponent, root, 2
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[2]
            , (com.jalsania.erpwms.ui.widget.RightArrowView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.versionUpdate.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        // The first pass then attaches the listener and sets the version text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this one bit redoes every step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: vm, 2: click
        if (7 == variableId) {
            // A value of another type under id 7 throws ClassCastException here rather than
            // returning false.
            setVm((com.jalsania.erpwms.viewmodel.state.AboutViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.setting.AboutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.AboutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in mask 0x17, so both version fields are read and observed again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks on this binding that property 7 changed, then asks for a pass.
        notifyPropertyChanged(7);
        // The pass is requested even when the same vm is set again, since nothing compares the old
        // and new values.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.setting.AboutFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is in no mask: the listener reads mClick only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the updateRegistration order in executeBindings; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVersionName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmVersionCode((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVersionName(com.jalsania.common.callback.databind.StringObservableField VmVersionName, int fieldId) {
        // Only whole-value notifications (field id 0) set the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionCode(com.jalsania.common.callback.databind.StringObservableField VmVersionCode, int fieldId) {
        // Same rule as for versionName, but this sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the bits in one locked step means a change during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so the whole pass works on one object even if setVm runs meanwhile.
        com.jalsania.erpwms.viewmodel.state.AboutViewModel vm = mVm;
        com.jalsania.common.callback.databind.StringObservableField vmVersionName = null;
        com.jalsania.common.callback.databind.StringObservableField vmVersionCode = null;
        java.lang.String vmVersionNameGet = null;
        java.lang.String vmVersionCodeGet = null;
        java.lang.String vmVersionNameVmVersionCode = null;

        // 0x17: either version field changed, vm was replaced, or a full rebind is pending.
        if ((dirtyFlags & 0x17L) != 0) {

                // A null vm leaves both fields null, which ends in an empty right text.
                if (vm != null) {
                    // read vm.versionName
                    vmVersionName = vm.getVersionName();
                    // read vm.versionCode
                    vmVersionCode = vm.getVersionCode();
                }
                // Registered even when vm is null, so the fields of a replaced vm are no longer
                // observed.
                updateRegistration(0, vmVersionName);
                updateRegistration(1, vmVersionCode);

                if (vmVersionName != null) {
                    // read vm.versionName.get()
                    vmVersionNameGet = vmVersionName.get();
                }
                if (vmVersionCode != null) {
                    // read vm.versionCode.get()
                    vmVersionCodeGet = vmVersionCode.get();
                }

                // (vm.versionName) + (vm.versionCode), e.g. "1.3.0" + "(42)" gives "1.3.0(42)".
                // The code already carries its parentheses.
                vmVersionNameVmVersionCode = ((vmVersionNameGet != null) ? vmVersionNameGet : "") + ((vmVersionCodeGet != null) ? vmVersionCodeGet : "");
        }
        // The listener is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.versionUpdate.setOnClickListener(mCallback1);
        }
        // Worked case: versionName "1.3.0" with a null versionCode gives "1.3.0", and both null
        // give an empty string rather than the text null.
        if ((dirtyFlags & 0x17L) != 0) {

            // A click change alone matches no mask here, so the text stays as it was.
            this.versionUpdate.setRightText(vmVersionNameVmVersionCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalsania.erpwms.ui.fragment.setting.AboutFragment.ProxyClick click = mClick;
        // A click before setClick, or after it is set to null, does nothing.
        if (click != null) {
            // sourceId is not checked, since 1 is the only click source.
            click.aboutVersion();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.versionName
        flag 1 (0x2L): vm.versionCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
