/*
 * Pushes a ProductItemOb into the product info views and keeps them current as its four string
 * fields change. setInfo and the change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later copies and clears those bits, re-reads just the fields whose masks
 * match, re-registers listeners on them, and writes the image and the three texts. Each observed
 * field owns one local slot, 0 to 3, that pairs a dirty bit with a registration, so onFieldChange
 * and updateRegistration must agree on the slot numbers.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemProductInfoLayoutBindingImpl extends ItemProductInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 5 to 8. Slots 1 to 4 hold the views that receive data, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c1, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.t3, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProductInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one listener slot per observed string field, and the array slots are cast
        // in the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the data-receiving views and the root are cleared once mapping has used them.
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFnsku.setTag(null);
        this.tvSku.setTag(null);
        this.tvStore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 stands for a full refresh. Every mask in executeBindings includes it, so
                // all four views are rewritten.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the "info" variable
        if (4 == variableId) {
            setInfo((com.jalsania.erpwms.data.model.bean.ProductItemOb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.jalsania.erpwms.data.model.bean.ProductItemOb Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x10 marks the info object itself as replaced. Every field mask tests this bit, so
            // the next pass re-reads all four fields from the new object.
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners that info changed; the rebind is only requested afterward.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so it decides which field's bit
        // gets set. A slot with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoImageUrl((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeInfoStoreName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeInfoSku((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeInfoFnsku((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoImageUrl(com.jalsania.common.callback.databind.StringObservableField InfoImageUrl, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the field dirty; other ids return
        // false and leave the views alone. The three methods below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoStoreName(com.jalsania.common.callback.databind.StringObservableField InfoStoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoSku(com.jalsania.common.callback.databind.StringObservableField InfoSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoFnsku(com.jalsania.common.callback.databind.StringObservableField InfoFnsku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.common.callback.databind.StringObservableField infoImageUrl = null;
        // Read once so that the whole pass uses the same info object, even if setInfo runs
        // meanwhile.
        com.jalsania.erpwms.data.model.bean.ProductItemOb info = mInfo;
        java.lang.String infoImageUrlGet = null;
        com.jalsania.common.callback.databind.StringObservableField infoStoreName = null;
        java.lang.String infoStoreNameGet = null;
        com.jalsania.common.callback.databind.StringObservableField infoSku = null;
        com.jalsania.common.callback.databind.StringObservableField infoFnsku = null;
        java.lang.String infoSkuGet = null;
        java.lang.String infoFnskuGet = null;

        // 0x3f covers all six flags. Each field mask combines the field's own bit with 0x10 and
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after a change to sku only, the dirty value is 0x4. That matches 0x34 but
            // not 0x31, 0x32 or 0x38, so only tvSku is re-read and re-set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (info != null) {
                        // read info.imageUrl
                        infoImageUrl = info.getImageUrl();
                    }
                    // Moves the slot 0 listener to the current imageUrl field, or drops it when
                    // that field or info is null.
                    updateRegistration(0, infoImageUrl);


                    // A null info or field leaves the string null, and that null is still passed
                    // on to the view.
                    if (infoImageUrl != null) {
                        // read info.imageUrl.get()
                        infoImageUrlGet = infoImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (info != null) {
                        // read info.storeName
                        infoStoreName = info.getStoreName();
                    }
                    updateRegistration(1, infoStoreName);


                    if (infoStoreName != null) {
                        // read info.storeName.get()
                        infoStoreNameGet = infoStoreName.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (info != null) {
                        // read info.sku
                        infoSku = info.getSku();
                    }
                    updateRegistration(2, infoSku);


                    if (infoSku != null) {
                        // read info.sku.get()
                        infoSkuGet = infoSku.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (info != null) {
                        // read info.fnsku
                        infoFnsku = info.getFnsku();
                    }
                    updateRegistration(3, infoFnsku);


                    if (infoFnsku != null) {
                        // read info.fnsku.get()
                        infoFnskuGet = infoFnsku.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs under the same mask as the read above, so the image is set only when its value
            // may have changed.
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.imageUrl(this.ivProduct, infoImageUrlGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The text views follow the same rule, each gated by its own field's mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFnsku, infoFnskuGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSku, infoSkuGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, infoStoreNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.imageUrl
        flag 1 (0x2L): info.storeName
        flag 2 (0x4L): info.sku
        flag 3 (0x8L): info.fnsku
        flag 4 (0x10L): info
        flag 5 (0x20L): null
    flag mapping end*/
}
