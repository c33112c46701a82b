/*
 * Binds a big-pick detail layout to a BigPickDetailViewModel and a
 * BigPickingDetailFragment.ProxyClick, keeping the views in step with seventeen observable
 * view-model fields and sending taps back out. Setters and field-change callbacks only OR bits
 * into mDirtyFlags and ask for a rebind, and executeBindings later takes and clears those bits
 * under the lock. It then re-reads and re-registers just the dirty fields and pushes derived
 * texts, colours, visibilities and weights into the views. Two inverse listeners copy the label
 * views' content back into the view model, and eight numbered callbacks forward taps to whatever
 * ProxyClick is set when the tap happens.
 */
package com.jalsania.erpwms.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.common.callback.databind.BooleanObservableField;
import com.jalsania.common.callback.databind.StringObservableField;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.bindadapter.CustomBindAdapter;
import com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter;
import com.jalsania.erpwms.data.bindadapter.ViewAdapter;
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingDetailFragment;
import com.jalsania.erpwms.ui.widget.DescTextViewKt;
import com.jalsania.erpwms.viewmodel.state.BigPickDetailViewModel;

import kotlin.Unit;

/**
 * One instance serves as the listener for every generated callback object; each callback carries a
 * source id that selects the branch in _internalCallbackInvoke or _internalCallbackOnClick, so
 * those ids must stay in step with the constructor.
 */
