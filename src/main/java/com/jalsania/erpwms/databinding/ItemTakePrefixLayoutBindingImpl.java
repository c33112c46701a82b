/*
 * Binds the stock-take prefix row. The constructor maps the inflated tree into nine view slots and
 * registers the included product card as a child binding; after that, only the info variable is
 * forwarded into that card. setInfo and invalidateAll set bits in a dirty mask under the object's
 * lock and request a rebind. executeBindings later takes and clears that mask, pushes info into
 * icProduct when either bit is set, and then runs the card's own pending bindings. Pending-state
 * checks and lifecycle owner changes are also passed on to the card.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * The info variable feeds the included product card icProduct (item_product_info_layout). The
 * name, position, counted quantity and state icon are set directly by TakeStockPrefixAdapter.
 */
public class ItemTakePrefixLayoutBindingImpl extends ItemTakePrefixLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 the root, 2 the included card under the root, the rest views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three arrays are parallel, one entry per include: the include lives in the root
        // (slot 0) and its binding lands in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"item_product_info_layout"},
            new int[] {2},
            new int[] {R.layout.item_product_info_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slots must stay unique and below the
        // nine passed to mapBindings.
        sViewsWithIds.put(R.id.tv_product_name, 1);
        sViewsWithIds.put(R.id.tt1, 3);
        sViewsWithIds.put(R.id.tv_wh, 4);
        sViewsWithIds.put(R.id.tt3, 5);
        sViewsWithIds.put(R.id.tv_lock_size, 6);
        sViewsWithIds.put(R.id.iv_take_state, 7);
        sViewsWithIds.put(R.id.l1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTakePrefixLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTakePrefixLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: icProduct is slot 2 and
        // tvProductName slot 1.
        super(bindingComponent, root, 0
            , (com.jalsania.erpwms.databinding.ItemProductInfoLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Marks icProduct as contained by this binding, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.icProduct);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the root during mapping; setRootTag then records this
        // binding on the root so bind() can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass pushes info (still null here) into the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidate bit; the included card is invalidated with it.
                mDirtyFlags = 0x2L;
        }
        // The card keeps its own dirty state, so it has to be invalidated separately for a full
        // rebind to reach its views.
        icProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as well, because executeBindings runs the card's
        // bindings.
        if (icProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: info
        if (4 == variableId) {
            // A value of another type throws ClassCastException here; any other id returns false,
            // so callers can tell the variable is not part of this layout.
            setInfo((com.jalsania.erpwms.data.model.bean.ProductItemOb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.jalsania.erpwms.data.model.bean.ProductItemOb Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORed rather than assigned, so a pending full invalidate (0x2) survives a later
            // setInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setInfo arriving during the pass sets a
            // fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.erpwms.data.model.bean.ProductItemOb info = mInfo;

        // 0x3 = info replaced or full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after only setInfo the mask is 0x1, and 0x1 & 0x3 is nonzero, so the card
            // gets the new info; with an empty mask this is skipped and only the card's own work
            // runs.
            this.icProduct.setInfo(info);
        }
        // Runs the card's pending bindings right after it received info, so both update in the
        // same pass.
        executeBindingsOn(icProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
