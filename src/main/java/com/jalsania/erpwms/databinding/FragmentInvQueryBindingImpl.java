/*
 * Keeps the views of fragment_inv_query in step with six string observable fields of
 * InvQueryViewModel and routes taps to InvQueryFragment.ProxyClick. Setters and field-change
 * callbacks only OR bits into mDirtyFlags under the object lock, then ask for a rebind.
 * executeBindings later swaps the flags to zero and reads only the fields whose bits are set. It
 * re-registers listeners on those fields and writes the strings into the matching views. Listeners
 * are created in the constructor, attached on the first pass, and look up the handler only when
 * fired.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.erpwms.R;

/**
 * Implements both callback listener interfaces so the listener objects built in the constructor
 * can call back into _internalCallbackOnClick and _internalCallbackInvoke with their source id.
 */
public class FragmentInvQueryBindingImpl extends FragmentInvQueryBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts id-only views into fixed slots 9 to 18 of the bindings array; slots 0 to 8 hold the
        // views the constructor takes from lower indices. Example: R.id.rv_list lands in slot 18,
        // which is cast to the RecyclerView passed as rvList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sc, 9);
        sViewsWithIds.put(R.id.smRefresh, 10);
        sViewsWithIds.put(R.id.cHead1, 11);
        sViewsWithIds.put(R.id.head_state1, 12);
        sViewsWithIds.put(R.id.t2, 13);
        sViewsWithIds.put(R.id.t3, 14);
        sViewsWithIds.put(R.id.cl_head2, 15);
        sViewsWithIds.put(R.id.t22, 16);
        sViewsWithIds.put(R.id.tv3, 17);
        sViewsWithIds.put(R.id.rv_list, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final kotlin.jvm.functions.Function0 mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 19-slot array, one slot per index 0 to 18, which the
     * private constructor then unpacks.
     */
    public FragmentInvQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentInvQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves listener slots 0 to 5, the ids used by updateRegistration and
        // onFieldChange. Each cast must match the view actually found at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.jalsania.erpwms.ui.widget.StateView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that located views during mapping. setRootTag then tags the root with
        // this binding so a later lookup from the view returns it.
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.scView.setTag(null);
        this.toolbar.setTag(null);
        this.tvProductType.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the flags with 0x100, which also overwrites the initial
                // all-ones value. Every mask tested in executeBindings contains 0x100, so this one
                // bit forces all six fields to be re-read and all listeners to be attached.
                mDirtyFlags = 0x100L;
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
        // Any other id returns false without touching state. A value of the wrong type for id 7 or
        // 2 throws ClassCastException.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.InvQueryViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.InvQueryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every per-field mask (0x141, 0x142, 0x144, 0x148, 0x150, 0x160) contains 0x40. So a
            // new vm, including null, re-reads all six fields and moves their listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 is in no mask tested by executeBindings, so it only makes hasPendingBindings
            // true. The new handler takes effect at the next tap because the callbacks read mClick
            // when fired.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as 0 productTotal 0x1, 1 whNo 0x2, 2 productCatTotal 0x4, 3 labelHint
        // 0x8, 4 productNo 0x10 and 5 selectLabel 0x20. Returning true makes ViewDataBinding
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProductTotal((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmWhNo((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmProductCatTotal((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmLabelHint((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmProductNo((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeVmSelectLabel((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProductTotal(com.jalsania.common.callback.databind.StringObservableField VmProductTotal, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWhNo(com.jalsania.common.callback.databind.StringObservableField VmWhNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductCatTotal(com.jalsania.common.callback.databind.StringObservableField VmProductCatTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLabelHint(com.jalsania.common.callback.databind.StringObservableField VmLabelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductNo(com.jalsania.common.callback.databind.StringObservableField VmProductNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectLabel(com.jalsania.common.callback.databind.StringObservableField VmSelectLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProductTotalGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmWhNo = null;
        com.jalsania.common.callback.databind.StringObservableField vmSelectLabel = null;
        com.jalsania.erpwms.viewmodel.state.InvQueryViewModel vm = mVm;
        java.lang.String vmSelectLabelGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmProductTotal = null;
        java.lang.String vmWhNoGet = null;
        java.lang.String vmLabelHintGet = null;
        com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryFragment.ProxyClick click = mClick;
        java.lang.String vmProductCatTotalGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmProductNo = null;
        java.lang.String vmProductNoGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmProductCatTotal = null;
        com.jalsania.common.callback.databind.StringObservableField vmLabelHint = null;

        // 0x17f is every bit except the click bit 0x80, so a handler-only change reads no fields.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Example: if only productTotal changed, the flags are 0x1. 0x1 & 0x141 is non-zero,
            // so this block and the tvTotal write run, while 0x1 & 0x142 is zero and whNo is
            // skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.productTotal
                        vmProductTotal = vm.getProductTotal();
                    }
                    // Runs even when vm is null, because registering null drops the listener on
                    // any previous field. A non-null field gets a listener that reports through
                    // onFieldChange with slot 0.
                    updateRegistration(0, vmProductTotal);


                    if (vmProductTotal != null) {
                        // read vm.productTotal.get()
                        vmProductTotalGet = vmProductTotal.get();
                    }
            }
            // The remaining blocks repeat the same read, register and get sequence, each with its
            // own slot and bit.
            if ((dirtyFlags & 0x142L) != 0) {
                    if (vm != null) {
                        // read vm.whNo
                        vmWhNo = vm.getWhNo();
                    }
                    updateRegistration(1, vmWhNo);


                    if (vmWhNo != null) {
                        // read vm.whNo.get()
                        vmWhNoGet = vmWhNo.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    if (vm != null) {
                        // read vm.productCatTotal
                        vmProductCatTotal = vm.getProductCatTotal();
                    }
                    updateRegistration(2, vmProductCatTotal);


                    if (vmProductCatTotal != null) {
                        // read vm.productCatTotal.get()
                        vmProductCatTotalGet = vmProductCatTotal.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.labelHint
                        vmLabelHint = vm.getLabelHint();
                    }
                    updateRegistration(3, vmLabelHint);


                    if (vmLabelHint != null) {
                        // read vm.labelHint.get()
                        vmLabelHintGet = vmLabelHint.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    if (vm != null) {
                        // read vm.productNo
                        vmProductNo = vm.getProductNo();
                    }
                    updateRegistration(4, vmProductNo);


                    if (vmProductNo != null) {
                        // read vm.productNo.get()
                        vmProductNoGet = vmProductNo.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    if (vm != null) {
                        // read vm.selectLabel
                        vmSelectLabel = vm.getSelectLabel();
                    }
                    updateRegistration(5, vmSelectLabel);


                    if (vmSelectLabel != null) {
                        // read vm.selectLabel.get()
                        vmSelectLabelGet = vmSelectLabel.get();
                    }
            }
        }
        // Only a pass that includes 0x100 from invalidateAll attaches listeners. setClick alone
        // never re-attaches them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.label.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.toolbar.clickBackCall(mCallback5);
        }
        // View writes use the same masks as the reads, so each view changes only when its field,
        // vm or the full-invalidate bit is dirty. A null field writes null text.
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.label, vmSelectLabelGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.scView.setEditTextHint(vmLabelHintGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.tvProductType, vmProductCatTotalGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle1, vmWhNoGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle2, vmProductNoGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.tvTotal, vmProductTotalGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryFragment.ProxyClick click = mClick;
        // click != null
        clickJavaLangObjectNull = (click) != (null);




        // Sources 2 and 3 both call pickType, so the label and mboundView3 trigger the same
        // action. Any other id, or a null handler, does nothing.
        switch(sourceId) {
            case 2: {
                if (clickJavaLangObjectNull) {


                    click.pickType();
                }
                break;
            }
            case 3: {
                if (clickJavaLangObjectNull) {


                    click.pickType();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because source 1, the toolbar back action, is the only Function0
     * callback. It returns null as its Unit result.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryFragment.ProxyClick click = mClick;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.clickBack();
        }
        return null;
    }
}
