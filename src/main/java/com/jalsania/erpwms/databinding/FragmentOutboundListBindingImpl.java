/*
 * Binds fragment_outbound_list; its only expression wires the toolbar's back action to the
 * ProxyClick in mClick. The constructor maps six views, hands five to the superclass, and creates
 * one Function0 callback with source id 1. It then calls invalidateAll, so the first
 * executeBindings registers that callback through clickBackCall. When the back action fires,
 * _internalCallbackInvoke reads mClick at that moment and calls clickBack. The view model given to
 * setVm is kept in mVm but drives no binding.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.generated.callback.Function0;

public class FragmentOutboundListBindingImpl extends FragmentOutboundListBinding implements com.jalsania.erpwms.generated.callback.Function0.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 5 are filled by looking up these view ids, while the root in slot 0 and the
    // toolbar in slot 1 are found without the table. The superclass arguments below follow these
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sc_view, 2);
    sViewsWithIds.put(R.id.t1, 3);
    sViewsWithIds.put(R.id.smRefresh, 4);
    sViewsWithIds.put(R.id.rv_list, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  private final kotlin.jvm.functions.Function0 mCallback48;

  public FragmentOutboundListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, one slot for each mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentOutboundListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.jalsania.erpwms.ui.widget.BarcodeScanView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.jalsania.erpwms.ui.widget.MyToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the mapping tags on the root and the toolbar before setRootTag records this binding
    // on the root.
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback48 = new Function0(this, 1);
    // Sets the flags to exactly 0x4, so the first pass registers the back callback even while
    // click is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns false for ids other than 7 and 2, telling the caller the variable is not part of this
   * layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids: 7 is vm, 2 is click
    if (7 == variableId) {
      setVm((com.jalsania.erpwms.viewmodel.state.OutboundViewModel) variable);
    }
    else if (2 == variableId) {
      setClick((com.jalsania.erpwms.ui.fragment.outbound.OutboundListFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the view model without raising a flag or requesting a rebind, because executeBindings
   * reads nothing from it; flag 0x1 is never raised in this class.
   */
  public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.OutboundViewModel Vm) {
    this.mVm = Vm;
  }
  /**
   * Raises flag 0x2 and property id 2. The pass that follows leaves the toolbar alone unless 0x4
   * is also set, since the callback reads mClick itself.
   */
  public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.outbound.OutboundListFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Example: setClick alone leaves the flags at 0x2, the 0x4 test fails, and clickBackCall is not
   * repeated. After invalidateAll the flags are 0x4, and the same callback is registered again.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalsania.erpwms.ui.fragment.outbound.OutboundListFragment.ProxyClick click = mClick;

    if ((dirtyFlags & 0x4L) != 0) {
      this.toolbar.clickBackCall(mCallback48);
    }
  }
  // callback impls
  @Override
  public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
    // localize variables for thread safety
    // click != null
    boolean clickJavaLangObjectNull = false;
    // click
    com.jalsania.erpwms.ui.fragment.outbound.OutboundListFragment.ProxyClick click = mClick;


    // Reading mClick once keeps the null check and the call on the same object. A null handler
    // skips clickBack, and null is returned in both cases.
    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {



        click.clickBack();
    }
    return null;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): click
      flag 2 (0x4L): null
    flag mapping end*/
}
