/*
 * Concrete binding for the same layout. It maps six id-bearing views into slots 1 to 6 and the
 * root ConstraintLayout into slot 0, then hands the views to the base class. With no variables and
 * no observed fields, each pass only clears its single dirty flag and writes nothing to the views.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBigpickListLayoutBindingImpl extends ItemBigpickListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings looks up each id here and stores the view in the listed slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_no, 1);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_time, 2);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_num, 3);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.t2, 4);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.rv_list, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBigpickListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBigpickListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is ever registered, so onFieldChange has nothing
        // to handle. Slots go to the base class in its field order, for example slot 6 to line and
        // slot 1 to tvNo.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.jalsania.erpwms.ui.widget.ImageSizeView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag only marks that a pass is pending, and hasPendingBindings reports
                // it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions exist, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
