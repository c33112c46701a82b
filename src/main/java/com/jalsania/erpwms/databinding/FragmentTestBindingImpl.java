/*
 * Binds the fragment_test views to a TestViewModel and a ProxyClick using a dirty-bit mask: 0x1
 * marks a new barcodeChange value, 0x2 a new btnStatus value, 0x4 a new vm, 0x8 a new click
 * handler and 0x10 a full pass. Setters and field-change callbacks OR in bits and request a
 * rebind; executeBindings takes and clears the mask, then updates only views whose inputs changed.
 * Button, search and toolbar-back events arrive with a source id and go to whatever ProxyClick is
 * current at that moment. The scView2 inverse listener copies scanned text back into
 * vm.barcodeChange, closing a two-way loop.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.common.callback.databind.BooleanObservableField;
import com.jalsania.common.callback.databind.StringObservableField;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.bindadapter.BarcodeScanBindAdapter;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.ui.fragment.TestFragment;
import com.jalsania.erpwms.viewmodel.state.TestViewModel;

public class FragmentTestBindingImpl extends FragmentTestBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at slots 10 to 12 of the
        // mapped array; slots 0 to 9 hold the views that do carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sc_view, 10);
        sViewsWithIds.put(R.id.sc_view3, 11);
        sViewsWithIds.put(R.id.labelEditText, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final com.jalsania.erpwms.ui.widget.MyToolbar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final kotlin.jvm.functions.Function0 mCallback38;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    // Writes the scanned barcode back into vm.barcodeChange
    private InverseBindingListener scView2contentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the scan view's current content; if vm or its barcodeChange field is null the
            // value is dropped. When the field reports the change, onChangeVmBarcodeChange sets
            // bit 0x1, so the next pass copies the same text into mboundView7 and back into
            // scView2.
            String callbackArg_0 = BarcodeScanBindAdapter.getBarcodeScanView(scView2);
            // vm
            TestViewModel vm = mVm;
            // vm.getBarcodeChange()
            StringObservableField vmBarcodeChange = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmBarcodeChange = vm.getBarcodeChange();
                if (vmBarcodeChange != null) {
                    vmBarcodeChange.set(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array, indices 0 to 12, which the
        // private constructor then unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked: slot 0 is vm.barcodeChange and slot 1 is
        // vm.btnStatus, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[9]
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[3]
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[4]
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2]
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[5]
            , (com.jalsania.erpwms.ui.widget.LabelEditText) bindings[12]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[10]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[11]
            , (com.jalsania.erpwms.ui.widget.SearchEditText) bindings[8]
            );
        this.btnDialog.setTag(null);
        this.btnExit.setTag(null);
        this.btnHollow.setTag(null);
        this.btnLogin.setTag(null);
        this.btnOpen.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.scView2.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback43 = new OnClickListener(this, 6);
        mCallback42 = new OnClickListener(this, 5);
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new Function0(this, 1);
        mCallback44 = new OnClickListener(this, 7);
        mCallback41 = new OnClickListener(this, 4);
        // Schedules the first full pass, which is also the pass that attaches the listeners built
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, the one bit contained in every mask
                // executeBindings tests (0x17, 0x15, 0x16, 0x10), so the next pass refreshes
                // everything.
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
        // Ids 7 and 2 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not accepted here.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.TestViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TestViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0x15 and 0x16 masks, so a new vm makes the next pass
            // re-read both fields and move the registrations onto the new vm's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable TestFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No executeBindings branch tests 0x8: the click handlers read mClick when a click
            // happens, so a new handler takes effect without any view update, and the bit only
            // keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is barcodeChange and 1 is
        // btnStatus; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBarcodeChange((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmBtnStatus((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBarcodeChange(com.jalsania.common.callback.databind.StringObservableField VmBarcodeChange, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and leaves the mask
        // as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only in the 0x17 and 0x15 masks, so only the barcode text is
                    // re-read and pushed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBtnStatus(com.jalsania.common.callback.databind.BooleanObservableField VmBtnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in the 0x17 and 0x16 masks, so only the three button
                    // enable states are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.jalsania.erpwms.viewmodel.state.TestViewModel vm
        com.jalsania.erpwms.viewmodel.state.TestViewModel vm = mVm;
        // field com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click
        com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;
        // read vm.barcodeChange.get()
        java.lang.String vmBarcodeChangeGet = null;
        // read vm.barcodeChange
        StringObservableField vmBarcodeChange = null;
        // read vm.btnStatus.get()
        java.lang.Boolean vmBtnStatusGet = null;
        // read vm.btnStatus
        BooleanObservableField vmBtnStatus = null;
        // vm.btnStatus.get() unboxed, false when unavailable
        boolean vmBtnStatusGetBooleanObservableFieldVmBtnStatusGetJavaLangObjectNullGetBooleanJavaLangObjectNullFalse = false;

        // 0x17 covers the barcode value, btnStatus value, vm and full pass; the click bit 0x8 is
        // left out, so a click-only change reads nothing here.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // With a null vm the field stays null: the registration below then drops
                    // observation of slot 0 and both views receive null text.
                    vmBarcodeChange = vm.getBarcodeChange();
                }

                // Moves slot 0's observation onto the current field object, so later changes to it
                // come back through onFieldChange case 0.
                updateRegistration(0, vmBarcodeChange);

                if (vmBarcodeChange != null) {
                    vmBarcodeChangeGet = vmBarcodeChange.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    vmBtnStatus = vm.getBtnStatus();
                }

                updateRegistration(1, vmBtnStatus);

                if (vmBtnStatus != null) {
                    vmBtnStatusGet = vmBtnStatus.get();
                }
                // safeUnbox turns a null Boolean, from a missing vm, field or value, into false.
                vmBtnStatusGetBooleanObservableFieldVmBtnStatusGetJavaLangObjectNullGetBooleanJavaLangObjectNullFalse = ViewDataBinding.safeUnbox(vmBtnStatusGet);
            }
        }
        // Listeners are attached only on the full pass because the listener objects are final and
        // never change afterwards.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnDialog.setOnClickListener(mCallback44);
            this.btnExit.setOnClickListener(mCallback40);
            this.btnHollow.setOnClickListener(mCallback41);
            this.btnLogin.setOnClickListener(mCallback39);
            this.btnOpen.setOnClickListener(mCallback42);
            this.mboundView1.clickBackCall(mCallback38);
            BarcodeScanBindAdapter.setChangeListener(this.scView2, (androidx.databinding.InverseBindingListener)scView2contentAttrChanged);
            this.searchEditText.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: btnStatus set to true sets bit 0x2, the pass enters this branch and passes
            // true to btnExit, btnHollow and btnLogin; btnDialog and btnOpen are not touched.
            this.btnExit.setEnableClick(vmBtnStatusGetBooleanObservableFieldVmBtnStatusGetJavaLangObjectNullGetBooleanJavaLangObjectNullFalse);
            this.btnHollow.setEnableClick(vmBtnStatusGetBooleanObservableFieldVmBtnStatusGetJavaLangObjectNullGetBooleanJavaLangObjectNullFalse);
            this.btnLogin.setEnableClick(vmBtnStatusGetBooleanObservableFieldVmBtnStatusGetJavaLangObjectNullGetBooleanJavaLangObjectNullFalse);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmBarcodeChangeGet);
            BarcodeScanBindAdapter.setBarcodeScanView(this.scView2, vmBarcodeChangeGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired: 2, 3 and 4 are btnLogin, btnExit and
        // btnHollow, all calling clickButton; 5 is btnOpen, 6 searchEditText, 7 btnDialog. A null
        // handler makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickButton();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickButton();
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showDialog();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickButton();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.searchCancel();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openButton();
                }
                break;
            }
        }
    }
    /**
     * Only the toolbar back callback (id 1) is a Function0, so sourceId is not examined; null is
     * returned as the Unit result.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.TestFragment.ProxyClick click = mClick;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.clickBack();
        }
        return null;
    }
}
