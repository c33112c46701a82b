/*
 * Binds the quality list layout to a QualityViewModel and a QualityListFragment.ProxyClick
 * handler. It keeps the toolbar right-title flag, the label text and the scan view's hint in step
 * with the view model. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, then re-reads and
 * rewrites only the values whose bits are set. Click listeners are attached on a full rebind and
 * look up the current handler only when a click arrives, so setClick never has to touch the views.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnClickListener.Listener so both click callbacks route back into
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentQualityListBindingImpl extends FragmentQualityListBinding
        implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the unbound views with these ids fixed slots 5 to 7 in the bindings array; slots 0
        // to 4 hold the bound views, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.ll_sc, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.t1, 6);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.content, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 isShowRightTitle changed, 0x2 labelHint, 0x4 selectLabel, 0x8 vm replaced,
     * 0x10 click replaced, 0x20 full rebind. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x20 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentQualityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array, indexed by the
        // layout's binding tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentQualityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 3 is the number of observable slots (ids 0 to 2) that onFieldChange handles. Each
        // index picks a named view out of the mapped array; for example, bindings[7] is the
        // ComposeView with id content.
        super(bindingComponent, root, 3
                , (androidx.compose.ui.platform.ComposeView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
        );
        // Clears the tags that mapBindings used to find each bound view; setRootTag then tags the
        // root so the binding can be found from it.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.scView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and reads
        // every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because every branch in executeBindings also
            // tests 0x20.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x10 from setClick, even though that bit
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than 7 (vm) and 2 (click), so the caller learns this layout
        // has no such variable.
        boolean variableSet = true;
        // 7: vm, 2: click
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.QualityViewModel) variable);
        } else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.quality.QualityListFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.QualityViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Only 0x8 is set, but 0x8 is in each of the 0x29, 0x2a and 0x2c masks. So a new vm
            // makes executeBindings re-read all three values and re-register observers on the new
            // model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.quality.QualityListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // No mask in executeBindings includes 0x10. The new handler takes effect because the
            // click callbacks read mClick each time they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of the registration calls in executeBindings: 0
        // is isShowRightTitle, 1 is labelHint and 2 is selectLabel. Unknown ids return false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsShowRightTitle((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVmLabelHint((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2:
                return onChangeVmSelectLabel((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsShowRightTitle(androidx.lifecycle.MutableLiveData<Boolean> VmIsShowRightTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other fieldId returns false and
        // requests nothing.
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLabelHint(com.jalsania.common.callback.databind.StringObservableField VmLabelHint, int fieldId) {
        // Same rule as above, for bit 0x2.
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectLabel(com.jalsania.common.callback.databind.StringObservableField VmSelectLabel, int fieldId) {
        // Same rule as above, for bit 0x4.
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
            // Snapshotting and clearing under the lock means a change made while this pass runs
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.jalsania.erpwms.viewmodel.state.QualityViewModel vm = mVm;
        boolean safeUnboxVmIsShowRightTitleGetValue = false;
        com.jalsania.erpwms.ui.fragment.quality.QualityListFragment.ProxyClick click = mClick;
        java.lang.String vmSelectLabelGet = null;
        androidx.lifecycle.MutableLiveData<Boolean> vmIsShowRightTitle = null;
        java.lang.String vmLabelHintGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmLabelHint = null;
        com.jalsania.common.callback.databind.StringObservableField vmSelectLabel = null;
        java.lang.Boolean vmIsShowRightTitleGetValue = null;

        // 0x2f covers 0x1, 0x2, 0x4, 0x8 and 0x20, which are all bits that need a view model read.
        // A pass triggered by 0x10 alone skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is full rebind, a new vm, or a change to isShowRightTitle.
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.isShowRightTitle()
                    vmIsShowRightTitle = vm.isShowRightTitle();
                }
                // Re-registering slot 0 on each pass moves the observer to the current vm's
                // LiveData; with a null vm, null is passed and any earlier observer is dropped.
                updateLiveDataRegistration(0, vmIsShowRightTitle);


                // A null vm, a null LiveData or a null value all reach safeUnbox as null, which
                // yields false; the toolbar adapter then receives false.
                if (vmIsShowRightTitle != null) {
                    // read vm.isShowRightTitle().getValue()
                    vmIsShowRightTitleGetValue = vmIsShowRightTitle.getValue();
                }


                // read safeUnbox(vm.isShowRightTitle().getValue())
                safeUnboxVmIsShowRightTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowRightTitleGetValue);
            }
            // 0x2a is full rebind, a new vm, or a labelHint change; the hint stays null when vm or
            // the field is null.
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
            // 0x2c is full rebind, a new vm, or a selectLabel change; the label text stays null
            // when vm or the field is null.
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
        // Listeners are attached only on a full rebind through invalidateAll, first run from the
        // constructor. Later vm or click changes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.label.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Each view is written only when its own value could have changed; for example, a
        // selectLabel change (0x4) rewrites the label but not the hint or toolbar.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vmSelectLabelGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.scView.setEditTextHint(vmLabelHintGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.jalsania.erpwms.data.bindadapter.CustomBindAdapterKt.isShowRightTitle(this.toolbar, safeUnboxVmIsShowRightTitleGetValue);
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
        com.jalsania.erpwms.ui.fragment.quality.QualityListFragment.ProxyClick click = mClick;


        // Both source ids run pickType, so tapping the label or the image at bindings[3] does the
        // same thing. With no handler set, the click is ignored.
        switch (sourceId) {
            case 1: {
                // null check
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.pickType();
                }
                break;
            }
            case 2: {
                // null check
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.pickType();
                }
                break;
            }
        }
    }
}
