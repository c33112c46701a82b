/*
 * Gives typed access to the fragment_outbound_list layout, exposing five views (rvList, scView,
 * smRefresh, t1 and toolbar). It also carries two bindable variables: an OutboundViewModel in mVm
 * and an OutboundListFragment.ProxyClick in mClick. Instances come from the static inflate and
 * bind overloads, all ending in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_outbound_list. The two variables are then supplied through the abstract setVm
 * and setClick and read back through the getters.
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
import com.jalsania.erpwms.ui.fragment.outbound.OutboundListFragment;
import com.jalsania.erpwms.ui.widget.BarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.OutboundViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOutboundListBinding extends ViewDataBinding {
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
   * Being bindable gives vm and click their variable ids, 7 and 2, which
   * FragmentOutboundListBindingImpl dispatches on in setVariable.
   */
  @Bindable
  protected OutboundViewModel mVm;

  @Bindable
  protected OutboundListFragment.ProxyClick mClick;

  /**
   * Only stores the views it is handed; FragmentOutboundListBindingImpl locates them with
   * mapBindings before calling this constructor.
   */
  protected FragmentOutboundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, BarcodeScanView scView, SmartRefreshLayout smRefresh, TextView t1,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.scView = scView;
    this.smRefresh = smRefresh;
    this.t1 = t1;
    this.toolbar = toolbar;
  }

  @Nullable
  public OutboundViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract, so the concrete binding decides whether a new view model schedules a rebind;
   * FragmentOutboundListBindingImpl's version only stores it.
   */
  public abstract void setVm(@Nullable OutboundViewModel vm);

  @Nullable
  public OutboundListFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract; FragmentOutboundListBindingImpl stores the handler, raises property id 2 and
   * requests a rebind.
   */
  public abstract void setClick(@Nullable OutboundListFragment.ProxyClick click);

  @NonNull
  public static FragmentOutboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether root becomes the parent of the inflated view or only supplies
    // its layout params.
    return ViewDataBinding.<FragmentOutboundListBinding>inflateInternal(inflater, R.layout.fragment_outbound_list, root, attachToParent, component);
  }

  @NonNull
  public static FragmentOutboundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached to a parent.
    return ViewDataBinding.<FragmentOutboundListBinding>inflateInternal(inflater, R.layout.fragment_outbound_list, null, false, component);
  }

  public static FragmentOutboundListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutboundListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_outbound_list.
    return (FragmentOutboundListBinding)bind(component, view, R.layout.fragment_outbound_list);
  }
}
