/*
 * Wires a finish screen's two ConfirmButton views, inside a LinearLayout root, to the
 * ReceiptFinishFragment.ProxyClick held in mClick. setClick and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * instance lock, and attaches the two listeners only when the full-refresh bit is set. Each
 * listener carries a source id, 1 or 2, which _internalCallbackOnClick maps to continueReceiving
 * or backHome on whatever handler is current at click time. Replacing the handler therefore needs
 * no listener reattachment.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentReceiptFinishBindingImpl extends FragmentReceiptFinishBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings records no included layouts and no id-only views; its
     * three slots hold the root and the two tagged buttons.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    // dirty flags
    private long mDirtyFlags;

    public FragmentReceiptFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array: index 0 is the root and indexes 1 and 2 are the buttons
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate the view stops it from being read as a
        // binding tag again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-refresh bit set, so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: any pending 0x1 bit is dropped because
                // 0x2 alone covers everything executeBindings does.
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
        // variable id of "click"
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.receipt.ReceiptFinishFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.receipt.ReceiptFinishFragment.ProxyClick Click) {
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
            // The flags are copied and zeroed under the lock, so a setter running during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.receipt.ReceiptFinishFragment.ProxyClick click = mClick;
    
        // Only the full-refresh bit attaches listeners. A click change alone (0x1) updates no
        // view, because the callbacks read mClick when a button is tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback74);
            this.mboundView2.setOnClickListener(mCallback75);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsania.erpwms.ui.fragment.receipt.ReceiptFinishFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // With no handler set, taps on either button do nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // These cases match the source ids given to mCallback74 (1) and mCallback75 (2).
            switch(sourceId) {
                case 1: {
                    click.continueReceiving();
                    break;
                }
                case 2: {
                    click.backHome();
                    break;
                }
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
