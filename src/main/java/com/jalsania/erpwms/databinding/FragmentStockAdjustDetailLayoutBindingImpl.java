/*
 * Binds the stock-take detail screen's views to a TakeStockDetailViewModel and routes its clicks
 * to a TakeStockDetailFragment.ProxyClick handler. Setting either variable, or a change in any
 * observed view model field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the same lock and refreshes only the views whose mask matches.
 * The two barcode scan views write back into productCode and wareHouse through inverse listeners,
 * so those two fields flow both ways. Click and back callbacks carry a numeric source id and look
 * up mClick only when they fire.
 */
package com.jalsania.erpwms.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.common.callback.databind.BooleanObservableField;
import com.jalsania.common.callback.databind.StringObservableField;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.data.bindadapter.CustomBindAdapter;
import com.jalsania.erpwms.data.bindadapter.LabelBarcodeScanBindAdapter;
import com.jalsania.erpwms.data.bindadapter.ViewAdapter;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment;
import com.jalsania.erpwms.ui.widget.ClearEditText;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelLeftRightView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel;

import kotlin.Unit;

/**
 * Implements both callback listener interfaces, so every OnClickListener and Function0 built in
 * the constructor reports back to this object with its own source id.
 */
public class FragmentStockAdjustDetailLayoutBindingImpl extends FragmentStockAdjustDetailLayoutBinding implements OnClickListener.Listener, Function0.Listener {

