/*
 * Abstract binding for the fragment_warehouse_select layout, holding the warehouse RecyclerView
 * and the toolbar. The static inflate and bind overloads work like those of the other bindings:
 * each overload without a component passes DataBindingUtil's default component to the overload
 * that does the work with this layout's id.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.MyToolbar;

public abstract class FragmentWarehouseSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWarehouse;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * The subclass passes the located views in, and passes 0 as the local field count because
   * nothing in this layout is observed.
   */
  protected FragmentWarehouseSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWarehouse, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWarehouse = rvWarehouse;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentWarehouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarehouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseSelectBinding>inflateInternal(inflater, R.layout.fragment_warehouse_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarehouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarehouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseSelectBinding>inflateInternal(inflater, R.layout.fragment_warehouse_select, null, false, component);
  }

  public static FragmentWarehouseSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarehouseSelectBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast relies on the view being the root of fragment_warehouse_select.
    return (FragmentWarehouseSelectBinding)bind(component, view, R.layout.fragment_warehouse_select);
  }
}
