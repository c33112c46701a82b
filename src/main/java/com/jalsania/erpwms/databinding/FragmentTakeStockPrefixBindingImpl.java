/*
 * Binds a take-stock prefix screen: four string fields of a TakeStockViewModel feed the confirm
 * button's text and three label views, and two click listeners forward taps to a ProxyClick.
 * Setters and field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes just the
 * views whose bits are set. Fields are re-registered on each pass that reads them, so a new view
 * model moves the listeners to its fields.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

public class FragmentTakeStockPrefixBindingImpl extends FragmentTakeStockPrefixBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, each mapped to its slot in the bindings
        // array; slots 0 to 5 hold the views that get text or listeners below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_top, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.smRefresh, 8);
        sViewsWithIds.put(R.id.ll_hint1, 9);
        sViewsWithIds.put(R.id.tv_info, 10);
        sViewsWithIds.put(R.id.hint1, 11);
        sViewsWithIds.put(R.id.switchButton, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
    }
    // one bit per observed field / variable, plus 0x40 for the initial full bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;

    public FragmentTakeStockPrefixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array, indexes 0 to 13,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTakeStockPrefixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the four cases of onFieldChange
        // and registration slots 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.jalsania.erpwms.ui.widget.LabelLeftRightView) bindings[2]
            , (com.jalsania.erpwms.ui.widget.LabelLeftRightView) bindings[3]
            , (com.jalsania.erpwms.ui.widget.LabelLeftRightView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // The tags were only needed by mapBindings to locate these views; they are cleared once
        // the views are held in fields.
        this.btnConfirm.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 goes to
        // submitTakeStock, 2 to confirm.
        mCallback62 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback63 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: every mask in executeBindings includes 0x40, so this
                // bit alone already selects every block and other pending bits add nothing.
                mDirtyFlags = 0x40L;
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

    /**
     * Sets a variable by its id: id 7 routes to setVm, id 2 to setClick, and any other id returns
     * false so the caller knows this layout has no such variable. An object of the wrong type for
     * a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.TakeStockViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.TakeStockViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every field mask (0x51, 0x52, 0x54, 0x58), so a new view model
            // re-reads and re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings: the listeners read mClick at tap
            // time, so a new click object needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 button text, 1 progress, 2 type,
        // 3 number; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPrefixBtnText((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmTakeStockProgress((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmTakeStockType((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmTakeStockNo((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPrefixBtnText(com.jalsania.common.callback.databind.StringObservableField VmPrefixBtnText, int fieldId) {
        // Only a whole-object notification, property id 0, marks bit 0x1; any other property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTakeStockProgress(com.jalsania.common.callback.databind.StringObservableField VmTakeStockProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTakeStockType(com.jalsania.common.callback.databind.StringObservableField VmTakeStockType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTakeStockNo(com.jalsania.common.callback.databind.StringObservableField VmTakeStockNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving while views
            // update sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.viewmodel.state.TakeStockViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment.ProxyClick click = mClick;
        java.lang.String vmTakeStockProgressGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmTakeStockType = null;
        com.jalsania.common.callback.databind.StringObservableField vmTakeStockProgress = null;
        java.lang.String vmPrefixBtnTextGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmPrefixBtnText = null;
        java.lang.String vmTakeStockTypeGet = null;
        java.lang.String vmTakeStockNoGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmTakeStockNo = null;

        // 0x5f is every bit except click's 0x20, so a pass caused only by setClick reads no
        // fields.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    // With a null vm the field stays null; updateRegistration(0, null) then drops
                    // any listener on the old field and the button text becomes null.
                    if (vm != null) {
                        // read vm.prefixBtnText
                        vmPrefixBtnText = vm.getPrefixBtnText();
                    }
                    updateRegistration(0, vmPrefixBtnText);


                    if (vmPrefixBtnText != null) {
                        // read vm.prefixBtnText.get()
                        vmPrefixBtnTextGet = vmPrefixBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.takeStockProgress
                        vmTakeStockProgress = vm.getTakeStockProgress();
                    }
                    updateRegistration(1, vmTakeStockProgress);


                    if (vmTakeStockProgress != null) {
                        // read vm.takeStockProgress.get()
                        vmTakeStockProgressGet = vmTakeStockProgress.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.takeStockType
                        vmTakeStockType = vm.getTakeStockType();
                    }
                    updateRegistration(2, vmTakeStockType);


                    if (vmTakeStockType != null) {
                        // read vm.takeStockType.get()
                        vmTakeStockTypeGet = vmTakeStockType.get();
                    }
            }
            // Worked case: a change to takeStockNo sets 0x8, so dirtyFlags is 0x8; of the four
            // blocks only this one passes (0x58 & 0x8), and below only label1 is rewritten.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.takeStockNo
                        vmTakeStockNo = vm.getTakeStockNo();
                    }
                    updateRegistration(3, vmTakeStockNo);


                    if (vmTakeStockNo != null) {
                        // read vm.takeStockNo.get()
                        vmTakeStockNoGet = vmTakeStockNo.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on the full bind; they are fixed objects, so later
            // passes never reattach them.
            this.btnConfirm.setOnClickListener(mCallback63);
            this.mboundView1.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, vmPrefixBtnTextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.labelRightText(this.label1, vmTakeStockNoGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.labelRightText(this.label2, vmTakeStockTypeGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.labelRightText(this.label3, vmTakeStockProgressGet);
        }
    }

    /**
     * Called by the two listeners with the source id given at construction. mClick is read at tap
     * time; a tap with no click object set, or an unknown source id, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment.ProxyClick click = mClick;
        switch (sourceId) {
            case 1 : {
                if (click != null) {
                    click.submitTakeStock();
                }
                break;
            }
            case 2 : {
                if (click != null) {
                    click.confirm();
                }
                break;
            }
        }
    }
}
