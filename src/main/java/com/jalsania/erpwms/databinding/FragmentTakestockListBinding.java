/*
 * Declares the binding type for the take-stock list layout: public view fields, two bindable
 * variables with getters and abstract setters, and static factories that inflate or attach the
 * layout. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component to the overload that takes one, which hands the layout id to ViewDataBinding.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.TakeStockViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTakestockListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BarcodeScanView scView;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView t1;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Protected so the implementing subclass's setters can assign it; getVm returns whatever was
   * last set, possibly null.
   */
  @Bindable
  protected TakeStockViewModel mVm;

  @Bindable
  protected TakeStockListFragment.ProxyClick mClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may register.
   */
  protected FragmentTakestockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, BarcodeScanView scView, SmartRefreshLayout smRefresh, TextView t1,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.scView = scView;
    this.smRefresh = smRefresh;
    this.t1 = t1;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable TakeStockViewModel vm);

  @Nullable
  public TakeStockViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable TakeStockListFragment.ProxyClick click);

  @Nullable
  public TakeStockListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTakestockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakestockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentTakestockListBinding>inflateInternal(inflater, R.layout.fragment_takestock_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakestockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakestockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentTakestockListBinding>inflateInternal(inflater, R.layout.fragment_takestock_list, null, false, component);
  }

  @NonNull
  public static FragmentTakestockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakestockListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_takestock_list.
    return (FragmentTakestockListBinding)bind(component, view, R.layout.fragment_takestock_list);
  }
}
