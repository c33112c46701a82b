/*
 * Binds the detail layout, whose only dynamic work is routing two actions to
 * InvQueryDetailFragment.ProxyClick: the toolbar back action and a tap on an image view. No
 * view-model data is displayed, so no observable fields are watched and setVm only stores its
 * argument. The constructor creates both callbacks and calls invalidateAll. The first
 * executeBindings pass attaches them, and each callback reads mClick only when fired.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class FragmentInvQueryDetailLayoutBindingImpl extends FragmentInvQueryDetailLayoutBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the 5-slot array hold the id-only views. Slots 0 to 2 hold the
        // LinearLayout, toolbar and image view taken in the constructor.
        sViewsWithIds.put(R.id.smRefresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final kotlin.jvm.functions.Function0 mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInvQueryDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInvQueryDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback4 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only a full invalidation attaches
                // the listeners.
                mDirtyFlags = 0x4L;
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
        if (7 == variableId) {
            setVm((com.jalsania.erpwms.viewmodel.state.InvQueryViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and sends no notification or rebind, since no binding expression here
     * reads vm.
     */
    public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.InvQueryViewModel Vm) {
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // This bit makes hasPendingBindings true, but executeBindings acts only on 0x4. The
            // new handler is used because the callbacks read mClick on each event.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryDetailFragment.ProxyClick click = mClick;
        // Attaches the mboundView2 tap as source 2 and the toolbar back action as source 1.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.toolbar.clickBackCall(mCallback3);
        }
    }
    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryDetailFragment.ProxyClick click = mClick;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // sourceId is ignored because source 1 is the only Function0 callback. With no handler the
        // back action does nothing, and null is returned as the Unit result.
        if (clickJavaLangObjectNull) {



            click.clickBack();
        }
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryDetailFragment.ProxyClick click = mClick;
        // click != null
        clickJavaLangObjectNull = (click) != (null);




        // Source 2 maps to clickFilter. With a null handler, or for any other id, the tap does
        // nothing.
        switch(sourceId) {
            case 2: {
                if (clickJavaLangObjectNull) {


                    click.clickFilter();
                }
                break;
            }
        }
    }
}
