/*
 * Declares the five view fields of the stock-take order row and the static ways to get a binding
 * for it. Every inflate overload ends in inflateInternal with the item_take_stock_list_layout
 * resource. bind looks up the binding for a view that is already the root of that layout. The
 * overloads without a component argument pass the default component from DataBindingUtil, and a
 * subclass supplies the found views through the protected constructor.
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
 * Stock-take order row of TakeStockListAdapter (read through BaseViewHolder by id).
 */
public abstract class ItemTakeStockListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Views arrive sorted by field name, not by layout slot; the local field count is the number of
   * observed fields, and the subclass passes zero.
   */
  protected ItemTakeStockListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateView stateView, TextView tvNo, TextView tvProgress,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.tvNo = tvNo;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemTakeStockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakeStockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTakeStockListLayoutBinding>inflateInternal(inflater, R.layout.item_take_stock_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakeStockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakeStockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemTakeStockListLayoutBinding>inflateInternal(inflater, R.layout.item_take_stock_list_layout, null, false, component);
  }

  public static ItemTakeStockListLayoutBinding bind(@NonNull View view) {
    // Finds or creates the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakeStockListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_take_stock_list_layout for this cast to hold.
    return (ItemTakeStockListLayoutBinding)bind(component, view, R.layout.item_take_stock_list_layout);
  }
}