public class FragmentBigPickDetailLayoutBindingImpl extends FragmentBigPickDetailLayoutBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener, com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-bindings, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 25 to 42 for views that carry no binding expression and
     * are found only by id; slots 0 to 24 hold expression-bound views, 43 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put assigns one id-only view to a fixed slot, and the private constructor reads the
        // same slot numbers, so the two lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 25);
        sViewsWithIds.put(R.id.t1, 26);
        sViewsWithIds.put(R.id.tv_whFill, 27);
        sViewsWithIds.put(R.id.tv_productFill, 28);
        sViewsWithIds.put(R.id.tv_section_current_pick, 29);
        sViewsWithIds.put(R.id.wrap_current_pick_card, 30);
        sViewsWithIds.put(R.id.product, 31);
        sViewsWithIds.put(R.id.ll_wh_on_card, 32);
        sViewsWithIds.put(R.id.v_wh_vertical_divider, 33);
        sViewsWithIds.put(R.id.iv_pic_card, 34);
        sViewsWithIds.put(R.id.ll_desc_sku_col, 35);
        sViewsWithIds.put(R.id.barrier_pick_row_bottom, 36);
        sViewsWithIds.put(R.id.ll_pick_three_col, 37);
        sViewsWithIds.put(R.id.tv_numFill, 38);
        sViewsWithIds.put(R.id.footer_pick_bar, 39);
        sViewsWithIds.put(R.id.tv_order_progress, 40);
        sViewsWithIds.put(R.id.iv_view_product_list, 41);
        sViewsWithIds.put(R.id.cl_bottom, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Paired with mboundView17: both get the same layout weight from isNoDotVisible, 1.0 when it
     * is true and 0 otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Shows viewmodel.linePickedOverTotal as-is, with no default text when it is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Second column whose weight is set alongside mboundView15 in the isNoDotVisible block.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Shows viewmodel.waitPickNum, or the R.string.wms_def text when that value is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows viewmodel.whbCodeName, or the R.string.wms_def text when that value is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback79;
    /**
     * Source id 4; attached to t4 and calls tabClick(false) on the current click handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Source id 5; attached to line2 and, like id 4, calls tabClick(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    /**
     * Source id 2; attached to t3 and calls tabClick(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    /**
     * Source id 3; attached to line1 and, like id 2, calls tabClick(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Source id 8; attached to btnConfirm and calls clickConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    /**
     * Source id 6; attached to tvViewProductList and calls viewProductList.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Source id 7; attached to btnCancel and calls jumpOver.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Two-way half for labelProductNo: when the view reports a content change, its current text is
     * written into viewmodel.productCode, so the view model holds what the operator scanned or
     * typed.
     */
    private InverseBindingListener labelProductNocontentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.productCode.content
            //         is viewmodel.productCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelProductNo);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            BigPickDetailViewModel viewmodel = mViewmodel;
            // viewmodel.productCode
            StringObservableField viewmodelProductCode = null;
            // viewmodel.productCode != null
            boolean viewmodelProductCodeJavaLangObjectNull = false;

            // The view model is read once into a local, so a concurrent setViewmodel cannot swap
            // it between the null check and the write.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                // With no view model or no productCode field, the new text is simply dropped and
                // nothing is written.
                viewmodelProductCode = viewmodel.getProductCode();

                viewmodelProductCodeJavaLangObjectNull = (viewmodelProductCode) != (null);
                if (viewmodelProductCodeJavaLangObjectNull) {

                    // Setting the field makes it notify its own observers, which includes this
                    // binding through local field id 6, so a rebind follows and pushes the same
                    // text back into labelProductNo.
                    viewmodelProductCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for labelWh: copies the view's current content into viewmodel.wareHouseChange
     * whenever the view reports a change.
     */
    private InverseBindingListener labelWhcontentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.wareHouseChange.content
            //         is viewmodel.wareHouseChange.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelWh);
            // localize variables for thread safety
            // viewmodel.wareHouseChange != null
            boolean viewmodelWareHouseChangeJavaLangObjectNull = false;
            // viewmodel.wareHouseChange
            StringObservableField viewmodelWareHouseChange = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            BigPickDetailViewModel viewmodel = mViewmodel;

            // Same null guards as the product listener: no view model or no wareHouseChange field
            // means the change is ignored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelWareHouseChange = viewmodel.getWareHouseChange();

                viewmodelWareHouseChangeJavaLangObjectNull = (viewmodelWareHouseChange) != (null);
                if (viewmodelWareHouseChangeJavaLangObjectNull) {

                    // Writing here fires local field id 5, which marks bit 0x20 and later re-sets
                    // labelWh from the stored value.
                    viewmodelWareHouseChange.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point used by inflation; it gathers the root's 43 views into an array before the
     * private constructor stores them.
     */
    public FragmentBigPickDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 equals the 25 expression-bound slots (0 to 24) plus the 18 id-only slots (25 to 42)
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the gathered views and hands each to the base binding in a fixed order; the slot
     * numbers must match both the layout and sViewsWithIds.
     */
    private FragmentBigPickDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 tells the base class how many observable fields this binding may register, matching
        // local field ids 0 to 16 in onFieldChange.
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[23]
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[13]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[12]
            , (com.jalsania.erpwms.ui.widget.DescTextView) bindings[14]
            , (com.jalsania.erpwms.ui.widget.ClearEditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeScanView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            );
        // Clearing each tag removes the marker used to find the view during mapping, so the view's
        // tag is free for other code.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.descFnsku.setTag(null);
        this.descSku.setTag(null);
        this.descStore.setTag(null);
        this.etNum.setTag(null);
        this.ivPic.setTag(null);
        this.labelProductNo.setTag(null);
        this.labelWh.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        // Slot 0 is the root FrameLayout; it is kept only to clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.t3.setTag(null);
        this.t4.setTag(null);
        this.toolbar.setTag(null);
        this.tvInOrder.setTag(null);
        this.tvNum.setTag(null);
        this.tvOrderProgressBanner.setTag(null);
        this.tvProductName.setTag(null);
        this.tvViewProductList.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback82 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 5);
        mCallback80 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback86 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 8);
        mCallback84 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 6);
        mCallback85 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty and schedules the first executeBindings, which also wires the
        // listeners; without it the views would stay unbound until some field changed.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the dirty bits with 0x80000, the one bit present in every block
     * mask of executeBindings, so a full pass runs, including the once-only listener wiring.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 is bit 19; bits 0 to 16 belong to the observable fields, 0x20000 to
                // click and 0x40000 to the view model.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings, which zeroes
     * mDirtyFlags as it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter: 2 sets the click handler and 6 the view
     * model; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for id 2 or 6 fails at the cast with a ClassCastException.
        if (2 == variableId) {
            setClick((BigPickingDetailFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setViewmodel((BigPickDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click handler read by every click callback when it fires, so a new handler takes
     * effect on the next tap.
     */
    @Override
    public void setClick(@Nullable BigPickingDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20000 is left out of every block mask in executeBindings (0xdffff clears it),
            // so changing only the click handler re-reads no view-model field.
            mDirtyFlags |= 0x20000L;
        }
        // 2 is the same variable id that setVariable maps to setClick.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Swapping the view model sets 0x40000, which every field block mask includes, so every field
     * is re-read from the new model and re-registered.
     */
    @Override
    public void setViewmodel(@Nullable BigPickDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40000 is bit 18; masks such as 0xc0001 combine it with 0x80000 and one field bit.
            mDirtyFlags |= 0x40000L;
        }
        // 6 is the variable id that setVariable maps to setViewmodel.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration and chooses the dirty bit. Returning true asks the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWaitPickNum((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCanClick((BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelViewProductListBanner((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelSellerName((StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelImageUrl((StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelWareHouseChange((StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelProductCode((StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelCurrentPickNum((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelFnsku((StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelSku((StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelOrderProgressBanner((StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewmodelIsNoDotVisible((BooleanObservableField) object, fieldId);
            case 12 :
                return onChangeViewmodelWhbCodeName((StringObservableField) object, fieldId);
            case 13 :
                return onChangeViewmodelShipmentSn((StringObservableField) object, fieldId);
            case 14 :
                return onChangeViewmodelProductName((StringObservableField) object, fieldId);
            case 15 :
                return onChangeViewmodelLinePickedOverTotal((StringObservableField) object, fieldId);
            case 16 :
                return onChangeViewmodelIsNoDotVisible1((BooleanObservableField) object, fieldId);
        }
        // An unknown local field id marks nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * Field slot 0, waitPickNum; only fieldId 0 sets bit 0x1, and any other property id returns
     * false without a rebind.
     */
    private boolean onChangeViewmodelWaitPickNum(StringObservableField ViewmodelWaitPickNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1, isCanClick, sets bit 0x2, which makes the next pass update btnConfirm's enabled
     * state.
     */
    private boolean onChangeViewmodelIsCanClick(BooleanObservableField ViewmodelIsCanClick, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewmodelViewProductListBanner(StringObservableField ViewmodelViewProductListBanner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewmodelSellerName(StringObservableField ViewmodelSellerName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewmodelImageUrl(StringObservableField ViewmodelImageUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Slot 5, wareHouseChange, sets bit 0x20; labelWhcontentAttrChanged writing the field also
     * ends up here.
     */
    private boolean onChangeViewmodelWareHouseChange(StringObservableField ViewmodelWareHouseChange, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Slot 6, productCode, sets bit 0x40; labelProductNocontentAttrChanged writing the field also
     * ends up here.
     */
    private boolean onChangeViewmodelProductCode(StringObservableField ViewmodelProductCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewmodelCurrentPickNum(StringObservableField ViewmodelCurrentPickNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewmodelFnsku(StringObservableField ViewmodelFnsku, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewmodelSku(StringObservableField ViewmodelSku, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewmodelOrderProgressBanner(StringObservableField ViewmodelOrderProgressBanner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    /**
     * Slot 11 is the isNoDotVisible field as registered for the tab colours, weights and
     * etNum/tvNum visibility; bit 0x800.
     */
    private boolean onChangeViewmodelIsNoDotVisible(BooleanObservableField ViewmodelIsNoDotVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewmodelWhbCodeName(StringObservableField ViewmodelWhbCodeName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeViewmodelShipmentSn(StringObservableField ViewmodelShipmentSn, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeViewmodelProductName(StringObservableField ViewmodelProductName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    private boolean onChangeViewmodelLinePickedOverTotal(StringObservableField ViewmodelLinePickedOverTotal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    /**
     * Slot 16 registers the same isNoDotVisible getter a second time; bit 0x10000 drives only
     * line2's visibility.
     */
    private boolean onChangeViewmodelIsNoDotVisible1(BooleanObservableField ViewmodelIsNoDotVisible1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Runs a bind pass: snapshots and clears the dirty bits, computes values for each dirty group,
     * then applies them to views in a second phase guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        BigPickDetailViewModel viewmodel = mViewmodel;
        // viewmodel.waitPickNum.get()
        String viewmodelWaitPickNumGet = null;
        // !TextUtils.isEmpty(viewmodel.waitPickNum.get())
        boolean notViewmodelWaitPickNumEmpty = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isCanClick.get())
        boolean viewmodelIsCanClickGet = false;
        // viewmodel.viewProductListBanner.get()
        String viewmodelViewProductListBannerGet = null;
        // viewmodel.sellerName.get()
        String viewmodelSellerNameGet = null;
        // TextUtils.isEmpty(viewmodel.sellerName.get())
        boolean viewmodelSellerNameEmpty = false;
        // viewmodel.imageUrl.get()
        String viewmodelImageUrlGet = null;
        // viewmodel.wareHouseChange.get()
        String viewmodelWareHouseChangeGet = null;
        // viewmodel.productCode.get()
        String viewmodelProductCodeGet = null;
        // viewmodel.currentPickNum.get()
        String viewmodelCurrentPickNumGet = null;
        // viewmodel.fnsku.get()
        String viewmodelFnskuGet = null;
        // TextUtils.isEmpty(viewmodel.fnsku.get())
        boolean viewmodelFnskuEmpty = false;
        // viewmodel.sku.get()
        String viewmodelSkuGet = null;
        // TextUtils.isEmpty(viewmodel.sku.get())
        boolean viewmodelSkuEmpty = false;
        // viewmodel.orderProgressBanner.get()
        String viewmodelOrderProgressBannerGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNoDotVisible.get())
        boolean viewmodelIsNoDotVisibleGet = false;
        // !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNoDotVisible.get())
        boolean notViewmodelIsNoDotVisibleGet = false;
        // text color of t3
        int t3TextColor = 0;
        // text color of t4
        int t4TextColor = 0;
        // visibility of line1
        int line1Visibility = 0;
        // layout weight of mboundView15 and mboundView17
        float pickColumnWeight = 0f;
        // viewmodel.whbCodeName.get()
        String viewmodelWhbCodeNameGet = null;
        // !TextUtils.isEmpty(viewmodel.whbCodeName.get())
        boolean notViewmodelWhbCodeNameEmpty = false;
        // viewmodel.shipmentSn.get()
        String viewmodelShipmentSnGet = null;
        // viewmodel.shipmentSn.get() == null
        boolean viewmodelShipmentSnNull = false;
        // viewmodel.productName.get()
        String viewmodelProductNameGet = null;
        // !TextUtils.isEmpty(viewmodel.productName.get())
        boolean notViewmodelProductNameEmpty = false;
        // viewmodel.linePickedOverTotal.get()
        String viewmodelLinePickedOverTotalGet = null;
        // visibility of line2
        int line2Visibility = 0;

        // 0xdffff is every field bit plus the view-model and invalidate bits, but not click's
        // 0x20000; for example, a pass with only 0x20000 dirty skips all field reads.
        if ((dirtyFlags & 0xdffffL) != 0) {

            // Each block mask is 0xc0000 plus one field bit; for example, a waitPickNum change
            // sets 0x1, and 0x1 & 0xc0001 is nonzero while 0x1 & 0xc0002 is zero, so only this
            // block runs.
            if ((dirtyFlags & 0xc0001L) != 0) {
                // viewmodel.waitPickNum
                StringObservableField viewmodelWaitPickNum = null;
                    if (viewmodel != null) {
                        // read viewmodel.waitPickNum
                        viewmodelWaitPickNum = viewmodel.getWaitPickNum();
                    }
                // Registers a listener on the current field under slot 0; a null field, such as
                // when there is no view model, drops any earlier registration.
                updateRegistration(0, viewmodelWaitPickNum);

                if (viewmodelWaitPickNum != null) {
                    // read viewmodel.waitPickNum.get()
                    viewmodelWaitPickNumGet = viewmodelWaitPickNum.get();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing field or view model
                // counts as empty here.
                notViewmodelWaitPickNumEmpty = !TextUtils.isEmpty(viewmodelWaitPickNumGet);
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(notViewmodelWaitPickNumEmpty) {
                            // These extra bits mark which branch was taken, and only in the local
                            // copy; mDirtyFlags was already cleared above.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // isCanClick feeds btnConfirm.setEnableClick below.
            if ((dirtyFlags & 0xc0002L) != 0) {
                // viewmodel.isCanClick
                BooleanObservableField viewmodelIsCanClick = null;
                    if (viewmodel != null) {
                        // read viewmodel.isCanClick
                        viewmodelIsCanClick = viewmodel.isCanClick();
                    }
                // safeUnbox on the next line turns a null Boolean or missing field into false, so
                // with no view model the confirm button is disabled.
                updateRegistration(1, viewmodelIsCanClick);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isCanClick.get())
                viewmodelIsCanClickGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCanClick != null ? viewmodelIsCanClick.get() : null);
            }
            // viewProductListBanner goes straight into tvViewProductList's text, with no default.
            if ((dirtyFlags & 0xc0004L) != 0) {
                // viewmodel.viewProductListBanner
                StringObservableField viewmodelViewProductListBanner = null;
                    if (viewmodel != null) {
                        // read viewmodel.viewProductListBanner
                        viewmodelViewProductListBanner = viewmodel.getViewProductListBanner();
                    }
                updateRegistration(2, viewmodelViewProductListBanner);

                if (viewmodelViewProductListBanner != null) {
                    // read viewmodel.viewProductListBanner.get()
                    viewmodelViewProductListBannerGet = viewmodelViewProductListBanner.get();
                }
            }
            // sellerName falls back to R.string.wms_def when empty; the text is chosen after this
            // block.
            if ((dirtyFlags & 0xc0008L) != 0) {
                // viewmodel.sellerName
                StringObservableField viewmodelSellerName = null;
                    if (viewmodel != null) {
                        // read viewmodel.sellerName
                        viewmodelSellerName = viewmodel.getSellerName();
                    }
                updateRegistration(3, viewmodelSellerName);

                if (viewmodelSellerName != null) {
                    // read viewmodel.sellerName.get()
                    viewmodelSellerNameGet = viewmodelSellerName.get();
                }

                // Null and "" are both empty, so either shows the default text in descStore.
                viewmodelSellerNameEmpty = TextUtils.isEmpty(viewmodelSellerNameGet);
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(viewmodelSellerNameEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The image URL, which may be null, is passed to CustomBindAdapter.imageUrl for ivPic.
            if ((dirtyFlags & 0xc0010L) != 0) {
                // viewmodel.imageUrl
                StringObservableField viewmodelImageUrl = null;
                    if (viewmodel != null) {
                        // read viewmodel.imageUrl
                        viewmodelImageUrl = viewmodel.getImageUrl();
                    }
                updateRegistration(4, viewmodelImageUrl);

                if (viewmodelImageUrl != null) {
                    // read viewmodel.imageUrl.get()
                    viewmodelImageUrlGet = viewmodelImageUrl.get();
                }
            }
            // Reads the warehouse text that is pushed into labelWh; the inverse listener writes
            // the other way.
            if ((dirtyFlags & 0xc0020L) != 0) {
                // viewmodel.wareHouseChange
                StringObservableField viewmodelWareHouseChange = null;
                    if (viewmodel != null) {
                        // read viewmodel.wareHouseChange
                        viewmodelWareHouseChange = viewmodel.getWareHouseChange();
                    }
                updateRegistration(5, viewmodelWareHouseChange);

                if (viewmodelWareHouseChange != null) {
                    // read viewmodel.wareHouseChange.get()
                    viewmodelWareHouseChangeGet = viewmodelWareHouseChange.get();
                }
            }
            // Reads the product code that is pushed into labelProductNo.
            if ((dirtyFlags & 0xc0040L) != 0) {
                // viewmodel.productCode
                StringObservableField viewmodelProductCode = null;
                    if (viewmodel != null) {
                        // read viewmodel.productCode
                        viewmodelProductCode = viewmodel.getProductCode();
                    }
                updateRegistration(6, viewmodelProductCode);

                if (viewmodelProductCode != null) {
                    // read viewmodel.productCode.get()
                    viewmodelProductCodeGet = viewmodelProductCode.get();
                }
            }
            // currentPickNum is set on tvNum with no default text.
            if ((dirtyFlags & 0xc0080L) != 0) {
                // viewmodel.currentPickNum
                StringObservableField viewmodelCurrentPickNum = null;
                    if (viewmodel != null) {
                        // read viewmodel.currentPickNum
                        viewmodelCurrentPickNum = viewmodel.getCurrentPickNum();
                    }
                updateRegistration(7, viewmodelCurrentPickNum);

                if (viewmodelCurrentPickNum != null) {
                    // read viewmodel.currentPickNum.get()
                    viewmodelCurrentPickNumGet = viewmodelCurrentPickNum.get();
                }
            }
            // fnsku gets the same empty-to-default handling as sellerName, applied to descFnsku.
            if ((dirtyFlags & 0xc0100L) != 0) {
                // viewmodel.fnsku
                StringObservableField viewmodelFnsku = null;
                    if (viewmodel != null) {
                        // read viewmodel.fnsku
                        viewmodelFnsku = viewmodel.getFnsku();
                    }
                updateRegistration(8, viewmodelFnsku);

                if (viewmodelFnsku != null) {
                    // read viewmodel.fnsku.get()
                    viewmodelFnskuGet = viewmodelFnsku.get();
                }

                // For example, fnsku "" gives the R.string.wms_def text, not a blank label.
                viewmodelFnskuEmpty = TextUtils.isEmpty(viewmodelFnskuGet);
                if((dirtyFlags & 0xc0100L) != 0) {
                    if(viewmodelFnskuEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // sku gets the empty-to-default handling, applied to descSku.
            if ((dirtyFlags & 0xc0200L) != 0) {
                // viewmodel.sku
                StringObservableField viewmodelSku = null;
                    if (viewmodel != null) {
                        // read viewmodel.sku
                        viewmodelSku = viewmodel.getSku();
                    }
                updateRegistration(9, viewmodelSku);

                if (viewmodelSku != null) {
                    // read viewmodel.sku.get()
                    viewmodelSkuGet = viewmodelSku.get();
                }

                viewmodelSkuEmpty = TextUtils.isEmpty(viewmodelSkuGet);
                if((dirtyFlags & 0xc0200L) != 0) {
                    if(viewmodelSkuEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // orderProgressBanner is set on tvOrderProgressBanner with no default.
            if ((dirtyFlags & 0xc0400L) != 0) {
                // viewmodel.orderProgressBanner
                StringObservableField viewmodelOrderProgressBanner = null;
                    if (viewmodel != null) {
                        // read viewmodel.orderProgressBanner
                        viewmodelOrderProgressBanner = viewmodel.getOrderProgressBanner();
                    }
                updateRegistration(10, viewmodelOrderProgressBanner);

                if (viewmodelOrderProgressBanner != null) {
                    // read viewmodel.orderProgressBanner.get()
                    viewmodelOrderProgressBannerGet = viewmodelOrderProgressBanner.get();
                }
            }
            // Derives the two-tab state from one boolean: colours of t3 and t4, line1 visibility,
            // column weights and which of etNum or tvNum shows.
            if ((dirtyFlags & 0xc0800L) != 0) {
                // viewmodel.isNoDotVisible
                BooleanObservableField viewmodelIsNoDotVisible = null;
                    if (viewmodel != null) {
                        // read viewmodel.isNoDotVisible
                        viewmodelIsNoDotVisible = viewmodel.isNoDotVisible();
                    }
                // Registered as slot 11, while slot 16 below registers the same getter's field
                // again for line2.
                updateRegistration(11, viewmodelIsNoDotVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNoDotVisible.get())
                viewmodelIsNoDotVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNoDotVisible != null ? viewmodelIsNoDotVisible.get() : null);
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(viewmodelIsNoDotVisibleGet) {
                            // Branch-marker bits for the local copy only; none of the steps below
                            // test them.
                            dirtyFlags |= 0x2088000000L;
                    }
                    else {
                            dirtyFlags |= 0x1044000000L;
                    }
                }
                // True selects c_0c0e17 for t4, false selects c_8993a3; t3 gets the reverse below,
                // so exactly one tab uses each colour.
                t4TextColor = getColorFromResource(this.t4, viewmodelIsNoDotVisibleGet ? R.color.c_0c0e17 : R.color.c_8993a3);
                notViewmodelIsNoDotVisibleGet = !viewmodelIsNoDotVisibleGet;
                // 4 is View.INVISIBLE and 0 is View.VISIBLE; line1 is hidden while isNoDotVisible
                // is true, keeping its space in the layout.
                line1Visibility = viewmodelIsNoDotVisibleGet ? 4 : 0;
                if (viewmodelIsNoDotVisibleGet) {
                    // Stays 0f when false, so both columns get weight 0 in that state and 1.0 in
                    // the other.
                    pickColumnWeight = 1.0f;
                }
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(notViewmodelIsNoDotVisibleGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // For example, with isNoDotVisible false t3 gets c_0c0e17 and t4 c_8993a3; with
                // true the colours swap.
                if (notViewmodelIsNoDotVisibleGet) {
                    t3TextColor = getColorFromResource(this.t3, R.color.c_0c0e17);
                }
                else {
                    t3TextColor = getColorFromResource(this.t3, R.color.c_8993a3);
                }
            }
            // whbCodeName falls back to R.string.wms_def when empty, shown in mboundView9.
            if ((dirtyFlags & 0xc1000L) != 0) {
                // viewmodel.whbCodeName
                StringObservableField viewmodelWhbCodeName = null;
                    if (viewmodel != null) {
                        // read viewmodel.whbCodeName
                        viewmodelWhbCodeName = viewmodel.getWhbCodeName();
                    }
                updateRegistration(12, viewmodelWhbCodeName);

                if (viewmodelWhbCodeName != null) {
                    // read viewmodel.whbCodeName.get()
                    viewmodelWhbCodeNameGet = viewmodelWhbCodeName.get();
                }

                notViewmodelWhbCodeNameEmpty = !TextUtils.isEmpty(viewmodelWhbCodeNameGet);
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(notViewmodelWhbCodeNameEmpty) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // shipmentSn uses a null check instead of an empty check, unlike the other defaulted
            // fields.
            if ((dirtyFlags & 0xc2000L) != 0) {
                // viewmodel.shipmentSn
                StringObservableField viewmodelShipmentSn = null;
                    if (viewmodel != null) {
                        // read viewmodel.shipmentSn
                        viewmodelShipmentSn = viewmodel.getShipmentSn();
                    }
                updateRegistration(13, viewmodelShipmentSn);

                if (viewmodelShipmentSn != null) {
                    // read viewmodel.shipmentSn.get()
                    viewmodelShipmentSnGet = viewmodelShipmentSn.get();
                }

                // For example, null shows the R.string.wms_def text in tvInOrder, while "" passes
                // through and leaves tvInOrder blank.
                viewmodelShipmentSnNull = (viewmodelShipmentSnGet) == (null);
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(viewmodelShipmentSnNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // productName falls back to R.string.wms_def when empty, shown in tvProductName.
            if ((dirtyFlags & 0xc4000L) != 0) {
                // viewmodel.productName
                StringObservableField viewmodelProductName = null;
                    if (viewmodel != null) {
                        // read viewmodel.productName
                        viewmodelProductName = viewmodel.getProductName();
                    }
                updateRegistration(14, viewmodelProductName);

                if (viewmodelProductName != null) {
                    // read viewmodel.productName.get()
                    viewmodelProductNameGet = viewmodelProductName.get();
                }

                notViewmodelProductNameEmpty = !TextUtils.isEmpty(viewmodelProductNameGet);
                if((dirtyFlags & 0xc4000L) != 0) {
                    if(notViewmodelProductNameEmpty) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // linePickedOverTotal is set on mboundView16 with no default.
            if ((dirtyFlags & 0xc8000L) != 0) {
                // viewmodel.linePickedOverTotal
                StringObservableField viewmodelLinePickedOverTotal = null;
                    if (viewmodel != null) {
                        // read viewmodel.linePickedOverTotal
                        viewmodelLinePickedOverTotal = viewmodel.getLinePickedOverTotal();
                    }
                updateRegistration(15, viewmodelLinePickedOverTotal);

                if (viewmodelLinePickedOverTotal != null) {
                    // read viewmodel.linePickedOverTotal.get()
                    viewmodelLinePickedOverTotalGet = viewmodelLinePickedOverTotal.get();
                }
            }
            // Mask 0xd0000 is bit 16 plus the view-model and invalidate bits; only line2's
            // visibility depends on it.
            if ((dirtyFlags & 0xd0000L) != 0) {
                // viewmodel.isNoDotVisible
                BooleanObservableField viewmodelIsNoDotVisible1 = null;
                    if (viewmodel != null) {
                        // read viewmodel.isNoDotVisible
                        viewmodelIsNoDotVisible1 = viewmodel.isNoDotVisible();
                    }
                // A second registration on the same field object under slot 16, so one change to
                // it can mark both 0x800 and 0x10000.
                updateRegistration(16, viewmodelIsNoDotVisible1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNoDotVisible.get())
                boolean viewmodelIsNoDotVisibleGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNoDotVisible1 != null ? viewmodelIsNoDotVisible1.get() : null);
                if((dirtyFlags & 0xd0000L) != 0) {
                    if(viewmodelIsNoDotVisibleGet1) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // The reverse of line1: line2 is VISIBLE (0) when isNoDotVisible is true and
                // INVISIBLE (4) when false.
                line2Visibility = viewmodelIsNoDotVisibleGet1 ? 0 : 4;
            }
        }
        // TextUtils.isEmpty(viewmodel.sellerName.get()) ? descStore.getResources().getString(R.string.wms_def) : viewmodel.sellerName.get()
        String viewmodelSellerNameText = null;
        // Default strings are loaded from each target view's own Resources, so they follow that
        // view's configuration.
        if ((dirtyFlags & 0xc0008L) != 0) {
            viewmodelSellerNameText = viewmodelSellerNameEmpty ? this.descStore.getResources().getString(R.string.wms_def) : viewmodelSellerNameGet;
        }
        // !TextUtils.isEmpty(viewmodel.waitPickNum.get()) ? viewmodel.waitPickNum.get() : mboundView18.getResources().getString(R.string.wms_def)
        String viewmodelWaitPickNumText = null;
        // Texts are resolved only when their own mask matched; otherwise they stay null and their
        // setter below is skipped as well.
        if ((dirtyFlags & 0xc0001L) != 0) {
            // Written with a negated test, but it matches the others: empty gives the default,
            // anything else gives the value.
            viewmodelWaitPickNumText = !notViewmodelWaitPickNumEmpty ? this.mboundView18.getResources().getString(R.string.wms_def) : viewmodelWaitPickNumGet;
        }
        // TextUtils.isEmpty(viewmodel.fnsku.get()) ? descFnsku.getResources().getString(R.string.wms_def) : viewmodel.fnsku.get()
        String viewmodelFnskuText = null;
        if ((dirtyFlags & 0xc0100L) != 0) {
            viewmodelFnskuText = viewmodelFnskuEmpty ? this.descFnsku.getResources().getString(R.string.wms_def) : viewmodelFnskuGet;
        }
        // TextUtils.isEmpty(viewmodel.sku.get()) ? descSku.getResources().getString(R.string.wms_def) : viewmodel.sku.get()
        String viewmodelSkuText = null;
        if ((dirtyFlags & 0xc0200L) != 0) {
            viewmodelSkuText = viewmodelSkuEmpty ? this.descSku.getResources().getString(R.string.wms_def) : viewmodelSkuGet;
        }
        // !TextUtils.isEmpty(viewmodel.productName.get()) ? viewmodel.productName.get() : tvProductName.getResources().getString(R.string.wms_def)
        String viewmodelProductNameText = null;
        if ((dirtyFlags & 0xc4000L) != 0) {
            viewmodelProductNameText = notViewmodelProductNameEmpty ? viewmodelProductNameGet : this.tvProductName.getResources().getString(R.string.wms_def);
        }
        // viewmodel.shipmentSn.get() == null ? tvInOrder.getResources().getString(R.string.wms_def) : viewmodel.shipmentSn.get()
        String viewmodelShipmentSnText = null;
        // Applies the null-only default decided above.
        if ((dirtyFlags & 0xc2000L) != 0) {
            viewmodelShipmentSnText = viewmodelShipmentSnNull ? this.tvInOrder.getResources().getString(R.string.wms_def) : viewmodelShipmentSnGet;
        }
        // !TextUtils.isEmpty(viewmodel.whbCodeName.get()) ? viewmodel.whbCodeName.get() : mboundView9.getResources().getString(R.string.wms_def)
        String viewmodelWhbCodeNameText = null;
        if ((dirtyFlags & 0xc1000L) != 0) {
            viewmodelWhbCodeNameText = notViewmodelWhbCodeNameEmpty ? viewmodelWhbCodeNameGet : this.mboundView9.getResources().getString(R.string.wms_def);
        }
        // Runs only on invalidateAll's bit, so listeners and touch areas are attached once and not
        // redone when the view model or click handler changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.btnCancel.setOnClickListener(mCallback85);
            this.btnConfirm.setOnClickListener(mCallback86);
            // Attaching the inverse listeners here connects view edits to the view model; before
            // the first pass, edits in the label views are not written back.
            LabelBarcodeScanBindAdapter.setChangeListener(this.labelProductNo, labelProductNocontentAttrChanged);
            LabelBarcodeScanBindAdapter.setChangeListener(this.labelWh, labelWhcontentAttrChanged);
            this.line1.setOnClickListener(mCallback81);
            // line1 and line2 get 8 from ViewAdapter.clickTouchArea, while t3 and t4 get 45.
            ViewAdapter.clickTouchArea(this.line1, 8);
            this.line2.setOnClickListener(mCallback83);
            ViewAdapter.clickTouchArea(this.line2, 8);
            this.t3.setOnClickListener(mCallback80);
            ViewAdapter.clickTouchArea(this.t3, 45);
            this.t4.setOnClickListener(mCallback82);
            ViewAdapter.clickTouchArea(this.t4, 45);
            // The toolbar back action goes through the Function0 wrapper, which calls
            // click.clickBack.
            this.toolbar.clickBackCall(mCallback79);
            this.tvViewProductList.setOnClickListener(mCallback84);
        }
        // Enabled state follows isCanClick; null unboxes to false, which disables the button.
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.btnConfirm.setEnableClick(viewmodelIsCanClickGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            DescTextViewKt.setDescTextBinding(this.descFnsku, viewmodelFnskuText);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            DescTextViewKt.setDescTextBinding(this.descSku, viewmodelSkuText);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            DescTextViewKt.setDescTextBinding(this.descStore, viewmodelSellerNameText);
        }
        // Applies the tab state; etNum and tvNum get opposite booleans, so exactly one of them is
        // visible.
        if ((dirtyFlags & 0xc0800L) != 0) {
            // etNum is shown when isNoDotVisible is false; tvNum (below) when it is true.
            ViewAdapter.isVisible(this.etNum, notViewmodelIsNoDotVisibleGet, null);
            this.line1.setVisibility(line1Visibility);
            // Both columns share one computed weight.
            ViewAdapter.setLayoutWeight(this.mboundView15, pickColumnWeight);
            ViewAdapter.setLayoutWeight(this.mboundView17, pickColumnWeight);
            this.t3.setTextColor(t3TextColor);
            this.t4.setTextColor(t4TextColor);
            ViewAdapter.isVisible(this.tvNum, viewmodelIsNoDotVisibleGet, null);
        }
        // Reloads the picture each time the URL field or view model changes, or on a full pass.
        if ((dirtyFlags & 0xc0010L) != 0) {
            CustomBindAdapter.imageUrl(this.ivPic, viewmodelImageUrlGet);
        }
        // Pushing the stored value into the label view may fire its change listener, which writes
        // the same value back to the field.
        if ((dirtyFlags & 0xc0040L) != 0) {
            LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelProductNo, viewmodelProductCodeGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelWh, viewmodelWareHouseChangeGet);
        }
        // line2 uses its own mask, so a change marked only under slot 16 updates line2 without
        // touching the other tab views.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.line2.setVisibility(line2Visibility);
        }
        // Plain text setters: a null value, for example when there is no view model, clears the
        // shown text.
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewmodelLinePickedOverTotalGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewmodelWaitPickNumText);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewmodelWhbCodeNameText);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.tvInOrder, viewmodelShipmentSnText);
        }
        // tvNum is only visible in the isNoDotVisible state, but its text is kept up to date
        // either way.
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.tvNum, viewmodelCurrentPickNumGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderProgressBanner, viewmodelOrderProgressBannerGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, viewmodelProductNameText);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.tvViewProductList, viewmodelViewProductListBannerGet);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click
        BigPickingDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Reads mClick once into a local; with no handler set, the back tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            // sourceId is not checked because id 1 is the only Function0 wrapper.
            click.clickBack();
        }
        // Returns null in place of a Unit value; the value is not used here.
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mClick fresh and does nothing if it is null; ids 2 and 3 (t3, line1)
        // pass true to tabClick, and ids 4 and 5 (t4, line2) pass false.
        switch(sourceId) {
            // Id 4 comes from t4.
            case 4: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.tabClick(false);
                }
                break;
            }
            // Id 5 comes from line2, which shares t4's tab.
            case 5: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.tabClick(false);
                }
                break;
            }
            // Id 2 comes from t3.
            case 2: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.tabClick(true);
                }
                break;
            }
            // Id 3 comes from line1, which shares t3's tab.
            case 3: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.tabClick(true);
                }
                break;
            }
            // Id 8 comes from btnConfirm; whether the tap arrives depends on setEnableClick, which
            // follows isCanClick.
            case 8: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickConfirm();
                }
                break;
            }
            // Id 7 comes from btnCancel.
            case 7: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.jumpOver();
                }
                break;
            }
            // Id 6 comes from tvViewProductList; any id outside 2 to 8 falls through the switch
            // and does nothing.
            case 6: {
                // localize variables for thread safety
                // click
                BigPickingDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.viewProductList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
