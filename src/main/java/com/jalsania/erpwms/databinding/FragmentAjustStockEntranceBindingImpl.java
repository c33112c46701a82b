/*
 * Connects the stock-adjust entrance layout's four views to the ProxyClick variable: the root
 * LinearLayout, the toolbar and two ConstraintLayouts. The constructor captures the views by
 * binding index, creates three callbacks tagged with source ids 1–3, and calls invalidateAll.
 * Because invalidateAll sets dirty bit 0x2, the first executeBindings attaches the toolbar back
 * callback and the two click listeners. Each later click comes back into _internalCallbackOnClick
 * or _internalCallbackInvoke, which read mClick at that moment. So setClick may run before or
 * after binding, and while the handler is null, clicks are ignored.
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

import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.generated.callback.OnClickListener;
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustEntranceFragment;
import com.jalsania.erpwms.ui.widget.MyToolbar;

import kotlin.Unit;

public class FragmentAjustStockEntranceBindingImpl extends FragmentAjustStockEntranceBinding implements OnClickListener.Listener, Function0.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both values are null, so all four views come only from the bindings array that
        // mapBindings fills, with no lookups by id and no included layouts.
        sViewsWithIds = null;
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
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback78;
  @NonNull
  private final kotlin.jvm.functions.Function0 mCallback76;
  @NonNull
  private final android.view.View.OnClickListener mCallback77;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAjustStockEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 sizes the bindings array, matching the reads of indexes 0 through 3 below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAjustStockEntranceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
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
    mCallback78 = new OnClickListener(this, 3);
    mCallback76 = new Function0(this, 1);
    mCallback77 = new OnClickListener(this, 2);
    // This must come after the callbacks are created, because the first executeBindings hands them
    // to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is plain assignment rather than OR, so it leaves only the full-rebind bit and
        // discards any earlier bits.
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
    // Variable id 2 is the only one this layout accepts, and any other id returns false. A value
    // of the wrong type throws ClassCastException at the cast.
    if (2 == variableId) {
      setClick((StockAdjustEntranceFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable StockAdjustEntranceFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
        // Bit 0x1 records the change, but executeBindings acts only on 0x2, so a new handler
        // causes no view update. The callbacks still pick it up because they read mClick on every
        // click.
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    StockAdjustEntranceFragment.ProxyClick click = mClick;
    // Listeners are attached only on a full rebind. For example, after the constructor the flags
    // are 0x2 and the listeners attach; a later setClick leaves the flags at 0x1, this test fails,
    // and the listeners stay as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.clickBackCall(mCallback76);
      this.mboundView2.setOnClickListener(mCallback77);
      this.mboundView3.setOnClickListener(mCallback78);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The source ids come from the constructor: 3 is mCallback78 on mboundView3 and 2 is
    // mCallback77 on mboundView2. Id 1 is the Function0 and arrives through
    // _internalCallbackInvoke instead.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // Click
        StockAdjustEntranceFragment.ProxyClick click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        ClickJavaLangObjectNull = (click) != (null);
        if (ClickJavaLangObjectNull) {




          click.clickReceiptOrder();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // Click
        StockAdjustEntranceFragment.ProxyClick click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        ClickJavaLangObjectNull = (click) != (null);
        if (ClickJavaLangObjectNull) {




          click.clickPurchaseOrder();
        }
        break;
      }
    }
  }
  /**
   * Only mCallback76, with source id 1, uses this path, so sourceId is not checked. The method
   * returns null as its Unit result.
   */
  @Override
  public final Unit _internalCallbackInvoke(int sourceId ) {
    // localize variables for thread safety
    // Click
    StockAdjustEntranceFragment.ProxyClick click = mClick;
    // Click != null
    boolean ClickJavaLangObjectNull = false;

    ClickJavaLangObjectNull = (click) != (null);
    if (ClickJavaLangObjectNull) {
      click.clickBack();
    }
    return null;
  }
}
