/*
 * Binding for the fragment_take_stock_finish layout; it exposes no view fields and carries only a
 * TakeStockFinishFragment.ProxyClick variable. Instances come from the static inflate or bind
 * methods, which pass this layout id to ViewDataBinding, and setClick is left to a concrete
 * subclass.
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
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockFinishFragment;

public abstract class FragmentTakeStockFinishBinding extends ViewDataBinding {
  /**
   * Returned by getClick; stays null until setClick assigns it.
   */
  @Bindable
  protected TakeStockFinishFragment.ProxyClick mClick;

  /**
   * Unlike the detail bindings, it passes no view references, only the binding component, root and
   * local field count.
   */
  protected FragmentTakeStockFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the handler and schedules a rebind; clicks that come in while no handler
   * is set do nothing.
   */
  public abstract void setClick(@Nullable TakeStockFinishFragment.ProxyClick click);

  @Nullable
  public TakeStockFinishFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses DataBindingUtil's default component; parent supplies layout parameters and receives the
   * root only when attachToParent is true.
   */
  @NonNull
  public static FragmentTakeStockFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeStockFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_take_stock_finish, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTakeStockFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeStockFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_take_stock_finish, null, false, component);
  }

  @NonNull
  public static FragmentTakeStockFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so view must be the root of a
   * fragment_take_stock_finish layout.
   */
  @Deprecated
  @NonNull
  public static FragmentTakeStockFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTakeStockFinishBinding)bind(component, view, R.layout.fragment_take_stock_finish);
  }
}