    /**
     * Null, so mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 18 to 24 of the 25-slot array that mapBindings fills. These
     * views are passed to the base class but are never bound to data in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // writes the scanned product code back into the view model
    private InverseBindingListener onChangeLabelProductNoAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the scan view's current text. The null checks below mean an edit made before a
            // view model is set, or while productCode is null, is not stored anywhere.
            String productCodeText = LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelProductNo);
            TakeStockDetailViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelProductCode = viewmodel.getProductCode();
                if (viewmodelProductCode != null) {
                    viewmodelProductCode.set(productCodeText);
                }
            }
        }
    };
    // writes the scanned warehouse back into the view model
    private InverseBindingListener onChangeLabelWhAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the product-code listener, but for the warehouse. Setting the field
            // fires slot 9's registration when it is registered, which sets bit 0x200 and rebinds
            // labelWh.
            String wareHouseText = LabelBarcodeScanBindAdapter.getLabelBarcodeScanView(labelWh);
            TakeStockDetailViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelWareHouse = viewmodel.getWareHouse();
                if (viewmodelWareHouse != null) {
                    viewmodelWareHouse.set(wareHouseText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10000.
     * Bits 0x1 to 0x2000 mark observed fields by local id, 0x4000 the click handler, 0x8000 the
     * view model, and 0x10000 a full rebind. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Slot 10. It shows takeStockNum, and its visibility follows isStepByStep.
     */
    @NonNull
    private final TextView takeStockNumView;
    /**
     * Each click listener forwards to _internalCallbackOnClick with the id given in the
     * constructor: 2 for t3, 3 for line1, 4 for t4, 5 for line2 and 6 for the confirm button.
     */
    @NonNull
    private final View.OnClickListener t4ClickListener;
    @NonNull
    private final View.OnClickListener line2ClickListener;
    @NonNull
    private final View.OnClickListener t3ClickListener;
    /**
     * Toolbar back action with id 1, delivered to _internalCallbackInvoke rather than the click
     * path.
     */
    @NonNull
    private final kotlin.jvm.functions.Function0 backCallback;
    @NonNull
    private final View.OnClickListener line1ClickListener;
    @NonNull
    private final View.OnClickListener confirmClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 18);
        sViewsWithIds.put(R.id.t5, 19);
        sViewsWithIds.put(R.id.tv_num, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.line, 24);
    }

    /**
     * mapBindings walks the root and collects the 25 views into an array whose indexes the private
     * constructor relies on. Slots 18 to 24 come from sViewsWithIds.
     */
    public FragmentStockAdjustDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentStockAdjustDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed to super is the number of observable slots, local ids 0 to 13, that
        // onFieldChange dispatches on. The view arguments must stay in the order the base class
        // constructor declares.
        super(bindingComponent, root, 14
                , (ConfirmButton) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[11]
                , (ClearEditText) bindings[9]
                , (ImageView) bindings[13]
                , (LabelLeftRightView) bindings[8]
                , (LabelBarcodeScanView) bindings[7]
                , (LabelBarcodeScanView) bindings[6]
                , (View) bindings[24]
                , (View) bindings[3]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (MyToolbar) bindings[1]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[15]
                , (FrameLayout) bindings[20]
                , (EllipsizeClickTextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
        );
        // Clears the tags that located these views during mapping. The root is marked instead by
        // setRootTag below.
        this.btnConfirm.setTag(null);
        this.clProduct.setTag(null);
        this.clearText.setTag(null);
        this.ivPic.setTag(null);
        this.labelAccount.setTag(null);
        this.labelProductNo.setTag(null);
        this.labelWh.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.takeStockNumView = (TextView) bindings[10];
        this.takeStockNumView.setTag(null);
        this.t3.setTag(null);
        this.t4.setTag(null);
        this.toolbar.setTag(null);
        this.tvFnsku.setTag(null);
        this.tvProductName.setTag(null);
        this.tvSku.setTag(null);
        this.tvStore.setTag(null);
        setRootTag(root);
        // listeners
        t4ClickListener = new OnClickListener(this, 4);
        line2ClickListener = new OnClickListener(this, 5);
        t3ClickListener = new OnClickListener(this, 2);
        backCallback = new Function0(this, 1);
        line1ClickListener = new OnClickListener(this, 3);
        confirmClickListener = new OnClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. Assigning rather than OR-ing is enough, because every mask
     * tested in executeBindings includes 0x10000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including the 0x10000 left by the constructor until the first
     * executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click handler and 6 is the view model. Any other id returns false,
        // so the caller learns that this layout has no such variable.
        if (2 == variableId) {
            setClick((TakeStockDetailFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setViewmodel((TakeStockDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4000 is set, but no mask in executeBindings tests it. The new handler takes effect
     * because the callbacks read mClick each time they fire.
     */
    @Override
    public void setClick(@Nullable TakeStockDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * A new view model dirties every field block, since each block's mask includes 0x8000. Each
     * block then re-reads its field from the new model and moves that slot's registration to it.
     */
    @Override
    public void setViewmodel(@Nullable TakeStockDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. The matching
     * handler sets bit 1 << localFieldId; for example, slot 6 (productCode) sets 0x40.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsStepByStep((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCanClick((BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelTakeStockNum((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelIsAccountWhSize((BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelSellerName((StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowProduct((BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelProductCode((StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelFnsku((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelSku((StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelWareHouse((StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelPicUrl((StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewmodelProductName((StringObservableField) object, fieldId);
            case 12 :
                return onChangeViewmodelAccountWhSize((StringObservableField) object, fieldId);
            case 13 :
                return onChangeViewmodelIsStepByStep1((BooleanObservableField) object, fieldId);
        }
        // An unknown slot returns false, which reports that nothing was dirtied, so no rebind
        // follows.
        return false;
    }
    /**
     * Only a change reported with field id 0, meaning the whole observable changed, dirties the
     * slot. Any other property id returns false; every handler below follows this pattern.
     */
    private boolean onChangeViewmodelIsStepByStep(BooleanObservableField ViewmodelIsStepByStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCanClick(BooleanObservableField ViewmodelIsCanClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTakeStockNum(StringObservableField ViewmodelTakeStockNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAccountWhSize(BooleanObservableField ViewmodelIsAccountWhSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSellerName(StringObservableField ViewmodelSellerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowProduct(BooleanObservableField ViewmodelIsShowProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProductCode(StringObservableField ViewmodelProductCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFnsku(StringObservableField ViewmodelFnsku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSku(StringObservableField ViewmodelSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWareHouse(StringObservableField ViewmodelWareHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPicUrl(StringObservableField ViewmodelPicUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProductName(StringObservableField ViewmodelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAccountWhSize(StringObservableField ViewmodelAccountWhSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 watches the same isStepByStep field as slot 0 but sets 0x2000. That bit feeds the
     * tab colors, line1, clearText and takeStockNumView, while slot 0's 0x1 feeds only line2.
     */
    private boolean onChangeViewmodelIsStepByStep1(BooleanObservableField ViewmodelIsStepByStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing mDirtyFlags inside one lock means a change arriving during
        // binding sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeStockDetailFragment.ProxyClick click = mClick;
        TakeStockDetailViewModel viewmodel = mViewmodel;
        // These defaults stand when a block is skipped. Each value is used later only under the
        // same mask that computed it, so a default never reaches a view.
        boolean viewmodelSellerNameNotEmpty = false;
        Boolean viewmodelIsShowProductGet = null;
        boolean viewmodelFnskuNotEmpty = false;
        String viewmodelProductNameGet = null;
        boolean viewmodelProductNameNotEmpty = false;
        String viewmodelSkuGet = null;
        String viewmodelTakeStockNumGet = null;
        int t3TextColor = 0;
        String viewmodelPicUrlGet = null;
        int line2Visibility = 0;
        String viewmodelSellerNameGet = null;
        boolean viewmodelIsStepByStepGet = false;
        boolean viewmodelIsCanClickGet = false;
        boolean viewmodelSkuNotEmpty = false;
        String viewmodelFnskuGet = null;
        int t4TextColor = 0;
        int labelAccountVisibility = 0;
        int line1Visibility = 0;
        boolean viewmodelIsNotStepByStep = false;
        String viewmodelAccountWhSizeGet = null;
        String viewmodelWareHouseGet = null;
        String viewmodelProductCodeGet = null;

        // 0x1bfff covers slots 0 to 13, the view model and a full rebind. It leaves out only the
        // click bit 0x4000.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            // Each block's mask is its slot bit plus 0x8000 and 0x10000. For example, 0x18001 runs
            // this block when slot 0 changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x18001L) != 0) {
                    BooleanObservableField viewmodelIsStepByStep = null;

                    if (viewmodel != null) {
                        // read viewmodel.isStepByStep
                        viewmodelIsStepByStep = viewmodel.isStepByStep();
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when the
                    // view model or field is null, so later changes to this field reach
                    // onFieldChange.
                    updateRegistration(0, viewmodelIsStepByStep);


                    // read viewmodel.isStepByStep.get()
                    boolean stepByStep = ViewDataBinding.safeUnbox(viewmodelIsStepByStep != null ? viewmodelIsStepByStep.get() : null);
                if((dirtyFlags & 0x18001L) != 0) {
                    if(stepByStep) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewmodel.isStepByStep.get() ? View.VISIBLE : View.INVISIBLE
                    line2Visibility = ((stepByStep) ? (View.VISIBLE) : (View.INVISIBLE));
            }


            if ((dirtyFlags & 0x18002L) != 0) {
                    BooleanObservableField viewmodelIsCanClick = null;

                    if (viewmodel != null) {
                        // read viewmodel.isCanClick
                        viewmodelIsCanClick = viewmodel.isCanClick();
                    }
                    updateRegistration(1, viewmodelIsCanClick);


                    // read viewmodel.isCanClick.get()
                    viewmodelIsCanClickGet = ViewDataBinding.safeUnbox(viewmodelIsCanClick != null ? viewmodelIsCanClick.get() : null);
            }


            if ((dirtyFlags & 0x18004L) != 0) {
                    StringObservableField viewmodelTakeStockNum = null;

                    if (viewmodel != null) {
                        // read viewmodel.takeStockNum
                        viewmodelTakeStockNum = viewmodel.getTakeStockNum();
                    }
                    updateRegistration(2, viewmodelTakeStockNum);


                    // takeStockNum stays null when absent and goes to setText without any fallback
                    // text, unlike the four product texts below.
                    if (viewmodelTakeStockNum != null) {
                        // read viewmodel.takeStockNum.get()
                        viewmodelTakeStockNumGet = viewmodelTakeStockNum.get();
                    }
            }


            if ((dirtyFlags & 0x18008L) != 0) {
                    BooleanObservableField viewmodelIsAccountWhSize = null;

                    if (viewmodel != null) {
                        // read viewmodel.isAccountWhSize
                        viewmodelIsAccountWhSize = viewmodel.isAccountWhSize();
                    }
                    updateRegistration(3, viewmodelIsAccountWhSize);


                    // read viewmodel.isAccountWhSize.get()
                    boolean accountWhSize = ViewDataBinding.safeUnbox(viewmodelIsAccountWhSize != null ? viewmodelIsAccountWhSize.get() : null);
                if((dirtyFlags & 0x18008L) != 0) {
                    if(accountWhSize) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewmodel.isAccountWhSize.get() ? View.VISIBLE : View.GONE
                    labelAccountVisibility = ((accountWhSize) ? (View.VISIBLE) : (View.GONE));
            }


            if ((dirtyFlags & 0x18010L) != 0) {
                    StringObservableField viewmodelSellerName = null;

                    if (viewmodel != null) {
                        // read viewmodel.sellerName
                        viewmodelSellerName = viewmodel.getSellerName();
                    }
                    updateRegistration(4, viewmodelSellerName);


                    if (viewmodelSellerName != null) {
                        // read viewmodel.sellerName.get()
                        viewmodelSellerNameGet = viewmodelSellerName.get();
                    }


                    // read !viewmodel.sellerName.get().empty
                    viewmodelSellerNameNotEmpty = !TextUtils.isEmpty(viewmodelSellerNameGet);
                if((dirtyFlags & 0x18010L) != 0) {
                    if(viewmodelSellerNameNotEmpty) {
                            dirtyFlags |= 0x1000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18020L) != 0) {
                    BooleanObservableField viewmodelIsShowProduct = null;

                    if (viewmodel != null) {
                        // read viewmodel.isShowProduct
                        viewmodelIsShowProduct = viewmodel.isShowProduct();
                    }
                    updateRegistration(5, viewmodelIsShowProduct);


                    // isShowProduct is kept as a boxed Boolean, not unboxed, so a null value
                    // reaches ViewAdapter.isVisible unchanged.
                    if (viewmodelIsShowProduct != null) {
                        // read viewmodel.isShowProduct.get()
                        viewmodelIsShowProductGet = viewmodelIsShowProduct.get();
                    }
            }


            if ((dirtyFlags & 0x18040L) != 0) {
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


            if ((dirtyFlags & 0x18080L) != 0) {
                    StringObservableField viewmodelFnsku = null;

                    if (viewmodel != null) {
                        // read viewmodel.fnsku
                        viewmodelFnsku = viewmodel.getFnsku();
                    }
                    updateRegistration(7, viewmodelFnsku);


                    if (viewmodelFnsku != null) {
                        // read viewmodel.fnsku.get()
                        viewmodelFnskuGet = viewmodelFnsku.get();
                    }


                    // read !viewmodel.fnsku.get().empty
                    viewmodelFnskuNotEmpty = !TextUtils.isEmpty(viewmodelFnskuGet);
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewmodelFnskuNotEmpty) {
                            dirtyFlags |= 0x40000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18100L) != 0) {
                    StringObservableField viewmodelSku = null;

                    if (viewmodel != null) {
                        // read viewmodel.sku
                        viewmodelSku = viewmodel.getSku();
                    }
                    updateRegistration(8, viewmodelSku);


                    if (viewmodelSku != null) {
                        // read viewmodel.sku.get()
                        viewmodelSkuGet = viewmodelSku.get();
                    }


                    // read !viewmodel.sku.get().empty
                    viewmodelSkuNotEmpty = !TextUtils.isEmpty(viewmodelSkuGet);
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewmodelSkuNotEmpty) {
                            dirtyFlags |= 0x400000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18200L) != 0) {
                    StringObservableField viewmodelWareHouse = null;

                    if (viewmodel != null) {
                        // read viewmodel.wareHouse
                        viewmodelWareHouse = viewmodel.getWareHouse();
                    }
                    updateRegistration(9, viewmodelWareHouse);


                    if (viewmodelWareHouse != null) {
                        // read viewmodel.wareHouse.get()
                        viewmodelWareHouseGet = viewmodelWareHouse.get();
                    }
            }


            if ((dirtyFlags & 0x18400L) != 0) {
                    StringObservableField viewmodelPicUrl = null;

                    if (viewmodel != null) {
                        // read viewmodel.picUrl
                        viewmodelPicUrl = viewmodel.getPicUrl();
                    }
                    updateRegistration(10, viewmodelPicUrl);


                    // picUrl may be null here, and CustomBindAdapter.imageUrl receives it as is.
                    if (viewmodelPicUrl != null) {
                        // read viewmodel.picUrl.get()
                        viewmodelPicUrlGet = viewmodelPicUrl.get();
                    }
            }


            if ((dirtyFlags & 0x18800L) != 0) {
                    StringObservableField viewmodelProductName = null;

                    if (viewmodel != null) {
                        // read viewmodel.productName
                        viewmodelProductName = viewmodel.getProductName();
                    }
                    updateRegistration(11, viewmodelProductName);


                    if (viewmodelProductName != null) {
                        // read viewmodel.productName.get()
                        viewmodelProductNameGet = viewmodelProductName.get();
                    }


                    // read !viewmodel.productName.get().empty
                    viewmodelProductNameNotEmpty = !TextUtils.isEmpty(viewmodelProductNameGet);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewmodelProductNameNotEmpty) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }


            if ((dirtyFlags & 0x19000L) != 0) {
                    StringObservableField viewmodelAccountWhSize = null;

                    if (viewmodel != null) {
                        // read viewmodel.accountWhSize
                        viewmodelAccountWhSize = viewmodel.getAccountWhSize();
                    }
                    // accountWhSize only supplies labelAccount's right-hand text. isAccountWhSize
                    // in slot 3 separately decides whether the label is shown.
                    updateRegistration(12, viewmodelAccountWhSize);


                    if (viewmodelAccountWhSize != null) {
                        // read viewmodel.accountWhSize.get()
                        viewmodelAccountWhSizeGet = viewmodelAccountWhSize.get();
                    }
            }


            // This is the second isStepByStep block, under slot 13. Example with true: t4 gets
            // c_0c0e17, t3 gets c_8993a3, line1 goes INVISIBLE and viewmodelIsNotStepByStep is
            // false, while slot 0's block makes line2 VISIBLE. With false, every choice flips.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    BooleanObservableField viewmodelIsStepByStep = null;

                    if (viewmodel != null) {
                        // read viewmodel.isStepByStep
                        viewmodelIsStepByStep = viewmodel.isStepByStep();
                    }
                    updateRegistration(13, viewmodelIsStepByStep);


                    // read viewmodel.isStepByStep.get()
                    viewmodelIsStepByStepGet = ViewDataBinding.safeUnbox(viewmodelIsStepByStep != null ? viewmodelIsStepByStep.get() : null);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewmodelIsStepByStepGet) {
                            dirtyFlags |= 0x500000000L;
                    }
                    else {
                            dirtyFlags |= 0x280000000L;
                    }
                }
                    // read viewmodel.isStepByStep.get() ? @color/c_0c0e17 : @color/c_8993a3
                    t4TextColor = ((viewmodelIsStepByStepGet) ? (getColorFromResource(t4, R.color.c_0c0e17)) : (getColorFromResource(t4, R.color.c_8993a3)));
                    // read !viewmodel.isStepByStep.get()
                    viewmodelIsNotStepByStep = !viewmodelIsStepByStepGet;
                    // read viewmodel.isStepByStep.get() ? View.INVISIBLE : View.VISIBLE
                    line1Visibility = ((viewmodelIsStepByStepGet) ? (View.INVISIBLE) : (View.VISIBLE));
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewmodelIsNotStepByStep) {
                            dirtyFlags |= 0x4000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read !viewmodel.isStepByStep.get() ? @color/c_0c0e17 : @color/c_8993a3
                    t3TextColor = ((viewmodelIsNotStepByStep) ? (getColorFromResource(t3, R.color.c_0c0e17)) : (getColorFromResource(t3, R.color.c_8993a3)));
            }
        }
        // empty values fall back to @string/wms_def
        String tvSkuText = null;
        // The fallback string is loaded through tvSku's own resources. The three blocks below do
        // the same with their own text views.
        if ((dirtyFlags & 0x18100L) != 0) {
            tvSkuText = ((viewmodelSkuNotEmpty) ? (viewmodelSkuGet) : (tvSku.getResources().getString(R.string.wms_def)));
        }
        String tvStoreText = null;
        if ((dirtyFlags & 0x18010L) != 0) {
            tvStoreText = ((viewmodelSellerNameNotEmpty) ? (viewmodelSellerNameGet) : (tvStore.getResources().getString(R.string.wms_def)));
        }
        String tvProductNameText = null;
        if ((dirtyFlags & 0x18800L) != 0) {
            tvProductNameText = ((viewmodelProductNameNotEmpty) ? (viewmodelProductNameGet) : (tvProductName.getResources().getString(R.string.wms_def)));
        }
        String tvFnskuText = null;
        if ((dirtyFlags & 0x18080L) != 0) {
            tvFnskuText = ((viewmodelFnskuNotEmpty) ? (viewmodelFnskuGet) : (tvFnsku.getResources().getString(R.string.wms_def)));
        }
        // Runs only on a full rebind, since these listeners depend on no variable. The
        // constructor's invalidateAll attaches them once, and a later setViewmodel alone does not
        // reattach them.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.btnConfirm.setOnClickListener(this.confirmClickListener);
            // Hooks the inverse listeners, so user edits in the two scan views flow back into
            // productCode and wareHouse.
            LabelBarcodeScanBindAdapter.setChangeListener(this.labelProductNo, onChangeLabelProductNoAndroidTextAttrChanged);
            LabelBarcodeScanBindAdapter.setChangeListener(this.labelWh, onChangeLabelWhAndroidTextAttrChanged);
            this.line1.setOnClickListener(this.line1ClickListener);
            ViewAdapter.clickTouchArea(this.line1, 8);
            this.line2.setOnClickListener(this.line2ClickListener);
            ViewAdapter.clickTouchArea(this.line2, 8);
            this.t3.setOnClickListener(this.t3ClickListener);
            ViewAdapter.clickTouchArea(this.t3, 45);
            this.t4.setOnClickListener(this.t4ClickListener);
            ViewAdapter.clickTouchArea(this.t4, 45);
            // A back press reaches _internalCallbackInvoke through backCallback, id 1.
            this.toolbar.clickBackCall(this.backCallback);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.btnConfirm.setEnableClick(viewmodelIsCanClickGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewAdapter.isVisible(this.clProduct, viewmodelIsShowProductGet, null);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // clearText receives the negation of isStepByStep and takeStockNumView receives the
            // value itself, so exactly one of the two is passed true.
            ViewAdapter.isVisible(this.clearText, viewmodelIsNotStepByStep, null);
            this.line1.setVisibility(line1Visibility);
            ViewAdapter.isVisible(this.takeStockNumView, viewmodelIsStepByStepGet, null);
            this.t3.setTextColor(t3TextColor);
            this.t4.setTextColor(t4TextColor);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            CustomBindAdapter.imageUrl(this.ivPic, viewmodelPicUrlGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // The text and visibility of labelAccount are bound under separate masks, 0x19000 and
            // 0x18008, so a change to one field leaves the other setting untouched.
            CustomBindAdapter.labelRightText(this.labelAccount, viewmodelAccountWhSizeGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.labelAccount.setVisibility(labelAccountVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // Writes the view model's productCode into the scan view. Edits in the other direction
            // arrive through onChangeLabelProductNoAndroidTextAttrChanged.
            LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelProductNo, viewmodelProductCodeGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            LabelBarcodeScanBindAdapter.setLabelBarcodeScanView(this.labelWh, viewmodelWareHouseGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // line2 uses INVISIBLE, not GONE, so it keeps its space when hidden, and line1 does
            // the same with the opposite condition.
            this.line2.setVisibility(line2Visibility);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.takeStockNumView, viewmodelTakeStockNumGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.tvFnsku, tvFnskuText);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, tvProductNameText);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.tvSku, tvSkuText);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.tvStore, tvStoreText);
        }
    }

    /**
     * The source ids match the listeners built in the constructor. Ids 2 (t3) and 3 (line1) call
     * tabClick(true). Ids 4 (t4) and 5 (line2) call tabClick(false), and id 6 confirms. Clicks
     * are ignored while no handler is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        TakeStockDetailFragment.ProxyClick click = mClick;
        // Id 1 has no case here because it belongs to the Function0 back callback, which is
        // handled in _internalCallbackInvoke.
        switch (sourceId) {
            case 2 :
            case 3 :
                if (click != null) {
                    click.tabClick(true);
                }
                break;
            case 4 :
            case 5 :
                if (click != null) {
                    click.tabClick(false);
                }
                break;
            case 6 :
                if (click != null) {
                    click.clickConfirm();
                }
                break;
        }
    }

    /**
     * Only backCallback, id 1, reaches this method, so sourceId is not checked. Nothing happens
     * when no handler is set.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        TakeStockDetailFragment.ProxyClick click = mClick;
        if (click != null) {
            click.clickBack();
        }
        return null;
    }
}
