/*
 * Concrete binding for the query dialog that turns taps on three views into calls on the
 * ProxyClick variable. The constructor maps seven slots, creates three click listeners tagged with
 * source ids 1 to 3, and queues a first bind; executeBindings attaches them to the close icon and
 * the two ConfirmButtons only when the invalidate-all bit 0x2 is set. Each tap lands in
 * _internalCallbackOnClick, which reads mClick at that moment, so replacing the variable later
 * needs no re-attachment. mDirtyFlags is read and written under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class IvtQueryDialogBindingImpl extends IvtQueryDialogBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 6 have ids here; slots 1 to 3 (close icon and two ConfirmButtons) and
        // root slot 0 are located through the layout's binding tags, seven slots in all.
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView2;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public IvtQueryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IvtQueryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        // Source ids route taps: 1 for ivClose, 2 for the first ConfirmButton, 3 for the second;
        // the numbers in the field names do not follow the ids in order.
        mCallback61 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 is kept for the click variable.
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
        // Id 2 is the one variable this binding accepts; any other id returns false.
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.widget.IvtQueryPopupView.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalsania.erpwms.ui.widget.IvtQueryPopupView.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, so the next executeBindings skips listener attachment; the
            // listeners already read mClick on each tap.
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
            // Copy then clear under the lock, so flags set while the bind runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.widget.IvtQueryPopupView.ProxyClick Click = mClick;

        // Example: after setClick alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this block runs
        // only on the first bind or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(mCallback59);
            this.mboundView2.setOnClickListener(mCallback60);
            this.mboundView3.setOnClickListener(mCallback61);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsania.erpwms.ui.widget.IvtQueryPopupView.ProxyClick Click = mClick;
        // Click != null
        boolean Clickjava_lang_Object_null = false;



        // A null mClick makes every tap a no-op, and an unknown sourceId also does nothing.
        if (sourceId == 1) {
            // Click != null
            Clickjava_lang_Object_null = (Click) != (null);
            if (Clickjava_lang_Object_null) {




                // Source 1, the close icon, cancels.
                Click.cancel();
            }
        }
        else if (sourceId == 2) {
            // Click != null
            Clickjava_lang_Object_null = (Click) != (null);
            if (Clickjava_lang_Object_null) {




                // Source 2, the first ConfirmButton, resets.
                Click.reset();
            }
        }
        else if (sourceId == 3) {
            // Click != null
            Clickjava_lang_Object_null = (Click) != (null);
            if (Clickjava_lang_Object_null) {




                // Source 3, the second ConfirmButton, confirms.
                Click.confirm();
            }
        }
    }
}
