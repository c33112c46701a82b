/*
 * Holds typed references to the views of R.layout.fragment_inv_query, plus two @Bindable
 * variables: an InvQueryViewModel and an InvQueryFragment.ProxyClick handler. Instances come from
 * the static inflate or bind factories, which pass the layout id to ViewDataBinding. setVm and
 * setClick are abstract, so the concrete subclass decides how each change marks views for refresh.
 * The getters return the last value given to those setters, or null before any call.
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
import com.jalsania.erpwms.ui.fragment.inventory_query.InvQueryFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.StateView;
import com.jalsania.erpwms.viewmodel.state.InvQueryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInvQueryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cHead1;

  @NonNull
  public final ConstraintLayout clHead2;

  @NonNull
  public final StateView headState1;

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
  public final TextView t2;

  @NonNull
  public final TextView t22;

  @NonNull
  public final TextView t3;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only setVm should write this field, so the subclass can flag the views that depend on it. Null
   * is accepted.
   */
  @Bindable
  protected InvQueryViewModel mVm;

  /**
   * The concrete binding reads this when a bound view is tapped, not during binding. While it is
   * null, taps do nothing.
   */
  @Bindable
  protected InvQueryFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable-field listener slots to reserve.
   * The subclass passes 6, one per watched view-model field. Views must arrive in exactly this
   * order, because each argument is assigned to the field of the same name.
   */
  protected FragmentInvQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cHead1, ConstraintLayout clHead2, StateView headState1, TextView label,
      LinearLayout llSc, RecyclerView rvList, BarcodeScanView scView, SmartRefreshLayout smRefresh,
      TextView t2, TextView t22, TextView t3, MyToolbar toolbar, TextView tv3,
      TextView tvProductType, TextView tvTitle1, TextView tvTitle2, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cHead1 = cHead1;
    this.clHead2 = clHead2;
    this.headState1 = headState1;
    this.label = label;
    this.llSc = llSc;
    this.rvList = rvList;
    this.scView = scView;
    this.smRefresh = smRefresh;
    this.t2 = t2;
    this.t22 = t22;
    this.t3 = t3;
    this.toolbar = toolbar;
    this.tv3 = tv3;
    this.tvProductType = tvProductType;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTotal = tvTotal;
  }

  public abstract void setVm(@Nullable InvQueryViewModel vm);

  @Nullable
  public InvQueryViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable InvQueryFragment.ProxyClick click);

  @Nullable
  public InvQueryFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Uses the default DataBindingComponent from DataBindingUtil.
   */
  @NonNull
  public static FragmentInvQueryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvQueryBinding>inflateInternal(inflater, R.layout.fragment_inv_query, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentInvQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvQueryBinding>inflateInternal(inflater, R.layout.fragment_inv_query, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_inv_query tree instead of inflating a new one.
   */
  public static FragmentInvQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvQueryBinding)bind(component, view, R.layout.fragment_inv_query);
  }
}
