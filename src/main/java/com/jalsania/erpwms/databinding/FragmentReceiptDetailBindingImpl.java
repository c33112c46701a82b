/*
 * Binds the receipt detail layout to a ReceiptViewModel and a ProxyClick handler. Six LiveData
 * fields of the view model fill the toolbar title, the right title and its visibility, and the
 * order, supplier and waiting-quantity texts, while five buttons forward taps to the handler.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The listener objects are built once in the constructor and attached on the first full bind,
 * and they read mClick at tap time, so swapping the handler needs no view update.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.bindadapter.CustomBindAdapterKt;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.ReceiptViewModel;

import kotlin.Unit;

/**
 * One object is the target for both the toolbar back callback (Function0, source id 1) and the
 * button taps (OnClickListener, source ids 2 to 5); the source id picks the branch in the
 * _internalCallback methods.
 */
public class FragmentReceiptDetailBindingImpl extends FragmentReceiptDetailBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id and stored in slots 9
        // to 17, after the bound views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 9);
        sViewsWithIds.put(R.id.t1, 10);
        sViewsWithIds.put(R.id.l1, 11);
        sViewsWithIds.put(R.id.t2, 12);
        sViewsWithIds.put(R.id.l2, 13);
        sViewsWithIds.put(R.id.t3, 14);
        sViewsWithIds.put(R.id.t11, 15);
        sViewsWithIds.put(R.id.rv_list, 16);
        sViewsWithIds.put(R.id.ll, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConfirmButton mboundView7;
    private View.OnClickListener mCallback35;
    private View.OnClickListener mCallback33;
    private View.OnClickListener mCallback34;
    private View.OnClickListener mCallback32;
    private kotlin.jvm.functions.Function0 mCallback31;
    /**
     * Bits 0x1 to 0x20 mark the six LiveData fields in the order of their local ids 0 to 5, 0x40 a
     * new view model, 0x80 a new click handler and 0x100 a full rebind; the initial -1 makes
     * hasPendingBindings true before the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    public FragmentReceiptDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17, the range used by sViewsWithIds and by the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching LiveData ids 0 to 5 in
        // onFieldChange and updateLiveDataRegistration; each cast must agree with the slot the
        // view was mapped to.
        super(bindingComponent, root, 6
            , (ConfirmButton) bindings[8]
            , (ConfirmButton) bindings[5]
            , (ConfirmButton) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[11]
            , (View) bindings[13]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (MyToolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the binding tags by which mapBindings located these views.
        this.btContinue.setTag(null);
        this.btnQuickStockIn.setTag(null);
        this.btnWholeReceiving.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ConfirmButton) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        this.tvVendor.setTag(null);
        this.tvWaitQuantity.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 5);
        // Source ids map as: 5 continue button, 3 whole receiving, 4 the button in slot 7
        // (examine), 2 quick stock-in, 1 the toolbar back callback.
        mCallback33 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 4);
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new Function0(this, 1);
        // Sets only the full-rebind bit; because 0x100 is in every mask of executeBindings, the
        // first pass both attaches listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x100 alone is enough since every tested
                // mask contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some change was recorded after the last executeBindings zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in setVm and setClick; any
        // other id returns false so the caller knows this layout has no such variable.
        if (7 == variableId) {
            setVm((ReceiptViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((ReceiptDetailsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ReceiptViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every LiveData mask, so a new view model re-reads and re-registers
            // all six fields; for example flags 0x40 & 0x141 is nonzero, so the title is
            // refreshed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable ReceiptDetailsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 appears in no mask of executeBindings, so a new handler updates no view; the
            // listeners pick up mClick when tapped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the LiveData registered under local id N to that field's handler;
        // ids outside 0 to 5 return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmToolBarDetailTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmToolBarDetailRightTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCustomOrderSn((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTotalWaitQuantity((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsShowRightTitle((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSupplierName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToolBarDetailTitle(MutableLiveData<java.lang.String> VmToolBarDetailTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolBarDetailRightTitle(MutableLiveData<java.lang.String> VmToolBarDetailRightTitle, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomOrderSn(MutableLiveData<java.lang.String> VmCustomOrderSn, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalWaitQuantity(MutableLiveData<java.lang.String> VmTotalWaitQuantity, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowRightTitle(MutableLiveData<java.lang.Boolean> VmIsShowRightTitle, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupplierName(MutableLiveData<java.lang.String> VmSupplierName, int fieldId) {
        if (fieldId == com.jalsania.erpwms.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Boolean> vmIsShowRightTitle = null;
        ReceiptViewModel vm = mVm;
        java.lang.String vmToolBarDetailTitleGetValue = null;
        MutableLiveData<java.lang.String> vmToolBarDetailTitle = null;
        MutableLiveData<java.lang.String> vmSupplierName = null;
        boolean vmIsShowRightTitleGetValueJavaLangObjectNull = false;
        MutableLiveData<java.lang.String> vmCustomOrderSn = null;
        MutableLiveData<java.lang.String> vmToolBarDetailRightTitle = null;
        java.lang.Boolean vmIsShowRightTitleGetValue = null;
        ReceiptDetailsFragment.ProxyClick click = mClick;
        java.lang.String vmToolBarDetailRightTitleGetValue = null;
        java.lang.String vmSupplierNameGetValue = null;
        java.lang.String vmTotalWaitQuantityGetValue = null;
        java.lang.String vmCustomOrderSnGetValue = null;
        MutableLiveData<java.lang.String> vmTotalWaitQuantity = null;

        // 0x17f covers every bit except 0x80, so a pass triggered only by setClick skips all view
        // model reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each block re-reads its field when that field, the view model (0x40) or a full
            // rebind (0x100) is dirty, e.g. 0x141 = 0x100 | 0x40 | 0x1 for the title.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.toolBarDetailTitle
                        vmToolBarDetailTitle = vm.getToolBarDetailTitle();
                    }
                    // Runs even when vm is null; registering null drops the observer from the
                    // previous LiveData so an old view model stops driving this view.
                    updateLiveDataRegistration(0, vmToolBarDetailTitle);


                    if (vmToolBarDetailTitle != null) {
                        // read vm.toolBarDetailTitle.getValue()
                        vmToolBarDetailTitleGetValue = vmToolBarDetailTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.toolBarDetailRightTitle
                        vmToolBarDetailRightTitle = vm.getToolBarDetailRightTitle();
                    }
                    updateLiveDataRegistration(1, vmToolBarDetailRightTitle);


                    if (vmToolBarDetailRightTitle != null) {
                        // read vm.toolBarDetailRightTitle.getValue()
                        vmToolBarDetailRightTitleGetValue = vmToolBarDetailRightTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.customOrderSn
                        vmCustomOrderSn = vm.getCustomOrderSn();
                    }
                    updateLiveDataRegistration(2, vmCustomOrderSn);


                    if (vmCustomOrderSn != null) {
                        // read vm.customOrderSn.getValue()
                        vmCustomOrderSnGetValue = vmCustomOrderSn.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.totalWaitQuantity
                        vmTotalWaitQuantity = vm.getTotalWaitQuantity();
                    }
                    updateLiveDataRegistration(3, vmTotalWaitQuantity);


                    if (vmTotalWaitQuantity != null) {
                        // read vm.totalWaitQuantity.getValue()
                        vmTotalWaitQuantityGetValue = vmTotalWaitQuantity.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.isShowRightTitle
                        vmIsShowRightTitle = vm.isShowRightTitle();
                    }
                    updateLiveDataRegistration(4, vmIsShowRightTitle);


                    if (vmIsShowRightTitle != null) {
                        // read vm.isShowRightTitle.getValue()
                        vmIsShowRightTitleGetValue = vmIsShowRightTitle.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isShowRightTitle.getValue())
                    vmIsShowRightTitleGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(vmIsShowRightTitleGetValue);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.supplierName
                        vmSupplierName = vm.getSupplierName();
                    }
                    updateLiveDataRegistration(5, vmSupplierName);


                    if (vmSupplierName != null) {
                        // read vm.supplierName.getValue()
                        vmSupplierNameGetValue = vmSupplierName.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind; later passes leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btContinue.setOnClickListener(mCallback35);
            this.btnQuickStockIn.setOnClickListener(mCallback32);
            this.btnWholeReceiving.setOnClickListener(mCallback33);
            this.mboundView7.setOnClickListener(mCallback34);
            this.toolbar.clickBackCall(mCallback31);
        }
        // Each view write uses the same mask as its read above, so a view is touched only when its
        // value may have changed; a null read from a null vm or LiveData is still written.
        if ((dirtyFlags & 0x150L) != 0) {

            CustomBindAdapterKt.isShowRightTitle(this.toolbar, vmIsShowRightTitleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            CustomBindAdapterKt.rightTitle(this.toolbar, vmToolBarDetailRightTitleGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            CustomBindAdapterKt.titleText(this.toolbar, vmToolBarDetailTitleGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // content as the current one.
            TextViewBindingAdapter.setText(this.tvInOrder, vmCustomOrderSnGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.tvVendor, vmSupplierNameGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            TextViewBindingAdapter.setText(this.tvWaitQuantity, vmTotalWaitQuantityGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids come from the listeners built in the constructor; id 1 is a Function0 and
        // never arrives here.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptDetailsFragment.ProxyClick click = mClick;



                // mClick is copied to a local before the check so a concurrent setClick(null)
                // cannot clear it between the check and the call; with no handler set, the tap
                // does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.quickStockIn();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptDetailsFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.wholeReceiving();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptDetailsFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.examineReceiving();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptDetailsFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.continueReceiving();
                }
                break;
            }
        }
    }
    /**
     * Id 1 is the only Function0 listener, so sourceId is not examined; with no handler the back
     * action does nothing and null is returned.
     */
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        ReceiptDetailsFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickBack();
        }
        return null;
    }
}
