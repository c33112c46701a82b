/*
 * Holds typed references to the list, refresh container and toolbar of
 * fragment_inv_query_detail_layout. It also keeps an InvQueryViewModel and an
 * InvQueryDetailFragment.ProxyClick as bindable variables. Static inflate and bind factories
 * create or attach an instance through ViewDataBinding. The abstract setters leave it to the
 * concrete binding to decide how each variable change reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryDetailFragment;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.InvQueryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInvQueryDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * getVm returns the last value stored here; the concrete setVm only assigns it.
   */
  @Bindable
  protected InvQueryViewModel mVm;

  @Bindable
  protected InvQueryDetailFragment.ProxyClick mClick;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observable fields.
   */
  protected FragmentInvQueryDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, SmartRefreshLayout smRefresh,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smRefresh = smRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable InvQueryViewModel vm);

  @Nullable
  public InvQueryViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable InvQueryDetailFragment.ProxyClick click);

  @Nullable
  public InvQueryDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentInvQueryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvQueryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvQueryDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_inv_query_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvQueryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvQueryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvQueryDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_inv_query_detail_layout, null, false, component);
  }

  /**
   * Wraps an existing fragment_inv_query_detail_layout tree rather than inflating a new one.
   */
  public static FragmentInvQueryDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvQueryDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInvQueryDetailLayoutBinding)bind(component, view, R.layout.fragment_inv_query_detail_layout);
  }
}
