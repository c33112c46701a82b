/*
 * Binds the big-picking product list layout to the fragment's click handler. The constructor maps
 * the view tree into a five-slot array, passes the summary container, list, toolbar and summary
 * text to the base class, and then marks the binding dirty. Dirty state is a bit set guarded by
 * the instance lock: setClick sets 0x1 and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags, and only the 0x2 bit makes it attach the toolbar back callback. The callback
 * reads mClick each time it fires, so a handler set after binding still receives back presses.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.erpwms.R;

public class FragmentBigPickingProductListBindingImpl extends FragmentBigPickingProductListBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The value given to each id is its slot in the bindings array, so layout_summary lands in
        // slot 2 and is cast to ConstraintLayout in the constructor. Slots 0 and 1 (root and
        // toolbar) are not listed here.
        sViewsWithIds.put(R.id.layout_summary, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final kotlin.jvm.functions.Function0 mCallback27;

    public FragmentBigPickingProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the highest slot used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBigPickingProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that helped locate these views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        // Sets flag 0x2 so the first executeBindings attaches the back callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, and 0x1 triggers nothing in
                // executeBindings anyway.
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
        // Id 2 is the click variable. Any other id returns false, so the caller learns that this
        // layout has no such variable.
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingProductListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingProductListFragment.ProxyClick Click) {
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
            // Copying and clearing under the lock keeps a flag set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingProductListFragment.ProxyClick click = mClick;
        // After setClick alone (flags 0x1) nothing is rebound, because the callback looks up
        // mClick when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.clickBackCall(mCallback27);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click
        com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingProductListFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, a back press does nothing.
        if (clickJavaLangObjectNull) {


            click.clickBack();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
