/*
 * Declares the typed binding for the receipt entrance layout, exposing its two clickable panels
 * and two spacer views as fields and holding the ProxyClick handler, while a subclass implements
 * setClick and the view updates. The static inflate methods build a new view tree from
 * R.layout.fragment_receipt_entrance, and bind wraps a tree already inflated from it.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptEntranceFragment;

public abstract class FragmentReceiptEntranceBinding extends ViewDataBinding {

  /**
   * _localFieldCount tells the base class how many observed fields to track; the views arrive
   * already located by the subclass.
   */
  protected FragmentReceiptEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPerpal,
      ConstraintLayout clTranfer, View emptyView1, View emptyView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPerpal = clPerpal;
    this.clTranfer = clTranfer;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
  }

  @NonNull
  public final ConstraintLayout clPerpal;

  @NonNull
  public final ConstraintLayout clTranfer;

  @NonNull
  public final View emptyView1;

  @NonNull
  public final View emptyView2;

  public abstract void setClick(
      @Nullable ReceiptEntranceFragment.ProxyClick Click);

  @Nullable
  public ReceiptEntranceFragment.ProxyClick getClick() {
    return mClick;
  }

  @Bindable
  protected ReceiptEntranceFragment.ProxyClick mClick;

  @NonNull
  public static FragmentReceiptEntranceBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReceiptEntranceBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentReceiptEntranceBinding>inflateInternal(inflater, R.layout.fragment_receipt_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReceiptEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentReceiptEntranceBinding>inflateInternal(inflater, R.layout.fragment_receipt_entrance, null, false, component);
  }

  @NonNull
  public static FragmentReceiptEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReceiptEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_receipt_entrance tree.
    return (FragmentReceiptEntranceBinding)bind(component, view, R.layout.fragment_receipt_entrance);
  }
}
