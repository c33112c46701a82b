/*
 * Binds the select-position screen's layout: a root LinearLayout, a toolbar whose back action is
 * wired here, and a Compose view that is reached only by id. The constructor maps the three views,
 * clears their tags, creates the back callback and calls invalidateAll, which schedules the first
 * executeBindings pass; that pass hands the callback to the toolbar. The setters store the view
 * model and the click handler. The callback reads the click handler only when the back action
 * fires, so replacing the handler needs no re-attach.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.generated.callback.Function0;

import kotlin.Unit;

public class FragmentSelectPositionBindingImpl extends FragmentSelectPositionBinding implements Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only id-only views go here: the Compose view takes slot 2 of the three-slot array, while
     * slots 0 and 1 hold the tagged root and toolbar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.compose_view, 2);
    }

    private final LinearLayout mboundView0;
    @NonNull
    private final kotlin.jvm.functions.Function0 backCallback;

    /**
     * Starts with every bit set, and invalidateAll narrows it to 0x4, the only bit executeBindings
     * tests. Bit 0x2 marks a new click handler.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSelectPositionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.compose.ui.platform.ComposeView) bindings[2],
            (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        backCallback = new Function0(this, 1);
        // Must come after backCallback is created, because the pass it schedules hands that
        // callback to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-rebind bit; executeBindings attaches the back callback only when
                // it is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 7 goes to setVm and id 2 goes to setClick. Any other id leaves state unchanged and
        // returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.request.SelectStockWhViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.stock_adjust.SelectPositionFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.request.SelectStockWhViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.stock_adjust.SelectPositionFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Setting 0x2 makes hasPendingBindings true, but executeBindings acts only on 0x4, so
            // the toolbar keeps its callback. The new handler still takes effect because the
            // callback reads mClick when it is invoked.
            mDirtyFlags |= 0x2L;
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
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them cleared unseen.
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.stock_adjust.SelectPositionFragment.ProxyClick click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.clickBackCall(backCallback);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.jalsania.erpwms.ui.fragment.stock_adjust.SelectPositionFragment.ProxyClick click = mClick;
        // sourceId is not checked because this binding creates only one callback, id 1. With no
        // click handler set, the back action does nothing, and null is returned in place of Unit.
        if (click != null) {
            click.clickBack();
        }
        return null;
    }
}
