/*
 * Holds the views of the fragment_take_stock_prefix layout, including a SmartRefreshLayout, a
 * RecyclerView and a SwitchButton, together with two bindable variables: a
 * TakeStockPrefixFragment.ProxyClick and a TakeStockViewModel. Callers get an instance from the
 * static inflate or bind methods, which pass this layout id to ViewDataBinding. The constructor
 * assigns the view fields once, and the variables stay null until the abstract setters,
 * implemented by a subclass, assign them.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.LabelLeftRightView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.TakeStockViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Uses TakeStockViewModel exposed as vm, not the TakeStockDetailViewModel used by the detail
 * bindings, so setVm and getVm take this type.
 */
public abstract class FragmentTakeStockPrefixBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final LabelLeftRightView label1;

  @NonNull
  public final LabelLeftRightView label2;

  @NonNull
  public final LabelLeftRightView label3;

  @NonNull
  public final LinearLayout llHint1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  /**
   * Returned by getClick unchecked, so a caller that reads it before setClick gets null.
   */
  @Bindable
  protected TakeStockPrefixFragment.ProxyClick mClick;

  /**
   * Returned by getVm; it holds whatever setVm stored, null by default.
   */
  @Bindable
  protected TakeStockViewModel mVm;

  protected FragmentTakeStockPrefixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, FrameLayout flTop, TextView hint1,
      LabelLeftRightView label1, LabelLeftRightView label2, LabelLeftRightView label3,
      LinearLayout llHint1, RecyclerView rvList, SmartRefreshLayout smRefresh,
      SwitchButton switchButton, MyToolbar toolbar, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.flTop = flTop;
    this.hint1 = hint1;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.llHint1 = llHint1;
    this.rvList = rvList;
    this.smRefresh = smRefresh;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  /**
   * Abstract; the concrete binding decides how the handler reaches the layout's views.
   */
  public abstract void setClick(@Nullable TakeStockPrefixFragment.ProxyClick click);

  @Nullable
  public TakeStockPrefixFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract; whether a new view model refreshes bound values depends on the implementing
   * subclass.
   */
  public abstract void setVm(@Nullable TakeStockViewModel vm);

  @Nullable
  public TakeStockViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component; parent receives the root only when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentTakeStockPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the plain overloads forward here with
   * the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentTakeStockPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_take_stock_prefix, parent, attachToParent, component);
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container until it is added to
   * one.
   */
  @NonNull
  public static FragmentTakeStockPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeStockPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_take_stock_prefix, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the object from ViewDataBinding.bind is cast
   * to FragmentTakeStockPrefixBinding.
   */
  @NonNull
  public static FragmentTakeStockPrefixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeStockPrefixBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTakeStockPrefixBinding)bind(component, view, R.layout.fragment_take_stock_prefix);
  }
}
