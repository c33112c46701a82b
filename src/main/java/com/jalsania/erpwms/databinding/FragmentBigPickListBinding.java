/*
 * Declares the abstract binding for the big-pick list layout. It exposes five views as final
 * fields (rvList, scView, smRefresh, t1 and toolbar) and holds two variables, a
 * BigPickingViewModel and a BigPickingListFragment.ProxyClick. Static inflate and bind factories
 * create it from R.layout.fragment_big_pick_list through ViewDataBinding. The implementing class
 * decides what setVm and setClick do, and callers use the view fields directly, for example to
 * configure rvList or smRefresh.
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
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.BigPickingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBigPickListBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, set once by the constructor and never replaced.
   */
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
   * Stays null until setVm stores a value; getVm returns the stored value unchanged.
   */
  @Bindable
  protected BigPickingViewModel mVm;

  /**
   * Stays null until setClick stores a handler; getClick returns the stored value unchanged.
   */
  @Bindable
  protected BigPickingListFragment.ProxyClick mClick;

  /**
   * Initializes the binding.
   *
   * @param _bindingComponent The binding component for dependency injection from
   *         the data binding library. This may be null.
   * @param _root The root of the view hierarchy.
   * @param _localFieldCount The number of ObservableFields held by this binding, specified by the
   *         binding layout file.
   */
  protected FragmentBigPickListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, BarcodeScanView scView, SmartRefreshLayout smRefresh, TextView t1,
      MyToolbar toolbar) {
    // The views are assigned in parameter order, so a caller passing them positionally must match
    // it, with rvList first and toolbar last.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.scView = scView;
    this.smRefresh = smRefresh;
    this.t1 = t1;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so whether a new view model updates any view depends on the implementing class.
   */
  public abstract void setVm(@Nullable BigPickingViewModel vm);

  public abstract void setClick(@Nullable BigPickingListFragment.ProxyClick click);

  @Nullable
  public BigPickingViewModel getVm() {
    return mVm;
  }

  @Nullable
  public BigPickingListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBigPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding still
    // refers to the inflated layout's views.
    return ViewDataBinding.<FragmentBigPickListBinding>inflateInternal(inflater, R.layout.fragment_big_pick_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and the caller must
    // attach it.
    return ViewDataBinding.<FragmentBigPickListBinding>inflateInternal(inflater, R.layout.fragment_big_pick_list, null, false, component);
  }

  public static FragmentBigPickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigPickListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the cast assumes that binding
    // is this type.
    return (FragmentBigPickListBinding)bind(component, view, R.layout.fragment_big_pick_list);
  }
}
