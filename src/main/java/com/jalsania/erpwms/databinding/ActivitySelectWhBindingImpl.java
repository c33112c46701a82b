/*
 * Keeps the warehouse picker screen in step with SelectWhViewModel and routes its taps to
 * SelectWhActivity.ProxyClick. Setters and field observers only mark dirty bits and request a
 * rebind. executeBindings later takes and clears those bits under the lock and redoes only the
 * blocks whose masks they touch. Mask 0x15 drives search visibility, 0x16 the tab underlines and
 * 0x18 the search lambdas, and each mask includes the full-rebind bit 0x10. The tap listeners are
 * fixed objects created once, and they read the current click when tapped.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Binds the search state and the selected tab of vm, and the handlers of click, to the warehouse
 * picker. Dirty bits: 0x1 vm.isSearchState, 0x2 vm.isLeftNav, 0x4 vm replaced, 0x8 click
 * replaced, 0x10 full rebind.
 */
public class ActivitySelectWhBindingImpl extends ActivitySelectWhBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings looks for no nested bindings in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots after the bound ones (1 to 8).
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 must agree with the SmartRefreshLayout and RecyclerView casts in the
        // private constructor, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.smRefresh, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept only so the full rebind can attach mCallback5; the icon has no public field.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback1;
    /**
     * Source ids 2 to 5 select the cases in _internalCallbackOnClick: searchView, tvLeft, tvRight
     * and the search entry icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivitySelectWhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 root, 1 toolbar, 2 searchView, 3 cl1, 4 tvLeft, 5 l1, 6 tvRight, 7 l2,
        // 8 the search entry icon, 9 smRefresh, 10 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views by slot, and each cast must match the view type in the layout, so
     * changing the layout means changing these casts too.
     */
    private ActivitySelectWhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local field 0 is vm.isSearchState, 1 is vm.isLeftNav.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.jalsania.erpwms.ui.widget.SearchEditText) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.cl1.setTag(null);
        this.l1.setTag(null);
        this.l2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.searchView.setTag(null);
        this.toolbar.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback2 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 5);
        // Ensures the first pass runs every block, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit; every mask below includes 0x10.
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so the binding counts as pending even before
            // invalidateAll narrows it to 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is vm and 2 is click. Any other id returns false.
        if (7 == variableId) {
            // A value of another type under id 7 throws ClassCastException here rather than
            // returning false.
            setVm((com.jalsania.erpwms.viewmodel.request.SelectWhViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.activity.SelectWhActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.SelectWhViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both vm masks, so both fields are re-read and re-observed on the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        // The rebind is requested even if the same vm object is set again, since nothing compares
        // the old and new values.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.activity.SelectWhActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 re-reads the two search lambdas of click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        // Setting click runs only the 0x18 block; the tap listeners need no update because they
        // read mClick when tapped.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that the change was handled and a rebind is wanted; an unknown
        // local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSearchState((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmIsLeftNav((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSearchState(com.jalsania.common.callback.databind.BooleanObservableField VmIsSearchState, int fieldId) {
        // Field id 0 means the whole observable changed. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLeftNav(com.jalsania.common.callback.databind.BooleanObservableField VmIsLeftNav, int fieldId) {
        // Same rule as for isSearchState, but this sets bit 0x2.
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
        // Bits are read and zeroed in one locked step, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and click are read once, so the whole pass uses one pair of values even if a setter
        // runs meanwhile.
        com.jalsania.erpwms.viewmodel.request.SelectWhViewModel vm = mVm;
        com.jalsania.erpwms.ui.activity.SelectWhActivity.ProxyClick click = mClick;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsSearchState = null;
        java.lang.Boolean vmIsSearchStateGet = null;
        boolean vmIsSearchStateGetBoolean = false;
        boolean notSearchState = false;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsLeftNav = null;
        boolean vmIsLeftNavGetBoolean = false;
        boolean notLeftNav = false;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> clickTextChangeCall = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> clickDoSearchEnter = null;

        // Example: isSearchState changing to true sets only 0x1, so this block and the visibility
        // block below run while the tab and lambda blocks are skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.isSearchState
                    vmIsSearchState = vm.isSearchState();
                }
                // Rewires local field 0 to the current field; a null vm drops the old listener.
                updateRegistration(0, vmIsSearchState);

                if (vmIsSearchState != null) {
                    // read vm.isSearchState.get()
                    vmIsSearchStateGet = vmIsSearchState.get();
                }
                // A null vm, field or value counts as false: the tabs show and search stays hidden.
                vmIsSearchStateGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSearchStateGet);
                notSearchState = !vmIsSearchStateGetBoolean;
        }
        // 0x16 matches an isLeftNav change, a new vm or a full rebind, but not a search-state
        // change.
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.isLeftNav
                    vmIsLeftNav = vm.isLeftNav();
                }
                updateRegistration(1, vmIsLeftNav);

                // read vm.isLeftNav.get()
                vmIsLeftNavGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLeftNav != null ? vmIsLeftNav.get() : null);
                // The boxed value is not kept here, because every tab-bar setter below takes a
                // primitive.
                notLeftNav = !vmIsLeftNavGetBoolean;
        }
        // 0x18 matches only setClick or a full rebind, so changes inside vm never re-read these
        // lambdas.
        if ((dirtyFlags & 0x18L) != 0) {
            if (click != null) {
                // read click.textChangeCall
                clickTextChangeCall = click.getTextChangeCall();
                // read click.doSearchEnter
                clickDoSearchEnter = click.getDoSearchEnter();
            }
        }
        // The listeners are fixed objects, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView8.setOnClickListener(mCallback5);
            this.searchView.setOnClickListener(mCallback2);
            // MyToolbar takes a function for the back arrow, so it gets the Function0 callback
            // instead of an OnClickListener.
            this.toolbar.clickBackCall(mCallback1);
            this.tvLeft.setOnClickListener(mCallback3);
            this.tvRight.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The toolbar and the tab bar show only when not searching; searchView only while
            // searching, and reqFocus gets the same state.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.cl1, notSearchState, null);
            // reqFocus takes the unboxed value, so a null state passes false.
            this.searchView.reqFocus(vmIsSearchStateGetBoolean);
            // searchView gets the boxed Boolean, which may be null; with vm null, searchView gets
            // null while cl1 and toolbar get true.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.searchView, vmIsSearchStateGet, null);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.toolbar, notSearchState, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Only the underline of the selected tab is drawn; the other keeps its space.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.l1, null, notLeftNav);
            // isLeftNav true passes false for l1 and true for l2; false swaps the two.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.l2, null, vmIsLeftNavGetBoolean);
        }
        // The SearchEditText setters take non-null lambdas, so they are set once click is known.
        if ((dirtyFlags & 0x18L) != 0 && clickDoSearchEnter != null && clickTextChangeCall != null) {

            // While click is null this block is skipped, so the lambdas set earlier stay on
            // searchView.
            this.searchView.setEnterClickListener(clickDoSearchEnter);
            this.searchView.textChangeCallback(clickTextChangeCall);
        }
    }
    /**
     * sourceId is not checked, since 1 is the only Function0 source.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // Source 1 is the toolbar back arrow. A null click makes the tap do nothing.
        com.jalsania.erpwms.ui.activity.SelectWhActivity.ProxyClick click = mClick;
        if (click != null) {
            click.clickBack();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click is read at tap time, so a later setClick takes effect without resetting the
        // listeners.
        com.jalsania.erpwms.ui.activity.SelectWhActivity.ProxyClick click = mClick;
        // A tap before setClick, or after click is set to null, does nothing.
        if (click == null) {
            return;
        }
        // Source ids other than 2 to 5 match no case and are ignored.
        switch(sourceId) {
            case 2: {
                // searchView's cancel text
                click.cancelClick();
                break;
            }
            case 3: {
                // tvLeft passes true here, and tvRight passes false in case 4.
                click.navClick(true);
                break;
            }
            case 4: {
                click.navClick(false);
                break;
            }
            case 5: {
                // the search entry icon in the tab bar
                click.doSearchState();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSearchState
        flag 1 (0x2L): vm.isLeftNav
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
