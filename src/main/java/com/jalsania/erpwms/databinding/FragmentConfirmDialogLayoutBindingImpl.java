/*
 * Binds the views of the confirm-dialog layout to the view fields of
 * FragmentConfirmDialogLayoutBinding, with no variables or expressions to evaluate. The static id
 * table says which slot of the mapBindings array each view lands in. The private constructor then
 * casts those slots into the superclass fields, with slot 0 kept as the root FrameLayout. One
 * dirty-flag long tracks whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class FragmentConfirmDialogLayoutBindingImpl extends FragmentConfirmDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 (all bits set), so the binding already counts as pending before the constructor
     * calls invalidateAll; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_body, 3);
        sViewsWithIds.put(R.id.cb_extra, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentConfirmDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentConfirmDialogLayoutBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        // Argument order must match the superclass constructor. Here bindings[4] is the cb_extra
        // CheckBox and bindings[1] is the cl_bg LinearLayout, so a changed slot in the static
        // table must be changed here too.
        super(bindingComponent,
                root,
                0,
                (CheckBox) bindings[4],
                (LinearLayout) bindings[1],
                (android.widget.TextView) bindings[3],
                (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[5],
                (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[6],
                (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so a later lookup on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because this layout has no variables or observed fields that
            // would need bits of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists that could
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all that happens, since there are no view expressions to
        // re-evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
