/*
 * Binds the big-pick list layout to its two variables. Only the toolbar's back action is wired:
 * the constructor maps six views into the bindings array, hands five of them to the base class,
 * and creates one Function0 callback. invalidateAll sets bit 0x4, so the first executeBindings
 * gives that callback to the toolbar. When the toolbar invokes it, _internalCallbackInvoke reads
 * mClick at that moment and calls clickBack if a handler is present.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.generated.callback.Function0;
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.BigPickingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;

public class FragmentBigPickListBindingImpl extends FragmentBigPickListBinding implements Function0.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by id and placed at indexes 2–5. The root at index 0 and the
        // toolbar at index 1 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sc_view, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.smRefresh, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  @NonNull
  private final kotlin.jvm.functions.Function0 mCallback13;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBigPickListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 6 sizes the bindings array for indexes 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentBigPickListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not index order: rvList comes
    // from index 5, scView from 2, smRefresh from 4, t1 from 3 and toolbar from 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (BarcodeScanView) bindings[2]
        , (SmartRefreshLayout) bindings[4]
        , (TextView) bindings[3]
        , (MyToolbar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new Function0(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind bit; setClick sets 0x2 and setVm sets no bit.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 routes to setVm and id 2 to setClick; any other id returns false. A value of the wrong
    // type throws ClassCastException at the cast.
    if (7 == variableId) {
      setVm((BigPickingViewModel) variable);
    }
    else if (2 == variableId) {
      setClick((BigPickingListFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable BigPickingViewModel Vm) {
    // The value is only stored, with no dirty bit, notification or rebind request, and
    // executeBindings never reads mVm.
    this.mVm = Vm;
  }

  @Override
  public void setClick(@Nullable BigPickingListFragment.ProxyClick Click) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BigPickingListFragment.ProxyClick click = mClick;
    // For example, after the constructor the flags are 0x4 and the toolbar gets its callback; a
    // later setClick leaves the flags at 0x2, so nothing is re-attached, and the callback still
    // reaches the new handler through mClick.
    if ((dirtyFlags & 0x4L) != 0) {

      this.toolbar.clickBackCall(mCallback13);
    }
  }
  // Listener Stub Implementations
  @Override
  public final Unit _internalCallbackInvoke(int sourceId ) {
    // localize variables for thread safety
    // Click
    BigPickingListFragment.ProxyClick click = mClick;
    // Click != null
    boolean ClickJavaLangObjectNull = false;

    // While no handler is set, the toolbar's back action does nothing.
    ClickJavaLangObjectNull = (click) != (null);
    if (ClickJavaLangObjectNull) {
      click.clickBack();
    }
    return null;
  }
}
