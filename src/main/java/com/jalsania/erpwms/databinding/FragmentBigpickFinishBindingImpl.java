/*
 * Connects the two buttons of the bigpick finish screen to the fragment's click handler. The
 * constructor maps three views (a root LinearLayout and two ConfirmButtons), creates one
 * OnClickListener per button with source ids 1 and 2, and marks the binding dirty. The first
 * executeBindings then attaches the listeners. Both listeners go to _internalCallbackOnClick,
 * which switches on the source id and calls continuePick or backHome when a handler is set. The
 * dirty flags are a long guarded by the instance lock: 0x1 for click and 0x2 for the full pass.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBigpickFinishBindingImpl extends FragmentBigpickFinishBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views. All three views are reached at slots
        // 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView1;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentBigpickFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBigpickFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class and no observable fields are registered (count 0),
        // so onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which would trigger nothing in executeBindings
                // anyway.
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
        // Id 2 is the click variable; any other id returns false.
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.bigpicking.BigPickFinishFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.bigpicking.BigPickFinishFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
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
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickFinishFragment.ProxyClick click = mClick;
        // Listeners are attached only on the 0x2 pass. A later setClick (0x1) does not need to
        // reattach them, because they read mClick on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback51);
            this.mboundView2.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickFinishFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Example: tapping mboundView1, whose listener was built with id 1, runs case 1 and calls
        // continuePick. An id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is ignored.
                if (clickJavaLangObjectNull) {


                    click.backHome();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.continuePick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
