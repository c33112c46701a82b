/*
 * Concrete binding for item_image_size_layout that has no variables and no expressions, so
 * executeBindings only clears the dirty flag. The public constructor lets mapBindings collect the
 * view tree into a 15-slot array, where slot 0 is the root LinearLayout and slots 1–14 follow the
 * numbers in sViewsWithIds. The private constructor hands those slots to the base class as typed
 * fields.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemImageSizeLayoutBindingImpl extends ItemImageSizeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there are no included bindings to create or
        // run.
        sIncludes = null;
        // Each id is mapped to the array slot that mapBindings fills with its view. For example,
        // btn_picker goes to slot 14, which the private constructor passes on as btnPicker.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalsania.erpwms.R.id.fl1, 1);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.iv1, 2);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv1, 3);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.fl2, 4);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.iv2, 5);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv2, 6);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.fl3, 7);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.iv3, 8);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv3, 9);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.fl4, 10);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.iv4, 11);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv4, 12);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.tv_iv_size, 13);
        sViewsWithIds.put(com.jalsania.erpwms.R.id.btn_picker, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemImageSizeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemImageSizeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag so that hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Reports every variable as set, even though this layout stores none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
}
