/*
 * Binds the scan-adjust list screen. The label text and the scanner's hint come from two
 * StringObservableField values on ShelvesViewModel. Taps on the label, the image and the toolbar
 * back action are routed to ShelvesListFragment.ProxyClick. Setters and observable callbacks set
 * bits in mDirtyFlags. executeBindings copies and clears those bits, re-reads only the fields
 * whose bits are set, and moves its observer registrations to the current vm's fields before
 * writing the text and hint to the views. The three listener objects carry source ids 1 to 3 and
 * are attached only on a full refresh. Each callback looks up mClick when it fires.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class FragmentScanAdjustListBindingImpl extends FragmentScanAdjustListBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bindings occupy slots 5 to 8, after the tagged slots 0 to 4;
        // together they give the 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sc, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.smRefresh, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The toolbar back action takes a Function0 rather than a click listener, so it arrives
     * through _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback45;
    // dirty flags
    private long mDirtyFlags;

    public FragmentScanAdjustListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScanAdjustListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is vm.labelHint and slot 1 is vm.selectLabel,
        // matching the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.scView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is the toolbar back action, 2 the label tap and 3 the image tap.
        mCallback45 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback46 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full refresh. Both field masks 0x15 and 0x16 include it, so the
                // first pass reads both fields and attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // variable ids of "vm" and "click"
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.ShelvesViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.ShelvesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of both 0x15 and 0x16, so a new vm makes executeBindings re-read and
            // re-register both observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so a new click handler changes no view;
            // the callbacks read mClick at call time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number used in updateRegistration: 0 is labelHint and 1 is
        // selectLabel.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLabelHint((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmSelectLabel((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLabelHint(com.jalsania.common.callback.databind.StringObservableField VmLabelHint, int fieldId) {
        // fieldId 0 is the whole-object change an observable field reports. Any other property id
        // marks nothing and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectLabel(com.jalsania.common.callback.databind.StringObservableField VmSelectLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.jalsania.erpwms.viewmodel.state.ShelvesViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment.ProxyClick click = mClick;
        java.lang.String vmLabelHintGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmSelectLabel = null;
        java.lang.String vmSelectLabelGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmLabelHint = null;
    
        // 0x17 combines the labelHint, selectLabel, vm and full-refresh bits, which are every bit
        // that affects text or hint; a change to click alone skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


            // For example, a labelHint change sets only 0x1, so only this block runs, while setVm
            // sets 0x4 and runs both blocks.
            if ((dirtyFlags & 0x15L) != 0) {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmLabelHint = vm.getLabelHint();
                }
                // Registering the current field, or null when vm is null, moves the observer off
                // any field from a replaced vm, so that old field stops dirtying this binding.
                updateRegistration(0, vmLabelHint);

                // With no vm or no field, the hint stays null and the scanner hint is cleared.
                if (vmLabelHint != null) {
                    // read vm.labelHint.get()
                    vmLabelHintGet = vmLabelHint.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;
                vmJavaLangObjectNull_1 = (vm) != (null);
                if (vmJavaLangObjectNull_1) {
                    vmSelectLabel = vm.getSelectLabel();
                }
                updateRegistration(1, vmSelectLabel);

                if (vmSelectLabel != null) {
                    // read vm.selectLabel.get()
                    vmSelectLabelGet = vmSelectLabel.get();
                }
            }
        }
        // Listeners are attached only on a full refresh, since their targets are resolved later at
        // call time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.label.setOnClickListener(mCallback46);
            this.mboundView3.setOnClickListener(mCallback47);
            // The toolbar receives mCallback45, built with source id 1.
            this.toolbar.clickBackCall(mCallback45);
        }
        // A selectLabel change (0x2), a vm change or a full refresh rewrites the label text, null
        // included.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vmSelectLabelGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.scView.setEditTextHint(vmLabelHintGet);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            switch(sourceId) {
                // Ids 2 and 3 both call pickType, so tapping the label or the image has the same
                // effect.
                case 2: {
                    click.pickType();
                    break;
                }
                case 3: {
                    click.pickType();
                    break;
                }
            }
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        // Only one Function0 exists, so sourceId is not checked; with no handler set, the back
        // action does nothing.
        if (clickJavaLangObjectNull) {
            click.clickBack();
        }
        return null;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.labelHint
        flag 1 (0x2L): vm.selectLabel
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
