/*
 * Gives typed access to the fragment_outbound_prefix_list layout, exposing ten views from
 * btnConfirm to tvShelvesProgress. It also carries two bindable variables: an
 * OutboundDetailFragment.ProxyClick in mClick and an OutboundViewModel in mVm. Instances come from
 * the static inflate and bind overloads. Each resolves to ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_outbound_prefix_list, using the default component when none is
 * passed. The view fields are fixed when the object is constructed, while the two variables are
 * read through getClick and getVm and changed only through the abstract setters.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.OutboundViewModel;

public abstract class FragmentOutboundPrefixListBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View l2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t3;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvShelvesProgress;

  /**
   * The handler type belongs to OutboundDetailFragment, so whoever inflates this layout must
   * supply an OutboundDetailFragment.ProxyClick; null is allowed and is what getClick returns
   * before any set.
   */
  @Bindable
  protected OutboundDetailFragment.ProxyClick mClick;

  @Bindable
  protected OutboundViewModel mVm;

  /**
   * Each view argument is stored unchanged and nothing is looked up here, so callers must pass the
   * views in the parameter order shown. The superclass keeps the component, the root and the
   * local-field count.
   */
  protected FragmentOutboundPrefixListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfirmButton btnConfirm, ConstraintLayout clTop, View l2,
      RecyclerView rvList, TextView t1, TextView t11, TextView t3, MyToolbar toolbar,
      TextView tvInOrder, TextView tvShelvesProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clTop = clTop;
    this.l2 = l2;
    this.rvList = rvList;
    this.t1 = t1;
    this.t11 = t11;
    this.t3 = t3;
    this.toolbar = toolbar;
    this.tvInOrder = tvInOrder;
    this.tvShelvesProgress = tvShelvesProgress;
  }

  @Nullable
  public OutboundDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract, so how a new handler reaches the views, and whether a rebind follows, is left to the
   * concrete binding.
   */
  public abstract void setClick(@Nullable OutboundDetailFragment.ProxyClick click);

  @Nullable
  public OutboundViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract as well; getVm returns whatever the concrete setter last stored in mVm, or null
   * before any call.
   */
  public abstract void setVm(@Nullable OutboundViewModel vm);

  @NonNull
  public static FragmentOutboundPrefixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutboundPrefixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether root becomes the parent of the inflated view or only supplies
    // its layout params.
    return ViewDataBinding.<FragmentOutboundPrefixListBinding>inflateInternal(inflater, R.layout.fragment_outbound_prefix_list, root, attachToParent, component);
  }

  @NonNull
  public static FragmentOutboundPrefixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutboundPrefixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated with no parent to resolve its root
    // layout params against.
    return ViewDataBinding.<FragmentOutboundPrefixListBinding>inflateInternal(inflater, R.layout.fragment_outbound_prefix_list, null, false, component);
  }

  public static FragmentOutboundPrefixListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutboundPrefixListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_outbound_prefix_list.
    return (FragmentOutboundPrefixListBinding)bind(component, view, R.layout.fragment_outbound_prefix_list);
  }
}
