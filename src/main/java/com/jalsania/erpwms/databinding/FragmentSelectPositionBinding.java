/*
 * Base type for the fragment_select_position data binding. It exposes a ComposeView and a
 * MyToolbar, and holds a bindable SelectPositionFragment.ProxyClick and SelectStockWhViewModel.
 * Their setters are abstract and left to a concrete subclass that applies them to the views. Each
 * static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id, using DataBindingUtil's default component
 * when none is given. Callers obtain the binding, then set the click handler and view model.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.stock_adjust.SelectPositionFragment;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.request.SelectStockWhViewModel;

public abstract class FragmentSelectPositionBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * mClick and mVm are protected so subclass setters can assign them; the getters return whatever
   * was last set, or null.
   */
  @Bindable
  protected SelectPositionFragment.ProxyClick mClick;

  @Bindable
  protected SelectStockWhViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected FragmentSelectPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  /**
   * The setter is abstract because storing the value must also mark the binding for rebind.
   */
  public abstract void setClick(@Nullable SelectPositionFragment.ProxyClick click);

  @Nullable
  public SelectPositionFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable SelectStockWhViewModel vm);

  @Nullable
  public SelectStockWhViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overload only adds the default component and keeps the same parent and attach
    // behavior.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this binding because the layout resource is fixed to
    // fragment_select_position.
    return ViewDataBinding.<FragmentSelectPositionBinding>inflateInternal(inflater, R.layout.fragment_select_position, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root into a hierarchy.
    return ViewDataBinding.<FragmentSelectPositionBinding>inflateInternal(inflater, R.layout.fragment_select_position, null, false, component);
  }

  @NonNull
  public static FragmentSelectPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding comes from fragment_select_position.
    return (FragmentSelectPositionBinding)bind(component, view, R.layout.fragment_select_position);
  }
}
