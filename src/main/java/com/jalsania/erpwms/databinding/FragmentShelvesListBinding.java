/*
 * Declares the typed binding for the fragment_shelves_list layout. It exposes the label, scan
 * area, barcode scanner, refresh layout, list, title text and toolbar as fields fixed at
 * construction. It holds a ShelvesViewModel and a ShelvesListFragment.ProxyClick as bindable
 * variables whose setters a subclass supplies. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding with the default or a given component.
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

public abstract class FragmentShelvesListBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BarcodeScanView scView;

  /**
   * Refresh container; this class only stores it, and any refresh handling lies with its users.
   */
  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView t1;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * View model whose values the subclass binds into the views; null until setVm.
   */
  @Bindable
  protected ShelvesViewModel mVm;

  /**
   * Click handler for the screen's actions; null until setClick.
   */
  @Bindable
  protected ShelvesListFragment.ProxyClick mClick;

  /**
   * The subclass passes the views already located in the inflated layout; each is stored once and
   * never replaced.
   */
  protected FragmentShelvesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations store the model and request a rebind.
   */
  public abstract void setVm(@Nullable ShelvesViewModel vm);

  @Nullable
  public ShelvesViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the handler and request a rebind.
   */
  public abstract void setClick(@Nullable ShelvesListFragment.ProxyClick click);

  @Nullable
  public ShelvesListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentShelvesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_shelves_list, optionally attaching it to root, and returns its binding.
    return ViewDataBinding.<FragmentShelvesListBinding>inflateInternal(inflater, R.layout.fragment_shelves_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelvesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentShelvesListBinding>inflateInternal(inflater, R.layout.fragment_shelves_list, null, false, component);
  }

  @NonNull
  public static FragmentShelvesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelvesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only for a view of this layout.
    return (FragmentShelvesListBinding)bind(component, view, R.layout.fragment_shelves_list);
  }
}
