/*
 * Wires the two buttons of the shelves finish screen to a ShelvesFinishFragment.ProxyClick: one
 * continues shelving, the other returns home. Views are found by tag and nothing observable is
 * watched. A full-refresh pass attaches two fixed click callbacks, which read mClick only when
 * pressed. Bits: 0x1 click, 0x2 full refresh.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShelvesFinishBindingImpl extends FragmentShelvesFinishBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; the three views come from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView1;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView2;
    /**
     * Click callback with source id 1, for the first button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    /**
     * Click callback with source id 2, for the second button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public FragmentShelvesFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShelvesFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is registered.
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
        mCallback113 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on.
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
        // Only id 2, the click handler, is accepted; other ids return false.
        boolean variableSet = true;
        // 2: click
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The 0x1 bit updates no view; the callbacks pick up the new handler when pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock so a concurrent change leads to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment.ProxyClick click = mClick;

        // Listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback113);
            this.mboundView2.setOnClickListener(mCallback114);
        }
    }
    /**
     * Maps source id 1 to continueShelves and 2 to backHome; other ids, or a null handler, do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.continueShelves();
                }
                break;
            }
            case 2: {
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.backHome();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
