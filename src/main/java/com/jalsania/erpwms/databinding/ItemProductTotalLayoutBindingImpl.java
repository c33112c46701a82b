/*
 * Keeps the three total texts tv1, tv2 and tv3 in step with the observable fields of a
 * ProductTotalOb, redrawing only the totals that changed. setInfo, or a change to an observed
 * field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears
 * the bits under the lock, reads each total whose mask matches, re-registers the observer on that
 * field and writes its text. Each total's mask combines its own bit with the info bit and the
 * invalidate bit, so a new info object or invalidateAll refreshes all three, while a change to one
 * field refreshes only its view.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Binds the three observable totals of info to tv1, tv2 and tv3; t1 to t3 are their fixed labels.
 * Bits 0x1 to 0x4 mark one total changing, 0x8 a new info object and 0x10 a full invalidate.
 */
public class ItemProductTotalLayoutBindingImpl extends ItemProductTotalLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The labels carry no expressions and take slots 4 to 6, after the bound tv1 to tv3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.t2, 5);
        sViewsWithIds.put(R.id.t3, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProductTotalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tv1 to tv3 at 1 to 3 (found by their binding tags, since
        // they are not in the id map), and the labels at 4 to 6 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProductTotalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed total: 0 totalNum1, 1 totalNum2, 2 totalNum3.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The base fields are set by this point, so tv1 to tv3 can be reached through them below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find tv1 to tv3 by position.
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        // The first pass runs with mInfo still null, so it writes null text to all three totals
        // until setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every section mask.
                mDirtyFlags = 0x10L;
        }
        // requestRebind defers executeBindings to the next frame, so several changes made before
        // then share one pass.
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
        // 4 is the binding id of the "info" variable
        if (4 == variableId) {
            // A value of another type throws ClassCastException here rather than being ignored.
            setInfo((com.jalsania.erpwms.data.model.bean.ProductTotalOb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.jalsania.erpwms.data.model.bean.ProductTotalOb Info) {
        // The old info's fields stay registered until executeBindings re-registers the three slots
        // with the new info's fields.
        this.mInfo = Info;
        synchronized(this) {
            // 0x8 is in every section mask, so all three totals are read again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that property 4, info, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: slot 0 is
        // totalNum1, slot 1 is totalNum2 and slot 2 is totalNum3.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoTotalNum(0x1L, fieldId);
            case 1 :
                return onChangeInfoTotalNum(0x2L, fieldId);
            case 2 :
                return onChangeInfoTotalNum(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoTotalNum(long flag, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks the total dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // info is read once, so every total in this pass comes from the same object.
        com.jalsania.erpwms.data.model.bean.ProductTotalOb info = mInfo;
        com.jalsania.common.callback.databind.StringObservableField infoTotalNum1 = null;
        com.jalsania.common.callback.databind.StringObservableField infoTotalNum2 = null;
        com.jalsania.common.callback.databind.StringObservableField infoTotalNum3 = null;
        java.lang.String infoTotalNum1Get = null;
        java.lang.String infoTotalNum2Get = null;
        java.lang.String infoTotalNum3Get = null;

        // 0x19 is 0x1 + 0x8 + 0x10: totalNum1 changed, a new info was set, or a full invalidate
        // happened. For example, a change to totalNum2 alone leaves 0x2, and 0x2 & 0x19 is 0, so
        // tv1 is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                if (info != null) {
                    // read info.totalNum1
                    infoTotalNum1 = info.getTotalNum1();
                }
                // Called even when the field is null: passing null drops the listener on whatever
                // field slot 0 held before.
                updateRegistration(0, infoTotalNum1);
                if (infoTotalNum1 != null) {
                    // read info.totalNum1.get()
                    infoTotalNum1Get = infoTotalNum1.get();
                }
        }
        // 0x1a is 0x2 + 0x8 + 0x10; after setInfo the flags hold 0x8, which matches all three
        // masks.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (info != null) {
                    // read info.totalNum2
                    infoTotalNum2 = info.getTotalNum2();
                }
                // Rebinds slot 1 to the current info's totalNum2, or clears it when info or the
                // field is null.
                updateRegistration(1, infoTotalNum2);
                if (infoTotalNum2 != null) {
                    // read info.totalNum2.get()
                    infoTotalNum2Get = infoTotalNum2.get();
                }
        }
        // 0x1c is 0x4 + 0x8 + 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (info != null) {
                    // read info.totalNum3
                    infoTotalNum3 = info.getTotalNum3();
                }
                updateRegistration(2, infoTotalNum3);
                if (infoTotalNum3 != null) {
                    // read info.totalNum3.get()
                    infoTotalNum3Get = infoTotalNum3.get();
                }
        }
        // Uses the same mask as the read above, so tv1 is written only when its value was
        // refreshed; a null info or a null field writes null text.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, infoTotalNum1Get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, infoTotalNum2Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // tv3 gets the value read in this pass, or null when info or totalNum3 is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, infoTotalNum3Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.totalNum1
        flag 1 (0x2L): info.totalNum2
        flag 2 (0x4L): info.totalNum3
        flag 3 (0x8L): info
        flag 4 (0x10L): null
    flag mapping end*/
}
