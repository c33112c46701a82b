/*
 * Wires two ConfirmButton views to the ProxyClick held in mClick. The constructor maps the root
 * LinearLayout and both buttons, creates two OnClickListener callbacks with source ids 1 and 2,
 * then calls invalidateAll. The first executeBindings therefore attaches both listeners. Clicks
 * arrive in _internalCallbackOnClick, which reads mClick at click time, so setClick never has to
 * rewire the buttons.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.generated.callback.OnClickListener;

public class FragmentOutboundFinishBindingImpl extends FragmentOutboundFinishBinding implements com.jalsania.erpwms.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView1;
  @NonNull
  private final com.jalsania.erpwms.ui.widget.ConfirmButton mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback14;
  private final android.view.View.OnClickListener mCallback15;

  public FragmentOutboundFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: slot 0 is the root LinearLayout, and slots 1 and 2 are the two
    // buttons, found without an id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentOutboundFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.jalsania.erpwms.ui.widget.ConfirmButton) bindings[2];
    this.mboundView2.setTag(null);
    // The mapping tags are cleared on all three views first, and then setRootTag records this
    // binding on the root.
    setRootTag(root);
    // listeners
    mCallback14 = new OnClickListener(this, 1);
    // Source ids 1 and 2 are what the switch in _internalCallbackOnClick matches: 1 runs
    // continueShelves and 2 runs backHome.
    mCallback15 = new OnClickListener(this, 2);
    // Sets the flags to exactly 0x2, so the first pass attaches the listeners whether or not click
    // has been set yet.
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

  /**
   * Returns false for any id other than 2, telling the caller the variable is not part of this
   * layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 2: click
    if (2 == variableId) {
      setClick((com.jalsania.erpwms.ui.fragment.outbound.OutboundFinishFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Raises flag 0x1 and property id 2. A pass triggered by this flag alone changes no view,
   * because only 0x2 touches the buttons.
   */
  public void setClick(@Nullable com.jalsania.erpwms.ui.fragment.outbound.OutboundFinishFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and zeroes the flags under the lock, so any setClick arriving afterwards marks a fresh
   * pass. Example: flags 0x1 from setClick alone skip the listener block, while 0x2 from
   * invalidateAll attaches both listeners again.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalsania.erpwms.ui.fragment.outbound.OutboundFinishFragment.ProxyClick click = mClick;

    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback14);
      this.mboundView2.setOnClickListener(mCallback15);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // click != null
    boolean clickJavaLangObjectNull = false;
    // click
    com.jalsania.erpwms.ui.fragment.outbound.OutboundFinishFragment.ProxyClick click = mClick;


    // Reading mClick once into click keeps the null check and the call on the same object; with a
    // null handler every click is ignored.
    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {



        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
          case 1: {
            click.continueShelves();
            break;
          }
          case 2: {
            click.backHome();
            break;
          }
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): null
    flag mapping end*/
}
