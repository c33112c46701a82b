/*
 * Declares the six view fields of the warehouse position row and the static ways to get a binding
 * for it. Each inflate overload reaches inflateInternal with the item_warehouse layout. bind
 * retrieves the binding for a view that is already the root of that layout. A subclass finds the
 * views and passes them in through the protected constructor.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.StateView;

/**
 * Warehouse position row of the inventory query lists: name, type badge, edit icon and counts.
 */
public abstract class ItemWarehouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final StateView stateWarehouse;

  @NonNull
  public final TextView tvLockCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnlockCount;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Parameters come sorted by field name (ivEdit through tvWarehouseName), not by layout order, so
   * a subclass must match them by name.
   */
  protected ItemWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, StateView stateWarehouse, TextView tvLockCount, TextView tvTotal,
      TextView tvUnlockCount, TextView tvWarehouseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.stateWarehouse = stateWarehouse;
    this.tvLockCount = tvLockCount;
    this.tvTotal = tvTotal;
    this.tvUnlockCount = tvUnlockCount;
    this.tvWarehouseName = tvWarehouseName;
  }

  @NonNull
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so rows inflated here bind the same way as through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWarehouseBinding>inflateInternal(inflater, R.layout.item_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params until it is added somewhere.
    return ViewDataBinding.<ItemWarehouseBinding>inflateInternal(inflater, R.layout.item_warehouse, null, false, component);
  }

  public static ItemWarehouseBinding bind(@NonNull View view) {
    // Finds or creates the binding for an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_warehouse for this cast to hold.
    return (ItemWarehouseBinding)bind(component, view, R.layout.item_warehouse);
  }
}
