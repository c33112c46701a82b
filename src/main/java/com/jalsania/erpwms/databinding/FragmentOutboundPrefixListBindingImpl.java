/*
 * Binds the outbound prefix list screen's views to an OutboundViewModel and a ProxyClick handler.
 * The constructor maps the layout's views into a slot array, stores them, creates two callback
 * objects and schedules a first bind. Setters and observable changes set bits in mDirtyFlags under
 * the instance lock, and executeBindings later takes and clears those bits to decide what to
 * refresh. The order text and send number text follow the view model's two string fields, while
 * the toolbar back action and the confirm button forward to the click handler when they fire.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

/**
 * Implements both callback listener interfaces so that the toolbar back callback and the
 * confirm-button click both return to this object, which then forwards to whatever mClick holds at
 * that moment.
 */
public class FragmentOutboundPrefixListBindingImpl extends FragmentOutboundPrefixListBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array: slots 5 to 10 hold views
        // with no bound expressions, and slots 0 to 4 hold the root and the four views that carry
        // expressions or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;

    public FragmentOutboundPrefixListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indices 0 through 10 used by the private constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOutboundPrefixListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, vm.orderSn and
        // vm.sendNumber, which matches the registration indices 0 and 1 used in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 2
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
        // Views located through their binding tags have that tag cleared once they are stored,
        // leaving the tag free for the app.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        this.tvShelvesProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback138 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Queues the first bind, so listeners and texts are in place before the screen shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x10 alone; 0x10 falls inside every
                // mask tested in executeBindings (0x17, 0x15, 0x16), so a full bind reads both
                // fields and attaches both listeners.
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
        // Routes a variable id to its typed setter and returns false for any other id, so callers
        // can tell that this layout does not use that variable.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.OutboundViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.OutboundViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model refreshes both texts
            // and moves both field registrations onto the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is tested by no mask in executeBindings; a new click handler needs no rebind
            // because the callbacks read mClick only when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so 0 is the order field and 1 the
        // send-number field; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOrderSn((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmSendNumber((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOrderSn(com.jalsania.common.callback.databind.StringObservableField VmOrderSn, int fieldId) {
        // Only fieldId 0, the library's id for a change to the whole observable, marks the order
        // text dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendNumber(com.jalsania.common.callback.databind.StringObservableField VmSendNumber, int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a flag set by another thread
        // during this pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOrderSnGet = null;
        java.lang.String vmSendNumberGet = null;
        com.jalsania.erpwms.viewmodel.state.OutboundViewModel vm = mVm;
        com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment.ProxyClick click = mClick;
        com.jalsania.common.callback.databind.StringObservableField vmSendNumber = null;
        com.jalsania.common.callback.databind.StringObservableField vmOrderSn = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // Example: a change to orderSn sets only 0x1, which passes 0x15 but not 0x16, so only
            // the order text is reread and rewritten.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.orderSn
                        vmOrderSn = vm.getOrderSn();
                    }
                    // Called even when vmOrderSn is null, so that a cleared view model drops the
                    // listener on the old field instead of leaving it attached.
                    updateRegistration(0, vmOrderSn);


                    if (vmOrderSn != null) {
                        // read vm.orderSn.get()
                        vmOrderSnGet = vmOrderSn.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.sendNumber
                        vmSendNumber = vm.getSendNumber();
                    }
                    updateRegistration(1, vmSendNumber);


                    if (vmSendNumber != null) {
                        // read vm.sendNumber.get()
                        vmSendNumberGet = vmSendNumber.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback138);
            this.toolbar.clickBackCall(mCallback137);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // vmOrderSnGet stays null when the view model or its field is null, so the text is set
            // from null in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInOrder, vmOrderSnGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShelvesProgress, vmSendNumberGet);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // mClick is read when the toolbar back action fires rather than when bindings run, so the
        // handler set most recently is the one called, and nothing happens while it is null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickBack();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment.ProxyClick click = mClick;



        // The confirm click follows the same rule: it calls clickConfirm on the current handler
        // and is ignored while no handler is set.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.orderSn
        flag 1 (0x2L): vm.sendNumber
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
