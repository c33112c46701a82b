/*
 * Declares the binding for the fragment_transfer_success layout, holding final references to its
 * two ConfirmButtons, its toolbar and its result TextView. It has no bindable variables, so
 * callers use it only to reach these views; the static inflate and bind factories all go through
 * ViewDataBinding with R.layout.fragment_transfer_success.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class FragmentTransferSuccessBinding extends ViewDataBinding {
  public final ConfirmButton confirmBackHome;

  public final ConfirmButton confirmContinue;

  public final MyToolbar toolbar;

  public final TextView tvResult;

  /**
   * Takes views already resolved by the subclass, which passes 0 for _localFieldCount because
   * nothing here is observed.
   */
  protected FragmentTransferSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton confirmBackHome, ConfirmButton confirmContinue,
      MyToolbar toolbar, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBackHome = confirmBackHome;
    this.confirmContinue = confirmContinue;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
  }

  @NonNull
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferSuccessBinding>inflateInternal(inflater, R.layout.fragment_transfer_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is neither attached nor given parent layout params; the caller
    // adds the root itself.
    return ViewDataBinding.<FragmentTransferSuccessBinding>inflateInternal(inflater, R.layout.fragment_transfer_success, null, false, component);
  }

  public static FragmentTransferSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_transfer_success layout; the result is cast to this
    // type.
    return (FragmentTransferSuccessBinding)bind(component, view, R.layout.fragment_transfer_success);
  }
}
