/*
 * Binds the quality-finish layout, whose two ConfirmButtons at slots 1 and 2 call continueShelves
 * and backHome on the click handler. The constructor builds two click listeners tagged 1 and 2,
 * and executeBindings attaches them only on a full refresh. A click then comes back through
 * _internalCallbackOnClick, which reads mClick at that moment, so setClick needs no listener
 * rebinding. mDirtyFlags bit 0 means the click handler changed, bit 1 means full refresh.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class FragmentQualityFinishBindingImpl extends FragmentQualityFinishBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are views found by id; slots 1 and 2, the buttons, are reached through
        // layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView1;
    @NonNull
    private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;

    public FragmentQualityFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, two buttons, and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQualityFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit, so the next executeBindings attaches both listeners.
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
        // Id 2 is the click variable, the same id setClick passes to notifyPropertyChanged; other
        // ids return false and are not stored.
        if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.quality.QualityFinishFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.quality.QualityFinishFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit; executeBindings does nothing for this bit alone, since
            // listeners read mClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing outside setClick can make this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.quality.QualityFinishFragment.ProxyClick click = mClick;

        // Listeners are set only when bit 0x2 is present: at construction or after invalidateAll.
        // A setClick call leaves only 0x1 and skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback49);
            this.mboundView2.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsania.erpwms.ui.fragment.quality.QualityFinishFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;
        // If no handler has been set, clicks on either button do nothing instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // Source 1 is mboundView1 and 2 is mboundView2, as tagged in the constructor; any
            // other id is ignored.
            if (sourceId == 1) {
                click.continueShelves();
            }
            else if (sourceId == 2) {
                click.backHome();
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
