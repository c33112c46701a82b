/*
 * Implements the packing-inbound list binding: it finds the layout's views, attaches tap listeners
 * to the label and an image view, and keeps the label's text in step with the view model's
 * selectLabel field. setVm, setClick and changes to the observed field set bits in mDirtyFlags
 * under the instance lock and ask for a rebind; executeBindings then takes and clears the bits and
 * refreshes only what they cover. Taps go through one callback method that forwards to the click
 * handler current at the time of the tap.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

public class FragmentPackingInboundListBindingImpl extends FragmentPackingInboundListBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound expressions take slots 3 to 12; slot 0 is the root, slot 1 the label
        // and slot 2 the image view.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_sc, 4);
        sViewsWithIds.put(R.id.sc_view, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.smRefresh, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_selected_label, 10);
        sViewsWithIds.put(R.id.tv_selected_num, 11);
        sViewsWithIds.put(R.id.tv_commit, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public FragmentPackingInboundListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPackingInboundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched, vm.selectLabel, registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tag on each view found through one, after it is stored.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xb mask as well as the listener test, so the first bind both
                // attaches listeners and sets the label text.
                mDirtyFlags = 0x8L;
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
        // Id 7 goes to setVm and id 2 to setClick; any other id returns false.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.PackingInboundViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.PackingInboundViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xb, so a new view model rereads selectLabel and moves the
            // field registration onto the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in no mask, because the click handler is only read when a tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectLabel((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectLabel(com.jalsania.common.callback.databind.StringObservableField VmSelectLabel, int fieldId) {
        // Only the whole-object change id 0 marks the label dirty; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so flags raised during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.common.callback.databind.StringObservableField vmSelectLabel = null;
        java.lang.String vmSelectLabelGet = null;
        com.jalsania.erpwms.viewmodel.state.PackingInboundViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment.ProxyClick click = mClick;

        // 0xb is 0x1 | 0x2 | 0x8: a selectLabel change, a new view model or a full invalidation
        // each reread the label text.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.selectLabel
                    vmSelectLabel = vm.getSelectLabel();
                }
                // Runs even when the field is null, which removes the listener from the previous
                // model's field.
                updateRegistration(0, vmSelectLabel);


                if (vmSelectLabel != null) {
                    // read vm.selectLabel.get()
                    vmSelectLabelGet = vmSelectLabel.get();
                }
        }
        // Listeners are set only on full invalidation, because the callback objects are fixed at
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.label.setOnClickListener(mCallback54);
            this.mboundView2.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vmSelectLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment.ProxyClick click = mClick;



        // Both source ids call pickType, so tapping either the label or the image view leads to
        // the same handler method.
        switch(sourceId) {
            case 1: {
                // Each branch checks for null separately, so a tap made before setClick runs does
                // nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.pickType();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.pickType();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectLabel
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
