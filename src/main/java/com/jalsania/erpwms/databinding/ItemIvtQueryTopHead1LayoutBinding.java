/*
 * Declares the binding type for item_ivt_query_top_head1_layout, which exposes no child views, so
 * callers reach only the root through getRoot(). Each inflate overload ends in inflateInternal and
 * each bind overload in the ViewDataBinding lookup, both keyed by that layout id.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Binding for item_ivt_query_top_head1_layout: the root alone, no variables.
 */
public abstract class ItemIvtQueryTopHead1LayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, because no observable field is watched.
   */
  protected ItemIvtQueryTopHead1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIvtQueryTopHead1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIvtQueryTopHead1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIvtQueryTopHead1LayoutBinding>inflateInternal(inflater, R.layout.item_ivt_query_top_head1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIvtQueryTopHead1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIvtQueryTopHead1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and its root's layout_ attributes are ignored.
    return ViewDataBinding.<ItemIvtQueryTopHead1LayoutBinding>inflateInternal(inflater, R.layout.item_ivt_query_top_head1_layout, null, false, component);
  }

  public static ItemIvtQueryTopHead1LayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIvtQueryTopHead1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_ivt_query_top_head1_layout for this cast to hold.
    return (ItemIvtQueryTopHead1LayoutBinding)bind(component, view, R.layout.item_ivt_query_top_head1_layout);
  }
}
