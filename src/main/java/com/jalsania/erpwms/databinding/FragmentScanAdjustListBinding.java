/*
 * Base type for the fragment_scan_adjust_list layout binding. It exposes seven view references and
 * holds two bindable values, a ShelvesViewModel and a ShelvesListFragment.ProxyClick. Their
 * setters are abstract and are implemented by FragmentScanAdjustListBindingImpl, which also
 * schedules the rebind. The static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. When no
 * component is passed, DataBindingUtil's default component is used. Callers inflate or bind first,
 * then call setVm and setClick so the views receive data and click routing.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.ShelvesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentScanAdjustListBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llSc;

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
   * mVm and mClick are protected so subclass setters can assign them; the getters return the last
   * value set, or null before any set.
   */
  @Bindable
  protected ShelvesViewModel mVm;

  @Bindable
  protected ShelvesListFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentScanAdjustListBindingImpl passes 2.
   */
  protected FragmentScanAdjustListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LinearLayout llSc, RecyclerView rvList, BarcodeScanView scView,
      SmartRefreshLayout smRefresh, TextView t1, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.llSc = llSc;
    this.rvList = rvList;
    this.scView = scView;
    this.smRefresh = smRefresh;
    this.t1 = t1;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the value and flag a rebind; changing mVm directly would not
   * refresh the views.
   */
  public abstract void setVm(@Nullable ShelvesViewModel vm);

  @Nullable
  public ShelvesViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ShelvesListFragment.ProxyClick click);

  @Nullable
  public ShelvesListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentScanAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overload supplies the default component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentScanAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, and the result is typed as this binding for the
    // fragment_scan_adjust_list resource.
    return ViewDataBinding.<FragmentScanAdjustListBinding>inflateInternal(inflater, R.layout.fragment_scan_adjust_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanAdjustListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentScanAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated tree is standalone and the caller must add it
    // to a view hierarchy itself.
    return ViewDataBinding.<FragmentScanAdjustListBinding>inflateInternal(inflater, R.layout.fragment_scan_adjust_list, null, false, component);
  }

  @NonNull
  public static FragmentScanAdjustListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentScanAdjustListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_scan_adjust_list, so its binding is
    // this type.
    return (FragmentScanAdjustListBinding)bind(component, view, R.layout.fragment_scan_adjust_list);
  }
}
