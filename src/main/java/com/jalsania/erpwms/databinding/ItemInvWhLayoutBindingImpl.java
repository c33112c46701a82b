/*
 * Binds one inventory-by-warehouse row: the root LinearLayout, an included product card and five
 * views found by id, and passes the info variable on to the card. setInfo stores the value, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings later takes and clears the bits under the
 * instance lock, gives the card info when bit 0x1 or 0x2 is set, then runs the card's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the card, so
 * the two behave as one binding.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * The info variable feeds the included product card (item_product_info_layout, no id). The
 * warehouse and lock count views are set directly by InvQueryWhAdapter.
 */
public class ItemInvWhLayoutBindingImpl extends ItemInvWhLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the included product card under the root, 2 to 6 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in the root (slot 0); its binding is stored in slot 1 and built from
        // item_product_info_layout.
        sIncludes.setIncludes(0,
            new String[] {"item_product_info_layout"},
            new int[] {1},
            new int[] {R.layout.item_product_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tt1, 2);
        sViewsWithIds.put(R.id.tv_wh, 3);
        sViewsWithIds.put(R.id.tt3, 4);
        sViewsWithIds.put(R.id.tv_lock_size, 5);
        sViewsWithIds.put(R.id.l1, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsania.erpwms.databinding.ItemProductInfoLayoutBinding mboundView01;

    public ItemInvWhLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a seven-slot array from sIncludes
        // and sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the base constructor in its parameter order, not slot order: l1 from slot 6
     * comes first, then tt1 (2), tt3 (4), tv_lock_size (5) and tv_wh (3).
     */
    private ItemInvWhLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are read here; the included card observes info's fields itself.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jalsania.erpwms.databinding.ItemProductInfoLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Because of this call, the first pass binds the card even if setInfo is never called, and
        // the card then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidate bit. The included card is invalidated too, so both redraw on the
                // same pass.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: info
        if (4 == variableId) {
            // A value for id 4 that is not a ProductItemOb fails this cast with
            // ClassCastException.
            setInfo((com.jalsania.erpwms.data.model.bean.ProductItemOb) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.jalsania.erpwms.data.model.bean.ProductItemOb Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The OR keeps a pending full invalidate: after the constructor the flags are 0x2, and
            // setInfo makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear property 4, the same id setVariable maps to info.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included card shares this lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setInfo that arrives mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.data.model.bean.ProductItemOb info = mInfo;

        // 0x3 = info replaced or full invalidate: the card gets the current info, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setInfo(info);
        }
        // The card runs its pending bindings now, after its variable was set above.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
