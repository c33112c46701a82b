/*
 * Binds the shelves detail list layout to a SelectWhViewModel and a ProxyClick handler, showing
 * the in-order text, the shelf progress and the vendor name. Setters and observable-field
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the texts whose bits are set. The toolbar back action and
 * the confirm button are wired through two fixed callback objects that read mClick only when
 * fired. Bits: 0x1 inOrder, 0x2 shelfNum, 0x4 supplierNameOb, 0x8 vm, 0x10 click, 0x20 full
 * refresh.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

/**
 * Implements both callback listener interfaces so that the Function0 and OnClickListener objects
 * built in the constructor route back into this instance, tagged with their source id.
 */
public class FragmentShelvesDetailListBindingImpl extends FragmentShelvesDetailListBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Views that carry no binding expressions are found by id and placed in slots 6 to 13 of
        // the bindings array, after the tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.t1, 7);
        sViewsWithIds.put(R.id.l1, 8);
        sViewsWithIds.put(R.id.t2, 9);
        sViewsWithIds.put(R.id.l2, 10);
        sViewsWithIds.put(R.id.t3, 11);
        sViewsWithIds.put(R.id.t11, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Toolbar back callback, created with source id 1; it ends up in _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback100;
    /**
     * Confirm button callback, created with source id 2; it ends up in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public FragmentShelvesDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array: tagged views by tag index and
        // the others by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShelvesDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch; they are registered
        // with local ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        this.tvShelvesProgress.setTag(null);
        this.tvVendor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback101 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Schedules a first full pass so that listeners and texts are set even if no variable is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x20 is part of every mask in executeBindings, so
                // the next pass rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the click bit 0x10, even though that bit alone updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 7: vm
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.request.SelectWhViewModel) variable);
        }
        // 2: click
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.SelectWhViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies in all three masks 0x29, 0x2a and 0x2c, so a new vm refreshes all three
            // texts and moves the field registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in none of the masks in executeBindings, so a new handler causes no view
            // update; the callbacks pick it up from mClick when fired.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 inOrder, 1 shelfNum, 2
        // supplierNameOb; any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInOrder((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmShelfNum((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmSupplierNameOb((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInOrder(com.jalsania.common.callback.databind.StringObservableField VmInOrder, int fieldId) {
        // fieldId 0 stands for a change of the whole observable; other property ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShelfNum(com.jalsania.common.callback.databind.StringObservableField VmShelfNum, int fieldId) {
        // Sets only the shelf-number bit, so the next pass refreshes tvShelvesProgress alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupplierNameOb(com.jalsania.common.callback.databind.StringObservableField VmSupplierNameOb, int fieldId) {
        // Sets only the supplier bit, so the next pass recomputes the vendor text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears it under the lock, so a change arriving during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInOrderGet = null;
        com.jalsania.erpwms.viewmodel.request.SelectWhViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment.ProxyClick click = mClick;
        boolean androidStringUtilJavaIsEmptyVmSupplierNameObGetBoolean = false;
        java.lang.String vmShelfNumGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmShelfNum = null;
        com.jalsania.common.callback.databind.StringObservableField vmSupplierNameOb = null;
        java.lang.String vmSupplierNameOb2 = null;
        com.jalsania.common.callback.databind.StringObservableField vmInOrder = null;

        // 0x2f is the union of the three text masks; when only the click bit is set, no view-model
        // values are read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is 0x20 | 0x8 | 0x1. Example: when only inOrder changes, the bits are 0x1, this
            // block runs and the 0x2a and 0x2c blocks are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.inOrder
                    vmInOrder = vm.getInOrder();
                }
                // Moves the change listener from the previously watched field to this one, or
                // drops it when vm or the field is null; later changes arrive as local id 0.
                updateRegistration(0, vmInOrder);


                // With a null vm or field the text stays null, so tvInOrder is cleared.
                if (vmInOrder != null) {
                    // read vm.inOrder.get()
                    vmInOrderGet = vmInOrder.get();
                }
            }
            // 0x2a is 0x20 | 0x8 | 0x2, for the shelf progress text.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.shelfNum
                            vmShelfNum = vm.getShelfNum();
                        }
                        // Watches shelfNum as local id 1.
                        updateRegistration(1, vmShelfNum);


                        if (vmShelfNum != null) {
                            // read vm.shelfNum.get()
                            vmShelfNumGet = vmShelfNum.get();
                        }
            }
            // 0x2c is 0x20 | 0x8 | 0x4, for the vendor text.
            if ((dirtyFlags & 0x2cL) != 0) {

                        if (vm != null) {
                            // read vm.supplierNameOb
                            vmSupplierNameOb = vm.getSupplierNameOb();
                        }
                        // Watches supplierNameOb as local id 2.
                        updateRegistration(2, vmSupplierNameOb);


                        if (vmSupplierNameOb != null) {
                            // read vm.supplierNameOb.get()
                            vmSupplierNameOb2 = vmSupplierNameOb.get();
                        }


                        // read !android.text.TextUtils.isEmpty(vm.supplierNameOb.get())
                        androidStringUtilJavaIsEmptyVmSupplierNameObGetBoolean = !android.text.TextUtils.isEmpty(vmSupplierNameOb2);
                    // Records the branch taken, 0x80 for a non-empty name and 0x40 for the
                    // default, in the local copy only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(androidStringUtilJavaIsEmptyVmSupplierNameObGetBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
        }
        java.lang.String vmSupplierNameObJavaLangStringGetTvVendorAndroidStringWmsDefTvVendorAndroidStringWmsDefVmSupplierNameObJavaLangStringGet = null;
        // Example: a null or "" supplier name makes TextUtils.isEmpty true, so tvVendor shows the
        // wms_def string from its resources; any non-empty name is shown as is.
        if ((dirtyFlags & 0x2cL) != 0) {



                // read !android.text.TextUtils.isEmpty(vm.supplierNameOb.get()) ? vm.supplierNameOb.get() :tvVendor.getResources().getString(R.string.wms_def)
                vmSupplierNameObJavaLangStringGetTvVendorAndroidStringWmsDefTvVendorAndroidStringWmsDefVmSupplierNameObJavaLangStringGet = ((androidStringUtilJavaIsEmptyVmSupplierNameObGetBoolean) ? (vmSupplierNameOb2) : (tvVendor.getResources().getString(R.string.wms_def)));
        }
        // Only invalidateAll sets 0x20, so the listeners are attached on the first pass and after
        // a full invalidation, not on setClick.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback101);
            this.toolbar.clickBackCall(mCallback100);
        }
        // Each text is written only when its own mask matches, using the value read above, which
        // is null when vm is absent.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInOrder, vmInOrderGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShelvesProgress, vmShelfNumGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVendor, vmSupplierNameObJavaLangStringGetTvVendorAndroidStringWmsDefTvVendorAndroidStringWmsDefVmSupplierNameObJavaLangStringGet);
        }
    }
    /**
     * Toolbar back callback. sourceId is not checked because this binding has a single Function0.
     * A null handler makes the back action do nothing, and the method returns null in every case.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickBack();
        }
        return null;
    }
    /**
     * Confirm button callback. sourceId is not checked because there is a single click callback. A
     * null handler makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
