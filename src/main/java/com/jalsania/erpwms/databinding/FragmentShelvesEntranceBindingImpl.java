/*
 * Wires the shelves entrance screen: a toolbar back action and two clickable panels, each
 * forwarding to a ShelvesEntranceFragment.ProxyClick. Views are found by tag and no observable
 * fields are watched. A single full-refresh pass attaches three fixed callbacks, and each callback
 * looks up mClick at event time. Bits: 0x1 click, 0x2 full refresh.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listens for both callback kinds; source ids 2 and 3 come back as clicks and id 1 as the toolbar
 * invoke.
 */
public class FragmentShelvesEntranceBindingImpl extends FragmentShelvesEntranceBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so all four views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.MyToolbar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Click callback with source id 3, for the second panel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    /**
     * Toolbar back callback with source id 1.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback87;
    /**
     * Click callback with source id 2, for the first panel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public FragmentShelvesEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShelvesEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is registered.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback87 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback88 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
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
        // Only id 2, the click handler, is accepted; any other id returns false.
        boolean variableSet = true;
        // 2: click
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.shelves.ShelvesEntranceFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.shelves.ShelvesEntranceFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 does not match the 0x2 test in executeBindings, so no view changes; the
            // callbacks read the new handler when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock so a change during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesEntranceFragment.ProxyClick click = mClick;

        // Runs only on a full refresh: attaching the fixed callbacks once is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.clickBackCall(mCallback87);
            this.mboundView2.setOnClickListener(mCallback88);
            this.mboundView3.setOnClickListener(mCallback89);
        }
    }
    /**
     * Picks the action by source id: 2 buys shelves, 3 other shelves; any other id, or a null
     * handler, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesEntranceFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickBuyShelves();
                }
                break;
            }
            case 3: {
                com.jalsania.erpwms.ui.fragment.shelves.ShelvesEntranceFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickOtherShelves();
                }
                break;
            }
        }
    }
    /**
     * Toolbar back callback; with no handler nothing happens, and it returns null in every case.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.jalsania.erpwms.ui.fragment.shelves.ShelvesEntranceFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickBack();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
