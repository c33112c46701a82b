/*
 * Declares the typed binding for the receipt finish layout, which exposes no named views and holds
 * only the ReceiptFinishFragment.ProxyClick handler; a subclass implements setClick. The static
 * inflate methods create the binding by inflating R.layout.fragment_receipt_finish, and bind wraps
 * a view already inflated from it.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptFinishFragment;

public abstract class FragmentReceiptFinishBinding extends ViewDataBinding {

  protected FragmentReceiptFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the observed-field count straight to the base class; no view references are kept
    // here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(
      @Nullable ReceiptFinishFragment.ProxyClick Click);

  @Nullable
  public ReceiptFinishFragment.ProxyClick getClick() {
    return mClick;
  }

  @Bindable
  protected ReceiptFinishFragment.ProxyClick mClick;

  @NonNull
  public static FragmentReceiptFinishBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReceiptFinishBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptFinishBinding>inflateInternal(inflater, R.layout.fragment_receipt_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReceiptFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<FragmentReceiptFinishBinding>inflateInternal(inflater, R.layout.fragment_receipt_finish, null, false, component);
  }

  @NonNull
  public static FragmentReceiptFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReceiptFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_receipt_finish tree.
    return (FragmentReceiptFinishBinding)bind(component, view, R.layout.fragment_receipt_finish);
  }
}
