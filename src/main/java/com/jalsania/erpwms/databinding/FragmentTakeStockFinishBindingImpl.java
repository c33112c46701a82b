/*
 * Concrete binding for the take-stock finish screen that wires two ConfirmButton views to the
 * ProxyClick variable. The constructor resolves three views from the layout, creates click
 * listeners with source ids 1 and 2, and calls invalidateAll, so the first executeBindings
 * attaches both listeners. The listeners read mClick only when a button is tapped, which is why
 * setClick just marks flag 0x1 and requests a rebind without touching any view. Reads and writes
 * of mDirtyFlags take a lock on this binding.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTakeStockFinishBindingImpl extends FragmentTakeStockFinishBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views with ids
     * that need binding fields.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView1;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Bit 0x1 marks a changed click variable and bit 0x2 a full refresh; executeBindings copies
     * and clears the bits under the lock.
     */
    private long mDirtyFlags;

    public FragmentTakeStockFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, so the bindings array holds the root at index 0 and
        // the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTakeStockFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can later find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback36 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1L set in the constructor with only bit 0x2, the one bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.takestock.TakeStockFinishFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.takestock.TakeStockFinishFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, so the following executeBindings leaves the listeners as they
            // are: they look up mClick at click time.
            mDirtyFlags |= 0x1L;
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
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockFinishFragment.ProxyClick click = mClick;
        // True only after invalidateAll; for example, after setClick alone dirtyFlags is 0x1, and
        // 0x1 & 0x2 is 0, so nothing is set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView2.setOnClickListener(mCallback37);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockFinishFragment.ProxyClick click = mClick;

        // Taps that come in while mClick is null fall through without a call, and a sourceId other
        // than 1 or 2 matches no case.
        switch(sourceId) {
            case 1: {
                // null check
                if (click != null) {
                    click.continueStackStock();
                }
                break;
            }
            case 2: {
                // null check
                if (click != null) {
                    click.backHome();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
