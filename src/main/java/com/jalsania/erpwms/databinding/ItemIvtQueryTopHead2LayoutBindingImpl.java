/*
 * Keeps tvTitle2 showing the text of the view model's productNo field. Pending work lives in the
 * bitmask mDirtyFlags: setVm raises 0x2, a productNo change reported through onFieldChange raises
 * 0x1, and invalidateAll sets 0x4, with each path then requesting a rebind. executeBindings takes
 * and clears the mask, reads vm.productNo, moves the change listener onto that object with
 * updateRegistration and writes its value to tvTitle2. After construction the mask is read and
 * written only inside synchronized(this).
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalsania.erpwms.BR;
import com.jalsania.erpwms.R;

public class ItemIvtQueryTopHead2LayoutBindingImpl extends ItemIvtQueryTopHead2LayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only t22 and tv3 are looked up by id, landing in slots 2 and 3 of the bindings array.
    sViewsWithIds.put(R.id.t22, 2);
    sViewsWithIds.put(R.id.tv3, 3);
  }

  public ItemIvtQueryTopHead2LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots: root 0, tvTitle2 1, t22 2, tv3 3, matching the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemIvtQueryTopHead2LayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked, productNo at local id 0, which onFieldChange and
    // updateRegistration both use.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.clHead2.setTag(null);
    this.tvTitle2.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass writes tvTitle2 even before any view model
    // exists, leaving its text null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already passes the 0x7 test in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x4 left by construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id for vm; any other id changes nothing and returns false so the caller knows it
    // was not consumed.
    if (7 == variableId) {
      setVm((com.jalsania.erpwms.viewmodel.state.InvQueryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.jalsania.erpwms.viewmodel.state.InvQueryViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // For example, with an empty mask setVm makes it 0x2, and 0x2 & 0x7 is non-zero, so the next
      // pass re-reads productNo from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmProductNo((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmProductNo(com.jalsania.common.callback.databind.StringObservableField VmProductNo, int fieldId) {
    // Only a BR._all notification marks productNo dirty; other field ids return false and cause no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the mask in one locked step means a change arriving during the pass
      // raises a fresh bit instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalsania.erpwms.viewmodel.state.InvQueryViewModel vm = mVm;
    java.lang.String vmProductNoGet = null;
    com.jalsania.common.callback.databind.StringObservableField vmProductNo = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if (vm != null) {
        // read vm.productNo
        vmProductNo = vm.getProductNo();
      }
      // Called even when vmProductNo is null, so the listener on a previous view model's productNo
      // is dropped when the view model is cleared or swapped.
      updateRegistration(0, vmProductNo);


      if (vmProductNo != null) {
        // read vm.productNo.get()
        vmProductNoGet = vmProductNo.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // vmProductNoGet stays null when vm or productNo is null, so tvTitle2 is then set with null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, vmProductNoGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.productNo
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
