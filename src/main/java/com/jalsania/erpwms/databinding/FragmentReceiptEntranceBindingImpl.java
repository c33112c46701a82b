/*
 * Binds the receipt entrance layout, a toolbar plus four clickable panels, to a
 * ReceiptEntranceFragment.ProxyClick handler. No observable data is bound, so executeBindings only
 * attaches five listeners on the first full bind. Each listener carries a source id, and the
 * callback methods read mClick at tap time and call the matching handler method, so setClick never
 * needs to update a view.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptEntranceFragment;
import com.jalsania.erpwms.ui.widget.MyToolbar;

import kotlin.Unit;

/**
 * One object receives both the toolbar back callback (Function0, id 1) and the panel taps
 * (OnClickListener, ids 2 to 5).
 */
public class FragmentReceiptEntranceBindingImpl extends FragmentReceiptEntranceBinding implements Function0.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // empty_view1 and empty_view2 have ids but no bindings, so they take slots 6 and 7 after
        // the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view1, 6);
        sViewsWithIds.put(R.id.empty_view2, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MyToolbar mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    private View.OnClickListener mCallback17;
    private kotlin.jvm.functions.Function0 mCallback16;
    private View.OnClickListener mCallback20;
    private View.OnClickListener mCallback18;
    private View.OnClickListener mCallback19;
    /**
     * Bit 0x1 marks a new click handler and 0x2 a full rebind; the initial -1 makes
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentReceiptEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 toolbar, 2 and 3 the unnamed panels, 4 clTranfer, 5 clPerpal, 6
        // and 7 the spacer views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        // Clears the binding tags mapBindings used to locate these views.
        this.clPerpal.setTag(null);
        this.clTranfer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MyToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        // Source ids map as: 2 slot-2 panel to clickPurchaseOrder, 3 slot-3 panel to
        // clickReceiptOrder, 4 clTranfer to transferReceipt, 5 clPerpal to stockTransferReceipt, 1
        // toolbar back to clickBack.
        mCallback20 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 4);
        mCallback16 = new Function0(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setClick((ReceiptEntranceFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ReceiptEntranceFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No pass tests 0x1, so a new handler changes no view; the listeners read mClick on
            // each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset under the lock so bits set during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptEntranceFragment.ProxyClick click = mClick;

        // Runs only on a full rebind; the listeners then stay attached across later passes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clPerpal.setOnClickListener(mCallback20);
            this.clTranfer.setOnClickListener(mCallback19);
            this.mboundView1.clickBackCall(mCallback16);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback18);
        }
    }
    // Listener Stub Implementations
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        ReceiptEntranceFragment.ProxyClick click = mClick;



        // sourceId is ignored because id 1 is the only Function0; with a null handler the back
        // action does nothing and null is returned.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickBack();
        }
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch copies mClick to a local before the null check so a concurrent
        // setClick(null) cannot clear it between the check and the call; a null handler makes the
        // tap a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptEntranceFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickPurchaseOrder();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptEntranceFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickReceiptOrder();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptEntranceFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.transferReceipt();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ReceiptEntranceFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.stockTransferReceipt();
                }
                break;
            }
        }
    }
}
