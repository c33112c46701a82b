/*
 * Connects the views of a take-stock detail layout to a TakeStockDetailViewModel and a
 * TakeStockDetailFragment.ProxyClick handler. Setters and observable-field callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads just the viewmodel fields whose bits are set, re-registers for their changes, and
 * pushes the results into text, visibility, color and image adapters. Clicks on the tabs, their
 * line views, the confirm button and the toolbar back action arrive as numbered callback objects
 * in _internalCallbackOnClick and _internalCallbackInvoke, which look up mClick only when the
 * event fires. Two inverse listeners copy user-entered scan text from the product-code and
 * warehouse widgets back into the viewmodel.
 */
package com.jalsania.erpwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalsania.erpwms.R;

/**
 * Dirty bits 0x1 to 0x2000 stand for the fourteen observed fields, in the order of their local
 * field ids 0 to 13. Bit 0x4000 is the click handler, 0x8000 the viewmodel and 0x10000 a full
 * rebind. Every view-update mask in executeBindings combines one field bit with 0x18000, so a new
 * viewmodel or a full rebind refreshes every view. The two Listener interfaces let the callback
 * objects built in the constructor forward events back into this instance.
 */
public class FragmentTakeStockDetailLayoutBindingImpl extends FragmentTakeStockDetailLayoutBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener, com.jalsania.erpwms.generated.callback.Function0.Listener {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a binding tag are placed in slots 18 to 24 of
        // the bindings array. Their slots are handed straight to the base class and get no tag
        // reset in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 18);
        sViewsWithIds.put(R.id.t5, 19);
        sViewsWithIds.put(R.id.tv_num, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.line, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A TextView with no field on the base class. It shows the same takeStockNum text as clearText
     * and is shown only while isStepByStep is true.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Each callback keeps the source id it was built with: 108→3, 109→4, 106→1, 110→5, 107→2,
     * 111→6. That id, not the field name, picks the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * A Kotlin Function0 rather than an OnClickListener, because toolbar.clickBackCall takes a
     * function. Invoking it ends in _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    /**
     * Only bit 0x4000 is set here, and executeBindings refreshes no view for that bit alone. No
     * refresh is needed, because every click callback reads mClick at the moment of the click.
     * notifyPropertyChanged(2) tells observers of this binding that variable id 2 changed.
     */
    @Override
    public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        // The mask is shared with the thread that runs executeBindings, so every read and write of
        // it happens under this object's lock.
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is part of every field mask, so the next pass re-reads all fourteen viewmodel
     * fields. updateRegistration then moves each change listener from the old viewmodel's field
     * objects to the new ones.
     */
    @Override
    public void setViewmodel(@Nullable com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Reports true while any bit is set, including a click-only 0x4000 that executeBindings clears
     * without touching any view.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 25-slot array. Tagged views land at
     * slots 0 to 17, and the id-only views listed in sViewsWithIds land at 18 to 24.
     */
    public FragmentTakeStockDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base class is the number of observable field slots it tracks, matching
     * local field ids 0 to 13 used with updateRegistration. The views follow in the base class's
     * own field order, not in slot order.
     */
    private FragmentTakeStockDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.jalsania.erpwms.ui.widget.ClearEditText) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.jalsania.erpwms.ui.widget.LabelLeftRightView) bindings[8]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView) bindings[7]
            , (com.jalsania.erpwms.ui.widget.LabelBarcodeSpannerScanView) bindings[6]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (com.jalsania.erpwms.ui.widget.EllipsizeClickTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Each tagged view was found by mapBindings through its tag, so the tag is reset to null
        // here and the view's tag slot is left free.
        this.btnConfirm.setTag(null);
        this.clProduct.setTag(null);
        this.clearText.setTag(null);
        this.ivPic.setTag(null);
        this.labelAccount.setTag(null);
        this.labelProductNo.setTag(null);
        this.labelWh.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        // The root LinearLayout in slot 0 has no base-class field, so it is kept privately. It
        // gets the same tag reset as the other bound views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.t3.setTag(null);
        this.t4.setTag(null);
        this.toolbar.setTag(null);
        this.tvFnsku.setTag(null);
        this.tvProductName.setTag(null);
        this.tvSku.setTag(null);
        this.tvStore.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback108 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 4);
        mCallback106 = new com.jalsania.erpwms.generated.callback.Function0(this, 1);
        mCallback110 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 5);
        mCallback107 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 2);
        mCallback111 = new com.jalsania.erpwms.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones start value of mDirtyFlags with 0x10000 alone. That bit is in
        // every mask, so the first pass still reads every field. It is also the only bit that
        // wires the click and inverse listeners, so they are attached here on the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops any pending bits. Nothing is lost, since 0x10000 is
     * contained in every update mask and forces every block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Ids 2 and 6 match the ids the setters pass to notifyPropertyChanged. Any other id returns
     * false and leaves both variables untouched, so the caller can tell the layout has no such
     * variable. A value of the wrong type for id 2 or 6 fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setClick((com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick) variable);
            }
            else if (6 == variableId) {
                setViewmodel((com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings. Ids 0 and 13 both
     * watch the object returned by isStepByStep(), so a change to that field arrives once for each
     * id and sets both 0x1 and 0x2000. An unknown id returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsStepByStep((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCanClick((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelTakeStockNum((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelIsAccountWhSize((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelSellerName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowProduct((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelProductCode((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelFnsku((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelSku((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelWareHouse((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelPicUrl((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewmodelProductName((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 12 :
                return onChangeViewmodelAccountWhSize((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 13 :
                return onChangeViewmodelIsStepByStep1((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty; any other property id returns false, so the base class
     * schedules no rebind. Example: a change arrives with fieldId 0, so mDirtyFlags gains 0x1. The
     * next pass matches only the 0x18001 blocks and updates only line2's visibility.
     */
    private boolean onChangeViewmodelIsStepByStep(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsStepByStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only drives whether btnConfirm accepts clicks.
     */
    private boolean onChangeViewmodelIsCanClick(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsCanClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the number shown in both clearText and mboundView10.
     */
    private boolean onChangeViewmodelTakeStockNum(com.jalsania.common.callback.databind.StringObservableField ViewmodelTakeStockNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 controls only labelAccount's visibility; its right-hand text has a separate bit,
     * 0x1000.
     */
    private boolean onChangeViewmodelIsAccountWhSize(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsAccountWhSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes tvStore, including the switch to the placeholder string when the name is
     * empty.
     */
    private boolean onChangeViewmodelSellerName(com.jalsania.common.callback.databind.StringObservableField ViewmodelSellerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 controls only clProduct's visibility.
     */
    private boolean onChangeViewmodelIsShowProduct(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsShowProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 pushes the product code into labelProductNo. User edits come back through
     * labelProductNocontentAttrChangedScan.
     */
    private boolean onChangeViewmodelProductCode(com.jalsania.common.callback.databind.StringObservableField ViewmodelProductCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes tvFnsku, with the placeholder rule applied.
     */
    private boolean onChangeViewmodelFnsku(com.jalsania.common.callback.databind.StringObservableField ViewmodelFnsku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes tvSku, with the placeholder rule applied.
     */
    private boolean onChangeViewmodelSku(com.jalsania.common.callback.databind.StringObservableField ViewmodelSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 pushes the warehouse into labelWh. User edits come back through
     * labelWhcontentAttrChanged3.
     */
    private boolean onChangeViewmodelWareHouse(com.jalsania.common.callback.databind.StringObservableField ViewmodelWareHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reloads ivPic from the picture URL.
     */
    private boolean onChangeViewmodelPicUrl(com.jalsania.common.callback.databind.StringObservableField ViewmodelPicUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes tvProductName, with the placeholder rule applied.
     */
    private boolean onChangeViewmodelProductName(com.jalsania.common.callback.databind.StringObservableField ViewmodelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes labelAccount's right-hand text, independently of its visibility bit
     * 0x8.
     */
    private boolean onChangeViewmodelAccountWhSize(com.jalsania.common.callback.databind.StringObservableField ViewmodelAccountWhSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This second registration of isStepByStep sets bit 0x2000. It drives clearText, line1,
     * mboundView10 and the text colors of t3 and t4, while id 0 drives only line2.
     */
    private boolean onChangeViewmodelIsStepByStep1(com.jalsania.common.callback.databind.BooleanObservableField ViewmodelIsStepByStep1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each read block runs only when its mask matches. Locals from blocks that did not run keep
     * their defaults, but every view update below tests the same mask as its read block, so a
     * default is never written to a view whose value was not read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed in one locked step. A change that arrives while this pass
        // runs sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClick and mViewmodel are read once, so the whole pass works on one consistent viewmodel
        // even if a setter runs meanwhile.
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick clickVar = mClick;
        com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelAccountWhSizeGetValue = null;
        int viewmodelIsStepByStepVisibleViewItemBgTabsTvSelectViewItemBgTabsTvUnSelect3 = 0;
        int viewmodelIsStepByStepInvisible4Visible0 = 0;
        java.lang.String viewmodelSellerNameGetValue = null;
        int viewmodelIsAccountWhSizeVisible0Gone8 = 0;
        int viewmodelIsStepByStepVisible0Invisible4 = 0;
        java.lang.String viewmodelProductNameGetValue = null;
        com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsStepByStep = null;
        com.jalsania.common.callback.databind.StringObservableField productCode = null;
        java.lang.String productCodeGetValue = null;
        com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsCanClick = null;
        boolean viewmodelIsCanClickGetValue = false;
        com.jalsania.common.callback.databind.StringObservableField picUrl = null;
        java.lang.String picUrlGetValue = null;
        boolean viewmodelIsAccountWhSizeGetValue = false;
        boolean viewmodelSellerNameGetValueTvStoreIsEmpty = false;
        com.jalsania.common.callback.databind.StringObservableField accountWhSize = null;
        int viewmodelIsStepByStepVisibleViewItemBgTabsTvSelectViewItemBgTabsTvUnSelect10 = 0;
        java.lang.Boolean viewmodelIsShowProductGetValue = null;
        boolean viewmodelProductNameGetValueTvProductNameIsEmpty = false;
        com.jalsania.common.callback.databind.StringObservableField sellerName = null;
        com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsAccountWhSize = null;
        boolean viewmodelIsStepByStepViewmodelIsStepByStep = false;
        com.jalsania.common.callback.databind.StringObservableField wareHouse = null;
        java.lang.String wareHouseGetValue = null;
        boolean viewmodelSkuGetValueTvSkuIsEmpty = false;
        boolean viewmodelFnskuGetValueTvFnskuIsEmpty = false;
        com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsStepByStep2 = null;
        boolean viewmodelIsStepByStep2ViewmodelIsStepByStep2 = false;
        boolean viewmodelIsStepByStepNot36 = false;
        com.jalsania.common.callback.databind.BooleanObservableField viewmodelIsShowProduct = null;
        com.jalsania.common.callback.databind.StringObservableField fnsku = null;
        java.lang.String fnskuGetValue = null;
        com.jalsania.common.callback.databind.StringObservableField sku = null;
        java.lang.String skuGetValue = null;
        com.jalsania.common.callback.databind.StringObservableField productName = null;
        com.jalsania.common.callback.databind.StringObservableField takeStockNum = null;
        java.lang.String takeStockNumGetValue = null;

        // 0x1bfff covers every bit up to 0x10000 except 0x4000. Example: after setClick alone,
        // dirtyFlags is 0x4000, and 0x4000 & 0x1bfff is 0. That value also matches no later mask,
        // so the pass changes nothing.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            if ((dirtyFlags & 0x18001L) != 0) {

                    // With no viewmodel the field stays null and updateRegistration(0, null) drops
                    // any earlier listener. safeUnbox yields false, so line2 becomes INVISIBLE.
                    if (viewmodel != null) {
                        // read viewmodel.isStepByStep
                        viewmodelIsStepByStep = viewmodel.isStepByStep();
                    }
                    // Registration runs on every pass, so after a new viewmodel the listener
                    // follows the new field object instead of staying on the old one.
                    updateRegistration(0, viewmodelIsStepByStep);


                    if (viewmodelIsStepByStep != null) {
                        // read viewmodel.isStepByStep.get()
                        viewmodelIsStepByStepViewmodelIsStepByStep = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsStepByStep.get());
                    }
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewmodelIsStepByStepViewmodelIsStepByStep) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewmodel.isStepByStep.get() ? View.VISIBLE : View.INVISIBLE
                    viewmodelIsStepByStepVisible0Invisible4 = ((viewmodelIsStepByStepViewmodelIsStepByStep) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
                // A missing viewmodel, field or value unboxes to false, so
                // btnConfirm.setEnableClick receives false.
                if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCanClick
                        viewmodelIsCanClick = viewmodel.isCanClick();
                    }
                    updateRegistration(1, viewmodelIsCanClick);


                    if (viewmodelIsCanClick != null) {
                        // read viewmodel.isCanClick.get()
                        viewmodelIsCanClickGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCanClick.get());
                    }
                }
                // The string may stay null here and is passed as-is to both setClearText and
                // setText.
                if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.takeStockNum
                        takeStockNum = viewmodel.getTakeStockNum();
                    }
                    updateRegistration(2, takeStockNum);


                    if (takeStockNum != null) {
                        // read viewmodel.takeStockNum.get()
                        takeStockNumGetValue = takeStockNum.get();
                    }
                }
                // True maps to VISIBLE (0). False, or a missing field, maps to GONE (8), so
                // labelAccount then takes no layout space at all rather than leaving a blank gap.
                if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isAccountWhSize
                        viewmodelIsAccountWhSize = viewmodel.isAccountWhSize();
                    }
                    updateRegistration(3, viewmodelIsAccountWhSize);


                    if (viewmodelIsAccountWhSize != null) {
                        // read viewmodel.isAccountWhSize.get()
                        viewmodelIsAccountWhSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAccountWhSize.get());
                    }
                if((dirtyFlags & 0x18008L) != 0) {
                    if(viewmodelIsAccountWhSizeGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewmodel.isAccountWhSize.get() ? View.VISIBLE : View.GONE
                    viewmodelIsAccountWhSizeVisible0Gone8 = ((viewmodelIsAccountWhSizeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // TextUtils.isEmpty treats null and "" alike. Example: sellerName set to "" gives
                // isEmpty true, so tvStore shows the R.string.wms_def text instead of a blank.
                if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.sellerName
                        sellerName = viewmodel.getSellerName();
                    }
                    updateRegistration(4, sellerName);


                    if (sellerName != null) {
                        // read viewmodel.sellerName.get()
                        viewmodelSellerNameGetValue = sellerName.get();
                    }


                    // read TextUtils.isEmpty(viewmodel.sellerName.get())
                    viewmodelSellerNameGetValueTvStoreIsEmpty = android.text.TextUtils.isEmpty(viewmodelSellerNameGetValue);
                if((dirtyFlags & 0x18010L) != 0) {
                    if(viewmodelSellerNameGetValueTvStoreIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                }
                // The value is kept as a Boolean, not unboxed, so a null value reaches
                // ViewAdapter.isVisible unchanged.
                if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowProduct
                        viewmodelIsShowProduct = viewmodel.isShowProduct();
                    }
                    updateRegistration(5, viewmodelIsShowProduct);


                    if (viewmodelIsShowProduct != null) {
                        // read viewmodel.isShowProduct.get()
                        viewmodelIsShowProductGetValue = viewmodelIsShowProduct.get();
                    }
                }
                // The raw string, null included, goes to setScanTextChangeSelect for
                // labelProductNo.
                if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.productCode
                        productCode = viewmodel.getProductCode();
                    }
                    updateRegistration(6, productCode);


                    if (productCode != null) {
                        // read viewmodel.productCode.get()
                        productCodeGetValue = productCode.get();
                    }
                }
                // Same placeholder rule as sellerName: a null or empty fnsku makes tvFnsku show
                // the R.string.wms_def text.
                if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fnsku
                        fnsku = viewmodel.getFnsku();
                    }
                    updateRegistration(7, fnsku);


                    if (fnsku != null) {
                        // read viewmodel.fnsku.get()
                        fnskuGetValue = fnsku.get();
                    }


                    // read TextUtils.isEmpty(viewmodel.fnsku.get())
                    viewmodelFnskuGetValueTvFnskuIsEmpty = android.text.TextUtils.isEmpty(fnskuGetValue);
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewmodelFnskuGetValueTvFnskuIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                }
                // Same placeholder rule: a null or empty sku makes tvSku show the R.string.wms_def
                // text.
                if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.sku
                        sku = viewmodel.getSku();
                    }
                    updateRegistration(8, sku);


                    if (sku != null) {
                        // read viewmodel.sku.get()
                        skuGetValue = sku.get();
                    }


                    // read TextUtils.isEmpty(viewmodel.sku.get())
                    viewmodelSkuGetValueTvSkuIsEmpty = android.text.TextUtils.isEmpty(skuGetValue);
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewmodelSkuGetValueTvSkuIsEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                }
                // The raw string, null included, goes to setScanTextSpannerSelect for labelWh.
                if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.wareHouse
                        wareHouse = viewmodel.getWareHouse();
                    }
                    updateRegistration(9, wareHouse);


                    if (wareHouse != null) {
                        // read viewmodel.wareHouse.get()
                        wareHouseGetValue = wareHouse.get();
                    }
                }
                // The URL, possibly null, is handed to CustomBindAdapter.imageUrl for ivPic.
                if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.picUrl
                        picUrl = viewmodel.getPicUrl();
                    }
                    updateRegistration(10, picUrl);


                    if (picUrl != null) {
                        // read viewmodel.picUrl.get()
                        picUrlGetValue = picUrl.get();
                    }
                }
                // Same placeholder rule: a null or empty productName makes tvProductName show the
                // R.string.wms_def text.
                if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.productName
                        productName = viewmodel.getProductName();
                    }
                    updateRegistration(11, productName);


                    if (productName != null) {
                        // read viewmodel.productName.get()
                        viewmodelProductNameGetValue = productName.get();
                    }


                    // read TextUtils.isEmpty(viewmodel.productName.get())
                    viewmodelProductNameGetValueTvProductNameIsEmpty = android.text.TextUtils.isEmpty(viewmodelProductNameGetValue);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewmodelProductNameGetValueTvProductNameIsEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                }
                // The mask 0x19000 lets the account text refresh on its own, without the
                // visibility bit 0x8.
                if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.accountWhSize
                        accountWhSize = viewmodel.getAccountWhSize();
                    }
                    updateRegistration(12, accountWhSize);


                    if (accountWhSize != null) {
                        // read viewmodel.accountWhSize.get()
                        viewmodelAccountWhSizeGetValue = accountWhSize.get();
                    }
                }
                // One boolean yields four opposite-paired values. Example: when true, t4 gets
                // R.color.c_0c0e17 and t3 gets R.color.c_8993a3, line1 goes INVISIBLE,
                // mboundView10 is shown and clearText is hidden. When false, every one of these
                // swaps. Each color is resolved through the view it is applied to.
                if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isStepByStep
                        viewmodelIsStepByStep2 = viewmodel.isStepByStep();
                    }
                    updateRegistration(13, viewmodelIsStepByStep2);


                    if (viewmodelIsStepByStep2 != null) {
                        // read viewmodel.isStepByStep.get()
                        viewmodelIsStepByStep2ViewmodelIsStepByStep2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsStepByStep2.get());
                    }
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewmodelIsStepByStep2ViewmodelIsStepByStep2) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewmodel.isStepByStep.get() ? @color/c_0c0e17 : @color/c_8993a3
                    viewmodelIsStepByStepVisibleViewItemBgTabsTvSelectViewItemBgTabsTvUnSelect10 = ((viewmodelIsStepByStep2ViewmodelIsStepByStep2) ? (getColorFromResource(t4, R.color.c_0c0e17)) : (getColorFromResource(t4, R.color.c_8993a3)));
                    // read !viewmodel.isStepByStep.get()
                    viewmodelIsStepByStepNot36 = !viewmodelIsStepByStep2ViewmodelIsStepByStep2;
                    // read viewmodel.isStepByStep.get() ? View.INVISIBLE : View.VISIBLE
                    viewmodelIsStepByStepInvisible4Visible0 = ((viewmodelIsStepByStep2ViewmodelIsStepByStep2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewmodelIsStepByStepNot36) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read !viewmodel.isStepByStep.get() ? @color/c_0c0e17 : @color/c_8993a3
                    viewmodelIsStepByStepVisibleViewItemBgTabsTvSelectViewItemBgTabsTvUnSelect3 = ((viewmodelIsStepByStepNot36) ? (getColorFromResource(t3, R.color.c_0c0e17)) : (getColorFromResource(t3, R.color.c_8993a3)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {

            // Listeners are wired only on 0x10000, that is, on a full rebind. A later setViewmodel
            // or setClick does not rewire them, because the callbacks read mClick when clicked and
            // the inverse listeners read mViewmodel when the widget content changes.
            this.btnConfirm.setOnClickListener(mCallback111);
            // These hooks make the two scan widgets report user edits, which the inverse listeners
            // below copy into the viewmodel.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener2(this.labelProductNo, labelProductNocontentAttrChangedScan);
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setChangeListener3(this.labelWh, labelWhcontentAttrChanged3);
            this.line1.setOnClickListener(mCallback108);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.line1, 8);
            this.line2.setOnClickListener(mCallback110);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.line2, 8);
            this.t3.setOnClickListener(mCallback107);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t3, 45);
            this.t4.setOnClickListener(mCallback109);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.clickTouchArea(this.t4, 45);
            // The back action goes through the Function0 callback with source id 1, ending in
            // ProxyClick.clickBack.
            toolbar.clickBackCall(mCallback106);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // Runs for bit 0x2, or for a new viewmodel or full rebind.
            this.btnConfirm.setEnableClick(viewmodelIsCanClickGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Visibility of the product block follows isShowProduct, and a null Boolean is passed
            // through unchanged.
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.clProduct, viewmodelIsShowProductGetValue, null);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Both views receive the same number. Which one is visible is decided by the 0x1a000
            // block, so the number is always current in whichever view isStepByStep shows.
            com.jalsania.erpwms.data.bindadapter.ClearBindAdapter.setClearText(this.clearText, takeStockNumGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, takeStockNumGetValue);
        }
        // Example: isStepByStep true hides clearText and line1, shows mboundView10, and gives t4
        // R.color.c_0c0e17 and t3 R.color.c_8993a3. These views update only on bit 0x2000, not on
        // 0x1.
        if ((dirtyFlags & 0x1a000L) != 0) {

            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.clearText, viewmodelIsStepByStepNot36, null);
            this.line1.setVisibility(viewmodelIsStepByStepInvisible4Visible0);
            com.jalsania.erpwms.data.bindadapter.ViewAdapter.isVisible(this.mboundView10, viewmodelIsStepByStep2ViewmodelIsStepByStep2, null);
            this.t3.setTextColor(viewmodelIsStepByStepVisibleViewItemBgTabsTvSelectViewItemBgTabsTvUnSelect3);
            this.t4.setTextColor(viewmodelIsStepByStepVisibleViewItemBgTabsTvSelectViewItemBgTabsTvUnSelect10);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // The picture URL is handed to CustomBindAdapter.imageUrl, null included.
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.imageUrl(this.ivPic, picUrlGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Visibility uses bit 0x8 only, so a change to the account text alone leaves the
            // label's visibility as it was.
            this.labelAccount.setVisibility(viewmodelIsAccountWhSizeVisible0Gone8);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // The text uses bit 0x1000 only, so toggling visibility does not rewrite it.
            com.jalsania.erpwms.data.bindadapter.CustomBindAdapter.labelRightText(this.labelAccount, viewmodelAccountWhSizeGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // The value written here is what the product-code inverse listener later reads back
            // from the widget.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setScanTextChangeSelect(this.labelProductNo, productCodeGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // The value written here is what the warehouse inverse listener later reads back from
            // the widget.
            com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.setScanTextSpannerSelect(this.labelWh, wareHouseGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // line2 is always the opposite of line1. Example: isStepByStep true gives line1
            // INVISIBLE and line2 VISIBLE.
            this.line2.setVisibility(viewmodelIsStepByStepVisible0Invisible4);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // A null or empty fnsku is replaced with the R.string.wms_def text, read from
            // tvFnsku's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFnsku, viewmodelFnskuGetValueTvFnskuIsEmpty ? tvFnsku.getResources().getString(R.string.wms_def) : fnskuGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // A null or empty productName is replaced with the R.string.wms_def text, read from
            // tvProductName's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, viewmodelProductNameGetValueTvProductNameIsEmpty ? tvProductName.getResources().getString(R.string.wms_def) : viewmodelProductNameGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // A null or empty sku is replaced with the R.string.wms_def text, read from tvSku's
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSku, viewmodelSkuGetValueTvSkuIsEmpty ? tvSku.getResources().getString(R.string.wms_def) : skuGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // A null or empty sellerName is replaced with the R.string.wms_def text, read from
            // tvStore's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, viewmodelSellerNameGetValueTvStoreIsEmpty ? tvStore.getResources().getString(R.string.wms_def) : viewmodelSellerNameGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickVar
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick clickVar = mClick;
        // clickVar
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick clickVar1 = mClick;
        // clickVar
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick clickVar2 = mClick;
        // clickVar != null
        boolean clickVarJavaLangObjectNull1 = false;
        // clickVar != null
        boolean clickVarJavaLangObjectNull = false;
        // clickVar != null
        boolean clickVarJavaLangObjectNull2 = false;
        // clickVar != null
        boolean clickVarJavaLangObjectNull3 = false;



        // Every case does nothing when no click handler is set. t3 and line1 call
        // tabClick(true); t4 and line2 call tabClick(false).
        switch(sourceId) {
            // Source id 3 comes from mCallback108, the listener on line1.
            case 3: {
                // clickVar != null
                clickVarJavaLangObjectNull2 = (clickVar2) != (null);
                // clickVar != null
                if (clickVarJavaLangObjectNull2) {




                    clickVar2.tabClick(true);
                }
                break;
            }
            // Source id 4 comes from mCallback109, the listener on t4.
            case 4: {
                // clickVar != null
                clickVarJavaLangObjectNull = (clickVar) != (null);
                // clickVar != null
                if (clickVarJavaLangObjectNull) {




                    clickVar.tabClick(false);
                }
                break;
            }
            // Source id 5 comes from mCallback110, the listener on line2.
            case 5: {
                // clickVar != null
                clickVarJavaLangObjectNull3 = (clickVar1) != (null);
                // clickVar != null
                if (clickVarJavaLangObjectNull3) {




                    clickVar1.tabClick(false);
                }
                break;
            }
            // Source id 2 comes from mCallback107, the listener on t3.
            case 2: {
                // clickVar != null
                clickVarJavaLangObjectNull1 = (clickVar1) != (null);
                // clickVar != null
                if (clickVarJavaLangObjectNull1) {




                    clickVar1.tabClick(true);
                }
                break;
            }
            // Source id 6 comes from mCallback111 on btnConfirm, and leads to clickConfirm rather
            // than a tab switch. Any id without a case does nothing.
            case 6: {
                // clickVar != null
                clickVarJavaLangObjectNull = (clickVar) != (null);
                // clickVar != null
                if (clickVarJavaLangObjectNull) {




                    clickVar.clickConfirm();
                }
                break;
            }
    }
    }
    /**
     * sourceId is not examined, since mCallback106 is the only Function0 callback this class
     * builds. The method returns null in place of a Unit value.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // clickVar != null
        boolean clickVarJavaLangObjectNull = false;
        // clickVar
        com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment.ProxyClick clickVar = mClick;



                    // clickVar != null
                    clickVarJavaLangObjectNull = (clickVar) != (null);
                    // clickVar != null
                    if (clickVarJavaLangObjectNull) {




                        // The back call is skipped when no ProxyClick has been set.
                        clickVar.clickBack();
                    }
        return null;
    }
    /**
     * Copies the text the user scanned or typed in labelProductNo into viewmodel.productCode.
     */
    private InverseBindingListener labelProductNocontentAttrChangedScan = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.productCode.get()
            //         is com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo)
            // localize variables for thread safety
            // viewmodel.productCode
            com.jalsania.common.callback.databind.StringObservableField viewmodelProductCode = null;
            // viewmodel
            com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.productCode != null
            boolean viewmodelProductCodeJavaLangObjectNull = false;
            // LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo)
            java.lang.String labelProductNoGetScanTextChangeSelect = null;



            // The widget value is read before the viewmodel is checked. With no viewmodel, or no
            // productCode field, the value is read and discarded.
            labelProductNoGetScanTextChangeSelect = com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getScanTextChangeSelect(labelProductNo);

            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.productCode
                viewmodelProductCode = viewmodel.getProductCode();
                // viewmodel.productCode != null
                viewmodelProductCodeJavaLangObjectNull = (viewmodelProductCode) != (null);
                if (viewmodelProductCodeJavaLangObjectNull) {




                    // If this set notifies its observers, onFieldChange case 6 marks bit 0x40, and
                    // the next pass writes the value back into labelProductNo.
                    viewmodelProductCode.set(((java.lang.String) (labelProductNoGetScanTextChangeSelect)));
                }
            }
        }
    };
    /**
     * Copies the current warehouse text from labelWh into viewmodel.wareHouse, using the same
     * read-then-check order as the product-code listener.
     */
    private InverseBindingListener labelWhcontentAttrChanged3 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.wareHouse.get()
            //         is com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getScanTextSpannerSelect(labelWh)
            // localize variables for thread safety
            // viewmodel.wareHouse != null
            boolean viewmodelWareHouseJavaLangObjectNull = false;
            // labelWh
            com.jalsania.erpwms.ui.widget.LabelBarcodeSpannerScanView labelWh = FragmentTakeStockDetailLayoutBindingImpl.this.labelWh;
            // viewmodel.wareHouse
            com.jalsania.common.callback.databind.StringObservableField viewmodelWareHouse = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // LabelBarcodeScanBindAdapter.getScanTextSpannerSelect(labelWh)
            java.lang.String labelWhGetScanTextSpannerSelect = null;
            // viewmodel
            com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel viewmodel = mViewmodel;



            // The value is read from the captured labelWh before any null check, so it is dropped
            // when there is no viewmodel or no wareHouse field.
            labelWhGetScanTextSpannerSelect = com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter.getScanTextSpannerSelect(labelWh);
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.wareHouse
                viewmodelWareHouse = viewmodel.getWareHouse();
                // viewmodel.wareHouse != null
                viewmodelWareHouseJavaLangObjectNull = (viewmodelWareHouse) != (null);
                if (viewmodelWareHouseJavaLangObjectNull) {




                    // If this set notifies its observers, onFieldChange case 9 marks bit 0x200,
                    // and the next pass pushes the value back into labelWh.
                    viewmodelWareHouse.set(((java.lang.String) (labelWhGetScanTextSpannerSelect)));
                }
            }
        }
    };

}
