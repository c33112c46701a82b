/*
 * Declares the typed base for the packing-inbound list layout: it holds the layout's views as
 * public final fields and keeps the bindable view model and click handler. Its constructor is
 * handed views the subclass has already found, and the static inflate and bind overloads all lead
 * to ViewDataBinding.inflateInternal or bind with this layout's resource id, using the default
 * component when none is passed. Setting either variable is left abstract for the subclass, which
 * also turns the values into view updates.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.PackingInboundViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPackingInboundListBinding extends ViewDataBinding {
  public final TextView label;

  public final ConstraintLayout llBottom;

  public final LinearLayout llSc;

  public final RecyclerView rvList;

  public final BarcodeScanView scView;

  public final SmartRefreshLayout smRefresh;

  public final TextView t1;

  public final MyToolbar toolbar;

  public final TextView tvCommit;

  public final TextView tvSelectedLabel;

  public final TextView tvSelectedNum;

  /**
   * Holds the view model most recently passed to setVm; the getter returns it as stored, and it
   * stays null until a view model is set.
   */
  @Bindable
  protected PackingInboundViewModel mVm;

  /**
   * Holds the click handler that the subclass's listeners call when a view is tapped.
   */
  @Bindable
  protected PackingInboundFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register,
   * and every view argument is stored as is, so the subclass must pass views that match this
   * layout.
   */
  protected FragmentPackingInboundListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, ConstraintLayout llBottom, LinearLayout llSc,
      RecyclerView rvList, BarcodeScanView scView, SmartRefreshLayout smRefresh, TextView t1,
      MyToolbar toolbar, TextView tvCommit, TextView tvSelectedLabel, TextView tvSelectedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.llBottom = llBottom;
    this.llSc = llSc;
    this.rvList = rvList;
    this.scView = scView;
    this.smRefresh = smRefresh;
    this.t1 = t1;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvSelectedLabel = tvSelectedLabel;
    this.tvSelectedNum = tvSelectedNum;
  }

  /**
   * The subclass stores the model and also marks the bindings dirty and asks for a rebind; writing
   * mVm directly would skip that refresh.
   */
  public abstract void setVm(@Nullable PackingInboundViewModel vm);

  @Nullable
  public PackingInboundViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PackingInboundFragment.ProxyClick click);

  @Nullable
  public PackingInboundFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPackingInboundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default data binding component, so custom binding adapters set for the app apply
    // here too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackingInboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentPackingInboundListBinding>inflateInternal(inflater, R.layout.fragment_packing_inbound_list, null, false, component);
  }

  @NonNull
  public static FragmentPackingInboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackingInboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPackingInboundListBinding>inflateInternal(inflater, R.layout.fragment_packing_inbound_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackingInboundListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, which must come from fragment_packing_inbound_list,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackingInboundListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view has to come from the layout resource named
    // here.
    return (FragmentPackingInboundListBinding)bind(component, view, R.layout.fragment_packing_inbound_list);
  }
}
