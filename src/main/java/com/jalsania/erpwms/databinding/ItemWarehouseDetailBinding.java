/*
 * Abstract binding for the item_warehouse_detail layout: it exposes the warehouse name text, a
 * StateView and three DescTextView counts (unlocked, locked, stock) as public final fields, each
 * filled once by the constructor. Every static inflate and bind factory resolves to
 * ViewDataBinding with R.layout.item_warehouse_detail, and each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent().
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
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.StateView;

public abstract class ItemWarehouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final DescTextView descLockCount;

  @NonNull
  public final DescTextView descStockCount;

  @NonNull
  public final DescTextView descUnlockCount;

  @NonNull
  public final StateView stateWarehouse;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * A subclass passes the views already cast from its bindings array; the argument order here, not
   * the layout order, decides which view lands in which field.
   */
  protected ItemWarehouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescTextView descLockCount, DescTextView descStockCount, DescTextView descUnlockCount,
      StateView stateWarehouse, TextView tvWarehouseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descLockCount = descLockCount;
    this.descStockCount = descStockCount;
    this.descUnlockCount = descUnlockCount;
    this.stateWarehouse = stateWarehouse;
    this.tvWarehouseName = tvWarehouseName;
  }

  @NonNull
  public static ItemWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWarehouseDetailBinding>inflateInternal(inflater, R.layout.item_warehouse_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view stays standalone until a caller adds
    // it somewhere.
    return ViewDataBinding.<ItemWarehouseDetailBinding>inflateInternal(inflater, R.layout.item_warehouse_detail, null, false, component);
  }

  public static ItemWarehouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarehouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which concrete class to build for an already inflated
    // view; the result is cast to this type.
    return (ItemWarehouseDetailBinding)bind(component, view, R.layout.item_warehouse_detail);
  }
}
