/*
 * Binds activity_select_approval to a SearchApprovalViewModel and a ProxyClick. The model's
 * isSearchState flag switches the screen between toolbar mode and search mode, and the click
 * object supplies the back, search, cancel and confirm handlers. Setters and the observed field
 * record bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views each bit affects. Four fixed callback objects read mClick when
 * an event fires, so replacing the click handler needs no re-registration of those listeners.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ActivitySelectApprovalBindingImpl extends ActivitySelectApprovalBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // smRefresh and recyclerView carry ids but no bindings, so sViewsWithIds maps them to
        // array slots 5 and 6; bound views are found by their tags in slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    private final kotlin.jvm.functions.Function0 mCallback102;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback103;

    public ActivitySelectApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root LinearLayout, 1 toolbar, 2 searchView, 3 inner LinearLayout, 4
        // btnConfirm, 5 smRefresh, 6 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing vm.isSearchState as local field 0.
        super(bindingComponent, root, 1
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.SearchEditText) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback102 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback105 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        mCallback103 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, since the first executeBindings attaches
        // them under the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone runs every branch of executeBindings, because both the 0xb and 0xc masks
            // include it.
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
        // Ids 7 and 2 match the ids passed to notifyPropertyChanged in setVm and setClick; any
        // other id returns false to signal that the variable is not part of this layout.
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.request.SearchApprovalViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.SearchApprovalViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 reruns the search-state block, which re-reads the field from the new model and
            // moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 reruns only the text and enter callback wiring; the click handlers read mClick
            // when an event fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the isSearchState field registered in executeBindings.
            case 0 :
                return onChangeVmIsSearchState((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSearchState(com.jalsania.common.callback.databind.BooleanObservableField VmIsSearchState, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks 0x1, and returning true asks the
        // base class to rebind.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notSearchState = false;
        java.lang.Boolean vmIsSearchGet = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsSearch = null;
        com.jalsania.erpwms.viewmodel.request.SearchApprovalViewModel vm = mVm;
        boolean vmIsSearchGetBoolean = false;
        com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick click = mClick;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> clickTextChangeCall = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> clickDoSearchEnter = null;

        // 0xb is 0x1|0x2|0x8, so the search-state values are recomputed when the field, the model
        // or everything changed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.isSearchState
                    vmIsSearch = vm.isSearchState();
                }
                // Runs even when vmIsSearch is null, so a previous registration is dropped when
                // the model or its field goes away.
                updateRegistration(0, vmIsSearch);


                if (vmIsSearch != null) {
                    // read vm.isSearchState.get()
                    vmIsSearchGet = vmIsSearch.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing model or field shows
                // toolbar mode, with notSearchState true.
                vmIsSearchGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSearchGet);
                notSearchState = !vmIsSearchGetBoolean;
        }
        // 0xc is 0x4|0x8; with a null click both callbacks stay null and are passed to searchView
        // as null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (click != null) {
                clickTextChangeCall = click.getTextChangeCall();
                clickDoSearchEnter = click.getDoSearchEnter();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These are attached only on a full rebind, because the listener objects never change.
            this.btnConfirm.setOnClickListener(mCallback105);
            this.mboundView3.setOnClickListener(mCallback104);
            this.searchView.setOnClickListener(mCallback103);
            this.toolbar.clickBackCall(mCallback102);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: isSearchState true gives notSearchState false, so the confirm button, inner
            // layout and toolbar get false while searchView gets true and reqFocus(true).
            // searchView receives the raw Boolean, which may be null.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.btnConfirm, notSearchState, null);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.mboundView3, notSearchState, null);
            this.searchView.reqFocus(vmIsSearchGetBoolean);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.searchView, vmIsSearchGet, null);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.toolbar, notSearchState, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchView.setEnterClickListener(clickDoSearchEnter);
            this.searchView.textChangeCallback(clickTextChangeCall);
        }
    }
    /**
     * Function0 has only source id 1, the toolbar back callback, so sourceId is not checked;
     * clickBack runs only when a click handler is set, and null is returned.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // click
        com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.clickBack();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 3 is the inner layout and runs doSearchState, 4 is btnConfirm and runs
        // confirm, 2 is searchView and runs cancelClick; each case does nothing when click is
        // null.
        switch(sourceId) {
            case 3: {
                // click
                com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.doSearchState();
                }
                break;
            }
            case 4: {
                // click
                com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.confirm();
                }
                break;
            }
            case 2: {
                // click
                com.jalsania.erpwms.ui.activity.SelectApprovalActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.cancelClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 vm.isSearchState, 0x2 vm, 0x4 click, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
