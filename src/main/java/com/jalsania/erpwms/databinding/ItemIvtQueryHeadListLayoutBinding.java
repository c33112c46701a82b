/*
 * Declares the warehouse row's five view fields and the static entry points that build the
 * binding. Every inflate overload ends in inflateInternal with item_ivt_query_head_list_layout,
 * and both bind overloads end in the ViewDataBinding lookup by that layout id, so the data binding
 * library supplies the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.StateView;

/**
 * Warehouse row (item type 1) of InvQueryPNoAdapter: name, state and the three quantities.
 */
public abstract class ItemIvtQueryHeadListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvLockSize;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvWhSize;

  /**
   * Stores the views handed over by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks, and ItemIvtQueryHeadListLayoutBindingImpl passes 0.
   */
  protected ItemIvtQueryHeadListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateView stateView, TextView tvLockSize, TextView tvTotal,
      TextView tvUnlock, TextView tvWhSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.tvLockSize = tvLockSize;
    this.tvTotal = tvTotal;
    this.tvUnlock = tvUnlock;
    this.tvWhSize = tvWhSize;
  }

  @NonNull
  public static ItemIvtQueryHeadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the row's root view, and when attachToRoot is true the
    // row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIvtQueryHeadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIvtQueryHeadListLayoutBinding>inflateInternal(inflater, R.layout.item_ivt_query_head_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIvtQueryHeadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIvtQueryHeadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is built detached, and its root's layout_ attributes are ignored.
    return ViewDataBinding.<ItemIvtQueryHeadListLayoutBinding>inflateInternal(inflater, R.layout.item_ivt_query_head_list_layout, null, false, component);
  }

  public static ItemIvtQueryHeadListLayoutBinding bind(@NonNull View view) {
    // Builds a binding over a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIvtQueryHeadListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_ivt_query_head_list_layout for this cast to hold.
    return (ItemIvtQueryHeadListLayoutBinding)bind(component, view, R.layout.item_ivt_query_head_list_layout);
  }
}
