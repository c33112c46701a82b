/*
 * Implements the take-stock list binding, whose only live wiring is the toolbar's back action. On
 * the full bind the toolbar receives a Function0 callback that, when invoked, calls clickBack on
 * whatever ProxyClick is current. No view model field is observed, so the vm variable is stored
 * but never triggers view updates.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

public class FragmentTakestockListBindingImpl extends FragmentTakestockListBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sc_view, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.smRefresh, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    // 0x2 marks the click variable, 0x4 the initial full bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final kotlin.jvm.functions.Function0 mCallback122;

    public FragmentTakestockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 the toolbar, and 2 to 5 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTakestockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackInvoke, which ignores it since this is the
        // only callback.
        mCallback122 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-bind bit is needed for the first pass, because the toolbar
                // callback reads mClick when invoked.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.TakeStockViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only: no dirty bit, no rebind request and no property notification, as
     * no expression here reads it.
     */
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.TakeStockViewModel Vm) {
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings, so the rebind requested here finds no
            // view to change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment.ProxyClick click = mClick;
        // The toolbar callback is set once; since it reads mClick when invoked, later setClick
        // calls still take effect.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.clickBackCall(mCallback122);
        }
    }

    /**
     * Runs when the toolbar invokes the back callback; with no click object set, the back action
     * is ignored.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment.ProxyClick click = mClick;
        if (click != null) {
            click.clickBack();
        }
        return null;
    }
}
