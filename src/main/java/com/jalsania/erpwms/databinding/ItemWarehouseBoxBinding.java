/*
 * Declares the five view fields of the box row and the static ways to get a binding for it. All
 * inflate overloads reach inflateInternal with the item_warehouse_box layout. bind recovers the
 * binding for a view that is the root of that layout, and a subclass supplies the found views
 * through the protected constructor.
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

/**
 * Box row of InventoryQueryBoxDetailFragment: box code, product count, lock state and position.
 */
public abstract class ItemWarehouseBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvBoxCode;

  @NonNull
  public final TextView tvCurrentProduct;

  @NonNull
  public final TextView tvLockState;

  @NonNull
  public final TextView tvWhbName;

  /**
   * Views arrive sorted by field name, from ivEdit to tvWhbName, so a subclass passes them in that
   * order whatever their layout slots.
   */
  protected ItemWarehouseBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, TextView tvBoxCode, TextView tvCurrentProduct, TextView tvLockState,
      TextView tvWhbName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvBoxCode = tvBoxCode;
    this.tvCurrentProduct = tvCurrentProduct;
    this.tvLockState = tvLockState;
    this.tvWhbName = tvWhbName;
  }

  @NonNull
  public static ItemWarehouseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWarehouseBoxBinding>inflateInternal(inflater, R.layout.item_warehouse_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarehouseBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarehouseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root where it is needed.
    return ViewDataBinding.<ItemWarehouseBoxBinding>inflateInternal(inflater, R.layout.item_warehouse_box, null, false, component);
  }

  public static ItemWarehouseBoxBinding bind(@NonNull View view) {
    // Finds or creates the binding for an existing box row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarehouseBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_warehouse_box for this cast to hold.
    return (ItemWarehouseBoxBinding)bind(component, view, R.layout.item_warehouse_box);
  }
}
